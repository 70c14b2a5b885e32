/*
 * Stand-in for the task centre SDK (outside code that is not served): it runs work on its main and
 * io threads, reports its start through the registered statistics listener, and offers a plain
 * task page.
 */
package com.jxzy.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Manager {
    private static final Manager INSTANCE = new Manager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newCachedThreadPool();
    private Context context;
    private StatisticsListener statistics;

    public interface StatisticsListener {
        void onEvent(String name, Map data);
    }

    public static Manager getInstance() {
        return INSTANCE;
    }

    public static void setRoute(String url) {
    }

    public void registerStatistics(StatisticsListener listener) {
        statistics = listener;
    }

    public void init(Context context, Object adConfig, long userId, TaskListener listener, String oaid, String appCode) {
        this.context = context.getApplicationContext();
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("app_code", appCode);
        report("task_init", data);
    }

    private void report(String name, Map<String, Object> data) {
        if (statistics != null) {
            statistics.onEvent(name, data);
        }
    }

    public Context getContext() {
        return context;
    }

    public void runMain(Runnable task) {
        main.post(task);
    }

    public void runIo(Runnable task) {
        io.execute(task);
    }

    /**
     * The task page shown as a tab.
     */
    public Fragment getMain() {
        return new TaskFragment();
    }

    /**
     * The task page as a screen of its own.
     */
    public Intent getMainActivity() {
        return new Intent(Intent.ACTION_VIEW).setPackage(context.getPackageName()).putExtra("page", "task");
    }

    public static class TaskFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText("任务中心");
            return view;
        }
    }
}

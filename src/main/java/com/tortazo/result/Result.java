/*
 * Build wraps an activity, which must be a FragmentActivity, and build finds or adds the
 * ResultFragment under TAG. startActivityForResult stores the callback under its request code and
 * launches from that fragment, so the result arrives at the fragment's onActivityResult. That
 * method removes the callback and then calls it.
 */
package com.tortazo.result;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tortazo.result.activity.ResultCallback;

/**
 * Starts an activity for a result and hands the result to a callback instead of to the activity.
 * A headless fragment added to the activity receives the result. An intent that no activity
 * handles is answered at once with RESULT_CANCELED.
 */
public class Result {
    private static final String TAG = "com.tortazo.result";
    private final Activity activity;
    private final ResultFragment fragment;

    private Result(Activity activity) {
        this.activity = activity;
        // A plain Activity fails here with ClassCastException.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment found = (ResultFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new ResultFragment();
            // Committed now so the fragment is attached before any launch. Allowing state loss
            // lets this run even after the activity saved its state.
            manager.beginTransaction().add(found, TAG).commitNowAllowingStateLoss();
        }
        fragment = found;
    }

    public void startActivityForResult(int requestCode, Intent intent, ResultCallback callback) {
        // No activity matches the intent, so the callback hears RESULT_CANCELED at once, without
        // any launch.
        if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            callback.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        // A second request with the same code replaces the callback still waiting under that code.
        fragment.callbacks.put(requestCode, callback);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Dropped so a stray later result cannot call the callback a second time after this
            // cancel.
            fragment.callbacks.remove(requestCode);
            callback.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }

    public static class Build {
        private final Activity activity;

        public Build(Activity activity) {
            this.activity = activity;
        }

        public Result build() {
            return new Result(activity);
        }
    }

    public static class ResultFragment extends Fragment {
        final SparseArray<ResultCallback> callbacks = new SparseArray<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps the callbacks map through activity recreation, such as
            // a rotation while the other activity is open.
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultCallback callback = callbacks.get(requestCode);
            // Removing before calling means each stored callback runs at most once; a result with
            // an unknown code is ignored.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

/*
 * Hosts a ViewPager that starts with HomeFragment and MyFragment, and lets TaskManager insert its
 * own fragment between them when enabled. updateFragments adds or removes that middle page and
 * keeps currentPage on a matching page. It runs on each resume and whenever the isVip LiveData
 * emits, whose value is ignored, but not while the guide flag is set. currentPage also drives tab
 * clicks and back navigation.
 */
package com.torreza.app.ui.activities;

import callbacks.SimpleCallback;

import app.settings.UserConfig;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.fragments.HomeFragment;
import com.torreza.app.ui.fragments.MyFragment;
import com.torreza.app.viewmodel.AppInitViewModel;
import com.zaldelix.camera.task.TaskManager;
import com.zaldelix.qianfan.WenxinClient;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.FullScreen;

public class MainActivity extends BaseFragmentActivity implements FullScreen, BindData.OnClickListener {
    private AppInitViewModel appViewModel;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Stays -1 until initOthers adds the two pages and selects 0.
     */
    public ObservableInt currentPage = new ObservableInt(-1);
    public ObservableInt indicatorVisibility = new ObservableInt(View.GONE);

    @Override
    public int layout() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        appViewModel = provider.get(AppInitViewModel.class);
        appViewModel.getIsVip().observe(this, this::onStateChanged);
    }

    private void onStateChanged(Boolean isVip) {
        // While the guide is pending, onResume deals with it and the pages are left alone.
        if (UserConfig.getInstance().isShowGuide()) return;
        updateFragments();
    }

    private void updateFragments() {
        if (TaskManager.isEnabled()) {
            // More than two pages means the extra fragment is already in place, so only the
            // indicator is shown.
            if (pagerAdapter.getCount() > 2) {
                indicatorVisibility.set(View.VISIBLE);
                return;
            } else {
                Fragment fragment = TaskManager.getMainFragment();
                if (fragment == null) return;
                // My is taken out and re-added so the order becomes Home, extra, My, and then the
                // extra page is selected.
                Fragment oldMy = pagerAdapter.getItem(1);
                pagerAdapter.remove(oldMy);
                pagerAdapter.addItem(fragment);
                pagerAdapter.addItem(oldMy);
                indicatorVisibility.set(View.VISIBLE);
                currentPage.set(1);
            }
        } else {
            indicatorVisibility.set(View.GONE);
            if (pagerAdapter.getCount() > 2) {
                // Steps back before removing index 1 so the selection stays on a matching page: on
                // My at 2 it becomes 1, My's new index, and on the extra page at 1 it falls to
                // Home at 0.
                if (currentPage.get() > 0) {
                    currentPage.set(currentPage.get() - 1);
                }
                pagerAdapter.remove(pagerAdapter.getItem(1));
            }
        }
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        ((ViewPager) findViewById(R.id.container)).setAdapter(pagerAdapter);
        pagerAdapter.addItem(new HomeFragment());
        pagerAdapter.addItem(new MyFragment());
        currentPage.set(0);
        // Initialises the chat client through the same getInstance entry point that
        // EffectResultActivity uses; both callbacks are empty, so a failure is not acted on here.
        WenxinClient.getInstance().init(this, new SimpleCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (currentPage.get() > 0) {
            currentPage.set(currentPage.get() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(int viewID) {
        // View ids are page indices, and a tap on the current page is ignored.
        if (currentPage.get() == viewID) return;
        currentPage.set(viewID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(UserConfig.getInstance().isShowGuide()){
            UserConfig.getInstance().setShowGuide(false);
            // The flag is cleared before the pay URL opens, so this runs only on the first resume
            // after the flag is set.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(UserConfig.getInstance().getPayUrl())));
        }else{
            updateFragments();
        }
    }
}

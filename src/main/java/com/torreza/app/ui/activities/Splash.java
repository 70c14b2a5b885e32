/*
 * Startup screen built on SplashActivity. It shows the base class's progress as a bar value and a
 * percentage text, and on onPostInit asks AppInitViewModel to initialize in the background. When
 * the view model reports init done, onDataReady counts down the base class's startupLatch. If the
 * base class asks for the privacy policy, loading is hidden while the agreement dialog is open.
 * Agreeing stores the agreement and runs init again; declining closes the screen.
 */
package com.torreza.app.ui.activities;

import app.settings.UserConfig;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.dialogs.AgreementDialog;
import com.torreza.app.viewmodel.AppInitViewModel;
import com.zaldelix.base.SplashActivity;
import com.tortazo.screen.inter.FullScreen;

public class Splash
        extends SplashActivity
        implements
        FullScreen {
    private AppInitViewModel appViewModel;

    /**
     * Visible by default; hidden only while the agreement dialog is open.
     */
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);

    //loading百分比
    public ObservableField<Integer> progressValue = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>();

    /**
     * 数据加载完
     *
     * @param response
     */
    private void onDataReady(Object response) {
        // The response value is ignored; only the signal that init finished matters for the latch.
        startupLatch.countDown();

    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        appViewModel = viewModelProvider.get(AppInitViewModel.class);
        appViewModel.getInitDone().observe(this, this::onDataReady);
    }

    @Override
    protected void onPostInit() {
        appViewModel.initAppInBackground(true);
    }

    @Override
    public int layout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onProgress(int progress) {
        progressValue.set(progress);
        // For example, progress 42 sets the value 42 and the text "42%".
        progressText.set(progress + "%");
    }

    @Override
    protected void showPrivacyPolicy() {

        loadingVisibility.set(View.GONE);

        //用户须知
        new AgreementDialog(this, new AgreementDialog.AgreementCallback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {

                loadingVisibility.set(View.VISIBLE);
                //已经同意隐私政策和用户须知
                UserConfig.getInstance().setShowAgreement(false);

                // Runs the base class's init again on confirm; cancelling finishes instead, and
                // init is not retried.
                init();

            }
        }).show();
    }
}

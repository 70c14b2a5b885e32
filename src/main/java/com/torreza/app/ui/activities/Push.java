package com.torreza.app.ui.activities;

import app.settings.UserConfig;

import androidx.databinding.ObservableBoolean;

import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.FullScreen;

public class Push
        extends BaseActivity
        implements
        BindData.OnClickListener,
        FullScreen {
    public ObservableBoolean pushEnabled = new ObservableBoolean(false);

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pushEnabled.set(UserConfig.getInstance().isOpenPush());
    }

    @Override
    public void onClick(int index) {
        if (index == 0) {
            finish();
        } else {
            pushEnabled.set(!pushEnabled.get());
            UserConfig.getInstance().setOpenPush(pushEnabled.get());
        }
    }

    @Override
    public int layout() {
        return 2131492900;
    }
}

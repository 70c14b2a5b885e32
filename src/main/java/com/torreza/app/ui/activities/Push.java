/*
 * Settings screen with one push toggle. The flag is loaded from UserConfig when the screen starts;
 * any click except index 0 flips it and stores it at once, and index 0 closes the screen.
 */
package com.torreza.app.ui.activities;

import app.settings.UserConfig;

import androidx.databinding.ObservableBoolean;

import com.torreza.app.BR;
import com.torreza.app.R;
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
        bindModel(BR.activity, this);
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
            // Flips the bound value first, then saves what it now holds, so the switch and the
            // stored setting match. For example, true becomes false, and false is stored.
            pushEnabled.set(!pushEnabled.get());
            UserConfig.getInstance().setOpenPush(pushEnabled.get());
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_push;
    }
}

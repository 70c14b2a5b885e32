package com.torreza.app.ui.activities;

import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.FullScreen;

public class About extends BaseActivity implements FullScreen, BindData.OnClickListener {

    @Override
    public int layout() {
        return 2131492892;
    }
    @Override
    protected void bindModel() {
        super.bindModel();
        // Binds this activity as variable 1, so any click that reaches onClick closes the screen.
        bindModel(1,this);
    }


    @Override
    public void onClick(int position) {
        finish();
    }
}

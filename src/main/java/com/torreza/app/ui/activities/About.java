/*
 * Full-screen about page for the activity_about layout. bindModel registers the activity as its
 * own click handler, and onClick ignores the position it receives.
 */
package com.torreza.app.ui.activities;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.FullScreen;

public class About extends BaseActivity implements FullScreen, BindData.OnClickListener {

    @Override
    public int layout() {
        return R.layout.activity_about;
    }
    @Override
    protected void bindModel() {
        super.bindModel();
        // Binds this activity, so any click that reaches onClick closes the screen.
        bindModel(BR.activity, this);
    }


    @Override
    public void onClick(int position) {
        finish();
    }
}

/*
 * Hosts three tab fragments in a pager adapter and keeps the selected tab index in an observable
 * bound to the layout. Tab clicks update that index. Whenever tab 1, the history fragment, is
 * clicked, or the screen resumes while it is selected, the history list is reloaded.
 */
package com.torreza.app.ui.activities;

import androidx.databinding.ObservableInt;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.fragments.MyFragment;
import com.torreza.app.ui.fragments.NatureHistoryFragment;
import com.torreza.app.ui.fragments.NatureHomeFragment;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.FullScreen;

public class NatureMain
        extends BaseFragmentActivity
        implements
        BindData.OnClickListener,
        FullScreen {
    /**
     * Starts at -1, so no tab counts as selected before the first click; only index 1 triggers
     * reloads.
     */
    public ObservableInt selectedTab = new ObservableInt(-1);
    public ViewPagerAdapter pagerAdapter;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Items are added in a fixed order: home, history, then MyFragment. The casts of item 1 to
        // NatureHistoryFragment depend on this order.
        pagerAdapter = new ViewPagerAdapter(this);
        pagerAdapter.addItem(new NatureHomeFragment());
        pagerAdapter.addItem(new NatureHistoryFragment());
        pagerAdapter.addItem(new MyFragment());
    }

    @Override
    public void onClick(int index) {
        selectedTab.set(index);
        if (index == 1) {
            ((NatureHistoryFragment) pagerAdapter.getItem(1)).reload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers coming back from another activity while the history tab is showing, since no
        // click happens in that case.
        if (selectedTab.get() == 1) {
            ((NatureHistoryFragment) pagerAdapter.getItem(1)).reload();
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_main;
    }
}

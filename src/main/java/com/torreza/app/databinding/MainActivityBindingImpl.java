/*
 * Drives the three-tab main screen from a MainActivity. Its currentPage ObservableInt decides
 * which tab icon and label colour are in the "on" state and which page the pager shows. Its
 * indicatorVisibility ObservableInt sets the visibility of the second tab layout, and the activity
 * is handed to a click binding on each tab layout. Field observers and setMainActivity only set
 * bits in mDirtyFlags; executeBindings takes and clears those bits and updates only the views
 * whose masks match.
 */
package com.torreza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.activities.MainActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.ViewPager;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are bound by id alone; all 11 slots come from the layout's bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // one bit per observed field (0x1-0x2), the activity (0x4) and a full rebind (0x8)
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tabOneText;
    @NonNull
    private final LinearLayout tabOneLayout;
    @NonNull
    private final ImageView tabOneIcon;
    @NonNull
    private final TextView tabTwoText;
    @NonNull
    private final LinearLayout tabTwoLayout;
    @NonNull
    private final ImageView tabTwoIcon;
    @NonNull
    private final TextView tabThreeText;
    @NonNull
    private final LinearLayout tabThreeLayout;
    @NonNull
    private final ImageView tabThreeIcon;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 is the pager given to the base class; slots 2 to 10 are
        // the nine tab text, layout and icon views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count, matching ids 0 (indicatorVisibility) and 1
        // (currentPage).
        super(bindingComponent, root, 2
            , (ViewPager) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabOneText = (TextView) bindings[10];
        this.tabOneText.setTag(null);
        this.tabOneLayout = (LinearLayout) bindings[2];
        this.tabOneLayout.setTag(null);
        this.tabOneIcon = (ImageView) bindings[3];
        this.tabOneIcon.setTag(null);
        this.tabTwoText = (TextView) bindings[4];
        this.tabTwoText.setTag(null);
        this.tabTwoLayout = (LinearLayout) bindings[5];
        this.tabTwoLayout.setTag(null);
        this.tabTwoIcon = (ImageView) bindings[6];
        this.tabTwoIcon.setTag(null);
        this.tabThreeText = (TextView) bindings[7];
        this.tabThreeText.setTag(null);
        this.tabThreeLayout = (LinearLayout) bindings[8];
        this.tabThreeLayout.setTag(null);
        this.tabThreeIcon = (ImageView) bindings[9];
        this.tabThreeIcon.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Leaves only 0x8, which every mask below contains, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity mainActivity = this.mainActivity;
        boolean mainActivityCurrentPageGetInteger2 = false;
        boolean mainActivityCurrentPageGetInteger0 = false;
        java.lang.String mainActivityCurrentPageGetInteger0String = null;
        int mainActivityIndicatorVisibilityGet = 0;
        java.lang.String mainActivityCurrentPageGetInteger1String = null;
        java.lang.String mainActivityCurrentPageGetInteger2String = null;
        ObservableInt mainActivityIndicatorVisibility = null;
        boolean mainActivityCurrentPageGetInteger1 = false;
        ObservableInt mainActivityCurrentPage = null;
        int mainActivityCurrentPageGet = 0;
        int mainActivityCurrentPageGetInteger0Icon = 0;
        int mainActivityCurrentPageGetInteger2Icon = 0;
        int mainActivityCurrentPageGetInteger1Icon = 0;

        // 0xd is indicatorVisibility (0x1), the activity (0x4) and the full rebind (0x8); 0xe is
        // currentPage (0x2) together with the same two bits.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (mainActivity != null) {
                        // read mainActivity.indicatorVisibility
                        mainActivityIndicatorVisibility = mainActivity.indicatorVisibility;
                    }
                    // Registering a null field drops the observer on a previous activity's field.
                    updateRegistration(0, mainActivityIndicatorVisibility);

                    // With no activity or no field, the value stays 0, which equals View.VISIBLE,
                    // so the second tab layout is shown.
                    if (mainActivityIndicatorVisibility != null) {
                        // read mainActivity.indicatorVisibility.get()
                        mainActivityIndicatorVisibilityGet = mainActivityIndicatorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mainActivity != null) {
                        // read mainActivity.currentPage
                        mainActivityCurrentPage = mainActivity.currentPage;
                    }
                    updateRegistration(1, mainActivityCurrentPage);

                    // With no activity or no field, the page stays 0, and the comparisons below
                    // treat page 0 as selected.
                    if (mainActivityCurrentPage != null) {
                        // read mainActivity.currentPage.get()
                        mainActivityCurrentPageGet = mainActivityCurrentPage.get();
                    }

                // read mainActivity.currentPage.get() == 2 / 0 / 1
                mainActivityCurrentPageGetInteger2 = mainActivityCurrentPageGet == 2;
                mainActivityCurrentPageGetInteger0 = mainActivityCurrentPageGet == 0;
                mainActivityCurrentPageGetInteger1 = mainActivityCurrentPageGet == 1;
        // Bits 0x10 to 0x8000 go only into the local copy; each pair records which arm of one of
        // the three comparisons was taken, and they are never stored in mDirtyFlags or read again.
        if((dirtyFlags & 0xeL) != 0) {
            if(mainActivityCurrentPageGetInteger2) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0xeL) != 0) {
            if(mainActivityCurrentPageGetInteger0) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0xeL) != 0) {
            if(mainActivityCurrentPageGetInteger1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }

                // selected tab is green, the others grey
                mainActivityCurrentPageGetInteger2String = mainActivityCurrentPageGetInteger2 ? "#FF33E383" : "#FFD7D7D7";
                // Example: currentPage set to 1 makes only the page-1 flag true, so tab_task_on
                // and "#FF33E383" are chosen for it, and the off icons and "#FFD7D7D7" for pages 0
                // and 2. A page outside 0 to 2, such as 3, leaves all three flags false and every
                // tab off.
                mainActivityCurrentPageGetInteger2Icon = mainActivityCurrentPageGetInteger2 ? R.mipmap.tab_my_on : R.mipmap.tab_my_off;
                mainActivityCurrentPageGetInteger0Icon = mainActivityCurrentPageGetInteger0 ? R.mipmap.tab_home_on : R.mipmap.tab_home_off;
                mainActivityCurrentPageGetInteger1String = mainActivityCurrentPageGetInteger1 ? "#FF33E383" : "#FFD7D7D7";
                mainActivityCurrentPageGetInteger0String = mainActivityCurrentPageGetInteger0 ? "#FF33E383" : "#FFD7D7D7";
                mainActivityCurrentPageGetInteger1Icon = mainActivityCurrentPageGetInteger1 ? R.mipmap.tab_task_on : R.mipmap.tab_task_off;
            }
        }
        // Reached by a page change, an activity change or a full rebind. It pushes the three
        // colours and icons, then moves the pager to the raw page value, which is not
        // range-checked here.
        if ((dirtyFlags & 0xeL) != 0) {
            BindData.textColorString(this.tabOneText, mainActivityCurrentPageGetInteger2String);
            BindData.bindSrc(this.tabOneIcon, mainActivityCurrentPageGetInteger0Icon);
            BindData.textColorString(this.tabTwoText, mainActivityCurrentPageGetInteger0String);
            BindData.bindSrc(this.tabTwoIcon, mainActivityCurrentPageGetInteger1Icon);
            BindData.textColorString(this.tabThreeText, mainActivityCurrentPageGetInteger1String);
            BindData.bindSrc(this.tabThreeIcon, mainActivityCurrentPageGetInteger2Icon);
            BindData.setPage(this.viewPager, mainActivityCurrentPageGet);
        }
        // Only an activity change or a full rebind re-binds the tab clicks, each with the activity
        // and its own int 0, 1 or 2; page and visibility changes skip this.
        if ((dirtyFlags & 0xcL) != 0) {
            BindData.bindClick(this.tabOneLayout, mainActivity, (int) 0);
            BindData.bindClick(this.tabTwoLayout, mainActivity, (int) 1);
            BindData.bindClick(this.tabThreeLayout, mainActivity, (int) 2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The int goes straight to setVisibility, so the field's values are View visibility
            // constants.
            this.tabTwoLayout.setVisibility(mainActivityIndicatorVisibilityGet);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone still matches every mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change or setMainActivity until executeBindings takes the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id returns false and changes nothing.
        if (BR.activity == variableId) {
            setMainActivity((com.torreza.app.ui.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable com.torreza.app.ui.activities.MainActivity MainActivity) {
        // Marks 0x4, so both the 0xd and 0xe blocks re-read and re-register from the new activity;
        // it then notifies property id 1 and schedules the rebind.
        this.mainActivity = MainActivity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is indicatorVisibility and slot 1 is currentPage, as registered in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onSelectedTabChanged((ObservableInt) object, fieldId);
            case 1 :
                return onSelectedPageChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which is registered to indicatorVisibility: property id 0 sets bit 0x1,
     * which only the 0xd paths read, so only the second tab layout's visibility is refreshed.
     */
    private boolean onSelectedTabChanged(ObservableInt SelectedTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, which is registered to currentPage: property id 0 sets bit 0x2, which
     * refreshes the tab colours, the icons and the pager page.
     */
    private boolean onSelectedPageChanged(ObservableInt SelectedPage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}

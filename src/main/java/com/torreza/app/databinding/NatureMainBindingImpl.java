/*
 * Keeps a three-tab bottom bar and a pager in step with a NatureMain. setNatureMain and changes to
 * its observable selectedTab set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object lock. The tab index picks an on or off icon and a
 * highlight or grey label colour for each tab, and moves the pager to that page. Click handlers
 * and the pager adapter are rebound only when the NatureMain itself changes or everything is
 * invalidated.
 */
package com.torreza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.activities.NatureMain;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.ViewPagerAdapter;

public class NatureMainBindingImpl extends NatureMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bottomBar has an id but no binding expression, so it is found by id and stored at index
        // 11 of the 12-slot bindings array; the other views are found by their binding tags.
        sViewsWithIds.put(R.id.bottomBar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout tab_first;
    @NonNull
    private final android.widget.ImageView tab_first_icon;
    @NonNull
    private final android.widget.TextView tab_first_label;
    @NonNull
    private final android.widget.LinearLayout tab_second;
    @NonNull
    private final android.widget.ImageView tab_second_icon;
    @NonNull
    private final android.widget.TextView tab_second_label;
    @NonNull
    private final android.widget.LinearLayout tab_third;
    @NonNull
    private final android.widget.ImageView tab_third_icon;
    @NonNull
    private final android.widget.TextView tab_third_label;

    public NatureMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Clearing each view's tag after capture removes the lookup tags. setRootTag then marks root
     * as owned by this binding, and invalidateAll schedules the first full bind.
     */
    private NatureMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot. Slot 0 tracks natureMain.selectedTab.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (com.tortazo.databinding.widget.ViewPager) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tab_first = (android.widget.LinearLayout) bindings[1];
        this.tab_first.setTag(null);
        this.tab_first_icon = (android.widget.ImageView) bindings[2];
        this.tab_first_icon.setTag(null);
        this.tab_first_label = (android.widget.TextView) bindings[3];
        this.tab_first_label.setTag(null);
        this.tab_second = (android.widget.LinearLayout) bindings[4];
        this.tab_second.setTag(null);
        this.tab_second_icon = (android.widget.ImageView) bindings[5];
        this.tab_second_icon.setTag(null);
        this.tab_second_label = (android.widget.TextView) bindings[6];
        this.tab_second_label.setTag(null);
        this.tab_third = (android.widget.LinearLayout) bindings[7];
        this.tab_third.setTag(null);
        this.tab_third_icon = (android.widget.ImageView) bindings[8];
        this.tab_third_icon.setTag(null);
        this.tab_third_label = (android.widget.TextView) bindings[9];
        this.tab_third_label.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which the guards in executeBindings (masks 0x6 and 0x7) both accept, so
     * the next pass rebinds clicks, adapter, icons, colours and page.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.activity is accepted; any other id returns false and leaves the binding untouched.
     * The value is cast to NatureMain, so an object of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setNatureMain((com.torreza.app.ui.activities.NatureMain) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNatureMain(@Nullable com.torreza.app.ui.activities.NatureMain NatureMain) {

        // Bit 0x2 selects both the click and adapter block (mask 0x6) and the tab-state block
        // (mask 0x7), because a new NatureMain brings its own selectedTab.
        this.natureMain = NatureMain;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires; slot 0 is the selectedTab registered in
     * executeBindings, and a true return makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole value changed. It sets bit 0x1, so only the tab-state block (mask
     * 0x7) reruns and the clicks and adapter are left alone; other field ids are ignored.
     */
    private boolean onIndexChanged(androidx.databinding.ObservableInt NatureMainTabIndex, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NatureMain natureMain = this.natureMain;
        ObservableInt natureMainTabIndex = null;
        ViewPagerAdapter natureMainPagerAdapter = null;
        int natureMainTabIndexGet = 0;
        boolean natureMainIndexEq0 = false;
        boolean natureMainIndexEq1 = false;
        boolean natureMainIndexEq2 = false;
        java.lang.String tabFirstColor = null;
        java.lang.String tabSecondColor = null;
        java.lang.String tabThirdColor = null;
        int tabFirstIcon = 0;
        int tabSecondIcon = 0;
        int tabThirdIcon = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // The adapter is read only when NatureMain itself changed (bits 0x2 or 0x4). On a
                // selectedTab-only change it stays null, but setAdapter below is guarded by the
                // same 0x6 mask, so that null is never applied.
                if ((dirtyFlags & 0x6L) != 0 && natureMain != null) {
                    natureMainPagerAdapter = natureMain.pagerAdapter;
                }


                if (natureMain != null) {
                    natureMainTabIndex = natureMain.selectedTab;
                }
                // Re-registering slot 0 on each pass moves the listener from a previous
                // NatureMain's selectedTab to the current one, or drops it when natureMain or its
                // selectedTab is null.
                updateRegistration(0, natureMainTabIndex);


                if (natureMainTabIndex != null) {
                    // With no NatureMain or no selectedTab the index stays 0, so the first tab
                    // shows as selected.
                    natureMainTabIndexGet = natureMainTabIndex.get();
                }


                // Exactly one flag is true for index 0, 1 or 2; any other index, such as 3 or -1,
                // leaves all three false and every tab greyed out.
                natureMainIndexEq2 = (natureMainTabIndexGet) == (2);
                natureMainIndexEq0 = (natureMainTabIndexGet) == (0);
                natureMainIndexEq1 = (natureMainTabIndexGet) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(natureMainIndexEq2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(natureMainIndexEq0) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(natureMainIndexEq1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // the selected tab is highlighted, the others greyed out
                tabThirdColor = ((natureMainIndexEq2) ? ("#FF33E383") : ("#FFD7D7D7"));
                tabThirdIcon = ((natureMainIndexEq2) ? (R.mipmap.tab_my_on) : (R.mipmap.tab_my_off));
                // Example for index 1: the second tab gets the history-on icon and the highlight
                // colour, while the first and third tabs get their off icons and the grey colour.
                tabFirstIcon = ((natureMainIndexEq0) ? (R.mipmap.tab_home_on) : (R.mipmap.tab_home_off));
                tabSecondColor = ((natureMainIndexEq1) ? ("#FF33E383") : ("#FFD7D7D7"));
                tabFirstColor = ((natureMainIndexEq0) ? ("#FF33E383") : ("#FFD7D7D7"));
                tabSecondIcon = ((natureMainIndexEq1) ? (R.mipmap.tab_history_on) : (R.mipmap.tab_history_off));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Each tab gets natureMain together with its own index 0, 1 or 2, matching the indices
            // compared above; a null natureMain is passed through as is.
            BindData.bindClick(this.tab_first, natureMain, 0);
            BindData.bindClick(this.tab_second, natureMain, 1);
            BindData.bindClick(this.tab_third, natureMain, 2);
            this.viewPager.setAdapter(natureMainPagerAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindData.bindSrc(this.tab_first_icon, tabFirstIcon);
            BindData.textColorString(this.tab_first_label, tabFirstColor);
            BindData.bindSrc(this.tab_second_icon, tabSecondIcon);
            BindData.textColorString(this.tab_second_label, tabSecondColor);
            BindData.bindSrc(this.tab_third_icon, tabThirdIcon);
            BindData.textColorString(this.tab_third_label, tabThirdColor);
            // Paging uses the same index as the highlight, so the pager and the bottom bar move
            // together whenever selectedTab changes.
            BindData.setPage(this.viewPager, natureMainTabIndexGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

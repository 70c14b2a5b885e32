/*
 * Binds the "my" fragment's layout and keeps the VIP button in step with the fragment's observable
 * enabled flag. setFragment stores the fragment and sets bit 0x2. A change to the registered
 * ObservableBoolean arrives through onFieldChange as slot 0 and sets bit 0x1. invalidateAll sets
 * 0x4. executeBindings takes the flags under the instance lock, reads the fragment's adapter and
 * enabled value again, re-registers slot 0 on the current enabled object, and updates only the
 * views whose bits are set.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.MyModelAdapter;
import com.torreza.app.BR;
import com.torreza.app.ui.fragments.MyFragment;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.screen.ScreenManager;

/**
 * Binds the "my" page: the VIP button (click 1) shows whether membership is enabled (slot 0), and
 * the menu list.
 */
public class FragmentMyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView vipButton;
    @NonNull
    private final RecyclerView recyclerView;
    // variables
    @Nullable
    private MyFragment mFragment;

    public FragmentMyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views in index order: root, title, VIP button, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 is fragment.enabled.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.vipButton = (android.widget.TextView) bindings[2];
        this.vipButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind only; 0x4 falls inside the 0x7 and 0x6 masks, so every view is
                // refreshed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((MyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable MyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 also makes executeBindings move the slot-0 listener to the new fragment's
            // enabled object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot. Any other slot returns false, which tells the library no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentEnabled(ObservableBoolean FragmentEnabled, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableBoolean reports when its whole value changes.
            // Returning true makes the library schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFragment fragment = mFragment;
        MyModelAdapter fragmentAdapter = null;
        ObservableBoolean fragmentEnabled = null;
        boolean fragmentEnabledGet = false;
        java.lang.String fragmentEnabledText = null;
        java.lang.String fragmentEnabledColor = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter is read only for 0x2 or 0x4. When only the flag changed (0x1), it stays
            // null, and the 0x6 check below also skips setAdapter.
            if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
                // read fragment.adapter
                fragmentAdapter = fragment.adapter;
            }
            if (fragment != null) {
                // read fragment.enabled
                fragmentEnabled = fragment.enabled;
            }
            // Moves the slot-0 listener to the current fragment's enabled object. With a null
            // fragment this passes null, so listening to the old object stops.
            updateRegistration(0, fragmentEnabled);
            if (fragmentEnabled != null) {
                // read fragment.enabled.get()
                fragmentEnabledGet = fragmentEnabled.get();
            }
            // read fragment.enabled.get() ? "会员已开通" : "开通会员"
            fragmentEnabledText = fragmentEnabledGet ? "会员已开通" : "开通会员";
            // Example: enabled set to true produces dirty 0x1, so the first text and first color
            // string are chosen, and only the 0x7 block below applies them while the click and
            // adapter stay untouched. A null fragment or enabled field reads as false and picks
            // the second pair.
            fragmentEnabledColor = fragmentEnabledGet ? "#FF33E383" : "#FFFF8A00";
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The margin depends only on the status bar, so only a full rebind sets it.
            BindData.setTopMargin(this.titleView, ScreenManager.getStatusBarHeight());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Click index 1 is bound to the fragment itself; a null fragment passes null.
            BindData.bindClick(this.vipButton, fragment, 1);
            this.recyclerView.setAdapter(fragmentAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.vipButton, fragmentEnabledText);
            BindData.textColorString(this.vipButton, fragmentEnabledColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: fragment.enabled
        0x2L: fragment
        0x4L: full rebind
    */
}

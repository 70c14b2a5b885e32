/*
 * Binds a HomeItem to a four-view row: an image, a title and a des text. Setters and invalidateAll
 * only set bits in dirtyFlags and call requestRebind, which schedules executeBindings. That pass
 * snapshots and clears the bits under the lock, reads the item's fields and pushes them into the
 * views. Bit 0x1 marks a new item and bit 0x2 a full invalidate; either one rebinds every view.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torreza.app.BR;

public class HomeItemBindingImpl extends HomeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView desView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass binds whatever item is set by then.
     */
    private long dirtyFlags = -1L;

    public HomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views from the root, which the private constructor reads as indices 0 to 3:
        // root, image, title, des.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.desView = (android.widget.TextView) bindings[3];
        this.desView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // rebinds every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // Only the BR.data id is accepted; any other id returns false, and a value that is not
            // a HomeItem makes this cast throw ClassCastException.
            setHomeItem((com.torreza.app.model.HomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeItem(@Nullable com.torreza.app.model.HomeItem HomeItem) {
        this.homeItem = HomeItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable field is tracked and
        // only the setter or invalidateAll cause a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits set by another thread during binding
        // survive for the next pass. Example: setHomeItem after construction gives 0x3; this pass
        // reads 0x3, clears it to 0, and 0x3 & 0x3 is non-zero, so the views bind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String homeItemTitle = null;
        com.torreza.app.model.HomeItem homeItem = this.homeItem;
        java.lang.String homeItemImage = null;
        java.lang.String homeItemDes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and those nulls are still written to
                // the views below.
                if (homeItem != null) {
                    // read homeItem.title
                    homeItemTitle = homeItem.title;
                    // read homeItem.image
                    homeItemImage = homeItem.image;
                    // read homeItem.des
                    homeItemDes = homeItem.des;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaldelix.base.SplashActivity.setImageByName(this.imageView, homeItemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, homeItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desView, homeItemDes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): homeItem
        flag 1 (0x2L): null
    flag mapping end*/
}

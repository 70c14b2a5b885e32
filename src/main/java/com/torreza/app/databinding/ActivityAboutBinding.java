/*
 * Binds the About screen to its activity through two dirty bits. setActivity sets 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the bits
 * under a lock. It then rewires the back button's click when either bit is set, and sets its top
 * margin from the status bar height only on a full rebind.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.ui.activities.About;
import com.tortazo.databinding.BindData;
import com.tortazo.screen.ScreenManager;

/**
 * Binds the About screen: its back button hands click 0 to the activity.
 */
public class ActivityAboutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView backButton;
    // variables
    @Nullable
    private About mActivity;

    public ActivityAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 2 bound views into an array, the root layout at index 0
        // and the back button at 1, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.TextView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass of executeBindings runs both of its branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is still covered, because the click
                // branch tests 0x3, which includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a 0x1 left by setActivity, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is handled here; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((About) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable About Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is BR.activity, so listeners of this binding hear that the activity property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setActivity arriving
            // mid-bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        About activity = mActivity;

        // 0x3 covers a new activity or a full rebind. For example, setActivity alone leaves flags
        // at 0x1, which passes this test but not the 0x2 test below.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(this.backButton, activity, 0);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only on a full rebind, because the status bar height does not depend on
            // the activity. Setting the activity alone leaves the margin unchanged.
            BindData.setTopMargin(this.backButton, ScreenManager.getStatusBarHeight());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: activity
        0x2L: full rebind
    */
}

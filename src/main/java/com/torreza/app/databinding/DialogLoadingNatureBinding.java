/*
 * Connects the loading dialog layout to an AnimatedDialog and starts the image animation. The
 * constructor takes the root and image from the inflated view and requests a full bind.
 * executeBindings then calls AnimatedDialog.startAnimator on the image with argument 0. Only the
 * full-rebind bit 0x2 triggers that call. setDialog records the dialog and sets 0x1, which marks
 * bindings as pending but leaves every view as it is.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.ui.dialogs.AnimatedDialog;

/**
 * Binds the loading dialog: its image starts animating on the first bind.
 */
public class DialogLoadingNatureBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView loadingImage;
    // variables
    @Nullable
    private AnimatedDialog mDialog;

    public DialogLoadingNatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two bound views: root at index 0, image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogLoadingNatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingImage = (android.widget.ImageView) bindings[1];
        this.loadingImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each call here, including the one from the constructor, leads to a new
                // startAnimator call on the next bind.
                mDirtyFlags = 0x2L;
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
        if (BR.dialog == variableId) {
            setDialog((AnimatedDialog) variable);
        }
        else {
            variableSet = false;
        }
            // False for ids other than BR.dialog, telling the caller the value was not used.
            return variableSet;
    }

    public void setDialog(@Nullable AnimatedDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Taking and clearing the flags under the lock means a change made during the bind
            // schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A dirty value of 0x1 alone, from setDialog, fails this test, so the animation is not
        // restarted.
        if ((dirtyFlags & 0x2L) != 0) {
            AnimatedDialog.startAnimator(this.loadingImage, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: dialog
        0x2L: full rebind
    */
}

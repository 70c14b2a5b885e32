/*
 * Connects the delete confirmation layout to a ConfirmDialog. The constructor takes the root and
 * two buttons from the inflated view and schedules a full bind. setDialog stores the dialog and
 * marks it dirty, and executeBindings later wires both buttons to it through BindData.bindClick.
 * Dirty bits live in mDirtyFlags, guarded by the instance lock: 0x1 for a new dialog, 0x2 for a
 * full rebind, and either one rebinds both buttons.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.ui.dialogs.ConfirmDialog;
import com.tortazo.databinding.BindData;

/**
 * Binds the delete confirmation: cancel is click 0, delete is click 1.
 */
public class DialogDeleteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView cancelButton;
    @NonNull
    private final android.widget.TextView confirmButton;
    // variables
    @Nullable
    private ConfirmDialog mDialog;

    public DialogDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three bound views in index order: root, cancel, confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Field initializers run before this point, so this call replaces the all-ones starting
        // value of mDirtyFlags with just the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which does no harm because the
                // 0x3 mask in executeBindings covers both bits.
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
            setDialog((ConfirmDialog) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id other than BR.dialog, so the caller knows the value was not taken.
            return variableSet;
    }

    public void setDialog(@Nullable ConfirmDialog Dialog) {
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
            // Snapshot and clear under the lock, so a setDialog arriving mid-bind sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmDialog dialog = mDialog;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null dialog still reaches bindClick, so clearing the dialog rebinds both buttons
            // with null.
            BindData.bindClick(this.cancelButton, dialog, 0);
            BindData.bindClick(this.confirmButton, dialog, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: dialog
        0x2L: full rebind
    */
}

/*
 * Connects the reward choice layout to a RewardDialog by wiring three buttons to it. The
 * constructor takes the root, pay, ad and close views from the inflated view in that index order
 * and requests a full bind. setDialog stores the dialog, sets dirty bit 0x1 and requests another
 * bind. executeBindings clears the flags under the instance lock. When either 0x1 or the
 * full-rebind bit 0x2 is set, it passes the dialog and each button's click index to
 * BindData.bindClick.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.ui.dialogs.RewardDialog;
import com.tortazo.databinding.BindData;

/**
 * Binds the reward choice: pay is click 0, watching an ad is click 1, close is click 2.
 */
public class DialogRestrictBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView payButton;
    @NonNull
    private final android.widget.TextView adButton;
    @NonNull
    private final android.widget.TextView closeButton;
    // variables
    @Nullable
    private RewardDialog mDialog;

    public DialogRestrictBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are expected. A layout whose views come back in another order would fail the
        // casts below with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRestrictBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payButton = (android.widget.TextView) bindings[1];
        this.payButton.setTag(null);
        this.adButton = (android.widget.TextView) bindings[2];
        this.adButton.setTag(null);
        this.closeButton = (android.widget.TextView) bindings[3];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1, which the 0x3 mask in executeBindings still
                // covers.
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
            setDialog((RewardDialog) variable);
        }
        else {
            variableSet = false;
        }
            // False for ids other than BR.dialog, so the caller knows this binding did not take
            // the value.
            return variableSet;
    }

    public void setDialog(@Nullable RewardDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the variable change first; requestRebind
        // then schedules executeBindings.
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
            // Snapshot and clear under the lock so updates arriving during the bind queue a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardDialog dialog = mDialog;

        // 0x3 holds both bits, so a new dialog and a full rebind take the same path. For example,
        // setDialog right after construction leaves 0x3, and a later one leaves 0x1; both are
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(this.payButton, dialog, 0);
            BindData.bindClick(this.adButton, dialog, 1);
            BindData.bindClick(this.closeButton, dialog, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: dialog
        0x2L: full rebind
    */
}

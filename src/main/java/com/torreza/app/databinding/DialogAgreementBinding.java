/*
 * Keeps the agreement dialog's views in step with an AgreementDialog and its observable
 * contentText field. Three dirty bits drive executeBindings: 0x1 when the observed text changes,
 * 0x2 when setDialog is called, and 0x4 for a full rebind. The bits are taken and cleared under a
 * lock, and each view update runs only for the bits it depends on. The registration in slot 0
 * follows whichever contentText field the current dialog holds.
 */
package com.torreza.app.databinding;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreza.app.BR;
import com.torreza.app.ui.dialogs.AgreementDialog;
import com.tortazo.databinding.BindData;

/**
 * Binds the agreement dialog: the agreement text with its tappable links (observed in slot 0),
 * disagree as click 0 and agree as click 1.
 */
public class DialogAgreementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.widget.TextView cancelButton;
    @NonNull
    private final android.widget.TextView confirmButton;
    // variables
    @Nullable
    private AgreementDialog mDialog;

    public DialogAgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views in order: root, content text, cancel, confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 is dialog.contentText.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[1];
        this.contentView.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because every mask tested in executeBindings
                // includes it.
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
        // Only BR.dialog is handled here; any other id returns false.
        if (BR.dialog == variableId) {
            setDialog((AgreementDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable AgreementDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 3 is BR.dialog, so listeners of this binding hear that the dialog property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, and executeBindings registers only
        // dialog.contentText there, so the cast holds.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogContentText((ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogContentText(ObservableField<SpannableString> DialogContentText, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is BR._all, the id an ObservableField reports when its value is set. Any
            // other id is ignored and returns false.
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
            // Copying and zeroing in one locked step means a text change arriving mid-bind sets
            // 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgreementDialog dialog = mDialog;
        ObservableField<SpannableString> dialogContentText = null;
        SpannableString dialogContentTextGet = null;

        // 0x7 matches any bit. The text is reread after a content change, a new dialog, or a full
        // rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            if (dialog != null) {
                // read dialog.contentText
                dialogContentText = dialog.contentText;
            }
            // Moves slot 0 to the current field and drops the previous one, so a replaced dialog's
            // text no longer triggers rebinds. A null field only unregisters.
            updateRegistration(0, dialogContentText);
            if (dialogContentText != null) {
                // read dialog.contentText.get()
                dialogContentTextGet = dialogContentText.get();
            }
        }
        // 0x6 covers a new dialog or a full rebind. A text change alone (0x1) passes the 0x7 tests
        // but leaves the click handlers as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.cancelButton, dialog, 0);
            BindData.bindClick(this.confirmButton, dialog, 1);
        }
        // Runs only on a full rebind, since the movement method depends on neither the dialog nor
        // its text.
        if ((dirtyFlags & 0x4L) != 0) {
            // The links in the text only react to taps through a link movement method.
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A null dialog or a null field value leaves dialogContentTextGet null, which clears the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, dialogContentTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: dialog.contentText
        0x2L: dialog
        0x4L: full rebind
    */
}

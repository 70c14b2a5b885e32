/*
 * Fills one writing-type row from a NatureHomeModel by reading its public name and select fields
 * directly. setData (bit 0x1) or invalidateAll (bit 0x2) requests a rebind. executeBindings takes
 * and clears the bits under a lock. It then sets the name text, picks the text color from select,
 * and marks the row layout selected to match.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreza.app.BR;
import com.torreza.app.model.NatureHomeModel;
import com.tortazo.databinding.BindData;

/**
 * Binds one writing type: its name, green when it is the selected one. The model fields are plain,
 * so a change shows after setData or invalidateAll.
 */
public class AdapterNatureHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    // variables
    @Nullable
    private NatureHomeModel mData;

    public AdapterNatureHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 views: the root layout at index 0 and the name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterNatureHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The single 0x3 test in executeBindings covers both
                // it and the data bit.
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
        // Only BR.data is handled here; any other id returns false.
        if (BR.data == variableId) {
            setData((NatureHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable NatureHomeModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is BR.data, so listeners of this binding hear that the data property changed.
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a setData made during a bind from being
            // lost.
            mDirtyFlags = 0;
        }
        NatureHomeModel data = mData;
        java.lang.String dataName = null;
        boolean dataSelect = false;
        java.lang.String dataSelectColor = null;

        // With no model, select stays false, so the name is cleared, the color falls back to
        // #FF666666 and the row is unselected.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.name;
                // read data.select
                dataSelect = data.select;
            }
            // read data.select ? "#FF33E383" : "#FF666666"
            dataSelectColor = dataSelect ? "#FF33E383" : "#FF666666";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, dataName);
            // BindData.textColorString takes the color as a string, here #FF33E383 when select is
            // true and #FF666666 otherwise.
            BindData.textColorString(this.nameView, dataSelectColor);
            // The root's selected state follows the same flag, so any state-list drawable or color
            // on the row switches with the text color.
            this.rootLayout.setSelected(dataSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: full rebind
    */
}

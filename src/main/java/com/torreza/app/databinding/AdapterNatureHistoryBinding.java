/*
 * Fills one saved-piece row from a NatureHistoryModel. setData (bit 0x1) or invalidateAll (bit
 * 0x2) requests a rebind. executeBindings takes and clears the bits under a lock, reads the
 * model's fields once, formats the saved time and pushes the values into the row's views. A null
 * model clears the three texts and leaves the image as it was.
 */
package com.torreza.app.databinding;

import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreza.app.BR;
import com.torreza.app.model.NatureHistoryModel;
import com.zaldelix.base.SplashActivity;

/**
 * Binds one saved piece: its image, title, type and save time.
 */
public class AdapterNatureHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.widget.TextView timeView;
    // variables
    @Nullable
    private NatureHistoryModel mData;

    public AdapterNatureHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views, which the private constructor unpacks in order: root,
        // image, title, type, time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterNatureHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. The model is plain, so rebinding happens only through
        // setData or invalidateAll.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[3];
        this.typeView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests only 0x3, which covers both it
                // and the data bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit from setData or invalidateAll means the views do not yet show the
            // current model.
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
            setData((NatureHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable NatureHistoryModel Data) {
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
            // Taking and zeroing the flags in one locked step keeps a concurrent setData from
            // being lost, since it sets a new bit and requests another pass.
            mDirtyFlags = 0;
        }
        NatureHistoryModel data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataTitle = null;
        java.lang.String dataType = null;
        java.lang.CharSequence dataTimeText = null;

        // The time is treated as epoch milliseconds and formatted in the device time zone. For
        // example, 3600000 shows 1970-01-01 01:00 on a UTC device.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model every value stays null, so the texts below are cleared and the image
            // call is skipped.
            if (data != null) {
                // read data.getImage()
                dataImage = data.getImage();
                // read data.getTitle()
                dataTitle = data.getTitle();
                // read data.getType()
                dataType = data.getType();
                // read DateFormat.format("yyyy-MM-dd HH:mm", data.getTime())
                dataTimeText = DateFormat.format("yyyy-MM-dd HH:mm", data.getTime());
            }
        }
        // A null image name skips the call, so the image view keeps what it last showed, for
        // example when this binding is given another model whose image is null.
        if ((dirtyFlags & 0x3L) != 0 && dataImage != null) {
            SplashActivity.setImageByName(this.imageView, dataImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value shows empty text.
            TextViewBindingAdapter.setText(this.titleView, dataTitle);
            TextViewBindingAdapter.setText(this.typeView, dataType);
            TextViewBindingAdapter.setText(this.timeView, dataTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: full rebind
    */
}

/*
 * Fills an effect item row with a type label, a divider and a description taken from an
 * EffectItemModel. setEffectItem and invalidateAll set bits in mDirtyFlags while holding the
 * instance lock, then ask for a rebind. executeBindings later takes and clears those bits, reads
 * type and description, and hides both the type label and the divider when the type is empty. No
 * observable fields are registered, so only a new model or a full invalidation refreshes the
 * views.
 */
package com.torreza.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.torreza.app.BR;

public class EffectItemDetailBinding extends EffectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView descriptionView;

    public EffectItemDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four tagged views: slot 0 is the root LinearLayout, 1 the type
        // TextView, 2 the divider and 3 the description TextView. sViewsWithIds is null because no
        // view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EffectItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to locate each view during mapBindings, so they are cleared
        // once the reference is held.
        this.rootLayout.setTag(null);
        this.typeView = (android.widget.TextView) bindings[1];
        this.typeView.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Forces a first binding, so even a null model produces a defined state: cleared texts and
        // a hidden type label and divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because the full-rebind bit 0x2 already covers every
                // view; executeBindings tests mask 0x3, so either 0x1 or 0x2 triggers the full
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the model untouched and returns false.
        if (BR.data == variableId) {
            setEffectItem((com.torreza.app.model.EffectItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEffectItem(@Nullable com.torreza.app.model.EffectItemModel EffectItem) {
        this.effectItem = EffectItem;
        synchronized(this) {
            // OR keeps any full-rebind bit that is still pending; the rebind request is made
            // outside the lock.
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass dirties the binding again and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String effectItemType = null;
        java.lang.String effectItemDescription = null;
        int typeVisibility = 0;
        com.torreza.app.model.EffectItemModel effectItem = this.effectItem;
        boolean effectItemTypeEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and TextUtils.isEmpty(null) is true,
                // so the type label and divider are hidden and both texts are cleared.
                if (effectItem != null) {
                    // read effectItem.description
                    effectItemDescription = effectItem.description;
                    // read effectItem.type
                    effectItemType = effectItem.type;
                }


                // read TextUtils.isEmpty(effectItem.type)
                effectItemTypeEmpty = TextUtils.isEmpty(effectItemType);
            if((dirtyFlags & 0x3L) != 0) {
                if(effectItemTypeEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(effectItem.type) ? 8 : 0
                typeVisibility = ((effectItemTypeEmpty) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.typeView.setVisibility(typeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, effectItemType);
            // The divider shares the type label's visibility, so it is never shown beside a
            // missing type.
            this.dividerView.setVisibility(typeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, effectItemDescription);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: effectItem
        0x2L: full rebind
        0x4L / 0x8L: TextUtils.isEmpty(effectItem.type) false / true
    */
}

/*
 * Supplies the abstract binding type for the adapter_effect_item layout and holds the
 * EffectItemModel that a concrete subclass such as EffectItemDetailBinding renders. Both inflate
 * helpers pass DataBindingUtil's default component to the component variants. Those variants hand
 * the layout id to ViewDataBinding.inflateInternal. bind goes through bindComponent, which casts
 * whatever ViewDataBinding.bind returns. setEffectItem is abstract so the subclass can mark itself
 * dirty and schedule a rebind each time the model is replaced.
 */
package com.torreza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.R;
import com.torreza.app.model.EffectItemModel;

/**
 * Abstract binding for R.layout.adapter_effect_item; it exposes no views, only the effectItem variable.
 */
public abstract class EffectItemBinding extends ViewDataBinding {
    @Bindable
    protected EffectItemModel effectItem;

    protected EffectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEffectItem(@Nullable EffectItemModel effectItem);

    @Nullable
    public EffectItemModel getEffectItem() {
        return effectItem;
    }

    @NonNull
    public static EffectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attach false, so the root gets no layout params from a
        // parent; use inflateAttach when the item is placed in a ViewGroup.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EffectItemBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        return inflateAttachComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EffectItemBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_effect_item, parent, attach, component);
    }

    @NonNull
    @Deprecated
    public static EffectItemBinding inflateComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_effect_item, null, false, component);
    }

    /**
     * view must be the root of an inflated adapter_effect_item layout.
     */
    public static EffectItemBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EffectItemBinding bindComponent(@NonNull View view, @Nullable Object component) {
        // Casting null yields null, so a null result from ViewDataBinding.bind is returned
        // unchanged.
        return (EffectItemBinding)ViewDataBinding.bind(component, view, R.layout.adapter_effect_item);
    }
}

/*
 * Supplies the abstract binding type for the adapter_home layout and stores the HomeItem a
 * concrete subclass displays. inflate and inflateAttach pass DataBindingUtil's default component
 * to the component variants. Those variants give the layout id to ViewDataBinding.inflateInternal.
 * bind casts the result of ViewDataBinding.bind through bindComponent. setHomeItem is left
 * abstract so the subclass decides how a new item marks views dirty and triggers a rebind.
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
import com.torreza.app.model.HomeItem;

/**
 * Abstract binding for R.layout.adapter_home; it exposes no views, only the homeItem variable.
 */
public abstract class HomeItemBinding extends ViewDataBinding {
    @Bindable
    protected HomeItem homeItem;

    protected HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHomeItem(@Nullable HomeItem homeItem);

    @Nullable
    public HomeItem getHomeItem() {
        return homeItem;
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root has no parent layout params; inflateAttach exists for
        // inflating into a ViewGroup.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        // When attach is false, parent is used only to build layout params and the view is not
        // added to it.
        return inflateAttachComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_home, parent, attach, component);
    }

    @NonNull
    @Deprecated
    public static HomeItemBinding inflateComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_home, null, false, component);
    }

    /**
     * view must be the root of an inflated adapter_home layout.
     */
    public static HomeItemBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemBinding bindComponent(@NonNull View view, @Nullable Object component) {
        // A null result from ViewDataBinding.bind passes through the cast as null.
        return (HomeItemBinding)ViewDataBinding.bind(component, view, R.layout.adapter_home);
    }
}

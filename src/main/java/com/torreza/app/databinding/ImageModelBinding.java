/*
 * Abstract binding for the adapter_my layout: it holds the bindable model and the image view, and
 * leaves setModel to a subclass such as ModelItemBinding. Every static inflate and bind factory
 * ends in ViewDataBinding's inflateInternal or bind with that layout id, using the default binding
 * component unless one is passed in.
 */
package com.torreza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.R;
import com.torreza.app.model.MyModel;

public abstract class ImageModelBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected MyModel model;

    @NonNull
    public final ImageView imageView;

    protected ImageModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * ModelItemBinding's version stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable MyModel model);

    @Nullable
    public MyModel getModel() {
        return model;
    }

    @NonNull
    public static ImageModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToParent false, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my, null, false, bindingComponent);
    }

    @NonNull
    public static ImageModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my, parent, attachToParent, bindingComponent);
    }

    public static ImageModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageModelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated adapter_my view instead of inflating a new one.
        return (ImageModelBinding)bind(bindingComponent, view, R.layout.adapter_my);
    }
}

/*
 * Supplies the abstract binding type for the activity_web layout. It stores the title TextView
 * given by the subclass constructor and the Web object whose fields WebBinding reads. inflate and
 * inflateAttach go through the component variants with DataBindingUtil's default component, and
 * those call ViewDataBinding.inflateInternal with the layout id. bind casts the result of
 * ViewDataBinding.bind via bindComponent. setWeb is abstract so the subclass can set its dirty bit
 * and request a rebind.
 */
package com.torreza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.R;
import com.torreza.app.ui.activities.Web;

/**
 * Abstract binding for R.layout.activity_web exposing titleView and the web variable; the subclass
 * does the view updates.
 */
public abstract class WebTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    protected Web web;

    protected WebTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is passed in because the subclass takes it from slot 1 of its bindings array.
        this.titleView = titleView;
    }

    public abstract void setWeb(@Nullable Web web);

    @Nullable
    public Web getWeb() {
        return web;
    }

    @NonNull
    public static WebTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebTitleBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        return inflateAttachComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebTitleBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach, @Nullable Object component) {
        // With attach false, parent only provides layout params and the root is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, parent, attach, component);
    }

    @NonNull
    @Deprecated
    public static WebTitleBinding inflateComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_web layout.
     */
    public static WebTitleBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebTitleBinding bindComponent(@NonNull View view, @Nullable Object component) {
        // A null result from ViewDataBinding.bind passes through the cast and is returned as null.
        return (WebTitleBinding)ViewDataBinding.bind(component, view, R.layout.activity_web);
    }
}

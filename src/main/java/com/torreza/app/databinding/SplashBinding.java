/*
 * Supplies the abstract binding type for the activity_splash layout. It keeps the ProgressBar
 * reference handed in by the subclass constructor and the Splash object the subclass reads.
 * inflate and inflateAttach pass DataBindingUtil's default component on to inflateInternal with
 * the layout id. bind and bindComponent cast the result of ViewDataBinding.bind. setSplash is
 * abstract so SplashContentBinding can set its dirty bit and request a rebind.
 */
package com.torreza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.R;
import com.torreza.app.ui.activities.Splash;

/**
 * Abstract binding for R.layout.activity_splash exposing progressBar and the splash variable; the subclass
 * does the view updates.
 */
public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected Splash splash;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The bar is passed in because the subclass pulls it from its bindings array before this
        // constructor runs.
        this.progressBar = progressBar;
    }

    public abstract void setSplash(@Nullable Splash splash);

    @Nullable
    public Splash getSplash() {
        return splash;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        return inflateAttachComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach, @Nullable Object component) {
        // Passing attach true with a null parent has nothing to attach to; the result is still the
        // binding for the inflated root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, parent, attach, component);
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflateComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_splash layout.
     */
    public static SplashBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bindComponent(@NonNull View view, @Nullable Object component) {
        return (SplashBinding)ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}

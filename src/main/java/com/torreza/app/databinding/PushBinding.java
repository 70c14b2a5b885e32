/*
 * Declares the binding for the activity_push layout, exposing a title view and a content view and
 * holding the bound Push. The subclass implements setPush. The static inflate and bindView
 * overloads without a component pass the default binding component on to the overloads that
 * inflate or bind this layout id.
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
import com.torreza.app.ui.activities.Push;

public abstract class PushBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  /**
   * Written by the subclass setter; getPush returns it as stored and may return null before it is
   * set.
   */
  @Bindable
  protected Push push;

  /**
   * Both views come in already resolved from the inflated layout; _localFieldCount tells the base
   * class how many observables the subclass tracks.
   */
  protected PushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
  }

  public abstract void setPush(@Nullable Push push);

  @Nullable
  public Push getPush() {
    return push;
  }

  @NonNull
  public static PushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PushBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PushBinding>inflateInternal(inflater, R.layout.activity_push, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the root is returned unattached, without a
    // parent's layout params.
    return ViewDataBinding.<PushBinding>inflateInternal(inflater, R.layout.activity_push, null, false, component);
  }

  @Deprecated
  public static PushBinding bindView(@NonNull View view, @Nullable Object component) {
    return (PushBinding)bind(component, view, R.layout.activity_push);
  }
}

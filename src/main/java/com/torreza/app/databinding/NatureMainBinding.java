/*
 * Declares the binding for the activity_nature_main layout. It exposes the bottom bar and the
 * pager, holds the bound NatureMain, and offers static factories that inflate or bind that layout.
 * The inflate and bindView overloads that take no component pass the default binding component to
 * the overloads that take one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * the layout id. The concrete subclass supplies setNatureMain.
 */
package com.torreza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.R;
import com.torreza.app.ui.activities.NatureMain;
import com.tortazo.databinding.widget.ViewPager;

public abstract class NatureMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setNatureMain, which also sets a dirty bit and requests a rebind;
   * assigning the field directly schedules nothing.
   */
  @Bindable
  protected NatureMain natureMain;

  /**
   * The two views arrive already resolved from the inflated layout; _localFieldCount is the number
   * of observable slots the subclass tracks.
   */
  protected NatureMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
  }

  public abstract void setNatureMain(@Nullable NatureMain natureMain);

  @Nullable
  public NatureMain getNatureMain() {
    return natureMain;
  }

  @NonNull
  public static NatureMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NatureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NatureMainBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NatureMainBinding>inflateInternal(inflater, R.layout.activity_nature_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is inflated without a parent's
    // layout params and is not attached anywhere.
    return ViewDataBinding.<NatureMainBinding>inflateInternal(inflater, R.layout.activity_nature_main, null, false, component);
  }

  @Deprecated
  public static NatureMainBinding bindView(@NonNull View view, @Nullable Object component) {
    return (NatureMainBinding)bind(component, view, R.layout.activity_nature_main);
  }
}

/*
 * Declares the binding for the activity_pay layout, which exposes no views of its own and holds
 * only the bound Pay. The setter is abstract and implemented by the subclass. The inflate and
 * bindView overloads without a component supply the default binding component and delegate to the
 * overloads that inflate or bind this layout id.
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
import com.torreza.app.ui.activities.Pay;

public abstract class PayBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field and marks the binding dirty; getPay may return null
   * before it is set.
   */
  @Bindable
  protected Pay pay;

  protected PayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPay(@Nullable Pay pay);

  @Nullable
  public Pay getPay() {
    return pay;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PayBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<PayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  @Deprecated
  public static PayBinding bindView(@NonNull View view, @Nullable Object component) {
    return (PayBinding)bind(component, view, R.layout.activity_pay);
  }
}

/*
 * Declares the views and the EffectResultActivity variable for the result screen's binding, plus
 * static helpers that inflate activity_effect_result or attach to a view that is already inflated.
 * A concrete subclass fills the three view fields through the constructor and implements
 * setEffectResult.
 */
package com.torreza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.R;
import com.torreza.app.ui.activities.EffectResultActivity;

/**
 * Abstract binding for activity_effect_result. EffectResultPlayBindingImpl supplies the views and
 * the rebinding logic.
 */
public abstract class EffectResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected EffectResultActivity effectResult;

  /**
   * Subclasses pass in the views they cast from their mapped bindings, together with the number of
   * observable slots they register.
   */
  protected EffectResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, TextView titleView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.titleView = titleView;
    this.statusView = statusView;
  }

  /**
   * The subclass stores the value in effectResult and marks its dirty bits; getEffectResult only
   * returns that field.
   */
  public abstract void setEffectResult(@Nullable EffectResultActivity effectResult);

  @Nullable
  public EffectResultActivity getEffectResult() {
    return effectResult;
  }

  @NonNull
  public static EffectResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Both overloads without a component fill in DataBindingUtil's default component, and every
    // inflate ends in inflateInternal with the activity_effect_result layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EffectResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EffectResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<EffectResultActivityBinding>inflateInternal(inflater, R.layout.activity_effect_result, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static EffectResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<EffectResultActivityBinding>inflateInternal(inflater, R.layout.activity_effect_result, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_effect_result layout.
   */
  public static EffectResultActivityBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EffectResultActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EffectResultActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_effect_result);
  }
}

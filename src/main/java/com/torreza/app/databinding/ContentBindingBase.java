/*
 * Declares the effect screen's views as public final fields and the EffectActivity variable as a
 * @Bindable field. A subclass supplies setActivity and the rebinding logic, while getActivity
 * reads the stored field.
 */
package com.torreza.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.ui.activities.EffectActivity;
import com.tortazo.databinding.widget.RecyclerView;

/**
 * Abstract binding for activity_effect, exposing the input, the example list, the title and
 * counter labels and the title bar. EffectActivityBinding supplies the rebinding logic.
 */
public abstract class ContentBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView counterLabel;

  @Bindable
  protected EffectActivity mActivity;

  /**
   * Each view argument is stored once, so the fields stay fixed for the binding's lifetime.
   */
  protected ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, RecyclerView recyclerView, TextView titleLabel, LinearLayout titleBar,
      TextView counterLabel) {
    // _localFieldCount is the number of observable slots the subclass watches, passed unchanged to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.recyclerView = recyclerView;
    this.titleLabel = titleLabel;
    this.titleBar = titleBar;
    this.counterLabel = counterLabel;
  }

  public abstract void setActivity(@Nullable EffectActivity activity);

  @Nullable
  public EffectActivity getActivity() {
    // Returns null until a subclass has stored an activity in mActivity.
    return mActivity;
  }
}

/*
 * Declares the binding for the activity_nature_writing layout. It exposes the header bar, title,
 * subtitle, save and share views, and holds two bound values, a NatureWriting and a
 * NatureHistoryModel. Each value is set through an abstract setter that the subclass implements.
 * The static inflate and bindView overloads without a component fill in the default binding
 * component. They then delegate to the component-taking overloads, which inflate or bind this
 * layout id.
 */
package com.torreza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.R;
import com.torreza.app.model.NatureHistoryModel;
import com.torreza.app.ui.activities.NatureWriting;

public abstract class NatureWritingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView shareButton;

  /**
   * Both bindable fields are written by the subclass setters, which also set dirty bits; the
   * getters return the stored values and may return null.
   */
  @Bindable
  protected NatureWriting natureWriting;

  @Bindable
  protected NatureHistoryModel natureHistoryModel;

  /**
   * The views are passed in already cast from the mapped layout; _localFieldCount is the number of
   * observable slots the subclass watches.
   */
  protected NatureWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerBar, TextView titleView, TextView saveButton, TextView subtitleView,
      TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.titleView = titleView;
    this.saveButton = saveButton;
    this.subtitleView = subtitleView;
    this.shareButton = shareButton;
  }

  public abstract void setNatureWriting(@Nullable NatureWriting natureWriting);

  @Nullable
  public NatureWriting getNatureWriting() {
    return natureWriting;
  }

  public abstract void setNatureHistoryModel(@Nullable NatureHistoryModel natureHistoryModel);

  @Nullable
  public NatureHistoryModel getNatureHistoryModel() {
    return natureHistoryModel;
  }

  @NonNull
  public static NatureWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NatureWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NatureWritingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NatureWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<NatureWritingBinding>inflateInternal(inflater, R.layout.activity_nature_writing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NatureWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NatureWritingBinding>inflateInternal(inflater, R.layout.activity_nature_writing, null, false, component);
  }

  @Deprecated
  public static NatureWritingBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_nature_writing layout.
    return (NatureWritingBinding)bind(component, view, R.layout.activity_nature_writing);
  }
}

/*
 * Base type for the working hours page binding; it adds no fields and only forwards to
 * ViewDataBinding. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.fragment_ts_working_hour, and the overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binding for R.layout.fragment_ts_working_hour, the timesheet working hours page. The layout
 * names no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class FragmentTsWorkingHourBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through unchanged; the implementation in
   * FragmentTsWorkingHourBindingImpl passes zero.
   */
  protected FragmentTsWorkingHourBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTsWorkingHourBinding>inflateInternal(inflater, R.layout.fragment_ts_working_hour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentTsWorkingHourBinding>inflateInternal(inflater, R.layout.fragment_ts_working_hour, null, false, component);
  }

  public static FragmentTsWorkingHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTsWorkingHourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_ts_working_hour layout.
    return (FragmentTsWorkingHourBinding)bind(component, view, R.layout.fragment_ts_working_hour);
  }
}

/*
 * Abstract data-binding base for the submit-timesheet widget layout, which exposes no views and no
 * variables, only the root through the ViewDataBinding API. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_shift_widget_submit_timesheet, which builds
 * FragmentShiftWidgetSubmitTimesheetBindingImpl. The overloads without a component use
 * DataBindingUtil.getDefaultComponent.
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
 * Binding for R.layout.fragment_shift_widget_submit_timesheet, the shift widget page that submits
 * a timesheet. The layout names no views by id and declares no variables, so the binding gives
 * only its root.
 */
public abstract class FragmentShiftWidgetSubmitTimesheetBinding extends ViewDataBinding {
  /**
   * Passes only the component, root and observed-field count up, because the layout has no id'd
   * views to store.
   */
  protected FragmentShiftWidgetSubmitTimesheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentShiftWidgetSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftWidgetSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal applies attachToRoot itself, so the root may already be in the parent when
    // this returns.
    return ViewDataBinding.<FragmentShiftWidgetSubmitTimesheetBinding>inflateInternal(inflater, R.layout.fragment_shift_widget_submit_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftWidgetSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftWidgetSubmitTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a detached view tree.
    return ViewDataBinding.<FragmentShiftWidgetSubmitTimesheetBinding>inflateInternal(inflater, R.layout.fragment_shift_widget_submit_timesheet, null, false, component);
  }

  public static FragmentShiftWidgetSubmitTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftWidgetSubmitTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the binding class is picked from the layout
    // id before the cast.
    return (FragmentShiftWidgetSubmitTimesheetBinding)bind(component, view, R.layout.fragment_shift_widget_submit_timesheet);
  }
}

/*
 * Holds the sort button, date button, shift list and empty-state text of
 * R.layout.fragment_rapid_deployment_available_shifts, with static factories to create the
 * binding. Factories without a component fetch DataBindingUtil.getDefaultComponent() and forward
 * to the overload that takes one. That overload passes the layout id to ViewDataBinding, which
 * creates the concrete class. The binding sets no adapter, text or visibility itself; it only
 * holds the views.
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
 * Binding for R.layout.fragment_rapid_deployment_available_shifts: the sort and date buttons, the
 * list of shifts and the empty text; no variables.
 */
public abstract class FragmentRapidDeploymentAvailableShiftsBinding extends ViewDataBinding {
  /**
   * The sort and date controls are plain Buttons, not MaterialButtons.
   */
  @NonNull
  public final android.widget.Button btnSort;

  @NonNull
  public final android.widget.Button btnFilterDate;

  /**
   * The list of shifts. No adapter or layout manager is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAvailableShifts;

  /**
   * The text for when no shift exists. The binding itself never toggles it or the list.
   */
  @NonNull
  public final android.widget.TextView tvNoShift;

  /**
   * The subclass passes 0 for _localFieldCount, as no observable fields exist.
   */
  protected FragmentRapidDeploymentAvailableShiftsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button btnSort, android.widget.Button btnFilterDate, androidx.recyclerview.widget.RecyclerView rvAvailableShifts, android.widget.TextView tvNoShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.btnFilterDate = btnFilterDate;
    this.rvAvailableShifts = rvAvailableShifts;
    this.tvNoShift = tvNoShift;
  }

  @NonNull
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup are done by the library for this layout id.
    return ViewDataBinding.<FragmentRapidDeploymentAvailableShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_available_shifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRapidDeploymentAvailableShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_available_shifts, null, false, component);
  }

  public static FragmentRapidDeploymentAvailableShiftsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentAvailableShiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the library result is cast to this type.
    return (FragmentRapidDeploymentAvailableShiftsBinding)bind(component, view, R.layout.fragment_rapid_deployment_available_shifts);
  }
}

/*
 * Declares the data-binding class for the assigned shift history layout: public view fields plus
 * static factories that inflate or bind that layout. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_assigned_shift_history. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent. The class declares no bindable variables,
 * so callers work with the view fields alone.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanletia.R;

public abstract class FragmentAssignedShiftHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShiftHistory;

  /**
   * This is a nested binding for the shimmer layout, not a view, and its own fields reach the
   * views inside it.
   */
  @NonNull
  public final FragmentShiftShimmerBinding shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoShift;

  @NonNull
  public final TextView tvShiftHistory;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass in
   * this package passes 0.
   */
  protected FragmentAssignedShiftHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvShiftHistory, FragmentShiftShimmerBinding shimmerLayout,
      SwipeRefreshLayout swipeLayout, TextView tvNoShift, TextView tvShiftHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShiftHistory = rvShiftHistory;
    this.shimmerLayout = shimmerLayout;
    this.swipeLayout = swipeLayout;
    this.tvNoShift = tvNoShift;
    this.tvShiftHistory = tvShiftHistory;
  }

  @NonNull
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for this layout id; the type argument only fixes the
    // declared return type.
    return ViewDataBinding.<FragmentAssignedShiftHistoryBinding>inflateInternal(inflater, R.layout.fragment_assigned_shift_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssignedShiftHistoryBinding>inflateInternal(inflater, R.layout.fragment_assigned_shift_history, null, false, component);
  }

  @NonNull
  public static FragmentAssignedShiftHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignedShiftHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from fragment_assigned_shift_history, whose binding class is
    // this type.
    return (FragmentAssignedShiftHistoryBinding)bind(component, view, R.layout.fragment_assigned_shift_history);
  }
}

/*
 * Gives typed access to the accepted shifts layout, whose root is the LinearLayout held in parent.
 * The views are a sort row with the total count and a view-by button, a HorizontalPicker strip of
 * days, and a FrameLayout holding the shimmer, the swipe-refresh list and the no-shifts text. The
 * class is abstract. The static inflate overloads create
 * R.layout.fragment_rapid_deployment_my_shifts through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing tree of that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * Binding for the accepted shifts list: the total, the view-by-day toggle with its day strip, a
 * loading shimmer, the pull-to-refresh list and the no-shifts text.
 */
public abstract class FragmentRapidDeploymentMyShiftsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewBy;

  /**
   * A day picker from the HorizontalPicker library, held with its concrete type so its own API can
   * be called directly.
   */
  @NonNull
  public final HorizontalPicker datePicker;

  @NonNull
  public final LinearLayout llSort;

  /**
   * The layout's root view is kept here as a public field, so it is reached both through this
   * field and through getRoot().
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView rvMyShift;

  /**
   * A nested binding for the included shimmer layout, not a View; the shimmer's own views are
   * reached through its fields.
   */
  @NonNull
  public final FragmentShiftShimmerBinding shimmerLayout;

  @NonNull
  public final FrameLayout subParent;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoShift;

  @NonNull
  public final TextView tvTotalJob;

  /**
   * The ten views arrive in field-name order, not in view order, so the subclass must line each
   * resolved view up with its parameter by name.
   */
  protected FragmentRapidDeploymentMyShiftsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnViewBy, HorizontalPicker datePicker,
      LinearLayout llSort, LinearLayout parent, RecyclerView rvMyShift,
      FragmentShiftShimmerBinding shimmerLayout, FrameLayout subParent,
      SwipeRefreshLayout swipeLayout, TextView tvNoShift, TextView tvTotalJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewBy = btnViewBy;
    this.datePicker = datePicker;
    this.llSort = llSort;
    this.parent = parent;
    this.rvMyShift = rvMyShift;
    this.shimmerLayout = shimmerLayout;
    this.subParent = subParent;
    this.swipeLayout = swipeLayout;
    this.tvNoShift = tvNoShift;
    this.tvTotalJob = tvTotalJob;
  }

  @NonNull
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate path passes the same layout id, and inflateInternal creates the matching
    // binding instance from it.
    return ViewDataBinding.<FragmentRapidDeploymentMyShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_my_shifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is built without a parent and left unattached.
    return ViewDataBinding.<FragmentRapidDeploymentMyShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_my_shifts, null, false, component);
  }

  public static FragmentRapidDeploymentMyShiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentMyShiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout.
    return (FragmentRapidDeploymentMyShiftsBinding)bind(component, view, R.layout.fragment_rapid_deployment_my_shifts);
  }
}

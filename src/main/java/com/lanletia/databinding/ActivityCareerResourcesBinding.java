/*
 * Exposes the career resources layout's views as typed final fields and provides the usual static
 * entry points that inflate or bind R.layout.activity_career_resources. Two of the fields are
 * bindings for included layouts rather than plain views, so callers reach the shimmer and offline
 * banner views through them. The subclass constructor supplies all five values once. The overloads
 * without a component argument just fill in DataBindingUtil's default.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Binding for the career resources screen: toolbar, offline banner, loading shimmer and the pull-
 * to-refresh list of resources.
 */
public abstract class ActivityCareerResourcesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCareerResources;

  /**
   * A nested binding built from the included shimmer view; that view's children are reached
   * through its fields.
   */
  @NonNull
  public final FragmentJoblistShimmerBinding shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Also a nested binding, created from the included offline indicator view.
   */
  @NonNull
  public final ViewOfflineModeBinding viewOfflineIndicator;

  /**
   * Parameters come in alphabetical field order, not screen order, and the subclass must pass its
   * mapped views to match.
   */
  protected ActivityCareerResourcesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCareerResources,
      FragmentJoblistShimmerBinding shimmerLayout, SwipeRefreshLayout swipeRefresh,
      MaterialToolbar topAppBar, ViewOfflineModeBinding viewOfflineIndicator) {
    // The observable slot count comes from the subclass, which passes 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCareerResources = rvCareerResources;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.topAppBar = topAppBar;
    this.viewOfflineIndicator = viewOfflineIndicator;
  }

  @NonNull
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. When root is non-null, it
    // supplies layout parameters either way.
    return ViewDataBinding.<ActivityCareerResourcesBinding>inflateInternal(inflater, R.layout.activity_career_resources, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Used when no parent exists yet; the layout root's parameters apply only once the view is
    // placed.
    return ViewDataBinding.<ActivityCareerResourcesBinding>inflateInternal(inflater, R.layout.activity_career_resources, null, false, component);
  }

  public static ActivityCareerResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCareerResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_career_resources tree. The cast relies on
    // the base bind returning that type.
    return (ActivityCareerResourcesBinding)bind(component, view, R.layout.activity_career_resources);
  }
}

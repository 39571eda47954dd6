/*
 * Gives typed access to the shift offers layout: a RecyclerView, a SwipeRefreshLayout around it, a
 * no-offers TextView and the binding of an included shimmer layout. As with the other bindings,
 * the class is abstract, and instances come only from the static inflate and bind methods. Those
 * methods inflate or wrap R.layout.fragment_rapid_deployment_job_offers through ViewDataBinding
 * and fall back to the default component when none is passed.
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

/**
 * Binding for the shift offers list: loading shimmer, pull-to-refresh list and the no-offers text.
 */
public abstract class FragmentRapidDeploymentJobOffersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvJobOffers;

  /**
   * Unlike the other fields this is not a View but a nested binding for an included layout; its
   * own fields reach the shimmer views.
   */
  @NonNull
  public final FragmentShiftShimmerBinding shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoShift;

  /**
   * Parameters come in field-name order rather than view order, so the subclass has to pass each
   * resolved view to the matching parameter.
   */
  protected FragmentRapidDeploymentJobOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvJobOffers, FragmentShiftShimmerBinding shimmerLayout,
      SwipeRefreshLayout swipeLayout, TextView tvNoShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvJobOffers = rvJobOffers;
    this.shimmerLayout = shimmerLayout;
    this.swipeLayout = swipeLayout;
    this.tvNoShift = tvNoShift;
  }

  @NonNull
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every overload; inflateInternal looks up the binding class for
    // it and creates the instance.
    return ViewDataBinding.<FragmentRapidDeploymentJobOffersBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_job_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and the caller must add it to a container.
    return ViewDataBinding.<FragmentRapidDeploymentJobOffersBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_job_offers, null, false, component);
  }

  public static FragmentRapidDeploymentJobOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentJobOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_rapid_deployment_job_offers.
    return (FragmentRapidDeploymentJobOffersBinding)bind(component, view, R.layout.fragment_rapid_deployment_job_offers);
  }
}

/*
 * Declares the data-binding type for the job matches layout. It holds a fixed set of public view
 * references, three of which are nested bindings for included layouts. The constructor assigns
 * each reference once. Every static inflate and bind call goes through ViewDataBinding with the
 * layout resource fragment_job_matches_v4 and a binding component, defaulting to DataBindingUtil's
 * default component. The object returned is the subclass instance that the data binding runtime
 * builds for that layout and then casts to this type.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanletia.R;

public abstract class FragmentJobMatchesV4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvMatchesList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the binding of the included shimmer layout, not a View. Reach that layout's root
   * through its getRoot.
   */
  @NonNull
  public final FragmentJobMatchesShimmerBinding shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMatchesCount;

  /**
   * Like shimmerLayout, viewNoMatch and viewOfflineIndicator are nested bindings for included
   * layouts, so their inner views are reached through them.
   */
  @NonNull
  public final ViewNoMatchBinding viewNoMatch;

  @NonNull
  public final ViewOfflineModeBinding viewOfflineIndicator;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks. The
   * implementing subclass passes 0 here.
   */
  protected FragmentJobMatchesV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, ImageView ivFilter, ImageView ivHamburger, LinearLayout linearLayout4,
      RelativeLayout rlFilter, RecyclerView rvMatchesList, NestedScrollView scrollView,
      FragmentJobMatchesShimmerBinding shimmerLayout, SwipeRefreshLayout swipeLayout,
      ConstraintLayout toolbar, TextView tvMatchesCount, ViewNoMatchBinding viewNoMatch,
      ViewOfflineModeBinding viewOfflineIndicator) {
    // The base class keeps the binding component and root view. It sizes its tracking of
    // observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.ivFilter = ivFilter;
    this.ivHamburger = ivHamburger;
    this.linearLayout4 = linearLayout4;
    this.rlFilter = rlFilter;
    this.rvMatchesList = rvMatchesList;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvMatchesCount = tvMatchesCount;
    this.viewNoMatch = viewNoMatch;
    this.viewOfflineIndicator = viewOfflineIndicator;
  }

  @NonNull
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and delegates to the component-taking overload,
    // so all three-argument inflation follows one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if Data Binding does not need
   * to be bound to any variable
   *
   * @deprecated use {@code FragmentJobMatchesV4Binding.inflate(inflater, root, attachToRoot)}
   */
  @Deprecated()
  @NonNull
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, adding it to root when
    // attachToRoot is true. It returns the generated binding, cast to this type.
    return ViewDataBinding.<FragmentJobMatchesV4Binding>inflateInternal(inflater, R.layout.fragment_job_matches_v4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if Data Binding does not need
   * to be bound to any variable
   *
   * @deprecated use {@code FragmentJobMatchesV4Binding.inflate(inflater)}
   */
  @Deprecated()
  @NonNull
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a parent until it is added
    // to one later.
    return ViewDataBinding.<FragmentJobMatchesV4Binding>inflateInternal(inflater, R.layout.fragment_job_matches_v4, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_job_matches_v4, using the default component.
   */
  public static FragmentJobMatchesV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if Data Binding does not need
   * to be bound to any variable
   *
   * @deprecated use {@code FragmentJobMatchesV4Binding.bind(view)}
   */
  @Deprecated()
  public static FragmentJobMatchesV4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for the given layout id. The cast assumes the view
    // came from that layout.
    return (FragmentJobMatchesV4Binding)bind(component, view, R.layout.fragment_job_matches_v4);
  }
}

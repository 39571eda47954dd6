/*
 * Declares the data-binding holder for the fragment_tk_location_selection layout: six public view
 * references, one of them a nested holder for the included shimmer layout. The class is abstract.
 * Its static inflate and bind methods pass the layout id to ViewDataBinding, which maps that id to
 * the concrete binding class, and that subclass's constructor fills these fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), while the deprecated
 * overloads take the component explicitly.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

public abstract class FragmentTkLocationSelectionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvLocation;

  /**
   * A nested binding for the included shimmer layout rather than a raw view; its
   * ShimmerFrameLayout is reached through getRoot().
   */
  @NonNull
  public final FragmentTkLocationSelectionShimmerBinding shimmerLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected FragmentTkLocationSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivBack, ImageView ivClose,
      LinearLayout llToolbar, RecyclerView rvLocation,
      FragmentTkLocationSelectionShimmerBinding shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llToolbar = llToolbar;
    this.rvLocation = rvLocation;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentTkLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTkLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it also receives the inflated view only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentTkLocationSelectionBinding>inflateInternal(inflater, R.layout.fragment_tk_location_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTkLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTkLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no container's layout params are applied to the root.
    return ViewDataBinding.<FragmentTkLocationSelectionBinding>inflateInternal(inflater, R.layout.fragment_tk_location_selection, null, false, component);
  }

  @NonNull
  public static FragmentTkLocationSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTkLocationSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id; the cast relies on that result
    // being this class or a subclass.
    return (FragmentTkLocationSelectionBinding)bind(component, view, R.layout.fragment_tk_location_selection);
  }
}

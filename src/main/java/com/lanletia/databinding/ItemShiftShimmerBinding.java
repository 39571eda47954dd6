/*
 * Creates the binding for the shift loading placeholder, either by inflating
 * R.layout.item_shift_shimmer or by attaching to a view that already uses it. Each overload
 * without a component argument adds DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. Those end in inflateInternal or the inherited bind with the same layout
 * id.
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
 * Binding for R.layout.item_shift_shimmer, the loading placeholder of a shift row. The layout
 * names no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class ItemShiftShimmerBinding extends ViewDataBinding {
  protected ItemShiftShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Forwards the local field count unchanged; ItemShiftShimmerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemShiftShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the caller only picks the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the placeholder to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemShiftShimmerBinding>inflateInternal(inflater, R.layout.item_shift_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the placeholder root has no parent-derived layout parameters.
    return ViewDataBinding.<ItemShiftShimmerBinding>inflateInternal(inflater, R.layout.item_shift_shimmer, null, false, component);
  }

  public static ItemShiftShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view, so the view must come from
    // item_shift_shimmer for this cast to hold.
    return (ItemShiftShimmerBinding)bind(component, view, R.layout.item_shift_shimmer);
  }
}

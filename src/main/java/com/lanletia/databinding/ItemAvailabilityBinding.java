/*
 * Gives typed access to the six views with ids in the availability row layout, and offers every
 * way to get such a binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_availability. Both bind overloads go through ViewDataBinding's bind with the same
 * layout id, so the data binding library picks the concrete subclass and fills the fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_availability, an availability row. It declares no variables; the
 * fields are its views with ids.
 */
public abstract class ItemAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.ImageView ivRemove;

  @NonNull
  public final android.widget.TextView tvAdd;

  /**
   * Receives views the subclass has already found; _localFieldCount is the number of observable
   * fields that subclass tracks. The fields are final, so they are set once here and stay the same
   * for the life of the binding.
   */
  protected ItemAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItem,
      android.widget.TextView tvDays,
      android.widget.TextView tvDate,
      android.widget.TextView tvTime,
      android.widget.ImageView ivRemove,
      android.widget.TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvDays = tvDays;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.ivRemove = ivRemove;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters but the row is not added to
    // it, the usual choice for list adapters.
    return ViewDataBinding.<ItemAvailabilityBinding>inflateInternal(inflater, R.layout.item_availability, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated row gets no layout parameters from a container.
    return ViewDataBinding.<ItemAvailabilityBinding>inflateInternal(inflater, R.layout.item_availability, null, false, component);
  }

  public static ItemAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_availability layout, because the cast relies
    // on the library returning this binding type for that layout id.
    return (ItemAvailabilityBinding)bind(component, view, R.layout.item_availability);
  }
}

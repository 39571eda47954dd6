/*
 * Base type for the item_employment_history binding, exposing its six views with ids as public
 * final fields plus the inflate and bind entry points. The views are located by the subclass and
 * passed up through the constructor, so each field is assigned exactly once. Inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already
 * inflated from it. Any overload lacking a component takes DataBindingUtil.getDefaultComponent.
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
 * Binding for R.layout.item_employment_history, an employment history row. It declares no
 * variables; the fields are its views with ids.
 */
public abstract class ItemEmploymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDates;

  @NonNull
  public final android.widget.ImageView ivRemove;

  @NonNull
  public final android.widget.TextView tvAdd;

  /**
   * Parameters come in the same order the subclass casts them from its mapped array, so a binding
   * never holds a null view.
   */
  protected ItemEmploymentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout llItem,
      android.widget.TextView tvName,
      android.widget.TextView tvTitle,
      android.widget.TextView tvDates,
      android.widget.ImageView ivRemove,
      android.widget.TextView tvAdd) {
    // Registers the root and observable field count with the runtime before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvDates = tvDates;
    this.ivRemove = ivRemove;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ItemEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the concrete class for this layout id, and root provides layout params
    // even when not attaching.
    return ViewDataBinding.<ItemEmploymentHistoryBinding>inflateInternal(inflater, R.layout.item_employment_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ItemEmploymentHistoryBinding>inflateInternal(inflater, R.layout.item_employment_history, null, false, component);
  }

  public static ItemEmploymentHistoryBinding bind(@NonNull View view) {
    // Default-component shorthand.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmploymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed by this layout id, and the cast narrows the runtime's general result.
    return (ItemEmploymentHistoryBinding)bind(component, view, R.layout.item_employment_history);
  }
}

/*
 * Creates the time log row binding and hands out its two text views as fields. Each inflate
 * overload reaches inflateInternal with R.layout.item_time_logs, and both bind overloads reach the
 * inherited bind with that id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the two views from its id map, and
 * nothing in the binding writes their text.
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

import com.lanletia.R;

/**
 * Binding for R.layout.item_time_logs, a time log row: what happened and at what time. The
 * layout declares no variables.
 */
public abstract class ItemTimeLogsBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the implementation's map, keyed by R.id.tv_label; text is set by the code
   * holding the binding.
   */
  @NonNull
  public final TextView tvLabel;

  /**
   * Taken from slot 2, keyed by R.id.tv_time; it is assigned once and never replaced.
   */
  @NonNull
  public final TextView tvTime;

  protected ItemTimeLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvTime) {
    // The superclass is built first, then the two already-cast views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemTimeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so the caller picks only the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ItemTimeLogsBinding>inflateInternal(inflater, R.layout.item_time_logs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row has no parent-derived layout parameters.
    return ViewDataBinding.<ItemTimeLogsBinding>inflateInternal(inflater, R.layout.item_time_logs, null, false, component);
  }

  public static ItemTimeLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_time_logs, because that id decides the binding class
    // cast here.
    return (ItemTimeLogsBinding)bind(component, view, R.layout.item_time_logs);
  }
}

/*
 * Creates an item_dashboard_notification binding, or attaches one to an existing view, through the
 * data binding runtime. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, a parent, an attach flag and a component. bind wraps a view already inflated from
 * the layout. Overloads that take no component use DataBindingUtil.getDefaultComponent, and the
 * runtime picks the concrete subclass, so callers get a working instance through this abstract
 * type.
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
 * Binding for R.layout.item_dashboard_notification, a dashboard notification row. The layout names
 * no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class ItemDashboardNotificationBinding extends ViewDataBinding {
  protected ItemDashboardNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The field count tells the runtime how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, not cached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime builds the concrete class for this layout id, and root supplies the layout
    // params even when attachToRoot is false.
    return ViewDataBinding.<ItemDashboardNotificationBinding>inflateInternal(inflater, R.layout.item_dashboard_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that adds the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and its XML layout params are not applied.
    return ViewDataBinding.<ItemDashboardNotificationBinding>inflateInternal(inflater, R.layout.item_dashboard_notification, null, false, component);
  }

  public static ItemDashboardNotificationBinding bind(@NonNull View view) {
    // Default-component shorthand for the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding for this view and layout id, and the cast narrows its
    // general return type.
    return (ItemDashboardNotificationBinding)bind(component, view, R.layout.item_dashboard_notification);
  }
}

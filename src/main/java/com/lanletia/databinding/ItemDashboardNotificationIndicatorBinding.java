/*
 * Creates or attaches a binding for item_dashboard_notification_indicator through the data binding
 * runtime. All inflate overloads reach ViewDataBinding.inflateInternal with this layout id, a
 * parent, an attach flag and a component. The two bind overloads wrap a view that was already
 * inflated from this layout. Where no component is given, DataBindingUtil.getDefaultComponent
 * supplies it. The runtime constructs the concrete subclass, so callers only see this abstract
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
 * Binding for R.layout.item_dashboard_notification_indicator, a dashboard notification indicator.
 * The layout names no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class ItemDashboardNotificationIndicatorBinding extends ViewDataBinding {
  protected ItemDashboardNotificationIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The runtime receives the root and the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params even when attachToRoot is false, and the
    // runtime picks the concrete class for the layout id.
    return ViewDataBinding.<ItemDashboardNotificationIndicatorBinding>inflateInternal(inflater, R.layout.item_dashboard_notification_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and falls through to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemDashboardNotificationIndicatorBinding>inflateInternal(inflater, R.layout.item_dashboard_notification_indicator, null, false, component);
  }

  public static ItemDashboardNotificationIndicatorBinding bind(@NonNull View view) {
    // Shorthand using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardNotificationIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime matches the view to this layout id, and the cast narrows the general result to
    // this type.
    return (ItemDashboardNotificationIndicatorBinding)bind(component, view, R.layout.item_dashboard_notification_indicator);
  }
}

/*
 * Declares the typed handle on the on-demand active layout, which exposes nothing beyond what
 * ViewDataBinding gives, such as the root view. Every inflate overload ends in inflateInternal
 * with this layout's id, and bind wraps a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component, and the deprecated ones let a
 * caller supply another.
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
 * Binding for R.layout.fragment_ondemand_active, the on-demand active jobs page. The layout names
 * no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class FragmentOndemandActiveBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts observable slots; the subclass passes 0.
   */
  protected FragmentOndemandActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOndemandActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that takes a caller-supplied component.
    return ViewDataBinding.<FragmentOndemandActiveBinding>inflateInternal(inflater, R.layout.fragment_ondemand_active, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating without a parent.
    return ViewDataBinding.<FragmentOndemandActiveBinding>inflateInternal(inflater, R.layout.fragment_ondemand_active, null, false, component);
  }

  public static FragmentOndemandActiveBinding bind(@NonNull View view) {
    // The view should be the root of a layout inflated from fragment_ondemand_active.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to this layout.
    return (FragmentOndemandActiveBinding)bind(component, view, R.layout.fragment_ondemand_active);
  }
}

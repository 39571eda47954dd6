/*
 * Provides inflate and bind factories for the on-demand job row layout, all ending in
 * ViewDataBinding with R.layout.item_ondemand_job. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
 * Binding for R.layout.item_ondemand_job, an on-demand job row. The layout names no views by id
 * and declares no variables, so the binding gives only its root.
 */
public abstract class ItemOndemandJobBinding extends ViewDataBinding {
  /**
   * A subclass passes the count of observable fields it tracks; the Impl passes 0.
   */
  protected ItemOndemandJobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root at once; when it is false, root supplies
    // layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOndemandJobBinding>inflateInternal(inflater, R.layout.item_ondemand_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOndemandJobBinding>inflateInternal(inflater, R.layout.item_ondemand_job, null, false, component);
  }

  public static ItemOndemandJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the shared return type of the base bind to this class.
    return (ItemOndemandJobBinding)bind(component, view, R.layout.item_ondemand_job);
  }
}

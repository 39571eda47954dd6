/*
 * Gives typed access to the job type layout's toolbar and list, and builds the binding in one of
 * two ways. The inflate overloads create a new tree through inflateInternal, and bind wraps a tree
 * that already exists. Every short overload fills in the default component and then calls the
 * overload that takes one.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Binding for the job type picker: toolbar and the list of job types.
 */
public abstract class ActivityJobTypeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from mapped slot 2. Item adapters and layout managers are attached
   * elsewhere.
   */
  @NonNull
  public final RecyclerView rvJobTypes;

  /**
   * Set once by the constructor from mapped slot 1.
   */
  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * The parameter order is rvJobTypes first, then topAppBar. This order does not follow the slot
   * numbers, so the implementation passes bindings[2] before bindings[1].
   */
  protected ActivityJobTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvJobTypes, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvJobTypes = rvJobTypes;
    this.topAppBar = topAppBar;
  }

  /**
   * Uses the default component and keeps the caller's parent and attach choice.
   */
  @NonNull
  public static ActivityJobTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflation produces activity_job_type.
   */
  @NonNull
  @Deprecated
  public static ActivityJobTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobTypeBinding>inflateInternal(inflater, R.layout.activity_job_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, which leaves the new tree detached.
   */
  @NonNull
  @Deprecated
  public static ActivityJobTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobTypeBinding>inflateInternal(inflater, R.layout.activity_job_type, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  public static ActivityJobTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from activity_job_type.
   */
  @Deprecated
  public static ActivityJobTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJobTypeBinding)bind(component, view, R.layout.activity_job_type);
  }
}

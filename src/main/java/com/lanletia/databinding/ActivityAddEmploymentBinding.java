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
 * Binding for R.layout.activity_add_employment, the screen that adds an employment entry to the
 * profile. The layout names no views by id and declares no variables, so the binding gives only
 * its root.
 */
public abstract class ActivityAddEmploymentBinding extends ViewDataBinding {
  protected ActivityAddEmploymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEmploymentBinding>inflateInternal(inflater, R.layout.activity_add_employment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEmploymentBinding>inflateInternal(inflater, R.layout.activity_add_employment, null, false, component);
  }

  public static ActivityAddEmploymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEmploymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddEmploymentBinding)bind(component, view, R.layout.activity_add_employment);
  }
}

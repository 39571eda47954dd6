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
 * Binding for R.layout.fragment_rapid_deployment_pin, the rapid deployment PIN page. The layout
 * names no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class FragmentRapidDeploymentPinBinding extends ViewDataBinding {
  protected FragmentRapidDeploymentPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRapidDeploymentPinBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRapidDeploymentPinBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_pin, null, false, component);
  }

  public static FragmentRapidDeploymentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRapidDeploymentPinBinding)bind(component, view, R.layout.fragment_rapid_deployment_pin);
  }
}

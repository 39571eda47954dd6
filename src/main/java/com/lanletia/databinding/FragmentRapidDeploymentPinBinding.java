/*
 * Gives typed access to the PIN page of rapid deployment: a title TextView, an EditText for the
 * PIN and a next Button, all plain Android widgets. The class is abstract, and the static methods
 * are the way to get an instance. inflate builds R.layout.fragment_rapid_deployment_pin through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from it. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_rapid_deployment_pin, the rapid deployment PIN page: its title,
 * the PIN field and the next button; no variables.
 */
public abstract class FragmentRapidDeploymentPinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The PIN is read from this field's text; the binding itself holds no PIN value.
   */
  @NonNull
  public final android.widget.EditText etPin;

  @NonNull
  public final android.widget.Button btnNext;

  /**
   * Here the parameter order happens to match the layout order: title, field, button.
   */
  protected FragmentRapidDeploymentPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView tvTitle, android.widget.EditText etPin, android.widget.Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.etPin = etPin;
    this.btnNext = btnNext;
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
    // Without a parent the new tree is attached nowhere, whatever attachToRoot is.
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
    // The root is returned detached; the caller places it in a container.
    return ViewDataBinding.<FragmentRapidDeploymentPinBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_pin, null, false, component);
  }

  public static FragmentRapidDeploymentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from fragment_rapid_deployment_pin.
    return (FragmentRapidDeploymentPinBinding)bind(component, view, R.layout.fragment_rapid_deployment_pin);
  }
}

/*
 * Holds the Next button and the email field of R.layout.fragment_rapid_deployment_enter_email,
 * with static factories to create the binding. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. That overload
 * gives the layout id to ViewDataBinding, which builds the concrete class. The binding neither
 * reads nor checks the email; it only exposes the views.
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
 * Binding for R.layout.fragment_rapid_deployment_enter_email, the first step of the on-demand
 * sign-in: the email and Next. The layout declares no variables.
 */
public abstract class FragmentRapidDeploymentEnterEmailBinding extends ViewDataBinding {
  /**
   * The button that moves on. No click handler is attached here.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  /**
   * The email input. Any reading or checking of its text happens outside this class.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etEmail;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields are tracked.
   */
  protected FragmentRapidDeploymentEnterEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.button.MaterialButton btnNext, com.google.android.material.textfield.TextInputEditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etEmail = etEmail;
  }

  @NonNull
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding for this layout id.
    return ViewDataBinding.<FragmentRapidDeploymentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_enter_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRapidDeploymentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_enter_email, null, false, component);
  }

  public static FragmentRapidDeploymentEnterEmailBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentEnterEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the library result is cast to this type.
    return (FragmentRapidDeploymentEnterEmailBinding)bind(component, view, R.layout.fragment_rapid_deployment_enter_email);
  }
}

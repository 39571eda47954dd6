/*
 * Gives typed access to the registration form layout: first and last name, email and phone fields,
 * all Material TextInputEditText, and a register MaterialButton. The class is abstract, so
 * instances come only from its static methods. The inflate overloads create a new tree from
 * R.layout.fragment_rapid_deployment_profile through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an existing tree of that layout through ViewDataBinding.bind. When no component
 * is given they use DataBindingUtil.getDefaultComponent(). No data flows through the binding;
 * callers read the field values and react to the button themselves.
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
 * Binding for R.layout.fragment_rapid_deployment_profile, the on-demand registration form: name,
 * email and phone. The layout declares no variables.
 */
public abstract class FragmentRapidDeploymentProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnRegister;

  /**
   * Each form field's text is read as an Editable from the widget; the binding stores no copy.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etPhone;

  /**
   * The five views arrive in field-name order (button, email, first name, last name, phone), so
   * whoever constructs this class must pass each resolved view to the parameter with the same
   * name.
   */
  protected FragmentRapidDeploymentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.button.MaterialButton btnRegister, com.google.android.material.textfield.TextInputEditText etEmail, com.google.android.material.textfield.TextInputEditText etFirstName, com.google.android.material.textfield.TextInputEditText etLastName, com.google.android.material.textfield.TextInputEditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
  }

  @NonNull
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the tree is attached to nothing, whatever attachToRoot says, because
    // LayoutInflater needs a parent for that.
    return ViewDataBinding.<FragmentRapidDeploymentProfileBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built without a parent and returned unattached.
    return ViewDataBinding.<FragmentRapidDeploymentProfileBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_profile, null, false, component);
  }

  public static FragmentRapidDeploymentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_rapid_deployment_profile.
    return (FragmentRapidDeploymentProfileBinding)bind(component, view, R.layout.fragment_rapid_deployment_profile);
  }
}

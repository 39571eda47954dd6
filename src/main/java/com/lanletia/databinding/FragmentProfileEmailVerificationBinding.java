/*
 * Declares the data-binding type for the email verification page, holding its continue button,
 * email field, close icon and description text, which the concrete subclass fills from the
 * inflated views. Every inflate and bind overload resolves to the library's inflateInternal or
 * bind with the fragment_profile_email_verification layout. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

/**
 * Binding for the profile's email verification page: the email field and continue, with a close
 * icon.
 */
public abstract class FragmentProfileEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  /**
   * The library base receives the component, root and local field count. The four views arrive
   * already found, so this constructor only stores them.
   */
  protected FragmentProfileEmailVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, TextInputEditText etEmail,
      ImageView ivClose, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static FragmentProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil also
    // applies to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEmailVerificationBinding>inflateInternal(inflater, R.layout.fragment_profile_email_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentProfileEmailVerificationBinding>inflateInternal(inflater, R.layout.fragment_profile_email_verification, null, false, component);
  }

  public static FragmentProfileEmailVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileEmailVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind creates the binding registered for this layout id over the given view,
    // and the cast narrows the result to this type.
    return (FragmentProfileEmailVerificationBinding)bind(component, view, R.layout.fragment_profile_email_verification);
  }
}

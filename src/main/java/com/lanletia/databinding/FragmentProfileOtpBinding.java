/*
 * Declares the data-binding type for the profile one-time code page, holding its resend and submit
 * buttons, code field, back icon, description and did-not-receive text; the concrete subclass
 * supplies the views. Each inflate and bind overload ends in the library's inflateInternal or bind
 * with the fragment_profile_otp layout. When no component is passed, DataBindingUtil's default
 * component is used.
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
 * Binding for the profile's one-time code page: the code field, submit, resend and the did-not-
 * receive link.
 */
public abstract class FragmentProfileOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDidNotReceiveOtp;

  /**
   * The count of locally observed fields goes to the library base. The six views come in already
   * found and are only stored.
   */
  protected FragmentProfileOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnResendOtp, MaterialButton btnSubmit, TextInputEditText etOtp,
      ImageView ivBack, TextView tvDesc, TextView tvDidNotReceiveOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResendOtp = btnResendOtp;
    this.btnSubmit = btnSubmit;
    this.etOtp = etOtp;
    this.ivBack = ivBack;
    this.tvDesc = tvDesc;
    this.tvDidNotReceiveOtp = tvDidNotReceiveOtp;
  }

  @NonNull
  public static FragmentProfileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so one installed through DataBindingUtil also reaches this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileOtpBinding>inflateInternal(inflater, R.layout.fragment_profile_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places getRoot() into a container itself.
    return ViewDataBinding.<FragmentProfileOtpBinding>inflateInternal(inflater, R.layout.fragment_profile_otp, null, false, component);
  }

  public static FragmentProfileOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind builds the binding registered for this layout id over the view, and the
    // cast narrows it to this type.
    return (FragmentProfileOtpBinding)bind(component, view, R.layout.fragment_profile_otp);
  }
}

/*
 * Gives typed access to the one-time code page of the shift sign-in. Its views are a description
 * text, a TextInputEditText for the code, a did-not-receive text, a MaterialCardView for sending
 * the code, and a resend row with its text. The class is abstract, so instances come from the
 * static inflate overloads, which build R.layout.fragment_rapid_deployment_otp, or from the bind
 * overloads, which wrap a tree already inflated from it. Both paths go through ViewDataBinding and
 * use the default component unless one is given.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

/**
 * Binding for the shift sign-in's one-time code page: the code field, the did-not-receive link and
 * the resend card with its countdown.
 */
public abstract class FragmentRapidDeploymentOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardSendOtp;

  /**
   * A Material text input field, so its text is read as Editable and may be null before any input.
   */
  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final LinearLayout llResendOtp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDidNotReceiveOtp;

  @NonNull
  public final TextView tvResend;

  /**
   * The six views come in field-name order, which differs from their order in the layout, so the
   * subclass passes each resolved view by name.
   */
  protected FragmentRapidDeploymentOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardSendOtp, TextInputEditText etOtp,
      LinearLayout llResendOtp, TextView tvDesc, TextView tvDidNotReceiveOtp, TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSendOtp = cardSendOtp;
    this.etOtp = etOtp;
    this.llResendOtp = llResendOtp;
    this.tvDesc = tvDesc;
    this.tvDidNotReceiveOtp = tvDidNotReceiveOtp;
    this.tvResend = tvResend;
  }

  @NonNull
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root the tree is attached nowhere, regardless of attachToRoot.
    return ViewDataBinding.<FragmentRapidDeploymentOtpBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is unattached; the caller adds it to a container.
    return ViewDataBinding.<FragmentRapidDeploymentOtpBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_otp, null, false, component);
  }

  public static FragmentRapidDeploymentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_rapid_deployment_otp.
    return (FragmentRapidDeploymentOtpBinding)bind(component, view, R.layout.fragment_rapid_deployment_otp);
  }
}

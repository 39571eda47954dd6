/*
 * Binds the personal info layout for data binding: besides typed references to its text fields,
 * country pickers, buttons, switch and list, it carries a bindable Profile that layout expressions
 * can read. The class is abstract, so every instance is a concrete subclass returned by
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and that subclass supplies the
 * setProfile body. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one. All
 * paths pass the same layout id, fragment_profile_personal_info.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.lanletia.R;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;

/**
 * There is no id-by-id lookup and no missing-view error here; the views arrive through the
 * protected constructor from the subclass.
 */
public abstract class FragmentProfilePersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CountryCodePicker ccpMobilePhone;

  @NonNull
  public final CountryCodePicker ccpOtherMobile;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etHomeAddress;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobilePhone;

  @NonNull
  public final TextInputEditText etOtherMobilePhone;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFullname;

  @NonNull
  public final TextInputLayout inputHomeAddress;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputMobilePhone;

  @NonNull
  public final TextInputLayout inputOtherMobilePhone;

  @NonNull
  public final TextInputLayout inputPostalCode;

  @NonNull
  public final TextInputLayout inputState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOtherMobile;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCustomField;

  @NonNull
  public final SwitchMaterial switchCityNotListed;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvDeletingAccount;

  @Bindable
  protected Profile mProfile;

  protected FragmentProfilePersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnSave,
      CountryCodePicker ccpMobilePhone, CountryCodePicker ccpOtherMobile, TextInputEditText etCity,
      TextInputEditText etCountry, TextInputEditText etEmail, TextInputEditText etFirstName,
      TextInputEditText etHomeAddress, TextInputEditText etLastName,
      TextInputEditText etMobilePhone, TextInputEditText etOtherMobilePhone,
      TextInputEditText etPostalCode, TextInputEditText etState, TextInputLayout inputCity,
      TextInputLayout inputCountry, TextInputLayout inputEmail, TextInputLayout inputFullname,
      TextInputLayout inputHomeAddress, TextInputLayout inputLastName,
      TextInputLayout inputMobilePhone, TextInputLayout inputOtherMobilePhone,
      TextInputLayout inputPostalCode, TextInputLayout inputState, ImageView ivBack,
      LinearLayout llOtherMobile, LinearLayout llSave, MaterialCardView materialCardView4,
      ProgressBar progressBar, RecyclerView rvCustomField, SwitchMaterial switchCityNotListed,
      TextView textView18, TextView tvDeletingAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ccpMobilePhone = ccpMobilePhone;
    this.ccpOtherMobile = ccpOtherMobile;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHomeAddress = etHomeAddress;
    this.etLastName = etLastName;
    this.etMobilePhone = etMobilePhone;
    this.etOtherMobilePhone = etOtherMobilePhone;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputEmail = inputEmail;
    this.inputFullname = inputFullname;
    this.inputHomeAddress = inputHomeAddress;
    this.inputLastName = inputLastName;
    this.inputMobilePhone = inputMobilePhone;
    this.inputOtherMobilePhone = inputOtherMobilePhone;
    this.inputPostalCode = inputPostalCode;
    this.inputState = inputState;
    this.ivBack = ivBack;
    this.llOtherMobile = llOtherMobile;
    this.llSave = llSave;
    this.materialCardView4 = materialCardView4;
    this.progressBar = progressBar;
    this.rvCustomField = rvCustomField;
    this.switchCityNotListed = switchCityNotListed;
    this.textView18 = textView18;
    this.tvDeletingAccount = tvDeletingAccount;
  }

  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    // Returns the field as last stored, possibly null; nothing here reads values back from the
    // views.
    return mProfile;
  }

  @NonNull
  public static FragmentProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates both inflation and binding to ViewDataBinding with this layout's id, and the type
    // argument casts the result to this class.
    return ViewDataBinding.<FragmentProfilePersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes stay unapplied
    // until it is added to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_personal_info, null, false, component);
  }

  public static FragmentProfilePersonalInfoBinding bind(@NonNull View view) {
    // Forwards with the same default component the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_profile_personal_info; the layout id is
    // passed so the matching binding class is chosen.
    return (FragmentProfilePersonalInfoBinding)bind(component, view, R.layout.fragment_profile_personal_info);
  }
}

/*
 * Declares the typed view references and the user variable for dialog_edit_profile, plus its
 * static inflate and bind entry points. A subclass hands all the views in once through the
 * constructor, where they go into final fields; the user value lives in mUser, written through the
 * abstract setUser and read back by getUser. Inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id and bind overloads through the base bind, the
 * forms without a component supplying DataBindingUtil.getDefaultComponent().
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.models.User;

/**
 * Binding for R.layout.dialog_edit_profile: the profile edit form and its step-by-step helper
 * overlay, whose four fields show the user variable.
 */
public abstract class DialogEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  /**
   * btnHelperCancel and btnHelperSave are fields separate from btnCancel and btnSave, so wiring
   * clicks on one pair does nothing for the other.
   */
  @NonNull
  public final MaterialButton btnHelperCancel;

  @NonNull
  public final MaterialButton btnHelperSave;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardHelperField;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The four etHelperUser fields are held apart from the four etUser fields; each is its own
   * reference, so code that reads or fills the form has to use the intended set.
   */
  @NonNull
  public final EditText etHelperUserEmail;

  @NonNull
  public final EditText etHelperUserFname;

  @NonNull
  public final EditText etHelperUserLname;

  @NonNull
  public final EditText etHelperUserPhone;

  @NonNull
  public final EditText etUserEmail;

  @NonNull
  public final EditText etUserFname;

  @NonNull
  public final EditText etUserLname;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ConstraintLayout helperConstraintLayout;

  @NonNull
  public final TextView helperTextView13;

  @NonNull
  public final LinearLayout llExtraField;

  @NonNull
  public final LinearLayout llHelperExtraField;

  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvHelperNext;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @Bindable
  protected User mUser;

  /**
   * Takes the twenty-three views in the same alphabetical order as the fields, from btnCancel to
   * tvStep2; many share a type, so passing two EditTexts or two MaterialButtons out of order would
   * still compile but bind each field to the other view.
   */
  protected DialogEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnHelperCancel, MaterialButton btnHelperSave,
      MaterialButton btnSave, MaterialCardView cardHelperField, ConstraintLayout constraintLayout,
      EditText etHelperUserEmail, EditText etHelperUserFname, EditText etHelperUserLname,
      EditText etHelperUserPhone, EditText etUserEmail, EditText etUserFname, EditText etUserLname,
      EditText etUserPhone, ConstraintLayout helperConstraintLayout, TextView helperTextView13,
      LinearLayout llExtraField, LinearLayout llHelperExtraField, RelativeLayout rlHelper,
      TextView textView13, TextView tvHelperNext, TextView tvStep1, TextView tvStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnHelperCancel = btnHelperCancel;
    this.btnHelperSave = btnHelperSave;
    this.btnSave = btnSave;
    this.cardHelperField = cardHelperField;
    this.constraintLayout = constraintLayout;
    this.etHelperUserEmail = etHelperUserEmail;
    this.etHelperUserFname = etHelperUserFname;
    this.etHelperUserLname = etHelperUserLname;
    this.etHelperUserPhone = etHelperUserPhone;
    this.etUserEmail = etUserEmail;
    this.etUserFname = etUserFname;
    this.etUserLname = etUserLname;
    this.etUserPhone = etUserPhone;
    this.helperConstraintLayout = helperConstraintLayout;
    this.helperTextView13 = helperTextView13;
    this.llExtraField = llExtraField;
    this.llHelperExtraField = llHelperExtraField;
    this.rlHelper = rlHelper;
    this.textView13 = textView13;
    this.tvHelperNext = tvHelperNext;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  /**
   * Abstract here; getUser only returns whatever mUser holds, so the subclass's setUser is what
   * makes it non-null.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes through unchanged: with true the inflated root is added to root, with
    // false root only supplies layout parameters.
    return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, null, false, component);
  }

  public static DialogEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so this cast holds only for a view
    // inflated from dialog_edit_profile.
    return (DialogEditProfileBinding)bind(component, view, R.layout.dialog_edit_profile);
  }
}

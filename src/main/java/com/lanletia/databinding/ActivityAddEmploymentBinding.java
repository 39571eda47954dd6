/*
 * Gives typed access to the add-employment layout's views. Every static inflate and bind method
 * ends in a ViewDataBinding call with R.layout.activity_add_employment. The overloads without a
 * component argument only add DataBindingUtil's default component before delegating. The concrete
 * subclass fills the eight final view fields once in its constructor, and nothing reassigns them,
 * so callers can hold on to them for the life of the binding.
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
 * Binding for R.layout.activity_add_employment, the screen that adds an employment entry to the
 * profile. It declares no variables; the fields are its views with ids.
 */
public abstract class ActivityAddEmploymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etCompanyName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etJobTitle;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etStartDate;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etEndDate;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  /**
   * Only a subclass constructor calls this, passing the views it found by id. The parameter order
   * must match what the subclass passes. All four text fields share one type, so swapping two of
   * them would compile but wire the wrong view.
   */
  protected ActivityAddEmploymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvTitle,
      com.google.android.material.textfield.TextInputEditText etCompanyName,
      com.google.android.material.textfield.TextInputEditText etJobTitle,
      com.google.android.material.textfield.TextInputEditText etStartDate,
      com.google.android.material.textfield.TextInputEditText etEndDate,
      com.google.android.material.button.MaterialButton btnCancel,
      com.google.android.material.button.MaterialButton btnSave) {
    // The base class uses _localFieldCount to size its observable slots; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.etCompanyName = etCompanyName;
    this.etJobTitle = etJobTitle;
    this.etStartDate = etStartDate;
    this.etEndDate = etEndDate;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @NonNull
  public static ActivityAddEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds, so callers never have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, a non-null root still
    // supplies layout parameters, as with LayoutInflater.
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
    // Inflates with no parent, so the layout root's layout parameters are not resolved until the
    // view is added to a container.
    return ViewDataBinding.<ActivityAddEmploymentBinding>inflateInternal(inflater, R.layout.activity_add_employment, null, false, component);
  }

  /**
   * Uses the default component, like the short inflate overloads.
   */
  public static ActivityAddEmploymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEmploymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_add_employment tree. The cast assumes the
    // base bind returns this binding type.
    return (ActivityAddEmploymentBinding)bind(component, view, R.layout.activity_add_employment);
  }
}

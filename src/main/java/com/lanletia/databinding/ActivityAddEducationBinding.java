/*
 * Abstract binding that exposes the add-education views as final fields and offers static
 * factories to inflate or bind the layout. Every factory goes through ViewDataBinding and
 * DataBindingUtil, whose mapper creates the concrete subclass for the layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The constructor only stores
 * views the subclass has already found, so the fields never change after construction.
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
 * Binding for R.layout.activity_add_education, the screen that adds an education entry to the
 * profile. It declares no variables; the fields are its views with ids.
 */
public abstract class ActivityAddEducationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etSchoolName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etDegree;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etStartDate;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etEndDate;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; ViewDataBinding sizes
   * its listener array from it.
   */
  protected ActivityAddEducationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvTitle,
      com.google.android.material.textfield.TextInputEditText etSchoolName,
      com.google.android.material.textfield.TextInputEditText etDegree,
      com.google.android.material.textfield.TextInputEditText etStartDate,
      com.google.android.material.textfield.TextInputEditText etEndDate,
      com.google.android.material.button.MaterialButton btnCancel,
      com.google.android.material.button.MaterialButton btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.etSchoolName = etSchoolName;
    this.etDegree = etDegree;
    this.etStartDate = etStartDate;
    this.etEndDate = etEndDate;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @NonNull
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent has
    // been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to that parent, as
    // LayoutInflater does.
    return ViewDataBinding.<ActivityAddEducationBinding>inflateInternal(inflater, R.layout.activity_add_education, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root tag's layout parameters are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<ActivityAddEducationBinding>inflateInternal(inflater, R.layout.activity_add_education, null, false, component);
  }

  public static ActivityAddEducationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEducationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and this layout id to DataBindingUtil, whose mapper builds the Impl; the
    // cast holds because this layout maps to this binding.
    return (ActivityAddEducationBinding)bind(component, view, R.layout.activity_add_education);
  }
}

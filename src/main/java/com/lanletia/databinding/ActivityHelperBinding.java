/*
 * Exposes the help screen's thirteen named views as final fields: a toolbar, a progress bar, seven
 * row containers, two dividers and two text views. The subclass passes them in through the
 * constructor. The inflate and bind overloads resolve R.layout.activity_helper and cast the result
 * to this type. DataBindingUtil's default component is supplied when the caller gives none.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Binding for the help screen: one row per thing the user can be helped with; the timesheet and
 * onboarding rows show only when they apply.
 */
public abstract class ActivityHelperBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final View divider7;

  @NonNull
  public final LinearLayout llAddKeywords;

  @NonNull
  public final LinearLayout llApplyJob;

  @NonNull
  public final LinearLayout llCreateTimesheetCard;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llOnboarding;

  @NonNull
  public final LinearLayout llReferJob;

  @NonNull
  public final LinearLayout llReferUs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvTimesheet;

  /**
   * Parameters follow the alphabetical field order, not the layout's slot order. In the
   * implementation topAppBar is slot 1 but arrives as the eleventh view, so a new view must be
   * added consistently here and in the mapping.
   */
  protected ActivityHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider5, View divider7, LinearLayout llAddKeywords, LinearLayout llApplyJob,
      LinearLayout llCreateTimesheetCard, LinearLayout llEditProfile, LinearLayout llOnboarding,
      LinearLayout llReferJob, LinearLayout llReferUs, ProgressBar progressBar,
      MaterialToolbar topAppBar, TextView tvOnboarding, TextView tvTimesheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider5 = divider5;
    this.divider7 = divider7;
    this.llAddKeywords = llAddKeywords;
    this.llApplyJob = llApplyJob;
    this.llCreateTimesheetCard = llCreateTimesheetCard;
    this.llEditProfile = llEditProfile;
    this.llOnboarding = llOnboarding;
    this.llReferJob = llReferJob;
    this.llReferUs = llReferUs;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
    this.tvOnboarding = tvOnboarding;
    this.tvTimesheet = tvTimesheet;
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityHelperBinding>inflateInternal(inflater, R.layout.activity_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityHelperBinding>inflateInternal(inflater, R.layout.activity_helper, null, false, component);
  }

  public static ActivityHelperBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from activity_helper rather than inflating a new one; the cast fails
    // for a view from another layout.
    return (ActivityHelperBinding)bind(component, view, R.layout.activity_helper);
  }
}

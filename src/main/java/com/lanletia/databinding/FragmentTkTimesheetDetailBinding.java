/*
 * Declares the typed binding for the timesheet detail layout: nine view references captured at
 * construction and two bindable variables, the timesheet and a total-hours string. The setters are
 * abstract, so a concrete subclass stores each value and refreshes the views, while the getters
 * here only return the protected fields that subclass writes. The static inflate and bind methods
 * build an instance from the layout resource, and the overloads without a component use the
 * default binding component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.lanletia.R;
import com.lanletia.models.TimeSheetData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentTkTimesheetDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddTime;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTimecard;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView tvComment;

  /**
   * Protected so the subclass setter can store into it; it stays null until setTimesheet is
   * called.
   */
  @Bindable
  protected TimeSheetData mTimesheet;

  /**
   * Total hours arrive already as text, so any formatting happens before setTotalHours is called.
   */
  @Bindable
  protected String mTotalHours;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already located and cast.
   */
  protected FragmentTkTimesheetDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddTime, MaterialButton btnSubmit, ImageView ivBack,
      CircleImageView ivCompanyLogo, LinearLayout llComment, ProgressBar progressBar,
      RecyclerView rvTimecard, ImageView toolbarLogo, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTime = btnAddTime;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llComment = llComment;
    this.progressBar = progressBar;
    this.rvTimecard = rvTimecard;
    this.toolbarLogo = toolbarLogo;
    this.tvComment = tvComment;
  }

  public abstract void setTimesheet(@Nullable TimeSheetData timesheet);

  @Nullable
  public TimeSheetData getTimesheet() {
    return mTimesheet;
  }

  public abstract void setTotalHours(@Nullable String totalHours);

  @Nullable
  public String getTotalHours() {
    return mTotalHours;
  }

  @NonNull
  public static FragmentTkTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTkTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so layout parameters that would come from a
    // parent are not applied to the root.
    return ViewDataBinding.<FragmentTkTimesheetDetailBinding>inflateInternal(inflater, R.layout.fragment_tk_timesheet_detail, null, false, component);
  }

  @NonNull
  public static FragmentTkTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTkTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<FragmentTkTimesheetDetailBinding>inflateInternal(inflater, R.layout.fragment_tk_timesheet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTkTimesheetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTkTimesheetDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the view and the layout id to ViewDataBinding, which returns the binding for that
    // layout; the cast narrows it to this type.
    return (FragmentTkTimesheetDetailBinding)bind(component, view, R.layout.fragment_tk_timesheet_detail);
  }
}

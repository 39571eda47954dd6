/*
 * Declares the data-binding class for the edit work hours bottom sheet. It exposes public
 * references to the sheet's buttons and layout rows, and to the text views for clock-in,
 * clock-out, breaks and working hours. It adds three bindable variables: a Shift, a TimeCard and a
 * Boolean. Factories inflate or bind R.layout.fragment_edit_work_hours_bottom_sheet through
 * ViewDataBinding, with the component defaulting to DataBindingUtil.getDefaultComponent. Getters
 * read the protected fields directly, but the setters are abstract, so a subclass decides how a
 * new value is stored and when the views are refreshed. The fields start as null.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.models.TimeCard;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

public abstract class FragmentEditWorkHoursBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddBreakTime;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnRemoveBreakTime;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivBreakIcon;

  @NonNull
  public final ImageView ivWorkIcon;

  @NonNull
  public final LinearLayout llBreaks;

  @NonNull
  public final LinearLayout llClockIn;

  @NonNull
  public final LinearLayout llClockOut;

  @NonNull
  public final LinearLayout llEndBreak;

  @NonNull
  public final LinearLayout llStartBreak;

  @NonNull
  public final LinearLayout llWorkingHours;

  @NonNull
  public final TextView tvBreaks;

  @NonNull
  public final TextView tvBreaksValue;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockInAmPmValue;

  @NonNull
  public final TextView tvClockInValue;

  @NonNull
  public final TextView tvClockOut;

  @NonNull
  public final TextView tvClockOutAmPmValue;

  @NonNull
  public final TextView tvClockOutValue;

  @NonNull
  public final TextView tvEndBreak;

  @NonNull
  public final TextView tvEndBreakAmPmValue;

  @NonNull
  public final TextView tvEndBreakValue;

  @NonNull
  public final TextView tvStartBreak;

  @NonNull
  public final TextView tvStartBreakAmPmValue;

  @NonNull
  public final TextView tvStartBreakValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkingHours;

  @NonNull
  public final TextView tvWorkingHoursValue;

  @NonNull
  public final View vDividerBreaks;

  @NonNull
  public final View vDividerWorkingHours;

  /**
   * Protected so a subclass setter can assign it; getShift reads it back unchanged.
   */
  @Bindable
  protected Shift mShift;

  @Bindable
  protected TimeCard mTimeCard;

  /**
   * A boxed Boolean has three states: true, false, or null while unset. Code that unboxes it must
   * handle null.
   */
  @Bindable
  protected Boolean mIsShowRemoveBreakTime;

  /**
   * View arguments arrive in the same alphabetical order as the field list. Swapping two arguments
   * of the same type, such as two TextViews, would still compile but wire the wrong view to the
   * field.
   */
  protected FragmentEditWorkHoursBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddBreakTime, MaterialButton btnCancel,
      ImageButton btnClose, MaterialButton btnRemoveBreakTime, MaterialButton btnSave,
      ImageView ivBreakIcon, ImageView ivWorkIcon, LinearLayout llBreaks, LinearLayout llClockIn,
      LinearLayout llClockOut, LinearLayout llEndBreak, LinearLayout llStartBreak,
      LinearLayout llWorkingHours, TextView tvBreaks, TextView tvBreaksValue, TextView tvClockIn,
      TextView tvClockInAmPmValue, TextView tvClockInValue, TextView tvClockOut,
      TextView tvClockOutAmPmValue, TextView tvClockOutValue, TextView tvEndBreak,
      TextView tvEndBreakAmPmValue, TextView tvEndBreakValue, TextView tvStartBreak,
      TextView tvStartBreakAmPmValue, TextView tvStartBreakValue, TextView tvTitle,
      TextView tvWorkingHours, TextView tvWorkingHoursValue, View vDividerBreaks,
      View vDividerWorkingHours) {
    // Hands the component, root and count of observable fields to the base class before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBreakTime = btnAddBreakTime;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnRemoveBreakTime = btnRemoveBreakTime;
    this.btnSave = btnSave;
    this.ivBreakIcon = ivBreakIcon;
    this.ivWorkIcon = ivWorkIcon;
    this.llBreaks = llBreaks;
    this.llClockIn = llClockIn;
    this.llClockOut = llClockOut;
    this.llEndBreak = llEndBreak;
    this.llStartBreak = llStartBreak;
    this.llWorkingHours = llWorkingHours;
    this.tvBreaks = tvBreaks;
    this.tvBreaksValue = tvBreaksValue;
    this.tvClockIn = tvClockIn;
    this.tvClockInAmPmValue = tvClockInAmPmValue;
    this.tvClockInValue = tvClockInValue;
    this.tvClockOut = tvClockOut;
    this.tvClockOutAmPmValue = tvClockOutAmPmValue;
    this.tvClockOutValue = tvClockOutValue;
    this.tvEndBreak = tvEndBreak;
    this.tvEndBreakAmPmValue = tvEndBreakAmPmValue;
    this.tvEndBreakValue = tvEndBreakValue;
    this.tvStartBreak = tvStartBreak;
    this.tvStartBreakAmPmValue = tvStartBreakAmPmValue;
    this.tvStartBreakValue = tvStartBreakValue;
    this.tvTitle = tvTitle;
    this.tvWorkingHours = tvWorkingHours;
    this.tvWorkingHoursValue = tvWorkingHoursValue;
    this.vDividerBreaks = vDividerBreaks;
    this.vDividerWorkingHours = vDividerWorkingHours;
  }

  @NonNull
  public static FragmentEditWorkHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; it delegates so that both overloads inflate the same layout id with
    // the same attach behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditWorkHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, but the returned binding still
    // wraps the inflated layout, not root.
    return ViewDataBinding.<FragmentEditWorkHoursBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_work_hours_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditWorkHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditWorkHoursBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot to a container.
    return ViewDataBinding.<FragmentEditWorkHoursBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_work_hours_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentEditWorkHoursBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditWorkHoursBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this layout.
    return (FragmentEditWorkHoursBottomSheetBinding)bind(component, view, R.layout.fragment_edit_work_hours_bottom_sheet);
  }

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  /**
   * Abstract, so each subclass supplies the logic that stores and notifies; getShift returns
   * whatever that logic saved in mShift.
   */
  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public TimeCard getTimeCard() {
    return mTimeCard;
  }

  public abstract void setTimeCard(@Nullable TimeCard timeCard);

  @Nullable
  public Boolean getIsShowRemoveBreakTime() {
    return mIsShowRemoveBreakTime;
  }

  /**
   * Accepts null, and getIsShowRemoveBreakTime then returns whatever value the subclass stored.
   */
  public abstract void setIsShowRemoveBreakTime(@Nullable Boolean isShowRemoveBreakTime);
}

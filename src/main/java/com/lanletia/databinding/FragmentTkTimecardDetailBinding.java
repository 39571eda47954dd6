/*
 * Declares the data-binding holder for the fragment_tk_timecard_detail layout. It keeps final
 * references to the layout's buttons, cards, inputs, labels and dividers, plus four bindable
 * variables: a Break, a default time string, a TimeCard and a TimeSheetData. A concrete subclass
 * constructor fills the view fields. The variable setters are abstract, so storing a value and any
 * rebinding happen in that subclass, while the getters here just return what was stored. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, and the non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetData;

public abstract class FragmentTkTimecardDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddBreakTime;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Cards that group the break, date and location, and working-hours sections of the layout.
   */
  @NonNull
  public final MaterialCardView cardBreakTime;

  @NonNull
  public final MaterialCardView cardDateLocation;

  @NonNull
  public final MaterialCardView cardWorkingHours;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * An AutoCompleteTextView rather than a plain EditText, so the shift-type field can show a list
   * of suggestions.
   */
  @NonNull
  public final AutoCompleteTextView etShiftType;

  @NonNull
  public final TextInputLayout inputComment;

  @NonNull
  public final TextInputLayout inputShiftType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBreakIcon;

  @NonNull
  public final ImageView ivWorkIcon;

  @NonNull
  public final LinearLayout llActionButtons;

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
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBreaks;

  @NonNull
  public final TextView tvBreaksValue;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockInValue;

  @NonNull
  public final TextView tvClockOut;

  @NonNull
  public final TextView tvClockOutValue;

  @NonNull
  public final TextView tvEndBreak;

  @NonNull
  public final TextView tvEndBreakValue;

  @NonNull
  public final TextView tvShiftType;

  @NonNull
  public final TextView tvStartBreak;

  @NonNull
  public final TextView tvStartBreakValue;

  @NonNull
  public final TextView tvWorkingHours;

  @NonNull
  public final TextView tvWorkingHoursValue;

  /**
   * Declared as plain View because the dividers need no widget-specific methods.
   */
  @NonNull
  public final View vDividerBreaks;

  @NonNull
  public final View vDividerWorkingHours;

  @Bindable
  protected Break mBreakTime;

  @Bindable
  protected String mDefaultTime;

  @Bindable
  protected TimeCard mTimeCard;

  @Bindable
  protected TimeSheetData mTimesheet;

  /**
   * Receives the views in the order the concrete subclass passes them; each reference is assigned
   * once here and never changes.
   */
  protected FragmentTkTimecardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddBreakTime, MaterialButton btnCancel,
      MaterialButton btnSave, MaterialCardView cardBreakTime, MaterialCardView cardDateLocation,
      MaterialCardView cardWorkingHours, TextInputEditText etComment,
      AutoCompleteTextView etShiftType, TextInputLayout inputComment,
      TextInputLayout inputShiftType, ImageView ivBack, ImageView ivBreakIcon,
      ImageView ivWorkIcon, LinearLayout llActionButtons, LinearLayout llBreaks,
      LinearLayout llClockIn, LinearLayout llClockOut, LinearLayout llEndBreak,
      LinearLayout llStartBreak, ProgressBar progressBar, TextView tvBreaks,
      TextView tvBreaksValue, TextView tvClockIn, TextView tvClockInValue, TextView tvClockOut,
      TextView tvClockOutValue, TextView tvEndBreak, TextView tvEndBreakValue, TextView tvShiftType,
      TextView tvStartBreak, TextView tvStartBreakValue, TextView tvWorkingHours,
      TextView tvWorkingHoursValue, View vDividerBreaks, View vDividerWorkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBreakTime = btnAddBreakTime;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cardBreakTime = cardBreakTime;
    this.cardDateLocation = cardDateLocation;
    this.cardWorkingHours = cardWorkingHours;
    this.etComment = etComment;
    this.etShiftType = etShiftType;
    this.inputComment = inputComment;
    this.inputShiftType = inputShiftType;
    this.ivBack = ivBack;
    this.ivBreakIcon = ivBreakIcon;
    this.ivWorkIcon = ivWorkIcon;
    this.llActionButtons = llActionButtons;
    this.llBreaks = llBreaks;
    this.llClockIn = llClockIn;
    this.llClockOut = llClockOut;
    this.llEndBreak = llEndBreak;
    this.llStartBreak = llStartBreak;
    this.progressBar = progressBar;
    this.tvBreaks = tvBreaks;
    this.tvBreaksValue = tvBreaksValue;
    this.tvClockIn = tvClockIn;
    this.tvClockInValue = tvClockInValue;
    this.tvClockOut = tvClockOut;
    this.tvClockOutValue = tvClockOutValue;
    this.tvEndBreak = tvEndBreak;
    this.tvEndBreakValue = tvEndBreakValue;
    this.tvShiftType = tvShiftType;
    this.tvStartBreak = tvStartBreak;
    this.tvStartBreakValue = tvStartBreakValue;
    this.tvWorkingHours = tvWorkingHours;
    this.tvWorkingHoursValue = tvWorkingHoursValue;
    this.vDividerBreaks = vDividerBreaks;
    this.vDividerWorkingHours = vDividerWorkingHours;
  }

  /**
   * Abstract; nothing in this class assigns mBreakTime, so the value the getter returns comes only
   * from the subclass implementation.
   */
  public abstract void setBreakTime(@Nullable Break breakTime);

  @Nullable
  public Break getBreakTime() {
    // Returns null until a setter has stored a Break.
    return mBreakTime;
  }

  public abstract void setDefaultTime(@Nullable String defaultTime);

  @Nullable
  public String getDefaultTime() {
    // Returns the stored String as it is; nothing here formats or checks it.
    return mDefaultTime;
  }

  public abstract void setTimeCard(@Nullable TimeCard timeCard);

  @Nullable
  public TimeCard getTimeCard() {
    // Returns null until setTimeCard has stored a value.
    return mTimeCard;
  }

  public abstract void setTimesheet(@Nullable TimeSheetData timesheet);

  @Nullable
  public TimeSheetData getTimesheet() {
    // Returns null until setTimesheet has stored a value.
    return mTimesheet;
  }

  @NonNull
  public static FragmentTkTimecardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTkTimecardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it also receives the inflated view only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentTkTimecardDetailBinding>inflateInternal(inflater, R.layout.fragment_tk_timecard_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTkTimecardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTkTimecardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so no container's layout params are applied to the root.
    return ViewDataBinding.<FragmentTkTimecardDetailBinding>inflateInternal(inflater, R.layout.fragment_tk_timecard_detail, null, false, component);
  }

  @NonNull
  public static FragmentTkTimecardDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTkTimecardDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding for this layout id.
    return (FragmentTkTimecardDetailBinding)bind(component, view, R.layout.fragment_tk_timecard_detail);
  }
}

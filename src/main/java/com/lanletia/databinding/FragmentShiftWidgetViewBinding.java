/*
 * Abstract data-binding base for the dashboard shift widget layout. It exposes thirty-five id'd
 * views as final fields, plus three bindable variables: today's Shift, a start-time string and a
 * shift-complete label. Callers inflate or bind through the static methods, which return the
 * concrete subclass mapped to R.layout.fragment_shift_widget_view, then call the three setters.
 * Each getter returns the matching protected field as it stands, which is null until a value is
 * written. Which views show these values is decided by the layout's expressions in the subclass,
 * not here.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

/**
 * Binding for the dashboard's shift widget: today's or the next shift with its map, and one set of
 * clock buttons per timekeeping step.
 */
public abstract class FragmentShiftWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClockIn;

  @NonNull
  public final MaterialButton btnClockOut;

  @NonNull
  public final MaterialButton btnClockOutNoBreak;

  @NonNull
  public final MaterialButton btnDirection;

  @NonNull
  public final MaterialButton btnEndBreak;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnShiftComplete;

  @NonNull
  public final MaterialButton btnShiftDetails;

  @NonNull
  public final MaterialButton btnStartBreak;

  @NonNull
  public final MaterialButton btnToday;

  /**
   * A MaterialButtonToggleGroup manages the checked state of the buttons it contains together, so
   * checked changes are read from the group rather than from a single button.
   */
  @NonNull
  public final MaterialButtonToggleGroup btnTodayNext;

  /**
   * The card is a separate field from the constraint layouts below, so its visibility can be
   * changed without touching the layouts inside it.
   */
  @NonNull
  public final MaterialCardView cardShiftToday;

  /**
   * Each ConstraintLayout field below is a separate container reference, so a caller can show or
   * hide one group of buttons and labels without touching the others.
   */
  @NonNull
  public final ConstraintLayout clActionButtons;

  @NonNull
  public final ConstraintLayout clClockIn;

  @NonNull
  public final ConstraintLayout clClockOut;

  @NonNull
  public final ConstraintLayout clClockOutBreak;

  @NonNull
  public final ConstraintLayout clEndBreak;

  @NonNull
  public final ConstraintLayout clShiftComplete;

  @NonNull
  public final ConstraintLayout clShiftView;

  @NonNull
  public final ConstraintLayout clShiftWidget;

  /**
   * A FragmentContainerView hosts a fragment, so the map itself is reached through the fragment
   * manager; this field gives only the container.
   */
  @NonNull
  public final FragmentContainerView mapOfficeLoc;

  @NonNull
  public final TextView tvBreakTimeTotal;

  @NonNull
  public final TextView tvBreakTimeTotalLabel;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvPlacementWidgetLabel;

  @NonNull
  public final TextView tvShiftComplete;

  @NonNull
  public final TextView tvShiftStarts;

  @NonNull
  public final TextView tvShiftTimeStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalBreakTotalHour;

  @NonNull
  public final TextView tvTotalHourClockIn;

  @NonNull
  public final TextView tvTotalHourClockOut;

  @NonNull
  public final TextView tvTotalHourLabelClockIn;

  @NonNull
  public final TextView tvTotalHourLabelClockOut;

  @NonNull
  public final TextView tvTotalHourLabelEndBreak;

  /**
   * Nullable. Only the subclass's setTodayShift is meant to write it, and getTodayShift returns it
   * unchanged.
   */
  @Bindable
  protected Shift mTodayShift;

  /**
   * A ready-made string; this class does no time formatting, so callers pass the exact text to
   * display.
   */
  @Bindable
  protected String mStartTime;

  /**
   * A display string passed in whole; null is allowed, and getShiftCompleteLabel returns it as
   * stored.
   */
  @Bindable
  protected String mShiftCompleteLabel;

  /**
   * The views arrive already cast, in this parameter order. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected FragmentShiftWidgetViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnClockIn, MaterialButton btnClockOut,
      MaterialButton btnClockOutNoBreak, MaterialButton btnDirection, MaterialButton btnEndBreak,
      MaterialButton btnNext, MaterialButton btnShiftComplete, MaterialButton btnShiftDetails,
      MaterialButton btnStartBreak, MaterialButton btnToday, MaterialButtonToggleGroup btnTodayNext,
      MaterialCardView cardShiftToday, ConstraintLayout clActionButtons, ConstraintLayout clClockIn,
      ConstraintLayout clClockOut, ConstraintLayout clClockOutBreak, ConstraintLayout clEndBreak,
      ConstraintLayout clShiftComplete, ConstraintLayout clShiftView,
      ConstraintLayout clShiftWidget, FragmentContainerView mapOfficeLoc, TextView tvBreakTimeTotal,
      TextView tvBreakTimeTotalLabel, TextView tvJobTitle, TextView tvPlacementWidgetLabel,
      TextView tvShiftComplete, TextView tvShiftStarts, TextView tvShiftTimeStart, TextView tvTitle,
      TextView tvTotalBreakTotalHour, TextView tvTotalHourClockIn, TextView tvTotalHourClockOut,
      TextView tvTotalHourLabelClockIn, TextView tvTotalHourLabelClockOut,
      TextView tvTotalHourLabelEndBreak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.btnClockOutNoBreak = btnClockOutNoBreak;
    this.btnDirection = btnDirection;
    this.btnEndBreak = btnEndBreak;
    this.btnNext = btnNext;
    this.btnShiftComplete = btnShiftComplete;
    this.btnShiftDetails = btnShiftDetails;
    this.btnStartBreak = btnStartBreak;
    this.btnToday = btnToday;
    this.btnTodayNext = btnTodayNext;
    this.cardShiftToday = cardShiftToday;
    this.clActionButtons = clActionButtons;
    this.clClockIn = clClockIn;
    this.clClockOut = clClockOut;
    this.clClockOutBreak = clClockOutBreak;
    this.clEndBreak = clEndBreak;
    this.clShiftComplete = clShiftComplete;
    this.clShiftView = clShiftView;
    this.clShiftWidget = clShiftWidget;
    this.mapOfficeLoc = mapOfficeLoc;
    this.tvBreakTimeTotal = tvBreakTimeTotal;
    this.tvBreakTimeTotalLabel = tvBreakTimeTotalLabel;
    this.tvJobTitle = tvJobTitle;
    this.tvPlacementWidgetLabel = tvPlacementWidgetLabel;
    this.tvShiftComplete = tvShiftComplete;
    this.tvShiftStarts = tvShiftStarts;
    this.tvShiftTimeStart = tvShiftTimeStart;
    this.tvTitle = tvTitle;
    this.tvTotalBreakTotalHour = tvTotalBreakTotalHour;
    this.tvTotalHourClockIn = tvTotalHourClockIn;
    this.tvTotalHourClockOut = tvTotalHourClockOut;
    this.tvTotalHourLabelClockIn = tvTotalHourLabelClockIn;
    this.tvTotalHourLabelClockOut = tvTotalHourLabelClockOut;
    this.tvTotalHourLabelEndBreak = tvTotalHourLabelEndBreak;
  }

  /**
   * The concrete subclass supplies the body, and getTodayShift sees the new value only if that
   * body writes mTodayShift.
   */
  public abstract void setTodayShift(@Nullable Shift todayShift);

  @Nullable
  public Shift getTodayShift() {
    return mTodayShift;
  }

  /**
   * The same contract as setTodayShift, applied to mStartTime.
   */
  public abstract void setStartTime(@Nullable String startTime);

  @Nullable
  public String getStartTime() {
    return mStartTime;
  }

  /**
   * The same contract, applied to mShiftCompleteLabel.
   */
  public abstract void setShiftCompleteLabel(@Nullable String shiftCompleteLabel);

  @Nullable
  public String getShiftCompleteLabel() {
    return mShiftCompleteLabel;
  }

  @NonNull
  public static FragmentShiftWidgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftWidgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal applies attachToRoot itself and returns the subclass mapped to this layout
    // id.
    return ViewDataBinding.<FragmentShiftWidgetViewBinding>inflateInternal(inflater, R.layout.fragment_shift_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attach false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftWidgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attach false leave the view unattached, with no layout params from a parent.
    return ViewDataBinding.<FragmentShiftWidgetViewBinding>inflateInternal(inflater, R.layout.fragment_shift_widget_view, null, false, component);
  }

  public static FragmentShiftWidgetViewBinding bind(@NonNull View view) {
    // Binds with the component set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftWidgetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_shift_widget_view, or the binding picked from the
    // layout id will not match this cast.
    return (FragmentShiftWidgetViewBinding)bind(component, view, R.layout.fragment_shift_widget_view);
  }
}

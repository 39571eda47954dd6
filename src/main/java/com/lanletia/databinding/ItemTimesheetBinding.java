/*
 * Declares the binding type for the item_timesheet layout. It exposes five views and a bindable
 * TimeSheetData, and leaves setTimesheet to a subclass. Its static factories either inflate the
 * layout or attach to an already inflated view. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.models.TimeSheetData;

public abstract class ItemTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardTimesheet;

  @NonNull
  public final View statusColor;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalHours;

  /**
   * Holds the last value given to setTimesheet; getTimesheet returns it as is.
   */
  @Bindable
  protected TimeSheetData mTimesheet;

  /**
   * The subclass supplies the views after mapping them. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ItemTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardTimesheet, View statusColor, TextView statusLabel, TextView tvDate,
      TextView tvTotalHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTimesheet = cardTimesheet;
    this.statusColor = statusColor;
    this.statusLabel = statusLabel;
    this.tvDate = tvDate;
    this.tvTotalHours = tvTotalHours;
  }

  public abstract void setTimesheet(@Nullable TimeSheetData timesheet);

  @Nullable
  public TimeSheetData getTimesheet() {
    return mTimesheet;
  }

  @NonNull
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_timesheet and returns its binding. When attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemTimesheetBinding>inflateInternal(inflater, R.layout.item_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ItemTimesheetBinding>inflateInternal(inflater, R.layout.item_timesheet, null, false, component);
  }

  public static ItemTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_timesheet.
    return (ItemTimesheetBinding)bind(component, view, R.layout.item_timesheet);
  }
}

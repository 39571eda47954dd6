/*
 * Declares the binding type for the item_timesheet_shimmer layout. It has the same card, color
 * strip, status label and date views as the item_timesheet binding but no total hours view. A
 * bindable TimeSheetData is left for a subclass to set. The static factories inflate the layout or
 * attach to an existing view, using DataBindingUtil's default component unless one is given.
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

public abstract class ItemTimesheetShimmerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardTimesheet;

  @NonNull
  public final View statusColor;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView tvDate;

  /**
   * Holds whatever setTimesheet last stored; getTimesheet returns it unchanged.
   */
  @Bindable
  protected TimeSheetData mTimesheet;

  /**
   * The subclass passes the mapped views; _localFieldCount is the number of observable fields
   * tracked by the base class.
   */
  protected ItemTimesheetShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardTimesheet, View statusColor, TextView statusLabel, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTimesheet = cardTimesheet;
    this.statusColor = statusColor;
    this.statusLabel = statusLabel;
    this.tvDate = tvDate;
  }

  public abstract void setTimesheet(@Nullable TimeSheetData timesheet);

  @Nullable
  public TimeSheetData getTimesheet() {
    return mTimesheet;
  }

  @NonNull
  public static ItemTimesheetShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_timesheet_shimmer. With attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemTimesheetShimmerBinding>inflateInternal(inflater, R.layout.item_timesheet_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimesheetShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<ItemTimesheetShimmerBinding>inflateInternal(inflater, R.layout.item_timesheet_shimmer, null, false, component);
  }

  public static ItemTimesheetShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimesheetShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_timesheet_shimmer.
    return (ItemTimesheetShimmerBinding)bind(component, view, R.layout.item_timesheet_shimmer);
  }
}

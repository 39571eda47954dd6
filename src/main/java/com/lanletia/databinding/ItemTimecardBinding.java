/*
 * Ties the item_timecard layout to a TimeCard: it holds the card, the type button and the
 * clock-in, clock-out and comment texts, and keeps the bound card in mTimecard. Every inflate
 * overload ends in inflateInternal with R.layout.item_timecard, and bind wraps a view already
 * inflated from that layout. Overloads that take no component pass DataBindingUtil's default one.
 * A concrete subclass implements setTimecard, and that is where the card's values reach the views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.models.TimeCard;

/**
 * Binding for one timecard in a timesheet: day and date, shift type, clock in and out, and the
 * comment.
 */
public abstract class ItemTimecardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTypeLabel;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockOut;

  @NonNull
  public final TextView tvComment;

  @Bindable
  protected TimeCard mTimecard;

  protected ItemTimecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnTypeLabel, MaterialCardView parentCard, TextView tvClockIn,
      TextView tvClockOut, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTypeLabel = btnTypeLabel;
    this.parentCard = parentCard;
    this.tvClockIn = tvClockIn;
    this.tvClockOut = tvClockOut;
    this.tvComment = tvComment;
  }

  public abstract void setTimecard(@Nullable TimeCard timecard);

  @Nullable
  public TimeCard getTimecard() {
    return mTimecard;
  }

  @NonNull
  public static ItemTimecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; a non-null root also supplies the
    // layout parameters for the inflated view.
    return ViewDataBinding.<ItemTimecardBinding>inflateInternal(inflater, R.layout.item_timecard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout parameters from its XML, and the caller must add the
    // view to a container itself.
    return ViewDataBinding.<ItemTimecardBinding>inflateInternal(inflater, R.layout.item_timecard, null, false, component);
  }

  public static ItemTimecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_timecard layout, and the cast returns the binding
    // mapped to that layout.
    return (ItemTimecardBinding)bind(component, view, R.layout.item_timecard);
  }
}

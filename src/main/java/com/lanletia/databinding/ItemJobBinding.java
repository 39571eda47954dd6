/*
 * Declares the job card's public views, including the city/state and work-from-home containers,
 * together with the Job the card shows. setJob is left to the concrete subclass, which turns the
 * Job into the title, location, salary and detail label texts. The subclass passes every other
 * view up by id without writing to it. getJob returns the stored Job, which is null before any
 * setJob. Inflate overloads route to ViewDataBinding.inflateInternal with R.layout.item_job and
 * default the component to DataBindingUtil.getDefaultComponent(). bind wraps a view already
 * inflated from item_job.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.models.Job;

/**
 * Binding for one job card in the job list: title, city and state or work from home, salary, date,
 * description and the view-details label.
 */
public abstract class ItemJobBinding extends ViewDataBinding {
  /**
   * The card, play icon, date and description are found by id and are not written by the
   * subclass's executeBindings, so calling code sets them.
   */
  @NonNull
  public final MaterialCardView cardViewDetail;

  @NonNull
  public final ImageView ivPlay;

  /**
   * llCityState and llWorkFromHome are only exposed, and nothing here chooses which one shows.
   */
  @NonNull
  public final LinearLayout llCityState;

  @NonNull
  public final LinearLayout llWorkFromHome;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  /**
   * Written from job.getSalaryRate() on each rebind.
   */
  @NonNull
  public final TextView tvSalary;

  /**
   * Written from job.getJobTitle() on each rebind.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Written from job.appliedOrViewDetails() on each rebind.
   */
  @NonNull
  public final TextView tvViewDetails;

  /**
   * Stored by the subclass's setJob and returned by getJob.
   */
  @Bindable
  protected Job mJob;

  /**
   * The parameter order follows the field order, not the slot numbers that the subclass maps.
   */
  protected ItemJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardViewDetail, ImageView ivPlay, LinearLayout llCityState,
      LinearLayout llWorkFromHome, TextView tvDate, TextView tvDescription, TextView tvSalary,
      TextView tvTitle, TextView tvViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDetail = cardViewDetail;
    this.ivPlay = ivPlay;
    this.llCityState = llCityState;
    this.llWorkFromHome = llWorkFromHome;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvSalary = tvSalary;
    this.tvTitle = tvTitle;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * Implementations store the Job, flag it dirty and schedule a rebind, and a null Job blanks the
   * four bound texts.
   */
  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the card is added to root, and root lends the layout params
    // either way.
    return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, null, false, component);
  }

  public static ItemJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_job, since the result is cast to this type.
    return (ItemJobBinding)bind(component, view, R.layout.item_job);
  }
}

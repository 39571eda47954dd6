/*
 * Declares the paged job card's public views and the Job it shows, and leaves setJob to the
 * concrete subclass, which turns the Job into text. getJob hands back whatever is stored in mJob,
 * which is null before any setJob. The location, salary and detail label views are not exposed
 * here, and only the subclass holds them. Inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.item_job2 and default the component to DataBindingUtil.getDefaultComponent().
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding for one job card in the paged job list: title, location, salary, date, description and
 * the view-details label.
 */
public abstract class ItemJob2Binding extends ViewDataBinding {
  /**
   * The card, the play icon and the date are found by id and are never written by the subclass's
   * executeBindings, so calling code sets anything on them.
   */
  @NonNull
  public final MaterialCardView cardViewDetail;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDate;

  /**
   * Written from job.getJobShortDesc() on each rebind that follows setJob or invalidateAll.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Written from job.getJobTitle() on each such rebind.
   */
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Job mJob;

  protected ItemJob2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardViewDetail, ImageView ivPlay, TextView tvDate, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDetail = cardViewDetail;
    this.ivPlay = ivPlay;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the Job, flag it dirty and schedule a rebind, and a null Job blanks the
   * bound texts.
   */
  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static ItemJob2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJob2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends the layout params, and the card is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemJob2Binding>inflateInternal(inflater, R.layout.item_job2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJob2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJob2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemJob2Binding>inflateInternal(inflater, R.layout.item_job2, null, false, component);
  }

  public static ItemJob2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJob2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_job2.
    return (ItemJob2Binding)bind(component, view, R.layout.item_job2);
  }
}

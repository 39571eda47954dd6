/*
 * Defines the data-binding base for the shift detail layout, holding final references to its
 * cards, icons, tab layout, pager and text views, plus a bindable Shift. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with activity_shift_detail, and bind goes through the
 * framework's bind with the same layout id, so the framework builds the concrete binding. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). setShift
 * is left to the subclass, while getShift just reads mShift.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lanletia.R;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

public abstract class ActivityShiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardCall;

  @NonNull
  public final MaterialCardView cardDistance;

  @NonNull
  public final MaterialCardView cardShiftDateTime;

  @NonNull
  public final MaterialCardView cardToolbar;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llShiftDateTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCityState;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvOfficeLocation;

  @NonNull
  public final TextView tvShiftRate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected Shift mShift;

  /**
   * Called by the concrete subclass with views it found in the layout; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityShiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardCall, MaterialCardView cardDistance,
      MaterialCardView cardShiftDateTime, MaterialCardView cardToolbar, ImageView imageView7,
      ImageView ivBack, ImageView ivDistance, ImageView ivPhone, LinearLayout llShiftDateTime,
      TabLayout tabLayout, TextView tvBonus, TextView tvCityState, TextView tvDate,
      TextView tvDistance, TextView tvJobType, TextView tvOfficeLocation, TextView tvShiftRate,
      TextView tvTime, TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCall = cardCall;
    this.cardDistance = cardDistance;
    this.cardShiftDateTime = cardShiftDateTime;
    this.cardToolbar = cardToolbar;
    this.imageView7 = imageView7;
    this.ivBack = ivBack;
    this.ivDistance = ivDistance;
    this.ivPhone = ivPhone;
    this.llShiftDateTime = llShiftDateTime;
    this.tabLayout = tabLayout;
    this.tvBonus = tvBonus;
    this.tvCityState = tvCityState;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvJobType = tvJobType;
    this.tvOfficeLocation = tvOfficeLocation;
    this.tvShiftRate = tvShiftRate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Only declared here; the concrete binding decides how the shift reaches the views.
   */
  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  @NonNull
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, make sure it is same as the
   * one provided to DataBindingUtil (by default it is DataBindingUtil.getDefaultComponent()).
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the framework with the activity_shift_detail layout id; the framework inflates
    // it and returns the generated binding, typed here as this class.
    return ViewDataBinding.<ActivityShiftDetailBinding>inflateInternal(inflater, R.layout.activity_shift_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, make sure it is same as the
   * one provided to DataBindingUtil (by default it is DataBindingUtil.getDefaultComponent()).
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return the layout detached, with no layout params from a
    // parent.
    return ViewDataBinding.<ActivityShiftDetailBinding>inflateInternal(inflater, R.layout.activity_shift_detail, null, false, component);
  }

  public static ActivityShiftDetailBinding bind(@NonNull View view) {
    // Uses the default component; unlike inflate, the result is not annotated non-null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, make sure it is same as the
   * one provided to DataBindingUtil (by default it is DataBindingUtil.getDefaultComponent()).
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityShiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which generated binding to build for view, and the result
    // is cast to this type.
    return (ActivityShiftDetailBinding)bind(component, view, R.layout.activity_shift_detail);
  }
}

/*
 * Declares the view fields and the shift variable for activity_rapid_deployment_job_detail, and
 * the static ways to get an instance, either by inflating the layout or by binding a view already
 * inflated from it. Each public inflate and bind without a component fetches DataBindingUtil's
 * default component and passes it to its deprecated twin. That twin calls ViewDataBinding's shared
 * inflateInternal or bind with this layout's id and casts the result. A subclass fills the final
 * view fields through the protected constructor and decides how setShift marks the views for a
 * rebind.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

/**
 * Binding for R.layout.activity_rapid_deployment_job_detail: the shift detail screen of rapid
 * deployment, whose texts show the shift variable.
 */
public abstract class ActivityRapidDeploymentJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final MaterialButton btnImInterested;

  @NonNull
  public final MaterialButton btnTimeSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final WebView wvJobDesc;

  /**
   * Kept here so getShift works for any subclass; it stays null until a shift is set.
   */
  @Bindable
  protected Shift mShift;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
   * found in the inflated tree and must be passed in this parameter order.
   */
  protected ActivityRapidDeploymentJobDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAccept, MaterialButton btnDecline,
      MaterialButton btnImInterested, MaterialButton btnTimeSheet, ImageView ivBack,
      ImageView ivDirection, LinearLayout llButtons, LinearLayout llDistance,
      RelativeLayout toolbar, TextView tvDescription, WebView wvJobDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnImInterested = btnImInterested;
    this.btnTimeSheet = btnTimeSheet;
    this.ivBack = ivBack;
    this.ivDirection = ivDirection;
    this.llButtons = llButtons;
    this.llDistance = llDistance;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.wvJobDesc = wvJobDesc;
  }

  /**
   * Abstract so the subclass decides how a new shift schedules its views for rebinding; null is
   * accepted.
   */
  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  @NonNull
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the deprecated overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is returned
    // without a parent.
    return ViewDataBinding.<ActivityRapidDeploymentJobDetailBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's own layout params are not applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityRapidDeploymentJobDetailBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_detail, null, false, component);
  }

  public static ActivityRapidDeploymentJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRapidDeploymentJobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout; the layout id tells the shared bind which binding
    // class to create.
    return (ActivityRapidDeploymentJobDetailBinding)bind(component, view, R.layout.activity_rapid_deployment_job_detail);
  }
}

/*
 * Declares the typed handle on the first-run interview layout, with six final view fields that a
 * subclass fills in the constructor after calling the superclass. Instances come from the inflate
 * overloads, which all end in inflateInternal with this layout's id, or from bind on a view
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated ones let a caller supply another.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * Binding for the first-run interview step: a check mark, title and text, and the schedule,
 * interview-now and go-to-app buttons.
 */
public abstract class FragmentInitialScreenSchedulerBinding extends ViewDataBinding {
  /**
   * Final; the subclass fills it from the view with id btn_go_to_app.
   */
  @NonNull
  public final MaterialButton btnGoToApp;

  /**
   * Final; filled from the view with id btn_interview_now.
   */
  @NonNull
  public final MaterialButton btnInterviewNow;

  /**
   * Final; filled from the view with id btn_schedule_interview.
   */
  @NonNull
  public final MaterialButton btnScheduleInterview;

  /**
   * Final; filled from the view with id iv_check.
   */
  @NonNull
  public final ImageView ivCheck;

  /**
   * Final; filled from the view with id tv_description.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Final; filled from the view with id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the views in the
   * layout, so callers must match them by name.
   */
  protected FragmentInitialScreenSchedulerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGoToApp, MaterialButton btnInterviewNow,
      MaterialButton btnScheduleInterview, ImageView ivCheck, TextView tvDescription,
      TextView tvTitle) {
    // _localFieldCount counts observable slots; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned only after the superclass constructor returns, so they are unset
    // while it runs.
    this.btnGoToApp = btnGoToApp;
    this.btnInterviewNow = btnInterviewNow;
    this.btnScheduleInterview = btnScheduleInterview;
    this.ivCheck = ivCheck;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentInitialScreenSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own binding component in place of the default one.
    return ViewDataBinding.<FragmentInitialScreenSchedulerBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_scheduler, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialScreenSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, the same as inflating without a parent.
    return ViewDataBinding.<FragmentInitialScreenSchedulerBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_scheduler, null, false, component);
  }

  public static FragmentInitialScreenSchedulerBinding bind(@NonNull View view) {
    // The view should be the root of a layout inflated from fragment_initial_screen_scheduler.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialScreenSchedulerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to this layout.
    return (FragmentInitialScreenSchedulerBinding)bind(component, view, R.layout.fragment_initial_screen_scheduler);
  }
}

/*
 * Declares the typed views of an alert list screen, including four nested layouts held as their
 * own binding objects, and static ways to inflate or bind it. Every creation path ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, and the overloads
 * without a component use DataBindingUtil's default one. No variables are declared here, so the
 * views are driven from outside.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class FragmentJobAlertBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddKeyword;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final EditText etAddAlert;

  /**
   * Nullable because the subclass builds a nested binding only when its view is present in the
   * inflated tree; otherwise this stays null, as do the other three nested bindings.
   */
  @Nullable
  public final HelperAddKeywordsBinding helperAddKeyword;

  @Nullable
  public final HelperAddKeywords2ndBinding helperAddKeyword2nd;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView rvAlertList;

  @Nullable
  public final FragmentJobAlertShimmerBinding shimmerLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @Nullable
  public final ViewNoAlertBinding viewNoAlert;

  /**
   * Only stores references; the subclass decides which nested bindings exist and passes the local
   * field count.
   */
  protected FragmentJobAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddKeyword, MaterialButton btnEdit, EditText etAddAlert,
      HelperAddKeywordsBinding helperAddKeyword, HelperAddKeywords2ndBinding helperAddKeyword2nd,
      ImageView imageView5, ImageView ivHamburger, LinearLayout linearLayout4,
      RecyclerView rvAlertList, FragmentJobAlertShimmerBinding shimmerLayout,
      ConstraintLayout toolbar, ViewNoAlertBinding viewNoAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddKeyword = btnAddKeyword;
    this.btnEdit = btnEdit;
    this.etAddAlert = etAddAlert;
    this.helperAddKeyword = helperAddKeyword;
    this.helperAddKeyword2nd = helperAddKeyword2nd;
    this.imageView5 = imageView5;
    this.ivHamburger = ivHamburger;
    this.linearLayout4 = linearLayout4;
    this.rvAlertList = rvAlertList;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.viewNoAlert = viewNoAlert;
  }

  @NonNull
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates this layout and returns its binding. The generic cast is unchecked,
   * so an unexpected binding type would fail later, at use.
   */
  @NonNull
  @Deprecated
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobAlertBinding>inflateInternal(inflater, R.layout.fragment_job_alert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJobAlertBinding>inflateInternal(inflater, R.layout.fragment_job_alert, null, false, component);
  }

  @NonNull
  public static FragmentJobAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout; the cast throws if the view holds a
   * different binding type.
   */
  @Deprecated
  public static FragmentJobAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJobAlertBinding)bind(component, view, R.layout.fragment_job_alert);
  }
}

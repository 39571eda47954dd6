/*
 * Declares the view fields and the bindable CustomFilter for the job-filter layout, plus the
 * static inflate and bind entry points. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call inflateInternal with
 * R.layout.activity_job_filter, and bind follows the same path into ViewDataBinding's bind. A
 * subclass supplies setCustomFilter, which is how mCustomFilter gets its value.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.ui.fragments.job.custom_filter.CustomFilter;

public abstract class ActivityJobFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final View vDivider;

  @Bindable
  protected CustomFilter mCustomFilter;

  /**
   * Every view field is final and set once here from the views the subclass looked up, so the
   * references stay fixed for the life of the binding.
   */
  protected ActivityJobFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClear, EditText etSearch, ImageView ivBack, RecyclerView rvFilters,
      MaterialToolbar toolbar, TextView tvNoResults, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvFilters = rvFilters;
    this.toolbar = toolbar;
    this.tvNoResults = tvNoResults;
    this.vDivider = vDivider;
  }

  /**
   * The implementation in this package stores the filter, notifies listeners and schedules a
   * rebind of the views that show its label.
   */
  public abstract void setCustomFilter(@Nullable CustomFilter customFilter);

  @Nullable
  public CustomFilter getCustomFilter() {
    return mCustomFilter;
  }

  @NonNull
  public static ActivityJobFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_job_filter, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityJobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    return ViewDataBinding.<ActivityJobFilterBinding>inflateInternal(inflater, R.layout.activity_job_filter, null, false, component);
  }

  @NonNull
  public static ActivityJobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the parent on so the root gets its layout parameters; the root is attached to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_job_filter, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityJobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ActivityJobFilterBinding>inflateInternal(inflater, R.layout.activity_job_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityJobFilterBinding bind(@NonNull View view, @NonNull Object component) {
    // Casts the base bind result to this type; the view is expected to come from the
    // activity_job_filter layout named here.
    return (ActivityJobFilterBinding)bind(component, view, R.layout.activity_job_filter);
  }
}

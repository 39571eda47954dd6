/*
 * Abstract data binding for the shimmer placeholder of a job-list row: it holds five final view
 * references set by a subclass constructor. Its static factories inflate or bind the
 * row_job_list_shimmer layout through the ViewDataBinding helpers. Overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(), so each path reaches inflateInternal or the
 * static bind with the same layout id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class RowJobListShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icArrowShimmer;

  @NonNull
  public final LinearLayout llWorkFromHome;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewNext;

  /**
   * _localFieldCount counts the observable fields a subclass tracks; the views arrive in this
   * parameter order.
   */
  protected RowJobListShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icArrowShimmer, LinearLayout llWorkFromHome, RelativeLayout rlVideo,
      TextView tvDateLabel, androidx.constraintlayout.widget.ConstraintLayout viewNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icArrowShimmer = icArrowShimmer;
    this.llWorkFromHome = llWorkFromHome;
    this.rlVideo = rlVideo;
    this.tvDateLabel = tvDateLabel;
    this.viewNext = viewNext;
  }

  @NonNull
  public static RowJobListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowJobListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on to the inflation, so a non-null root with true adds the
    // row to it.
    return ViewDataBinding.<RowJobListShimmerBinding>inflateInternal(inflater, R.layout.row_job_list_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static RowJobListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowJobListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned row is detached.
    return ViewDataBinding.<RowJobListShimmerBinding>inflateInternal(inflater, R.layout.row_job_list_shimmer, null, false, component);
  }

  @NonNull
  public static RowJobListShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowJobListShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime choose the binding class for this view; the returned
    // ViewDataBinding is cast down to this type.
    return (RowJobListShimmerBinding)bind(component, view, R.layout.row_job_list_shimmer);
  }
}

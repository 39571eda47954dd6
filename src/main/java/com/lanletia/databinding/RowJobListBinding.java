/*
 * Abstract data binding for the job-list row: it holds thirteen final view references, filled by a
 * subclass constructor, and static factories that inflate or bind the row_job_list layout through
 * the ViewDataBinding helpers. Factories without a component argument forward to the deprecated
 * overloads with DataBindingUtil.getDefaultComponent(). Every path therefore ends in
 * inflateInternal or the static bind with the same layout id, and callers reach the views through
 * the returned binding's fields.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class RowJobListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameJobApplied;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final LinearLayout llWorkFromHome;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvApplied;

  @NonNull
  public final TextView tvJobDesc;

  @NonNull
  public final TextView tvJobLoc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewJobInfos;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewNext;

  /**
   * Subclasses pass the views in this parameter order; _localFieldCount is how many observable
   * fields the binding tracks, which is 0 in RowJobListBindingImpl.
   */
  protected RowJobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameJobApplied, ImageView imageView, TextView jobTitle,
      LinearLayout llWorkFromHome, LinearLayout lytParent, RelativeLayout rlLoading,
      RelativeLayout rlVideo, TextView tvApplied, TextView tvJobDesc, TextView tvJobLoc,
      TextView tvTime, LinearLayout viewJobInfos,
      androidx.constraintlayout.widget.ConstraintLayout viewNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameJobApplied = frameJobApplied;
    this.imageView = imageView;
    this.jobTitle = jobTitle;
    this.llWorkFromHome = llWorkFromHome;
    this.lytParent = lytParent;
    this.rlLoading = rlLoading;
    this.rlVideo = rlVideo;
    this.tvApplied = tvApplied;
    this.tvJobDesc = tvJobDesc;
    this.tvJobLoc = tvJobLoc;
    this.tvTime = tvTime;
    this.viewJobInfos = viewJobInfos;
    this.viewNext = viewNext;
  }

  @NonNull
  public static RowJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which binding class to create; the result is cast to this
    // type.
    return ViewDataBinding.<RowJobListBinding>inflateInternal(inflater, R.layout.row_job_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false the row stays detached, and the inflater has no parent to
    // build its layout params from.
    return ViewDataBinding.<RowJobListBinding>inflateInternal(inflater, R.layout.row_job_list, null, false, component);
  }

  @NonNull
  public static RowJobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowJobListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding class for this view; the returned
    // ViewDataBinding is cast down to this type.
    return (RowJobListBinding)bind(component, view, R.layout.row_job_list);
  }
}

/*
 * Declares typed references to the views of the activity_job_detail2 layout, together with the
 * bindable Job held for the layout's expressions. The views include a toolbar, a title, text
 * fields, two WebViews, a video area with a thumbnail and a play button, and a footer of action
 * buttons. The constructor stores each view exactly once. The Job lives in a protected field with
 * a public getter, while the setter is abstract, so the concrete subclass decides how a new Job is
 * applied. Instances come from the static inflate methods, which build the tree from the layout
 * resource, or from bind, which wraps a tree already inflated from it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.models.Job;

public abstract class ActivityJobDetail2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnApplyNow;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final FlexboxLayout btnFooter;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final MaterialButton btnReferAFriend;

  @NonNull
  public final MaterialButton btnYouApplied;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final LinearLayout llJobDetails;

  @NonNull
  public final LinearLayout llJobDetailsLabel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final VideoView player;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmploymentTerm;

  @NonNull
  public final TextView tvJobCategory;

  @NonNull
  public final TextView tvJobCategoryLabel;

  @NonNull
  public final TextView tvJobDescriptionLabel;

  @NonNull
  public final TextView tvJobId;

  @NonNull
  public final TextView tvJobIdLabel;

  @NonNull
  public final TextView tvJobSkills;

  @NonNull
  public final TextView tvJobSkillsLabel;

  @NonNull
  public final TextView tvJobSpecialty;

  @NonNull
  public final TextView tvJobSpecialtyLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNumExperience;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkFromHome;

  @NonNull
  public final View vDateNumExperienceSeparator;

  @NonNull
  public final View vJobDetailsJobDescriptionSeparator;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final WebView wvIframe;

  @NonNull
  public final WebView wvJobDescription;

  /**
   * Held for the layout's expressions; it is null until setJob is called, and getJob returns it
   * unchanged.
   */
  @Bindable
  protected Job mJob;

  protected ActivityJobDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnApplyNow, TextView btnContactUs, FlexboxLayout btnFooter,
      ImageButton btnPlay, MaterialButton btnReferAFriend, MaterialButton btnYouApplied,
      FrameLayout flLocation, LinearLayout llJobDetails, LinearLayout llJobDetailsLabel,
      LinearLayout llTitle, VideoView player, ScrollView scrollView, MaterialToolbar toolbar,
      TextView tvDate, TextView tvEmploymentTerm, TextView tvJobCategory,
      TextView tvJobCategoryLabel, TextView tvJobDescriptionLabel, TextView tvJobId,
      TextView tvJobIdLabel, TextView tvJobSkills, TextView tvJobSkillsLabel,
      TextView tvJobSpecialty, TextView tvJobSpecialtyLabel, TextView tvLocation,
      TextView tvNumExperience, TextView tvSalary, TextView tvTitle, TextView tvWorkFromHome,
      View vDateNumExperienceSeparator, View vJobDetailsJobDescriptionSeparator,
      FrameLayout videoContainer, ImageView videoThumbnail, WebView wvIframe,
      WebView wvJobDescription) {
    // The base constructor runs first, as Java requires, and then each view is stored; the
    // subclass must pass views in this exact parameter order, because many parameters share the
    // TextView, LinearLayout, MaterialButton, FrameLayout or WebView type and a swap would still
    // compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyNow = btnApplyNow;
    this.btnContactUs = btnContactUs;
    this.btnFooter = btnFooter;
    this.btnPlay = btnPlay;
    this.btnReferAFriend = btnReferAFriend;
    this.btnYouApplied = btnYouApplied;
    this.flLocation = flLocation;
    this.llJobDetails = llJobDetails;
    this.llJobDetailsLabel = llJobDetailsLabel;
    this.llTitle = llTitle;
    this.player = player;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvEmploymentTerm = tvEmploymentTerm;
    this.tvJobCategory = tvJobCategory;
    this.tvJobCategoryLabel = tvJobCategoryLabel;
    this.tvJobDescriptionLabel = tvJobDescriptionLabel;
    this.tvJobId = tvJobId;
    this.tvJobIdLabel = tvJobIdLabel;
    this.tvJobSkills = tvJobSkills;
    this.tvJobSkillsLabel = tvJobSkillsLabel;
    this.tvJobSpecialty = tvJobSpecialty;
    this.tvJobSpecialtyLabel = tvJobSpecialtyLabel;
    this.tvLocation = tvLocation;
    this.tvNumExperience = tvNumExperience;
    this.tvSalary = tvSalary;
    this.tvTitle = tvTitle;
    this.tvWorkFromHome = tvWorkFromHome;
    this.vDateNumExperienceSeparator = vDateNumExperienceSeparator;
    this.vJobDetailsJobDescriptionSeparator = vJobDetailsJobDescriptionSeparator;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
    this.wvIframe = wvIframe;
    this.wvJobDescription = wvJobDescription;
  }

  /**
   * Left abstract: this class holds the field but leaves storing and applying a new Job to the
   * concrete binding; null is allowed by the annotation.
   */
  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    // Returns the last Job set, or null if none was.
    return mJob;
  }

  @NonNull
  public static ActivityJobDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always built from activity_job_detail2; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityJobDetail2Binding>inflateInternal(inflater, R.layout.activity_job_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, for callers without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached for the caller to install.
    return ViewDataBinding.<ActivityJobDetail2Binding>inflateInternal(inflater, R.layout.activity_job_detail2, null, false, component);
  }

  public static ActivityJobDetail2Binding bind(@NonNull View view) {
    // For a view already inflated from activity_job_detail2, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding picking the binding type from the layout id passed here.
    return (ActivityJobDetail2Binding)bind(component, view, R.layout.activity_job_detail2);
  }
}

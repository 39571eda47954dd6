/*
 * Gives typed access to the views of fragment_onboarding. bind looks up each required id in a
 * fixed order and writes the current id into a local variable before each lookup. It breaks out of
 * a labelled block at the first view that is missing, and the code after the block turns that id
 * into its resource name for a NullPointerException. The nested shimmer layout is wrapped through
 * FragmentOnboardingShimmerBinding.bind, which can fail on its own. Both inflate overloads end in
 * bind, so any binding that is returned has every field set.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar helperProgressBar;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHelperParent;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvHelperOnboarding;

  @NonNull
  public final RecyclerView rvOnboarding;

  /**
   * This field is a nested binding, not a view; the shimmer container itself is
   * shimmerLayout.getRoot().
   */
  @NonNull
  public final FragmentOnboardingShimmerBinding shimmerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar helperProgressBar, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHelperParent, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvHelperOnboarding, @NonNull RecyclerView rvOnboarding,
      @NonNull FragmentOnboardingShimmerBinding shimmerLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.helperProgressBar = helperProgressBar;
    this.llHeader = llHeader;
    this.llHelperParent = llHelperParent;
    this.llParent = llParent;
    this.rvHelperOnboarding = rvHelperOnboarding;
    this.rvOnboarding = rvOnboarding;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It is attached by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, used for the error message
    int id;
    // Reaching the return statement at the end of the block means every view was found. A break
    // skips to the error path with id still set. For example, if ll_header is absent, id holds
    // R.id.ll_header and the message ends with its full name, such as com.lanletia:id/ll_header.
    missingId: {
      id = R.id.helper_progress_bar;
      // findChildViewById searches the descendants of rootView for the id and returns null when no
      // match exists.
      ProgressBar helperProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (helperProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_helper_parent;
      LinearLayout llHelperParent = ViewBindings.findChildViewById(rootView, id);
      if (llHelperParent == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rv_helper_onboarding;
      RecyclerView rvHelperOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (rvHelperOnboarding == null) {
        break missingId;
      }

      id = R.id.rv_onboarding;
      RecyclerView rvOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (rvOnboarding == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The nested bind runs before toolbar is looked up. If ll_parent_shimmer is missing inside
      // it, that binding throws its own exception, and the later views are never checked.
      FragmentOnboardingShimmerBinding binding_shimmerLayout = FragmentOnboardingShimmerBinding.bind(shimmerLayout);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException, but only after all the lookups have succeeded.
      return new FragmentOnboardingBinding((RelativeLayout) rootView, helperProgressBar, llHeader,
          llHelperParent, llParent, rvHelperOnboarding, rvOnboarding, binding_shimmerLayout,
          toolbar, tvDesc, tvProgress, tvTitle);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

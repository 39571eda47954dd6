/*
 * Binds the employment history layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each of the six required children by id under that root, and throws
 * if any one is absent. The root must be a LinearLayout, and getRoot returns it. Callers then
 * reach the back icon, the employer list, the resume row and its controls through the public
 * fields, with no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * View binding for the employment history page: a back icon, the list of employers and the resume
 * row with its upload button.
 */
public final class FragmentProfileEmploymentHistoryBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUploadResume;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRemoveResume;

  @NonNull
  public final LinearLayout llResume;

  @NonNull
  public final RecyclerView rvEmploymentHistory;

  @NonNull
  public final TextView tvResumeName;

  private FragmentProfileEmploymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUploadResume, @NonNull ImageView ivBack,
      @NonNull ImageView ivRemoveResume, @NonNull LinearLayout llResume,
      @NonNull RecyclerView rvEmploymentHistory, @NonNull TextView tvResumeName) {
    this.rootView = rootView;
    this.btnUploadResume = btnUploadResume;
    this.ivBack = ivBack;
    this.ivRemoveResume = ivRemoveResume;
    this.llResume = llResume;
    this.rvEmploymentHistory = rvEmploymentHistory;
    this.tvResumeName = tvResumeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind searches the right tree. The root is added by hand afterwards. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_employment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEmploymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so on a break id still names the view that was not
    // found. The checks run in this order. For example, if both iv_back and ll_resume are absent,
    // the message names iv_back.
    missingId: {
      id = R.id.btn_upload_resume;
      MaterialButton btnUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadResume == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_remove_resume;
      ImageView ivRemoveResume = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveResume == null) {
        break missingId;
      }
      id = R.id.ll_resume;
      LinearLayout llResume = ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }
      id = R.id.rv_employment_history;
      RecyclerView rvEmploymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvEmploymentHistory == null) {
        break missingId;
      }
      id = R.id.tv_resume_name;
      TextView tvResumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeName == null) {
        break missingId;
      }
      // Reached only when all six children were found. A root that is not a LinearLayout fails
      // here with a ClassCastException, not with the missing-view message.
      return new FragmentProfileEmploymentHistoryBinding((LinearLayout) rootView, btnUploadResume,
          ivBack, ivRemoveResume, llResume, rvEmploymentHistory, tvResumeName);
    }
    // Turns the failed id into its full resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

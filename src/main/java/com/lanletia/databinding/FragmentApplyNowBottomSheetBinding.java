/*
 * Wraps the views of the fragment_apply_now_bottom_sheet layout so callers get typed references
 * instead of repeated lookups. Both inflate overloads end in bind. bind finds each child by its
 * R.id and stops at the first one that is missing. It hands the view_apply_success subtree to
 * FragmentApplySuccessBottomSheetBinding.bind, so the success panel is reachable as a nested
 * binding. The instance holds only final references fixed at construction, and these point into
 * the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentApplyNowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyNow;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView ivAddProfilePicture;

  @NonNull
  public final ImageView ivCompleteProfile;

  @NonNull
  public final CircleImageView ivProfileImg;

  @NonNull
  public final ImageView ivUploadResume;

  @NonNull
  public final LinearLayout llAddProfilePicture;

  @NonNull
  public final LinearLayout llCheckListContainer;

  @NonNull
  public final LinearLayout llCompleteProfile;

  @NonNull
  public final LinearLayout llUploadResume;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRequirements;

  @NonNull
  public final ConstraintLayout viewApplyNow;

  /**
   * This is the nested binding for the success layout, not a view, and its own fields reach the
   * views inside view_apply_success.
   */
  @NonNull
  public final FragmentApplySuccessBottomSheetBinding viewApplySuccess;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentApplyNowBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyNow, @NonNull ImageView btnClose, @NonNull ImageView btnEdit,
      @NonNull ImageView ivAddProfilePicture, @NonNull ImageView ivCompleteProfile,
      @NonNull CircleImageView ivProfileImg, @NonNull ImageView ivUploadResume,
      @NonNull LinearLayout llAddProfilePicture, @NonNull LinearLayout llCheckListContainer,
      @NonNull LinearLayout llCompleteProfile, @NonNull LinearLayout llUploadResume,
      @NonNull TextView tvEmail, @NonNull TextView tvJobStatus, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRequirements,
      @NonNull ConstraintLayout viewApplyNow,
      @NonNull FragmentApplySuccessBottomSheetBinding viewApplySuccess) {
    this.rootView = rootView;
    this.btnApplyNow = btnApplyNow;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.ivAddProfilePicture = ivAddProfilePicture;
    this.ivCompleteProfile = ivCompleteProfile;
    this.ivProfileImg = ivProfileImg;
    this.ivUploadResume = ivUploadResume;
    this.llAddProfilePicture = llAddProfilePicture;
    this.llCheckListContainer = llCheckListContainer;
    this.llCompleteProfile = llCompleteProfile;
    this.llUploadResume = llUploadResume;
    this.tvEmail = tvEmail;
    this.tvJobStatus = tvJobStatus;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRequirements = tvRequirements;
    this.viewApplyNow = viewApplyNow;
    this.viewApplySuccess = viewApplySuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyNowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyNowBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. Inflating with false makes the returned view the
    // layout root rather than the parent, so bind sees the expected tree, and attaching is then
    // done by hand. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_apply_now_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyNowBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The block's only normal exit is the return at its end. Any break leaves id holding the first
    // id that was not found, which the lines after the block report.
    missingId: {
      id = R.id.btn_apply_now;
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment. A
      // view with this id but a different type throws ClassCastException here rather than yielding
      // null.
      MaterialButton btnApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNow == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_add_profile_picture;
      ImageView ivAddProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProfilePicture == null) {
        break missingId;
      }

      id = R.id.iv_complete_profile;
      ImageView ivCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile_img;
      CircleImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.iv_upload_resume;
      ImageView ivUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadResume == null) {
        break missingId;
      }

      id = R.id.ll_add_profile_picture;
      LinearLayout llAddProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (llAddProfilePicture == null) {
        break missingId;
      }

      id = R.id.ll_check_list_container;
      LinearLayout llCheckListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckListContainer == null) {
        break missingId;
      }

      id = R.id.ll_complete_profile;
      LinearLayout llCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteProfile == null) {
        break missingId;
      }

      id = R.id.ll_upload_resume;
      LinearLayout llUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (llUploadResume == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_job_status;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_requirements;
      TextView tvRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirements == null) {
        break missingId;
      }

      id = R.id.view_apply_now;
      ConstraintLayout viewApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyNow == null) {
        break missingId;
      }

      id = R.id.view_apply_success;
      // Typed as plain View because only its subtree matters; the nested bind call checks the
      // children inside it.
      View viewApplySuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewApplySuccess == null) {
        break missingId;
      }
      // If the success layout lacks one of its own required views, this call throws its own
      // missing-view exception. An error can therefore name an id from either layout.
      FragmentApplySuccessBottomSheetBinding binding_viewApplySuccess = FragmentApplySuccessBottomSheetBinding.bind(viewApplySuccess);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentApplyNowBottomSheetBinding((ConstraintLayout) rootView, btnApplyNow,
          btnClose, btnEdit, ivAddProfilePicture, ivCompleteProfile, ivProfileImg, ivUploadResume,
          llAddProfilePicture, llCheckListContainer, llCompleteProfile, llUploadResume, tvEmail,
          tvJobStatus, tvName, tvPhone, tvRequirements, viewApplyNow, binding_viewApplySuccess);
    }
    // getResourceName turns the int id into its package:type/name form, for example
    // com.lanletia:id/tv_email, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

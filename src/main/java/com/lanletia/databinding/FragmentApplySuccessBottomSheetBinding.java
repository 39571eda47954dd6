/*
 * Gives typed access to the five required views of the apply-success bottom sheet layout. It can
 * be inflated on its own or bound to an existing view tree. FragmentApplyNowBottomSheetBinding
 * uses the second route to reach the success panel nested inside its layout. bind checks the views
 * in a fixed order and throws on the first one that is absent.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public final class FragmentApplySuccessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applySuccessBtnBackToJobList;

  @NonNull
  public final ImageView applySuccessBtnClose;

  @NonNull
  public final FrameLayout applySuccessFlCheckCircle;

  @NonNull
  public final TextView applySuccessTvApplied;

  @NonNull
  public final TextView applySuccessTvJobTitle;

  private FragmentApplySuccessBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applySuccessBtnBackToJobList, @NonNull ImageView applySuccessBtnClose,
      @NonNull FrameLayout applySuccessFlCheckCircle, @NonNull TextView applySuccessTvApplied,
      @NonNull TextView applySuccessTvJobTitle) {
    this.rootView = rootView;
    this.applySuccessBtnBackToJobList = applySuccessBtnBackToJobList;
    this.applySuccessBtnClose = applySuccessBtnClose;
    this.applySuccessFlCheckCircle = applySuccessFlCheckCircle;
    this.applySuccessTvApplied = applySuccessTvApplied;
    this.applySuccessTvJobTitle = applySuccessTvJobTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplySuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplySuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout's own top view; calling with attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apply_success_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplySuccessBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The return inside the block is the success path, so the lines after the block run only when
    // a lookup came back null.
    missingId: {
      id = R.id.apply_success_btn_back_to_job_list;
      // Lookups run in declaration order. If several views are missing, the exception names the
      // first of them, starting with apply_success_btn_back_to_job_list.
      MaterialButton applySuccessBtnBackToJobList = ViewBindings.findChildViewById(rootView, id);
      if (applySuccessBtnBackToJobList == null) {
        break missingId;
      }

      id = R.id.apply_success_btn_close;
      ImageView applySuccessBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (applySuccessBtnClose == null) {
        break missingId;
      }

      id = R.id.apply_success_fl_check_circle;
      FrameLayout applySuccessFlCheckCircle = ViewBindings.findChildViewById(rootView, id);
      if (applySuccessFlCheckCircle == null) {
        break missingId;
      }

      id = R.id.apply_success_tv_applied;
      TextView applySuccessTvApplied = ViewBindings.findChildViewById(rootView, id);
      if (applySuccessTvApplied == null) {
        break missingId;
      }

      id = R.id.apply_success_tv_job_title;
      TextView applySuccessTvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (applySuccessTvJobTitle == null) {
        break missingId;
      }

      // A nested view whose root is not a ConstraintLayout fails here with ClassCastException, not
      // with the missing-view message.
      return new FragmentApplySuccessBottomSheetBinding((ConstraintLayout) rootView,
          applySuccessBtnBackToJobList, applySuccessBtnClose, applySuccessFlCheckCircle,
          applySuccessTvApplied, applySuccessTvJobTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

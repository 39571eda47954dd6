/*
 * Wraps the submit sheet layout and looks up its cancel button, submit button and comment field by
 * id. bind checks each lookup in order and stops at the first missing view, reporting that view's
 * resource name. inflate inflates without attaching, attaches on request and then binds.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

/**
 * View binding for the timesheet submit sheet: an optional comment with submit and cancel.
 */
public final class FragmentTkTimesheetSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etComment;

  private FragmentTkTimesheetSubmitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etComment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTkTimesheetSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTkTimesheetSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is this layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_tk_timesheet_submit_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTkTimesheetSubmitDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so when a lookup fails and the block is
    // left, the message names that view.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView, so the root itself is never matched.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // Reached only when all three views are found; the cast needs the root to be a LinearLayout.
      return new FragmentTkTimesheetSubmitDialogBinding((LinearLayout) rootView, btnCancel,
          btnSubmit, etComment);
    }
    // For example, if et_comment is absent, id is R.id.et_comment and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

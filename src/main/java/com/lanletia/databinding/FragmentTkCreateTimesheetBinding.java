/*
 * Holds typed references to the eleven named child views of the fragment_tk_create_timesheet
 * layout, plus its LinearLayout root, so callers avoid repeated view lookups. Callers get an
 * instance through one of the inflate overloads, which inflate the layout and pass the root to
 * bind, or by calling bind on a root they already have. bind looks up each required child by id in
 * a fixed order. It builds the object only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. All references are final and set once, so they reflect the view
 * tree as it was at bind time.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public final class FragmentTkCreateTimesheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDateRange;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentTkCreateTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout llActionButtons, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llDateRange, @NonNull LinearLayout llLocation,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDate, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.llActionButtons = llActionButtons;
    this.llCompany = llCompany;
    this.llDateRange = llDateRange;
    this.llLocation = llLocation;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTkCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTkCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; attaching separately with addView means the root itself, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_tk_create_timesheet, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTkCreateTimesheetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message can name the
    // view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // means all eleven views were found.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's children for the id; null means no view with that id
      // exists under this root.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_date_range;
      LinearLayout llDateRange = ViewBindings.findChildViewById(rootView, id);
      if (llDateRange == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the rootView field.
      return new FragmentTkCreateTimesheetBinding((LinearLayout) rootView, btnCancel, btnSave,
          llActionButtons, llCompany, llDateRange, llLocation, progressBar, topAppBar,
          tvCompanyName, tvDate, tvLocation);
    }
    // Example: if tv_date is absent, id still holds R.id.tv_date when the break happens, so the
    // message ends with that id's full resource name, such as package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

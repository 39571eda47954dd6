/*
 * Holds typed, non-null references to 22 views of the fragment_pay_history_list layout, plus its
 * ConstraintLayout root. The path through the class is the same as for the detail binding: inflate
 * creates the root unattached, optionally adds it to the parent, and calls bind. bind searches for
 * each required id beneath the root in a fixed order. It builds the binding only when every id is
 * found, and otherwise throws a NullPointerException with the name of the first absent id. The
 * private constructor only stores what bind found.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind or inflate, so no public field is ever null.
 */
public final class FragmentPayHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnViewDetails;

  /**
   * ivProfile is typed as the circular image view from the imported library. The layout must
   * declare that class at iv_profile, or the cast inside the lookup fails.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout llPayHistory;

  @NonNull
  public final ProgressBar pbPayHistoryList;

  /**
   * The RecyclerView comes with no adapter or layout manager. Whoever holds the binding must set
   * them.
   */
  @NonNull
  public final RecyclerView rvPayHistoryList;

  @NonNull
  public final Space spaceTakeHome;

  /**
   * swipeRefresh is looked up beneath rootView like the other views, so it must sit inside the
   * root rather than being the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAdj;

  @NonNull
  public final TextView tvAdjValue;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvCheckNumber;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvGrossValue;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursValue;

  @NonNull
  public final TextView tvNoPayHistory;

  @NonNull
  public final TextView tvRecentPayStatement;

  @NonNull
  public final TextView tvTakeHome;

  @NonNull
  public final TextView tvTakeHomeValue;

  @NonNull
  public final TextView tvTaxes;

  @NonNull
  public final TextView tvTaxesValue;

  /**
   * The arguments arrive in the same order as the lookups in bind. A view added to the layout
   * needs a field, a parameter here and an argument in that call.
   */
  private FragmentPayHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnViewDetails, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout llPayHistory, @NonNull ProgressBar pbPayHistoryList,
      @NonNull RecyclerView rvPayHistoryList, @NonNull Space spaceTakeHome,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAdj, @NonNull TextView tvAdjValue, @NonNull TextView tvCheckDate,
      @NonNull TextView tvCheckNumber, @NonNull TextView tvGross, @NonNull TextView tvGrossValue,
      @NonNull TextView tvHours, @NonNull TextView tvHoursValue, @NonNull TextView tvNoPayHistory,
      @NonNull TextView tvRecentPayStatement, @NonNull TextView tvTakeHome,
      @NonNull TextView tvTakeHomeValue, @NonNull TextView tvTaxes, @NonNull TextView tvTaxesValue) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.ivProfile = ivProfile;
    this.llPayHistory = llPayHistory;
    this.pbPayHistoryList = pbPayHistoryList;
    this.rvPayHistoryList = rvPayHistoryList;
    this.spaceTakeHome = spaceTakeHome;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvAdj = tvAdj;
    this.tvAdjValue = tvAdjValue;
    this.tvCheckDate = tvCheckDate;
    this.tvCheckNumber = tvCheckNumber;
    this.tvGross = tvGross;
    this.tvGrossValue = tvGrossValue;
    this.tvHours = tvHours;
    this.tvHoursValue = tvHoursValue;
    this.tvNoPayHistory = tvNoPayHistory;
    this.tvRecentPayStatement = tvRecentPayStatement;
    this.tvTakeHome = tvTakeHome;
    this.tvTakeHomeValue = tvTakeHomeValue;
    this.tvTaxes = tvTaxes;
    this.tvTaxesValue = tvTaxesValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the ConstraintLayout that inflate created and bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentPayHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params and the inflated root
    // is what gets bound. Attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_pay_history_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the call is made on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup either yields the view or breaks out of the labelled block. Falling out of the
   * block therefore always means a required view was missing.
   */
  @NonNull
  public static FragmentPayHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order sets which id the error names. For example, if both btn_view_details and
      // tv_no_pay_history are absent, only btn_view_details is reported.
      id = R.id.btn_view_details;
      MaterialButton btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      // This is the same R.id.iv_profile constant used by the detail binding. The search stays
      // beneath this root, so each binding finds its own view.
      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_pay_history;
      LinearLayout llPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPayHistory == null) {
        break missingId;
      }

      id = R.id.pb_pay_history_list;
      ProgressBar pbPayHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (pbPayHistoryList == null) {
        break missingId;
      }

      id = R.id.rv_pay_history_list;
      RecyclerView rvPayHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayHistoryList == null) {
        break missingId;
      }

      id = R.id.space_take_home;
      Space spaceTakeHome = ViewBindings.findChildViewById(rootView, id);
      if (spaceTakeHome == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_adj;
      TextView tvAdj = ViewBindings.findChildViewById(rootView, id);
      if (tvAdj == null) {
        break missingId;
      }

      id = R.id.tv_adj_value;
      TextView tvAdjValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjValue == null) {
        break missingId;
      }

      id = R.id.tv_check_date;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_check_number;
      TextView tvCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNumber == null) {
        break missingId;
      }

      id = R.id.tv_gross;
      TextView tvGross = ViewBindings.findChildViewById(rootView, id);
      if (tvGross == null) {
        break missingId;
      }

      id = R.id.tv_gross_value;
      TextView tvGrossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossValue == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_hours_value;
      TextView tvHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursValue == null) {
        break missingId;
      }

      // tv_no_pay_history is required like every other view here. A layout without it cannot be
      // bound.
      id = R.id.tv_no_pay_history;
      TextView tvNoPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayHistory == null) {
        break missingId;
      }

      id = R.id.tv_recent_pay_statement;
      TextView tvRecentPayStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentPayStatement == null) {
        break missingId;
      }

      id = R.id.tv_take_home;
      TextView tvTakeHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeHome == null) {
        break missingId;
      }

      id = R.id.tv_take_home_value;
      TextView tvTakeHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeHomeValue == null) {
        break missingId;
      }

      id = R.id.tv_taxes;
      TextView tvTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxes == null) {
        break missingId;
      }

      id = R.id.tv_taxes_value;
      TextView tvTaxesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxesValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root class throws ClassCastException
      // after all lookups have passed.
      return new FragmentPayHistoryListBinding((ConstraintLayout) rootView, btnViewDetails, ivProfile,
          llPayHistory, pbPayHistoryList, rvPayHistoryList, spaceTakeHome, swipeRefresh, toolbar,
          tvAdj, tvAdjValue, tvCheckDate, tvCheckNumber, tvGross, tvGrossValue, tvHours,
          tvHoursValue, tvNoPayHistory, tvRecentPayStatement, tvTakeHome, tvTakeHomeValue, tvTaxes,
          tvTaxesValue);
    }
    // id was assigned just before the failed lookup, so it names the missing view. getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time instead of leaving a null field to fail later on first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, non-null references to 24 views of the fragment_pay_history_detail layout, plus its
 * NestedScrollView root. inflate creates the root view without attaching it, optionally adds it to
 * the parent itself, and then passes it to bind. bind looks up each id beneath the root in a fixed
 * order. It builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The private constructor only stores the found
 * views, so bind is the single place where the view set is checked.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * An instance can come only from bind, or from inflate through bind, so every public field refers
 * to a view found beneath the root.
 */
public final class FragmentPayHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivReceiptAdj;

  @NonNull
  public final ImageView ivReceiptTax;

  /**
   * rvAdj and rvTaxes are bare RecyclerViews. Setting their adapters and layout managers is left
   * to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvAdj;

  @NonNull
  public final RecyclerView rvTaxes;

  @NonNull
  public final Space spaceTakeHome;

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
  public final TextView tvReceiptAdj;

  @NonNull
  public final TextView tvReceiptAdjTotalValue;

  @NonNull
  public final TextView tvReceiptTax;

  @NonNull
  public final TextView tvReceiptTaxTotalValue;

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
   * The parameter order matches the argument order at the end of bind. Adding a view means
   * changing the field, this signature and that call together.
   */
  private FragmentPayHistoryDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivProfile, @NonNull ImageView ivReceiptAdj, @NonNull ImageView ivReceiptTax,
      @NonNull RecyclerView rvAdj, @NonNull RecyclerView rvTaxes, @NonNull Space spaceTakeHome,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAdj, @NonNull TextView tvAdjValue,
      @NonNull TextView tvCheckDate, @NonNull TextView tvCheckNumber, @NonNull TextView tvGross,
      @NonNull TextView tvGrossValue, @NonNull TextView tvHours, @NonNull TextView tvHoursValue,
      @NonNull TextView tvReceiptAdj, @NonNull TextView tvReceiptAdjTotalValue,
      @NonNull TextView tvReceiptTax, @NonNull TextView tvReceiptTaxTotalValue,
      @NonNull TextView tvRecentPayStatement, @NonNull TextView tvTakeHome,
      @NonNull TextView tvTakeHomeValue, @NonNull TextView tvTaxes, @NonNull TextView tvTaxesValue) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivReceiptAdj = ivReceiptAdj;
    this.ivReceiptTax = ivReceiptTax;
    this.rvAdj = rvAdj;
    this.rvTaxes = rvTaxes;
    this.spaceTakeHome = spaceTakeHome;
    this.toolbar = toolbar;
    this.tvAdj = tvAdj;
    this.tvAdjValue = tvAdjValue;
    this.tvCheckDate = tvCheckDate;
    this.tvCheckNumber = tvCheckNumber;
    this.tvGross = tvGross;
    this.tvGrossValue = tvGrossValue;
    this.tvHours = tvHours;
    this.tvHoursValue = tvHoursValue;
    this.tvReceiptAdj = tvReceiptAdj;
    this.tvReceiptAdjTotalValue = tvReceiptAdjTotalValue;
    this.tvReceiptTax = tvReceiptTax;
    this.tvReceiptTaxTotalValue = tvReceiptTaxTotalValue;
    this.tvRecentPayStatement = tvRecentPayStatement;
    this.tvTakeHome = tvTakeHome;
    this.tvTakeHomeValue = tvTakeHomeValue;
    this.tvTaxes = tvTaxes;
    this.tvTaxesValue = tvTaxesValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The root is the view a fragment would return as its content, since it is the one inflate
    // created.
    return rootView;
  }

  @NonNull
  public static FragmentPayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent is used only to build
    // layout params. Attaching happens separately below, and the root returned is never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_pay_history_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is searched for beneath rootView by id. The first id with no match stops the search.
   * Later ids are not looked up, and no binding is created.
   */
  @NonNull
  public static FragmentPayHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // For example, if both iv_profile and tv_taxes are absent, only iv_profile is named.
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_receipt_adj;
      ImageView ivReceiptAdj = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptAdj == null) {
        break missingId;
      }

      id = R.id.iv_receipt_tax;
      ImageView ivReceiptTax = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptTax == null) {
        break missingId;
      }

      id = R.id.rv_adj;
      RecyclerView rvAdj = ViewBindings.findChildViewById(rootView, id);
      if (rvAdj == null) {
        break missingId;
      }

      id = R.id.rv_taxes;
      RecyclerView rvTaxes = ViewBindings.findChildViewById(rootView, id);
      if (rvTaxes == null) {
        break missingId;
      }

      id = R.id.space_take_home;
      Space spaceTakeHome = ViewBindings.findChildViewById(rootView, id);
      if (spaceTakeHome == null) {
        break missingId;
      }

      // This finds whichever view beneath rootView has R.id.toolbar. The lookup is scoped to this
      // root, so the same id in another layout does not interfere.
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

      id = R.id.tv_receipt_adj;
      TextView tvReceiptAdj = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAdj == null) {
        break missingId;
      }

      id = R.id.tv_receipt_adj_total_value;
      TextView tvReceiptAdjTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAdjTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_receipt_tax;
      TextView tvReceiptTax = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptTax == null) {
        break missingId;
      }

      id = R.id.tv_receipt_tax_total_value;
      TextView tvReceiptTaxTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptTaxTotalValue == null) {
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

      // The cast assumes the layout's root is a NestedScrollView. If bind is given another kind of
      // view, the cast fails with a ClassCastException even when every child was found.
      return new FragmentPayHistoryDetailBinding((NestedScrollView) rootView, ivProfile,
          ivReceiptAdj, ivReceiptTax, rvAdj, rvTaxes, spaceTakeHome, toolbar, tvAdj, tvAdjValue,
          tvCheckDate, tvCheckNumber, tvGross, tvGrossValue, tvHours, tvHoursValue, tvReceiptAdj,
          tvReceiptAdjTotalValue, tvReceiptTax, tvReceiptTaxTotalValue, tvRecentPayStatement,
          tvTakeHome, tvTakeHomeValue, tvTaxes, tvTaxesValue);
    }
    // id still holds the value of the lookup that failed, because each step assigns it just before
    // searching. getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated pay history row, whose root is a MaterialCardView, and exposes its detail
 * area and four text views as fields. inflate builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and either constructs the binding or throws, naming
 * the first id it could not find. Unlike the data bindings, nothing here is observed or rebound.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

/**
 * View binding for one pay history row: check number and date, hours and take-home pay; the detail
 * area opens the paycheck.
 */
public final class ItemPayHistoryListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final TextView tvCheckNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHoursValue;

  @NonNull
  public final TextView tvTakeHomeValue;

  private ItemPayHistoryListBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clDetail, @NonNull TextView tvCheckNumber, @NonNull TextView tvDate,
      @NonNull TextView tvHoursValue, @NonNull TextView tvTakeHomeValue) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.tvCheckNumber = tvCheckNumber;
    this.tvDate = tvDate;
    this.tvHoursValue = tvHoursValue;
    this.tvTakeHomeValue = tvTakeHomeValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is built detached and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params from it, but attaching always
    // happens afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break out of missingId leaves the id that failed in
      // id.
      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.tv_check_number;
      TextView tvCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNumber == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hours_value;
      TextView tvHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursValue == null) {
        break missingId;
      }

      id = R.id.tv_take_home_value;
      TextView tvTakeHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeHomeValue == null) {
        break missingId;
      }

      // The cast assumes the root view is a MaterialCardView; any other root type fails here with
      // ClassCastException.
      return new ItemPayHistoryListBinding((MaterialCardView) rootView, clDetail, tvCheckNumber,
          tvDate, tvHoursValue, tvTakeHomeValue);
    }
    // getResourceName gives a package:type/entry name, so the message names the missing view, for
    // example ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the working-hours layout and exposes its cancel, save, start-time and end-time buttons,
 * the day chip group, one chip per weekday and the back icon. inflate creates the layout detached,
 * attaches it only on request and passes the root to bind. bind must find all thirteen children
 * before it constructs the binding, and the first missing one aborts with an exception that names
 * its id. The root must be a LinearLayout, because bind casts it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lanletia.R;

/**
 * View binding for the simple availability page: working days as chips, start and end time buttons,
 * save and cancel.
 */
public final class FragmentProfileAvailabilityTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnEndTime;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnStartTime;

  /**
   * Held separately from the seven chip fields below. bind finds the chips under the root, not
   * under this group, so the binding does not require them to be its children.
   */
  @NonNull
  public final ChipGroup chipDayGroup;

  @NonNull
  public final Chip chipFriday;

  @NonNull
  public final Chip chipMonday;

  @NonNull
  public final Chip chipSaturday;

  @NonNull
  public final Chip chipSunday;

  @NonNull
  public final Chip chipThursday;

  @NonNull
  public final Chip chipTuesday;

  @NonNull
  public final Chip chipWednesday;

  @NonNull
  public final ImageView ivBack;

  private FragmentProfileAvailabilityTempBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnEndTime,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnStartTime,
      @NonNull ChipGroup chipDayGroup, @NonNull Chip chipFriday, @NonNull Chip chipMonday,
      @NonNull Chip chipSaturday, @NonNull Chip chipSunday, @NonNull Chip chipThursday,
      @NonNull Chip chipTuesday, @NonNull Chip chipWednesday, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEndTime = btnEndTime;
    this.btnSave = btnSave;
    this.btnStartTime = btnStartTime;
    this.chipDayGroup = chipDayGroup;
    this.chipFriday = chipFriday;
    this.chipMonday = chipMonday;
    this.chipSaturday = chipSaturday;
    this.chipSunday = chipSunday;
    this.chipThursday = chipThursday;
    this.chipTuesday = chipTuesday;
    this.chipWednesday = chipWednesday;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAvailabilityTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and never attaches, so the caller adds getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAvailabilityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while the parent still provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_profile_availability_temp, parent, false);
    // Calling with true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAvailabilityTempBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order of the class, not screen order. When several views are
    // missing, the error reports the first in this sequence, such as btn_cancel before
    // chip_friday. On any miss, id holds that view's id when control leaves the block.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_end_time;
      MaterialButton btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      MaterialButton btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.chip_day_group;
      ChipGroup chipDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipDayGroup == null) {
        break missingId;
      }

      // Weekday chips are looked up in the order Friday, Monday, Saturday, Sunday, Thursday,
      // Tuesday, Wednesday, and any one missing stops the search at that point.
      id = R.id.chip_friday;
      Chip chipFriday = ViewBindings.findChildViewById(rootView, id);
      if (chipFriday == null) {
        break missingId;
      }

      id = R.id.chip_monday;
      Chip chipMonday = ViewBindings.findChildViewById(rootView, id);
      if (chipMonday == null) {
        break missingId;
      }

      id = R.id.chip_saturday;
      Chip chipSaturday = ViewBindings.findChildViewById(rootView, id);
      if (chipSaturday == null) {
        break missingId;
      }

      id = R.id.chip_sunday;
      Chip chipSunday = ViewBindings.findChildViewById(rootView, id);
      if (chipSunday == null) {
        break missingId;
      }

      id = R.id.chip_thursday;
      Chip chipThursday = ViewBindings.findChildViewById(rootView, id);
      if (chipThursday == null) {
        break missingId;
      }

      id = R.id.chip_tuesday;
      Chip chipTuesday = ViewBindings.findChildViewById(rootView, id);
      if (chipTuesday == null) {
        break missingId;
      }

      id = R.id.chip_wednesday;
      Chip chipWednesday = ViewBindings.findChildViewById(rootView, id);
      if (chipWednesday == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-view message.
      return new FragmentProfileAvailabilityTempBinding((LinearLayout) rootView, btnCancel,
          btnEndTime, btnSave, btnStartTime, chipDayGroup, chipFriday, chipMonday, chipSaturday,
          chipSunday, chipThursday, chipTuesday, chipWednesday, ivBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the add-availability layout. inflate builds the view tree, and bind looks up
 * twenty-four required children by id under the root, then stores them with the root in final
 * fields. bind checks the views one at a time inside the labelled block missingId. The first
 * lookup that returns null breaks out with id still holding that view's id, which is turned into a
 * resource name for the thrown exception. Nothing here reads or writes the views' contents;
 * callers use the public fields once inflate or bind returns.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;

/**
 * View binding for the add/edit availability screen: dates, all-day switch, times, repeat days,
 * repeat end and notes.
 */
public final class ActivityProfileAddAvailabilityBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox cbAllDay;

  /**
   * Each chip group and each chip is its own field. Which chips belong to which group is decided
   * by the layout, not by this class.
   */
  @NonNull
  public final ChipGroup chipDayGroup;

  @NonNull
  public final Chip chipFriday;

  @NonNull
  public final ChipGroup chipGroupEnd;

  @NonNull
  public final Chip chipMonday;

  @NonNull
  public final Chip chipNever;

  @NonNull
  public final Chip chipOnDate;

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
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etRepeatEndDate;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final TextInputEditText etStartTime;

  /**
   * Held as a TextInputLayout, separately from the etRepeatEndDate field, so each can be reached
   * on its own.
   */
  @NonNull
  public final TextInputLayout inputRepeatEndDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllDay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private ActivityProfileAddAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull CheckBox cbAllDay, @NonNull ChipGroup chipDayGroup, @NonNull Chip chipFriday,
      @NonNull ChipGroup chipGroupEnd, @NonNull Chip chipMonday, @NonNull Chip chipNever,
      @NonNull Chip chipOnDate, @NonNull Chip chipSaturday, @NonNull Chip chipSunday,
      @NonNull Chip chipThursday, @NonNull Chip chipTuesday, @NonNull Chip chipWednesday,
      @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etEndTime,
      @NonNull TextInputEditText etNotes, @NonNull TextInputEditText etRepeatEndDate,
      @NonNull TextInputEditText etStartDate, @NonNull TextInputEditText etStartTime,
      @NonNull TextInputLayout inputRepeatEndDate, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAllDay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbAllDay = cbAllDay;
    this.chipDayGroup = chipDayGroup;
    this.chipFriday = chipFriday;
    this.chipGroupEnd = chipGroupEnd;
    this.chipMonday = chipMonday;
    this.chipNever = chipNever;
    this.chipOnDate = chipOnDate;
    this.chipSaturday = chipSaturday;
    this.chipSunday = chipSunday;
    this.chipThursday = chipThursday;
    this.chipTuesday = chipTuesday;
    this.chipWednesday = chipWednesday;
    this.etEndDate = etEndDate;
    this.etEndTime = etEndTime;
    this.etNotes = etNotes;
    this.etRepeatEndDate = etRepeatEndDate;
    this.etStartDate = etStartDate;
    this.etStartTime = etStartTime;
    this.inputRepeatEndDate = inputRepeatEndDate;
    this.ivBack = ivBack;
    this.llAllDay = llAllDay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityProfileAddAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attach false, so the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileAddAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. When attachToRoot is true,
    // LayoutInflater.inflate returns the parent rather than the layout root, and bind must receive
    // the layout root.
    View root = inflater.inflate(R.layout.activity_profile_add_availability, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileAddAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the fixed order below. id is updated before each one so that, on a break,
    // it names the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the views under rootView. A null result means the inflated
      // hierarchy has no view with this id.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // Breaking skips every later lookup and the constructor; control jumps to the code that
        // builds the exception after the block.
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_all_day;
      CheckBox cbAllDay = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDay == null) {
        break missingId;
      }

      id = R.id.chip_day_group;
      ChipGroup chipDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipDayGroup == null) {
        break missingId;
      }

      id = R.id.chip_friday;
      Chip chipFriday = ViewBindings.findChildViewById(rootView, id);
      if (chipFriday == null) {
        break missingId;
      }

      // The second chip group is checked here, between the day chips; the order of checks follows
      // the ids, not the screen, so only the first missing id in this sequence is ever reported.
      id = R.id.chip_group_end;
      ChipGroup chipGroupEnd = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupEnd == null) {
        break missingId;
      }

      id = R.id.chip_monday;
      Chip chipMonday = ViewBindings.findChildViewById(rootView, id);
      if (chipMonday == null) {
        break missingId;
      }

      id = R.id.chip_never;
      Chip chipNever = ViewBindings.findChildViewById(rootView, id);
      if (chipNever == null) {
        break missingId;
      }

      id = R.id.chip_on_date;
      Chip chipOnDate = ViewBindings.findChildViewById(rootView, id);
      if (chipOnDate == null) {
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

      id = R.id.et_end_date;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      TextInputEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_notes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_repeat_end_date;
      TextInputEditText etRepeatEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      // This is the only lookup typed as TextInputLayout. A view with this id that is not that
      // class causes a ClassCastException at the assignment, not the missing-id error.
      id = R.id.input_repeat_end_date;
      TextInputLayout inputRepeatEndDate = ViewBindings.findChildViewById(rootView, id);
      if (inputRepeatEndDate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_all_day;
      LinearLayout llAllDay = ViewBindings.findChildViewById(rootView, id);
      if (llAllDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast requires the root to be a LinearLayout;
      // any other root throws a ClassCastException instead of the missing-id error.
      return new ActivityProfileAddAvailabilityBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbAllDay, chipDayGroup, chipFriday, chipGroupEnd, chipMonday, chipNever, chipOnDate,
          chipSaturday, chipSunday, chipThursday, chipTuesday, chipWednesday, etEndDate, etEndTime,
          etNotes, etRepeatEndDate, etStartDate, etStartTime, inputRepeatEndDate, ivBack, llAllDay,
          tvTitle);
    }
    // For example, if et_notes is absent, id equals R.id.et_notes here, and getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate need not declare
    // it, and it propagates unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

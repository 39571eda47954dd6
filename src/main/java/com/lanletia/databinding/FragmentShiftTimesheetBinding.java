/*
 * Abstract data-binding base for the shift timesheet layout, with nine id'd views as final fields
 * and one bindable Shift variable. Callers inflate or bind through the static methods, which
 * return the layout's concrete subclass. They then pass a Shift to setShift, and
 * FragmentShiftTimesheetBindingImpl stores it in mShift and rebinds the texts that read from it.
 * getShift returns the last value set, or null before any set.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

/**
 * Binding for today's shift timesheet: the shift and its map, the clock entries, total hours, an
 * optional comment and submit.
 */
public abstract class FragmentShiftTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnEditWorkHours;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputLayout inputComment;

  @NonNull
  public final FragmentContainerView mapOfficeLoc;

  @NonNull
  public final RecyclerView rvClock;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShiftTotalHours;

  /**
   * Written by FragmentShiftTimesheetBindingImpl.setShift, which then notifies property listeners.
   * executeBindings reads it once per pass.
   */
  @Bindable
  protected Shift mShift;

  /**
   * The views arrive in the order FragmentShiftTimesheetBindingImpl casts them from its
   * mapBindings array, not in layout index order. For example, btnBack comes from slot 4 and
   * btnEditWorkHours from slot 8.
   */
  protected FragmentShiftTimesheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnBack, MaterialButton btnEditWorkHours,
      MaterialButton btnSubmit, TextInputEditText etComment, TextInputLayout inputComment,
      FragmentContainerView mapOfficeLoc, RecyclerView rvClock, TextView tvComment,
      TextView tvShiftTotalHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEditWorkHours = btnEditWorkHours;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.inputComment = inputComment;
    this.mapOfficeLoc = mapOfficeLoc;
    this.rvClock = rvClock;
    this.tvComment = tvComment;
    this.tvShiftTotalHours = tvShiftTotalHours;
  }

  /**
   * In FragmentShiftTimesheetBindingImpl this stores the value, sets dirty bit 0x1L and requests a
   * rebind. A null Shift leaves the title, date and address views without text on the next pass.
   */
  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    // Returns the field as stored, so a value set through setVariable also shows up here.
    return mShift;
  }

  @NonNull
  public static FragmentShiftTimesheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftTimesheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal applies attachToRoot itself and builds the subclass mapped to
    // fragment_shift_timesheet.
    return ViewDataBinding.<FragmentShiftTimesheetBinding>inflateInternal(inflater, R.layout.fragment_shift_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftTimesheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attach false give a detached view tree.
    return ViewDataBinding.<FragmentShiftTimesheetBinding>inflateInternal(inflater, R.layout.fragment_shift_timesheet, null, false, component);
  }

  public static FragmentShiftTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of fragment_shift_timesheet, since the binding
    // class is chosen from that layout id.
    return (FragmentShiftTimesheetBinding)bind(component, view, R.layout.fragment_shift_timesheet);
  }
}

/*
 * Abstract data-binding base for the shift details layout, which exposes its nine id'd views as
 * final fields. The static inflate and bind methods go through ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_shift_details. These return the concrete subclass for that layout
 * id, and its constructor fills the fields from the mapped view array. The overloads without a
 * component use DataBindingUtil.getDefaultComponent, and callers get views only, with no bindable
 * properties to set.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binding for R.layout.fragment_shift_details, the shift details page: description, address, the
 * days to pick, and the interest or offer buttons. The layout declares no variables.
 */
public abstract class FragmentShiftDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnAccept;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnDecline;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnImInterested;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNotInterested;

  @NonNull
  public final android.widget.LinearLayout llDates;

  @NonNull
  public final android.widget.LinearLayout llOfferButtons;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvDatesLabel;

  @NonNull
  public final android.widget.TextView tvDescription;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentShiftDetailsBindingImpl passes 0. The views arrive already cast, in alphabetical id
   * order.
   */
  protected FragmentShiftDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.button.MaterialButton btnAccept, com.google.android.material.button.MaterialButton btnDecline, com.google.android.material.button.MaterialButton btnImInterested, com.google.android.material.button.MaterialButton btnNotInterested, android.widget.LinearLayout llDates, android.widget.LinearLayout llOfferButtons, android.widget.TextView tvAddress, android.widget.TextView tvDatesLabel, android.widget.TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnImInterested = btnImInterested;
    this.btnNotInterested = btnNotInterested;
    this.llDates = llDates;
    this.llOfferButtons = llOfferButtons;
    this.tvAddress = tvAddress;
    this.tvDatesLabel = tvDatesLabel;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static FragmentShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view-binding classes, inflateInternal applies attachToRoot itself, and the
    // cast target is chosen from the layout id.
    return ViewDataBinding.<FragmentShiftDetailsBinding>inflateInternal(inflater, R.layout.fragment_shift_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attach false, so the result is a detached
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false leave the view unattached, and its layout params are not set
    // from any parent.
    return ViewDataBinding.<FragmentShiftDetailsBinding>inflateInternal(inflater, R.layout.fragment_shift_details, null, false, component);
  }

  public static FragmentShiftDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_shift_details, because the binding class is picked
    // from that layout id and the result is cast to this type.
    return (FragmentShiftDetailsBinding)bind(component, view, R.layout.fragment_shift_details);
  }
}

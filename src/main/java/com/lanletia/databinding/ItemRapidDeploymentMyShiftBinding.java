/*
 * Declares the public side of a row for the user's own shift: ten final view fields, among them
 * the accept and details buttons, the timekeeping image and the distance group, plus the Shift
 * being shown. The constructor only stores the views it is handed. Static inflate and bind methods
 * create a binding for the row's layout or attach one to a view, using DataBindingUtil's default
 * component when none is passed. setShift is abstract.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

/**
 * Binding for one accepted shift or shift offer: title, dates and hours, location with distance,
 * rate and bonus, the timekeeping shortcut and the details and accept buttons.
 */
public abstract class ItemRapidDeploymentMyShiftBinding extends ViewDataBinding {
  /**
   * Unlike the open shift row, this type has no progress bar or cards, so code shared between the
   * two rows cannot rely on those fields.
   */
  @NonNull
  public final MaterialButton btnAcceptJobOffer;

  @NonNull
  public final MaterialButton btnViewDetails;

  @NonNull
  public final ImageView ivTimeKeeping;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed as ImageView, so only ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView lottieDistance;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRate;

  @Bindable
  protected Shift mShift;

  /**
   * Arguments must arrive in this order. Two ImageViews, two LinearLayouts and four TextViews
   * share types, so a swapped argument still compiles and attaches the wrong view.
   */
  protected ItemRapidDeploymentMyShiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAcceptJobOffer, MaterialButton btnViewDetails,
      ImageView ivTimeKeeping, LinearLayout llDistance, LinearLayout llLocation,
      ImageView lottieDistance, TextView tvBonus, TextView tvDate, TextView tvDistance,
      TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptJobOffer = btnAcceptJobOffer;
    this.btnViewDetails = btnViewDetails;
    this.ivTimeKeeping = ivTimeKeeping;
    this.llDistance = llDistance;
    this.llLocation = llLocation;
    this.lottieDistance = lottieDistance;
    this.tvBonus = tvBonus;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvRate = tvRate;
  }

  /**
   * Declared abstract, so what passing null does depends on the concrete binding.
   */
  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  @NonNull
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRapidDeploymentMyShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_my_shift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRapidDeploymentMyShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_my_shift, null, false, component);
  }

  /**
   * Casts to this type, so the view must come from this row's layout.
   */
  public static ItemRapidDeploymentMyShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentMyShiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRapidDeploymentMyShiftBinding)bind(component, view, R.layout.item_rapid_deployment_my_shift);
  }
}

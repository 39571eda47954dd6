/*
 * Declares the public side of an open shift row: twelve final view fields, among them the two
 * buttons, both cards, the distance group and the progress bar, plus the Shift being shown. The
 * views are public so code holding the binding can reach them directly. Text drawn from the Shift
 * flows through setShift, which is abstract here. Static inflate and bind methods create a binding
 * for the row's layout or attach one to a view, using DataBindingUtil's default component when
 * none is passed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

/**
 * Binding for one open shift: title, dates and hours, location with distance, rate and bonus, and
 * the interested and details buttons.
 */
public abstract class ItemRapidDeploymentAvailableShiftBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInterested;

  @NonNull
  public final MaterialButton btnViewDetails;

  @NonNull
  public final MaterialCardView cardInterested;

  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed as ImageView; the cast in the concrete binding requires the layout's view to be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView lottieDistance;

  /**
   * No bound expression touches this view; its state is left to whatever code holds the binding.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * tvBonus and tvRate are both public and bound, so setting a Shift overwrites their text on the
   * next pass; text set by hand lasts only until then.
   */
  @NonNull
  public final TextView tvBonus;

  /**
   * tvDate is not written by any bound expression, so a Shift alone leaves it unchanged.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRate;

  /**
   * Null until setShift runs; getShift returns whatever was last stored, including null.
   */
  @Bindable
  protected Shift mShift;

  protected ItemRapidDeploymentAvailableShiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnInterested, MaterialButton btnViewDetails,
      MaterialCardView cardInterested, MaterialCardView cardParent, LinearLayout llDistance,
      LinearLayout llLocation, ImageView lottieDistance, ProgressBar progress, TextView tvBonus,
      TextView tvDate, TextView tvDistance, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInterested = btnInterested;
    this.btnViewDetails = btnViewDetails;
    this.cardInterested = cardInterested;
    this.cardParent = cardParent;
    this.llDistance = llDistance;
    this.llLocation = llLocation;
    this.lottieDistance = lottieDistance;
    this.progress = progress;
    this.tvBonus = tvBonus;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvRate = tvRate;
  }

  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  /**
   * Use with the parent and attachToRoot false inside a list adapter, so the card takes the
   * parent's layout params while the adapter's container adds it.
   */
  @NonNull
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRapidDeploymentAvailableShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_available_shift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRapidDeploymentAvailableShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_available_shift, null, false, component);
  }

  public static ItemRapidDeploymentAvailableShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentAvailableShiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRapidDeploymentAvailableShiftBinding)bind(component, view, R.layout.item_rapid_deployment_available_shift);
  }
}

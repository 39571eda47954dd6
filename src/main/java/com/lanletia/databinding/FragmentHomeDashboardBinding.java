/*
 * Holds typed references to the views of the fragment_home_dashboard layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the library's inflateInternal or bind, which create the concrete subclass for
 * the layout and pass the mapped views to its constructor, so callers never construct this type
 * directly. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

/**
 * Binding for the home dashboard: toolbar with menu, notifications and profile, the welcome line,
 * notification and onboarding prompts, today's shift widget and the tiles.
 */
public abstract class FragmentHomeDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardNotificationV2;

  @NonNull
  public final MaterialCardView cardOnboardingV2;

  @NonNull
  public final ImageView ivCloseNotification;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RecyclerView rvButtons;

  /**
   * A nested binding for the included shift widget layout, not a View; the widget's views are
   * reached through its own fields, and the concrete subclass binds and rebinds it together with
   * this one.
   */
  @NonNull
  public final FragmentShiftWidgetViewBinding shiftWidget;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvNotificationLabel;

  @NonNull
  public final TextView tvOnboardingLabel;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Called only by the concrete subclass with views already looked up; _localFieldCount is how
   * many observable objects the binding tracks, and the subclass passes one for the included shift
   * widget.
   */
  protected FragmentHomeDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardNotificationV2, MaterialCardView cardOnboardingV2,
      ImageView ivCloseNotification, ImageView ivHamburger, ImageView ivNotification,
      ImageView ivProfile, RecyclerView rvButtons, FragmentShiftWidgetViewBinding shiftWidget,
      SwipeRefreshLayout swipeLayout, ConstraintLayout toolbar, TextView tvNotificationLabel,
      TextView tvOnboardingLabel, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNotificationV2 = cardNotificationV2;
    this.cardOnboardingV2 = cardOnboardingV2;
    this.ivCloseNotification = ivCloseNotification;
    this.ivHamburger = ivHamburger;
    this.ivNotification = ivNotification;
    this.ivProfile = ivProfile;
    this.rvButtons = rvButtons;
    this.shiftWidget = shiftWidget;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvNotificationLabel = tvNotificationLabel;
    this.tvOnboardingLabel = tvOnboardingLabel;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new tree is added to root, otherwise
    // root only supplies layout parameters for the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDashboardBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the root view's XML layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FragmentHomeDashboardBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard, null, false, component);
  }

  public static FragmentHomeDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_home_dashboard; the result is cast to this type.
    return (FragmentHomeDashboardBinding)bind(component, view, R.layout.fragment_home_dashboard);
  }
}

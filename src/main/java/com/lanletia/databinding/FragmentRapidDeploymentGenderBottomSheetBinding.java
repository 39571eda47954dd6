/*
 * Gives the gender bottom sheet layout a binding with static factories. Because the layout names
 * no views, the class holds nothing beyond what ViewDataBinding keeps, chiefly the root. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the overload that
 * takes one. That overload gives the layout id to ViewDataBinding to inflate or bind the layout.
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
 * Binding for R.layout.fragment_rapid_deployment_gender_bottom_sheet, the rapid deployment gender
 * bottom sheet. The layout names no views by id and declares no variables, so the binding gives
 * only its root.
 */
public abstract class FragmentRapidDeploymentGenderBottomSheetBinding extends ViewDataBinding {
  /**
   * Only passes its arguments on; the subclass gives 0 for _localFieldCount.
   */
  protected FragmentRapidDeploymentGenderBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and returns its concrete binding.
    return ViewDataBinding.<FragmentRapidDeploymentGenderBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_gender_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRapidDeploymentGenderBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_gender_bottom_sheet, null, false, component);
  }

  public static FragmentRapidDeploymentGenderBottomSheetBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentGenderBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the library result is cast to this type.
    return (FragmentRapidDeploymentGenderBottomSheetBinding)bind(component, view, R.layout.fragment_rapid_deployment_gender_bottom_sheet);
  }
}

/*
 * Provides the entry points for activity_rapid_deployment_job_position_selection. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind, called with this layout's
 * id, and the result is cast to this type. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. With no variables
 * and no views by id, an instance offers only its root.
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
 * Binding for R.layout.activity_rapid_deployment_job_position_selection, the rapid deployment job
 * position selection screen. The layout names no views by id and declares no variables, so the
 * binding gives only its root.
 */
public abstract class ActivityRapidDeploymentJobPositionSelectionBinding extends ViewDataBinding {
  /**
   * Nothing but the root is kept, so the constructor forwards straight to ViewDataBinding.
   */
  protected ActivityRapidDeploymentJobPositionSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the inflated view is never attached, whatever attachToRoot says.
    return ViewDataBinding.<ActivityRapidDeploymentJobPositionSelectionBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_position_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root's layout params are not applied.
    return ViewDataBinding.<ActivityRapidDeploymentJobPositionSelectionBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_position_selection, null, false, component);
  }

  public static ActivityRapidDeploymentJobPositionSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRapidDeploymentJobPositionSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be this layout's root; the layout id picks the binding class to create.
    return (ActivityRapidDeploymentJobPositionSelectionBinding)bind(component, view, R.layout.activity_rapid_deployment_job_position_selection);
  }
}

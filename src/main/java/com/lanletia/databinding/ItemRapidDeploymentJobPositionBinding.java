/*
 * Offers inflate and bind entry points for the job position row and returns a binding with no
 * fields beyond its root. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which call inflateInternal or the protected bind with this row's layout.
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
 * Binding for R.layout.item_rapid_deployment_job_position, a rapid deployment job position row.
 * The layout names no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class ItemRapidDeploymentJobPositionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the concrete binding passes 0.
   */
  protected ItemRapidDeploymentJobPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRapidDeploymentJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_job_position, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the layout params on the row's root are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRapidDeploymentJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_job_position, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from this row's layout.
   */
  public static ItemRapidDeploymentJobPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentJobPositionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRapidDeploymentJobPositionBinding)bind(component, view, R.layout.item_rapid_deployment_job_position);
  }
}

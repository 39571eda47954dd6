/*
 * Creates the job position row binding, either by inflating
 * R.layout.item_rapid_deployment_profile_job_position or by attaching to a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and then call the overload that takes one. Inflation ends in inflateInternal, and binding ends
 * in the inherited bind with the same layout id.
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
 * Binding for R.layout.item_rapid_deployment_profile_job_position, a rapid deployment profile job
 * position row. The layout names no views by id and declares no variables, so the binding gives
 * only its root.
 */
public abstract class ItemRapidDeploymentProfileJobPositionBinding extends ViewDataBinding {
  protected ItemRapidDeploymentProfileJobPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed straight through to ViewDataBinding; the implementation
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so most callers never need the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when false, root only supplies
    // layout parameters, as a list adapter usually needs.
    return ViewDataBinding.<ItemRapidDeploymentProfileJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_profile_job_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout parameters from a parent until
    // it is added somewhere.
    return ViewDataBinding.<ItemRapidDeploymentProfileJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_profile_job_position, null, false, component);
  }

  public static ItemRapidDeploymentProfileJobPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentProfileJobPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses which binding class is built, so the view must have been
    // inflated from this same layout for the cast to hold.
    return (ItemRapidDeploymentProfileJobPositionBinding)bind(component, view, R.layout.item_rapid_deployment_profile_job_position);
  }
}

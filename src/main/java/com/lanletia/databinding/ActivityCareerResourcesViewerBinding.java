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
 * Binding for R.layout.activity_career_resources_viewer, the screen that shows one career
 * resource. The layout names no views by id and declares no variables, so the binding gives only
 * its root.
 */
public abstract class ActivityCareerResourcesViewerBinding extends ViewDataBinding {
  protected ActivityCareerResourcesViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCareerResourcesViewerBinding>inflateInternal(inflater, R.layout.activity_career_resources_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCareerResourcesViewerBinding>inflateInternal(inflater, R.layout.activity_career_resources_viewer, null, false, component);
  }

  public static ActivityCareerResourcesViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCareerResourcesViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCareerResourcesViewerBinding)bind(component, view, R.layout.activity_career_resources_viewer);
  }
}

/*
 * Provides two ways to get a binding for the industry selection layout: inflate a new tree, or
 * wrap a view that was already inflated. Each short overload supplies DataBindingUtil's default
 * component and calls the overload that takes a component. As a result, only two calls reach the
 * base class: inflateInternal for new views, and the inherited bind for existing ones.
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
 * Binding for R.layout.activity_industry_selection, the industry selection screen. The layout
 * names no views by id and declares no variables, so the binding gives only its root.
 */
public abstract class ActivityIndustrySelectionBinding extends ViewDataBinding {
  /**
   * Passes the arguments to the base constructor unchanged. The implementation below calls it with
   * zero local fields because the layout observes nothing.
   */
  protected ActivityIndustrySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the four-argument form, so adding a parent-aware step there covers both paths.
   */
  @NonNull
  public static ActivityIndustrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so inflateInternal always builds activity_industry_selection no
   * matter what root is given.
   */
  @NonNull
  @Deprecated
  public static ActivityIndustrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIndustrySelectionBinding>inflateInternal(inflater, R.layout.activity_industry_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndustrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new tree stays detached until the caller adds it, for
   * example through setContentView.
   */
  @NonNull
  @Deprecated
  public static ActivityIndustrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIndustrySelectionBinding>inflateInternal(inflater, R.layout.activity_industry_selection, null, false, component);
  }

  /**
   * Uses the default component, the same one the inflate overloads use.
   */
  public static ActivityIndustrySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the view is the root of activity_industry_selection, which is the
   * layout id handed to the base bind.
   */
  @Deprecated
  public static ActivityIndustrySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIndustrySelectionBinding)bind(component, view, R.layout.activity_industry_selection);
  }
}

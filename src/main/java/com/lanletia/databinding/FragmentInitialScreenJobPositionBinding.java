/*
 * Holds the next button, the container for keyword groups and the title of the
 * fragment_initial_screen_job_position layout, with static factories that inflate the layout or
 * attach to a view already inflated from it. Each factory ends in the library's inflateInternal or
 * bind, which create the concrete subclass and fill these fields; the overloads without a
 * component use DataBindingUtil's default.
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
 * Binding for R.layout.fragment_initial_screen_job_position, the first-run step for job positions: the positions grouped by industry and next.
 */
public abstract class FragmentInitialScreenJobPositionBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  /**
   * A plain container view; nothing in this binding adds or removes its children.
   */
  @NonNull
  public final android.widget.LinearLayout llKeywordGroups;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Called only by the concrete subclass with the views already found and cast.
   */
  protected FragmentInitialScreenJobPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.button.MaterialButton btnNext, android.widget.LinearLayout llKeywordGroups, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.llKeywordGroups = llKeywordGroups;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentInitialScreenJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitialScreenJobPositionBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_job_position, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialScreenJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentInitialScreenJobPositionBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_job_position, null, false, component);
  }

  public static FragmentInitialScreenJobPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialScreenJobPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_initial_screen_job_position; the result is cast to
    // this type.
    return (FragmentInitialScreenJobPositionBinding)bind(component, view, R.layout.fragment_initial_screen_job_position);
  }
}

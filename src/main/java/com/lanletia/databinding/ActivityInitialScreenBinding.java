/*
 * Gives typed access to the first-launch host layout, whose only named view is the fragment
 * container. The factory methods resolve to inflateInternal for new trees, or to the inherited
 * bind for trees that already exist, and always use activity_initial_screen. The implementation
 * below passes the container found during mapping into the constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanletia.R;

/**
 * Binding for the first-launch journey's host activity; its one view holds the journey's navigation
 * host.
 */
public abstract class ActivityInitialScreenBinding extends ViewDataBinding {
  /**
   * Holds the container view. It is assigned once in the constructor from the mapped slot 1 and
   * never reassigned.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * The implementation passes 0 for _localFieldCount because nothing in the layout is observed.
   */
  protected ActivityInitialScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  /**
   * Uses the default component and keeps the caller's parent and attach choice.
   */
  @NonNull
  public static ActivityInitialScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is passed straight to inflateInternal. When it is false, root only serves as the
   * parent for layout parameters, which is standard LayoutInflater behavior.
   */
  @NonNull
  @Deprecated
  public static ActivityInitialScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitialScreenBinding>inflateInternal(inflater, R.layout.activity_initial_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false mean the returned root has no parent yet.
   */
  @NonNull
  @Deprecated
  public static ActivityInitialScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitialScreenBinding>inflateInternal(inflater, R.layout.activity_initial_screen, null, false, component);
  }

  /**
   * Uses the same default component as the inflate overloads.
   */
  public static ActivityInitialScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from activity_initial_screen, the id given to the
   * base bind.
   */
  @Deprecated
  public static ActivityInitialScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInitialScreenBinding)bind(component, view, R.layout.activity_initial_screen);
  }
}

/*
 * Holds the single title view of the fragment_initial_screen_header layout and offers static
 * factories that inflate it or attach to a view inflated from it, each ending in the library's
 * inflateInternal or bind to produce the concrete subclass.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binding for R.layout.fragment_initial_screen_header, the header of the first-run steps; its title
 * is set by each step.
 */
public abstract class FragmentInitialScreenHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass with the title view already found; the local field count it receives is
   * zero.
   */
  protected FragmentInitialScreenHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentInitialScreenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitialScreenHeaderBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters stay unresolved.
    return ViewDataBinding.<FragmentInitialScreenHeaderBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_header, null, false, component);
  }

  public static FragmentInitialScreenHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialScreenHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_initial_screen_header; the result is cast to
    // this type.
    return (FragmentInitialScreenHeaderBinding)bind(component, view, R.layout.fragment_initial_screen_header);
  }
}

/*
 * Declares the typed handle on the specialty step of the first-run flow, with three final view
 * fields that a subclass fills after the superclass constructor runs. Instances come from the
 * inflate overloads, which all end in inflateInternal with this layout's id, or from bind on a
 * view already inflated from the layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_initial_screen_specialty, the first-run step for specialties: the specialties grouped by position and next.
 */
public abstract class FragmentInitialScreenSpecialtyBinding extends ViewDataBinding {
  /**
   * Final; filled from the view with id btn_next.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  /**
   * Final; filled from the view with id ll_keyword_groups.
   */
  @NonNull
  public final android.widget.LinearLayout llKeywordGroups;

  /**
   * Final; filled from the view with id tv_title.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The view parameters come in alphabetical order, so the subclass must pass its mapped slots to
   * match, not in layout order.
   */
  protected FragmentInitialScreenSpecialtyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.button.MaterialButton btnNext, android.widget.LinearLayout llKeywordGroups, android.widget.TextView tvTitle) {
    // _localFieldCount counts observable slots; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned only after the superclass constructor returns.
    this.btnNext = btnNext;
    this.llKeywordGroups = llKeywordGroups;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentInitialScreenSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own binding component in place of the default one.
    return ViewDataBinding.<FragmentInitialScreenSpecialtyBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_specialty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialScreenSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating without a parent.
    return ViewDataBinding.<FragmentInitialScreenSpecialtyBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_specialty, null, false, component);
  }

  public static FragmentInitialScreenSpecialtyBinding bind(@NonNull View view) {
    // The view should be the root of a layout inflated from fragment_initial_screen_specialty.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialScreenSpecialtyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to this layout.
    return (FragmentInitialScreenSpecialtyBinding)bind(component, view, R.layout.fragment_initial_screen_specialty);
  }
}

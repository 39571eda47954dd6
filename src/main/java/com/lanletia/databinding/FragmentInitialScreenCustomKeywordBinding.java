/*
 * Holds the four views of the fragment_initial_screen_custom_keyword layout and offers static
 * factories that inflate the layout or attach to a view already inflated from it. All factories
 * end in the library's inflateInternal or bind, which create the concrete subclass and fill these
 * fields; the overloads without a component use DataBindingUtil's default.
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
 * Binding for R.layout.fragment_initial_screen_custom_keyword, the first-run step for typed keywords: the field, add, the keywords added and next.
 */
public abstract class FragmentInitialScreenCustomKeywordBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnAdd;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvKeyword;

  /**
   * Receives the views already cast by the subclass; the subclass passes zero local fields because
   * nothing here is observed.
   */
  protected FragmentInitialScreenCustomKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.button.MaterialButton btnAdd, com.google.android.material.button.MaterialButton btnNext, android.widget.EditText etKeyword, androidx.recyclerview.widget.RecyclerView rvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnNext = btnNext;
    this.etKeyword = etKeyword;
    this.rvKeyword = rvKeyword;
  }

  @NonNull
  public static FragmentInitialScreenCustomKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenCustomKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitialScreenCustomKeywordBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_custom_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialScreenCustomKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenCustomKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentInitialScreenCustomKeywordBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_custom_keyword, null, false, component);
  }

  public static FragmentInitialScreenCustomKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialScreenCustomKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_initial_screen_custom_keyword; the result is cast to this
    // type.
    return (FragmentInitialScreenCustomKeywordBinding)bind(component, view, R.layout.fragment_initial_screen_custom_keyword);
  }
}

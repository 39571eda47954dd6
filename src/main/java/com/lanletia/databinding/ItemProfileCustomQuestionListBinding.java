/*
 * Provides the inflate and bind factories for R.layout.item_profile_custom_question_list, exposing
 * no views or variables beyond the root. Overloads without a component take DataBindingUtil's
 * default and forward to the deprecated ones, which call ViewDataBinding with the layout id and
 * cast the result to this type.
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
 * Binding for a multi-select custom question row; the adapter builds its content in code.
 */
public abstract class ItemProfileCustomQuestionListBinding extends ViewDataBinding {
  /**
   * Passes the subclass's count of observable fields to the base class unchanged.
   */
  protected ItemProfileCustomQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and the attach flag go through as given; when attachToRoot is false, the parent
    // still shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionListBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is built with no parent and left detached.
    return ViewDataBinding.<ItemProfileCustomQuestionListBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_list, null, false, component);
  }

  public static ItemProfileCustomQuestionListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCustomQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileCustomQuestionListBinding)bind(component, view, R.layout.item_profile_custom_question_list);
  }
}

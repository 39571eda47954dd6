/*
 * Declares the public side of the one-line question row: the answer's TextInputEditText as a final
 * field, plus the hint string held for the concrete binding. Static inflate and bind methods
 * create a binding for the row's layout or attach one to a view, falling back to DataBindingUtil's
 * default component. setTextHint is abstract.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

/**
 * Binding for a one-line custom question: an answer field whose hint is the question.
 */
public abstract class ItemProfileCustomQuestionTextFieldBinding extends ViewDataBinding {
  /**
   * Public so callers can read the typed answer; executeBindings only sets the hint on the
   * surrounding layout and never writes this field's text.
   */
  @NonNull
  public final TextInputEditText etItem;

  /**
   * Last value given to setTextHint; getTextHint returns it as stored.
   */
  @Bindable
  protected String mTextHint;

  protected ItemProfileCustomQuestionTextFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etItem = etItem;
  }

  public abstract void setTextHint(@Nullable String textHint);

  @Nullable
  public String getTextHint() {
    return mTextHint;
  }

  /**
   * With attachToRoot true the row is added to root at once; with false it only borrows root's
   * layout params.
   */
  @NonNull
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionTextFieldBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionTextFieldBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_text_field, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this row's layout instead of inflating a new one.
   */
  public static ItemProfileCustomQuestionTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCustomQuestionTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileCustomQuestionTextFieldBinding)bind(component, view, R.layout.item_profile_custom_question_text_field);
  }
}

/*
 * Declares the public side of the yes/no question row: the radio group and its two buttons as
 * final fields, plus the question string held for the concrete binding. Static inflate and bind
 * methods create a binding for the row's layout or attach one to a view. Each overload without a
 * component passes DataBindingUtil's default component. setQuestion is abstract, so storing the
 * question and scheduling a rebind belong to the subclass.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binding for a yes/no custom question: the question and its two choices.
 */
public abstract class ItemProfileCustomQuestionRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  /**
   * Holds the last question handed to setQuestion; getQuestion returns this field, not the text
   * shown in a view.
   */
  @Bindable
  protected String mQuestion;

  protected ItemProfileCustomQuestionRadioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup radioGroup, RadioButton radioNo, RadioButton radioYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
  }

  public abstract void setQuestion(@Nullable String question);

  @Nullable
  public String getQuestion() {
    return mQuestion;
  }

  /**
   * Passing the parent with attachToRoot false applies the parent's layout params to the row and
   * leaves adding it to the caller, the pattern list adapters need.
   */
  @NonNull
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionRadioBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_radio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params on the row's root are not resolved against any
   * container.
   */
  @NonNull
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionRadioBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_radio, null, false, component);
  }

  public static ItemProfileCustomQuestionRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCustomQuestionRadioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileCustomQuestionRadioBinding)bind(component, view, R.layout.item_profile_custom_question_radio);
  }
}

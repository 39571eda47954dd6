/*
 * Abstract data binding for the PIN layout. It exposes sixteen views as public final fields: ten
 * digit buttons, a delete button, a reset button and four plain views pin1 to pin4. The subclass
 * looks each view up by id into a fixed array slot and passes them to the protected constructor in
 * parameter order. The static inflate and bind overloads all route through ViewDataBinding with
 * R.layout.activity_pin, so the framework builds that subclass. Nothing here changes the views;
 * callers read the fields and attach behaviour themselves.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * Binding for the PIN lock screen: four PIN dots, the number pad with delete, and the reset PIN
 * link.
 */
public abstract class ActivityPinBinding extends ViewDataBinding {
  /**
   * The digit fields are never null because the subclass fills each from a fixed mapped slot; for
   * example, btn0 comes from slot 14, after btn9 in slot 13.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final MaterialButton btn5;

  @NonNull
  public final MaterialButton btn6;

  @NonNull
  public final MaterialButton btn7;

  @NonNull
  public final MaterialButton btn8;

  @NonNull
  public final MaterialButton btn9;

  /**
   * The only key typed as ImageButton rather than MaterialButton, so code that treats every key as
   * a MaterialButton must skip it.
   */
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final MaterialButton btnResetPin;

  /**
   * The four pin fields are plain View, so anything shown on them goes through general View calls
   * such as background or visibility.
   */
  @NonNull
  public final View pin1;

  @NonNull
  public final View pin2;

  @NonNull
  public final View pin3;

  @NonNull
  public final View pin4;

  /**
   * Parameter order is btn0 to btn9, delete, reset, then pin1 to pin4. Many parameters share one
   * type, so a swapped argument still compiles and silently puts the wrong view in a field.
   */
  protected ActivityPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn0, MaterialButton btn1, MaterialButton btn2, MaterialButton btn3,
      MaterialButton btn4, MaterialButton btn5, MaterialButton btn6, MaterialButton btn7,
      MaterialButton btn8, MaterialButton btn9, ImageButton btnDelete, MaterialButton btnResetPin,
      View pin1, View pin2, View pin3, View pin4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnDelete = btnDelete;
    this.btnResetPin = btnResetPin;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form. With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the parent-less variant below, always with the
    // layout fixed to activity_pin.
    return ViewDataBinding.<ActivityPinBinding>inflateInternal(inflater, R.layout.activity_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityPinBinding>inflateInternal(inflater, R.layout.activity_pin, null, false, component);
  }

  public static ActivityPinBinding bind(@NonNull View view) {
    // The view must be the root of an activity_pin hierarchy for the cast in the overload below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPinBinding)bind(component, view, R.layout.activity_pin);
  }
}

/*
 * Gives typed entry points that inflate or bind R.layout.dialog_profile_reminder and return its
 * binding. Inflation goes through ViewDataBinding.inflateInternal with the layout id and binding
 * through the base bind, and the overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_profile_reminder, the dialog that reminds the user to complete the
 * profile. The layout names no views by id and declares no variables, so the binding gives only
 * its root.
 */
public abstract class DialogProfileReminderBinding extends ViewDataBinding {
  /**
   * Passes the component, the root and the local field count to ViewDataBinding; the class adds no
   * fields.
   */
  protected DialogProfileReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given: true adds the inflated root to root, false uses root
    // only for layout parameters.
    return ViewDataBinding.<DialogProfileReminderBinding>inflateInternal(inflater, R.layout.dialog_profile_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<DialogProfileReminderBinding>inflateInternal(inflater, R.layout.dialog_profile_reminder, null, false, component);
  }

  public static DialogProfileReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is cast, which holds only for a view inflated from
    // dialog_profile_reminder.
    return (DialogProfileReminderBinding)bind(component, view, R.layout.dialog_profile_reminder);
  }
}

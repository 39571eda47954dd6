/*
 * Ties the item_timesheet_manager layout to a ManagerInfo: it holds the select button and the two
 * row layouts, and keeps the bound manager in mManager. Every inflate overload reaches
 * inflateInternal with that layout, either attached to a given parent or left free, and bind wraps
 * a view already inflated from it. A concrete subclass implements setManager and writes the
 * manager's values into the views. getManager only returns what was last set.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.models.ManagerInfo;

/**
 * Binding for R.layout.item_timesheet_manager: a manager row with a select button, showing the
 * manager variable's full name.
 */
public abstract class ItemTimesheetManagerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llParent;

  @Bindable
  protected ManagerInfo mManager;

  protected ItemTimesheetManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSelect, LinearLayout linearLayout7, LinearLayout llParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.linearLayout7 = linearLayout7;
    this.llParent = llParent;
  }

  public abstract void setManager(@Nullable ManagerInfo manager);

  @Nullable
  public ManagerInfo getManager() {
    return mManager;
  }

  @NonNull
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass no component get DataBindingUtil's default one, so this overload and the
    // one taking a component build the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimesheetManagerBinding>inflateInternal(inflater, R.layout.item_timesheet_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller adds the row to its
    // container.
    return ViewDataBinding.<ItemTimesheetManagerBinding>inflateInternal(inflater, R.layout.item_timesheet_manager, null, false, component);
  }

  public static ItemTimesheetManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimesheetManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_timesheet_manager layout, and the result is cast to
    // this binding type.
    return (ItemTimesheetManagerBinding)bind(component, view, R.layout.item_timesheet_manager);
  }
}

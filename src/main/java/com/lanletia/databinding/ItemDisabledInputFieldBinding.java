/*
 * Creates or attaches the item_disabled_input_field binding through the data binding runtime. The
 * inflate overloads forward to ViewDataBinding.inflateInternal with this layout id, an optional
 * parent, an attach flag and a component. bind wraps a view already inflated from the layout.
 * Overloads without a component take DataBindingUtil.getDefaultComponent, and the runtime decides
 * which concrete class to instantiate.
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
 * Binding for R.layout.item_disabled_input_field, a disabled input field row. The layout names no
 * views by id and declares no variables, so the binding gives only its root.
 */
public abstract class ItemDisabledInputFieldBinding extends ViewDataBinding {
  protected ItemDisabledInputFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is how many observable fields the runtime watches for this binding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime builds the concrete class for the layout id, and root still provides layout
    // params when not attaching.
    return ViewDataBinding.<ItemDisabledInputFieldBinding>inflateInternal(inflater, R.layout.item_disabled_input_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached and its XML layout params are
    // dropped.
    return ViewDataBinding.<ItemDisabledInputFieldBinding>inflateInternal(inflater, R.layout.item_disabled_input_field, null, false, component);
  }

  public static ItemDisabledInputFieldBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDisabledInputFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding lookup is keyed by this layout id, and the cast narrows the runtime's general return
    // type.
    return (ItemDisabledInputFieldBinding)bind(component, view, R.layout.item_disabled_input_field);
  }
}

/*
 * Supplies the sent chat message row binding, exposing only the root view and the ViewDataBinding
 * lifecycle. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_chat_sender, and bind calls ViewDataBinding's bind with the same id. Overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_chat_sender, a sent chat message row. The layout names no views by id
 * and declares no variables, so the binding gives only its root.
 */
public abstract class ItemChatSenderBinding extends ViewDataBinding {
  /**
   * No view arguments, because nothing in the layout has an id.
   */
  protected ItemChatSenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and the row is attached to it only if attachToRoot is true.
    return ViewDataBinding.<ItemChatSenderBinding>inflateInternal(inflater, R.layout.item_chat_sender, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatSenderBinding>inflateInternal(inflater, R.layout.item_chat_sender, null, false, component);
  }

  public static ItemChatSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_chat_sender layout, or the library will not return
    // a binding of this type.
    return (ItemChatSenderBinding)bind(component, view, R.layout.item_chat_sender);
  }
}

/*
 * Gives typed entry points that inflate or bind R.layout.chat_inbox_fragment and return its
 * binding. Every overload ends in ViewDataBinding: the inflate forms call inflateInternal with the
 * layout id, the bind forms call the base bind, and the forms without a component fill in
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
 * Binding for R.layout.chat_inbox_fragment, the chat inbox. The layout names no views by id and
 * declares no variables, so the binding gives only its root.
 */
public abstract class ChatInboxFragmentBinding extends ViewDataBinding {
  /**
   * A subclass passes through the component, the inflated root and its count of observed local
   * fields; this class keeps no state of its own.
   */
  protected ChatInboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatInboxFragmentBinding>inflateInternal(inflater, R.layout.chat_inbox_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached from any
    // hierarchy.
    return ViewDataBinding.<ChatInboxFragmentBinding>inflateInternal(inflater, R.layout.chat_inbox_fragment, null, false, component);
  }

  public static ChatInboxFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInboxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so this cast holds only for a view
    // inflated from chat_inbox_fragment.
    return (ChatInboxFragmentBinding)bind(component, view, R.layout.chat_inbox_fragment);
  }
}

/*
 * Gives calling code a typed handle on the file name row layout, made either by inflating that
 * layout or by wrapping a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_file_name, and the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The bound views and the dirty
 * state live in the concrete subclass.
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
 * Binding for R.layout.item_file_name, a file name row. The layout names no views by id and
 * declares no variables, so the binding gives only its root.
 */
public abstract class ItemFileNameBinding extends ViewDataBinding {
  protected ItemFileNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lends layout params to the row's root, and the row is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileNameBinding>inflateInternal(inflater, R.layout.item_file_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileNameBinding>inflateInternal(inflater, R.layout.item_file_name, null, false, component);
  }

  public static ItemFileNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, because the result of
    // ViewDataBinding.bind is cast to this type.
    return (ItemFileNameBinding)bind(component, view, R.layout.item_file_name);
  }
}

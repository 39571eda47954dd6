/*
 * Creates the specialty row binding and exposes four views by field for callers to fill and listen
 * to. Every inflate overload reaches inflateInternal with R.layout.item_specialty, and both bind
 * overloads reach the inherited bind with that id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass constructor supplies the four views from its
 * id map, and they are fixed for the life of the binding.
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
 * Binding for R.layout.item_specialty, a specialty row. It declares no variables; the fields are
 * its views with ids.
 */
public abstract class ItemSpecialtyBinding extends ViewDataBinding {
  /**
   * Container of the row; the implementation takes it from index 1 of its map, keyed by
   * R.id.ll_item.
   */
  @NonNull
  public final android.widget.LinearLayout llItem;

  /**
   * A CheckedTextView, so it holds a checked state as well as the name text; this binding sets
   * neither, leaving both to the code that holds it.
   */
  @NonNull
  public final android.widget.CheckedTextView tvName;

  /**
   * Taken from index 3 of the implementation's map; the binding attaches no listener to it.
   */
  @NonNull
  public final android.widget.ImageView ivRemove;

  /**
   * Taken from index 4; like the other fields, it is assigned once in the constructor and never
   * replaced.
   */
  @NonNull
  public final android.widget.TextView tvAdd;

  protected ItemSpecialtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItem,
      android.widget.CheckedTextView tvName,
      android.widget.ImageView ivRemove,
      android.widget.TextView tvAdd) {
    // The superclass must be constructed before the view fields are set, and the four views arrive
    // already cast by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvName = tvName;
    this.ivRemove = ivRemove;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ItemSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or root only lends its layout
    // parameters.
    return ViewDataBinding.<ItemSpecialtyBinding>inflateInternal(inflater, R.layout.item_specialty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters until it is added to one.
    return ViewDataBinding.<ItemSpecialtyBinding>inflateInternal(inflater, R.layout.item_specialty, null, false, component);
  }

  public static ItemSpecialtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialtyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_specialty, because the layout id picks the binding class
    // the result is cast to.
    return (ItemSpecialtyBinding)bind(component, view, R.layout.item_specialty);
  }
}

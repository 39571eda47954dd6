/*
 * Exposes the keyword row's title TextView and check ImageView as public final fields, so any text
 * or image on them is set by calling code. The concrete subclass finds both views by id and passes
 * them up through the constructor. Inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.item_initial_screen_keyword, and use DataBindingUtil.getDefaultComponent() when no
 * component is given. bind wraps a view already inflated from that layout.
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
 * Binding for R.layout.item_initial_screen_keyword, a first-run keyword row: its title and the mark shown when it is selected (or the remove mark of a typed keyword).
 */
public abstract class ItemInitialScreenKeywordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvKeyword;

  /**
   * ivCheck comes before tvKeyword here, so the subclass must pass its views in that order
   * whatever their slot numbers.
   */
  protected ItemInitialScreenKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivCheck, android.widget.TextView tvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvKeyword = tvKeyword;
  }

  @NonNull
  public static ItemInitialScreenKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and the row joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInitialScreenKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInitialScreenKeywordBinding>inflateInternal(inflater, R.layout.item_initial_screen_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInitialScreenKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInitialScreenKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInitialScreenKeywordBinding>inflateInternal(inflater, R.layout.item_initial_screen_keyword, null, false, component);
  }

  public static ItemInitialScreenKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInitialScreenKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from item_initial_screen_keyword.
    return (ItemInitialScreenKeywordBinding)bind(component, view, R.layout.item_initial_screen_keyword);
  }
}

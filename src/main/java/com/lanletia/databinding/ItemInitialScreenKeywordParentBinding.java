/*
 * Exposes the group's title TextView and the nested RecyclerView that lists its keywords, both as
 * public final fields that the concrete subclass fills by id. No variable is declared and no
 * adapter is set here, so calling code writes the title and attaches whatever the nested list
 * shows. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_initial_screen_keyword_parent, and default the component to
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that layout.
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
 * Binding for R.layout.item_initial_screen_keyword_parent: a group of first-run keywords under the title of the keyword they belong to.
 */
public abstract class ItemInitialScreenKeywordParentBinding extends ViewDataBinding {
  /**
   * The nested list for this group, which shows nothing until calling code gives it an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvKeyword;

  @NonNull
  public final android.widget.TextView tvParentTitle;

  /**
   * rvKeyword precedes tvParentTitle in the parameter list, which fixes the order in which the
   * subclass passes its slots.
   */
  protected ItemInitialScreenKeywordParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvKeyword, android.widget.TextView tvParentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvKeyword = rvKeyword;
    this.tvParentTitle = tvParentTitle;
  }

  @NonNull
  public static ItemInitialScreenKeywordParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends the layout params, and attachToRoot decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInitialScreenKeywordParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInitialScreenKeywordParentBinding>inflateInternal(inflater, R.layout.item_initial_screen_keyword_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInitialScreenKeywordParentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes go unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInitialScreenKeywordParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInitialScreenKeywordParentBinding>inflateInternal(inflater, R.layout.item_initial_screen_keyword_parent, null, false, component);
  }

  public static ItemInitialScreenKeywordParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInitialScreenKeywordParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type needs a view inflated from item_initial_screen_keyword_parent.
    return (ItemInitialScreenKeywordParentBinding)bind(component, view, R.layout.item_initial_screen_keyword_parent);
  }
}

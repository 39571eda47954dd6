/*
 * Provides the static factories that inflate the language row layout,
 * R.layout.item_language_country, or attach a binding to a view already built from it. Two
 * overloads take an explicit component and are deprecated. The others fill in
 * DataBindingUtil.getDefaultComponent() and delegate to them, so both families reach the same
 * inflateInternal or bind call.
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
 * Binding for R.layout.item_language_country, a language row. The layout names no views by id and
 * declares no variables, so the binding gives only its root.
 */
public abstract class ItemLanguageCountryBinding extends ViewDataBinding {
  /**
   * Nothing is added beyond ViewDataBinding's own state. The subclass decides the local field
   * count, which is zero for this row.
   */
  protected ItemLanguageCountryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLanguageCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated row to root immediately; with false, root is
    // consulted only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageCountryBinding>inflateInternal(inflater, R.layout.item_language_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and any layout_ attributes on it are
    // not resolved against a parent.
    return ViewDataBinding.<ItemLanguageCountryBinding>inflateInternal(inflater, R.layout.item_language_country, null, false, component);
  }

  public static ItemLanguageCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanguageCountryBinding)bind(component, view, R.layout.item_language_country);
  }
}

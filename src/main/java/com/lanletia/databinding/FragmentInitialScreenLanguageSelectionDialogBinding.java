/*
 * Declares the typed handle on the language-selection dialog layout: one LinearLayout field that
 * the generated subclass fills from mapBindings. Callers get an instance either by inflating
 * through one of the inflate overloads, all of which end in inflateInternal with this layout's id,
 * or by binding to a view already inflated from it. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_initial_screen_language_selection_dialog: one choice per language the interview-by-phone setting offers.
 */
public abstract class FragmentInitialScreenLanguageSelectionDialogBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, from the view the subclass maps to ll_languages.
   */
  @NonNull
  public final android.widget.LinearLayout llLanguages;

  protected FragmentInitialScreenLanguageSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout llLanguages) {
    // _localFieldCount is the number of observable slots; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned only after the superclass constructor returns, so it is still unset while that
    // constructor runs.
    this.llLanguages = llLanguages;
  }

  @NonNull
  public static FragmentInitialScreenLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own binding component in place of the default one.
    return ViewDataBinding.<FragmentInitialScreenLanguageSelectionDialogBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_language_selection_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialScreenLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating without a parent.
    return ViewDataBinding.<FragmentInitialScreenLanguageSelectionDialogBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_language_selection_dialog, null, false, component);
  }

  public static FragmentInitialScreenLanguageSelectionDialogBinding bind(@NonNull View view) {
    // The view should be the root of a layout inflated from
    // fragment_initial_screen_language_selection_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialScreenLanguageSelectionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for the view was made for this layout.
    return (FragmentInitialScreenLanguageSelectionDialogBinding)bind(component, view, R.layout.fragment_initial_screen_language_selection_dialog);
  }
}

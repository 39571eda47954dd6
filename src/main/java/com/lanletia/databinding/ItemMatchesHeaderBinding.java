/*
 * Exposes the five views of the matches header row as final fields and supplies static factories
 * that inflate R.layout.item_matches_header or bind an existing view of it. The subclass resolves
 * each view from the layout and passes them to the constructor, which only stores them. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that reach ViewDataBinding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binding for a keyword header in the matches list: the keyword, how many jobs were found and the
 * expand arrows.
 */
public abstract class ItemMatchesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  /**
   * The row's root view. The subclass passes the binding's slot 0 here, the same view given as the
   * root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, not layout order. Callers must match each view to
   * its name rather than to its position in the layout.
   */
  protected ItemMatchesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowDown, ImageView ivArrowUp, LinearLayout llParent, TextView tvFound,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.llParent = llParent;
    this.tvFound = tvFound;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchesHeaderBinding>inflateInternal(inflater, R.layout.item_matches_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the header root is returned unattached.
    return ViewDataBinding.<ItemMatchesHeaderBinding>inflateInternal(inflater, R.layout.item_matches_header, null, false, component);
  }

  public static ItemMatchesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchesHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchesHeaderBinding)bind(component, view, R.layout.item_matches_header);
  }
}

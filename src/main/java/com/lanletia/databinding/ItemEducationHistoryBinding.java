/*
 * Base type for the item_education_history binding, holding the six views with ids as public final
 * fields and offering the inflate and bind entry points. The subclass finds the views in the
 * inflated hierarchy and passes them up through the constructor, so each field is set once and
 * never changes. Inflate overloads end in ViewDataBinding.inflateInternal with this layout id.
 * Those without a component take DataBindingUtil.getDefaultComponent. bind wraps a view that
 * already came from this layout.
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
 * Binding for R.layout.item_education_history, an education history row. It declares no variables;
 * the fields are its views with ids.
 */
public abstract class ItemEducationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDates;

  @NonNull
  public final android.widget.ImageView ivRemove;

  @NonNull
  public final android.widget.TextView tvAdd;

  /**
   * Views arrive in the order the subclass casts them out of its mapped array, and none of them is
   * null once a binding exists.
   */
  protected ItemEducationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout llItem,
      android.widget.TextView tvName,
      android.widget.TextView tvTitle,
      android.widget.TextView tvDates,
      android.widget.ImageView ivRemove,
      android.widget.TextView tvAdd) {
    // Hands the root and the observable field count to the runtime before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvDates = tvDates;
    this.ivRemove = ivRemove;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ItemEducationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime builds the concrete class, and root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemEducationHistoryBinding>inflateInternal(inflater, R.layout.item_education_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEducationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the view is returned detached without parent layout params.
    return ViewDataBinding.<ItemEducationHistoryBinding>inflateInternal(inflater, R.layout.item_education_history, null, false, component);
  }

  public static ItemEducationHistoryBinding bind(@NonNull View view) {
    // Shorthand using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEducationHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id, and the cast narrows the general return type.
    return (ItemEducationHistoryBinding)bind(component, view, R.layout.item_education_history);
  }
}

/*
 * Declares the binding type for the item_tk_location layout. It exposes a parent LinearLayout, a
 * location TextView and a bindable location string, and leaves setLocation to a subclass. Its
 * static factories inflate the layout or attach to an existing view, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ItemTkLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvLocation;

  /**
   * Holds the last string given to setLocation; getLocation returns it as is.
   */
  @Bindable
  protected String mLocation;

  /**
   * The subclass passes the two views after mapping them; _localFieldCount is the number of
   * observable fields tracked.
   */
  protected ItemTkLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParent, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.tvLocation = tvLocation;
  }

  public abstract void setLocation(@Nullable String location);

  @Nullable
  public String getLocation() {
    return mLocation;
  }

  @NonNull
  public static ItemTkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_tk_location. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemTkLocationBinding>inflateInternal(inflater, R.layout.item_tk_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTkLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ItemTkLocationBinding>inflateInternal(inflater, R.layout.item_tk_location, null, false, component);
  }

  public static ItemTkLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTkLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_tk_location.
    return (ItemTkLocationBinding)bind(component, view, R.layout.item_tk_location);
  }
}

/*
 * Holds the toolbar and the specialties list of activity_specialties and the static ways to create
 * or attach a binding for it. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and defer to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with this layout's id. The subclass finds both views
 * and passes them to the protected constructor, so both fields stay fixed for the binding's life.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Binding for the specialty picker: toolbar and the list of specialties.
 */
public abstract class ActivitySpecialtiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSpecialties;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ActivitySpecialtiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSpecialties, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSpecialties = rvSpecialties;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static ActivitySpecialtiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialtiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding is for the inflated layout even when attachToRoot adds that layout to root.
    return ViewDataBinding.<ActivitySpecialtiesBinding>inflateInternal(inflater, R.layout.activity_specialties, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialtiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialtiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's layout params are not applied and nothing is attached.
    return ViewDataBinding.<ActivitySpecialtiesBinding>inflateInternal(inflater, R.layout.activity_specialties, null, false, component);
  }

  public static ActivitySpecialtiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialtiesBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be this layout's root; the layout id decides which binding class is created.
    return (ActivitySpecialtiesBinding)bind(component, view, R.layout.activity_specialties);
  }
}

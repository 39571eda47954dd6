/*
 * Exposes four named views of activity_custom_list (a toolbar, a swipe-to-refresh container, a
 * progress bar and a RecyclerView) as final fields, with inflate and bind entry points that go
 * through ViewDataBinding. The layout declares no variables, so there is no model field or setter,
 * and the only state is the view references set in the constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public abstract class ActivityCustomListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCustomList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar topAppBar;

  protected ActivityCustomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView rvCustomList, SwipeRefreshLayout swipeRefresh,
      MaterialToolbar topAppBar) {
    // Views arrive already cast by the subclass; the count of observed fields is passed straight
    // to the base.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvCustomList = rvCustomList;
    this.swipeRefresh = swipeRefresh;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static ActivityCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory only produces bindings for activity_custom_list,
    // whatever root is given.
    return ViewDataBinding.<ActivityCustomListBinding>inflateInternal(inflater, R.layout.activity_custom_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself, for example with
    // setContentView(getRoot()).
    return ViewDataBinding.<ActivityCustomListBinding>inflateInternal(inflater, R.layout.activity_custom_list, null, false, component);
  }

  public static ActivityCustomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the class from the layout id, which is why the cast holds for a view
    // inflated from this layout.
    return (ActivityCustomListBinding)bind(component, view, R.layout.activity_custom_list);
  }
}

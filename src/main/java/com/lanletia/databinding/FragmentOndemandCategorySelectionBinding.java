/*
 * Declares the typed handle on the on-demand category layout: three final view fields plus one
 * bindable String. A subclass fills the view fields after the superclass constructor runs and must
 * implement setTitle, which is the only way the abstract type writes mTitle. Instances come from
 * the inflate overloads, all ending in inflateInternal with this layout's id, or from bind on a
 * view already inflated from it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Binding for R.layout.fragment_ondemand_category_selection: the category list under an app bar
 * whose toolbar shows the title variable.
 */
public abstract class FragmentOndemandCategorySelectionBinding extends ViewDataBinding {
  /**
   * Final; assigned once in the constructor from the view the subclass maps.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Final; holds the category list passed in by the subclass.
   */
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Final; the toolbar passed in by the subclass.
   */
  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Starts null and is read by getTitle; this class never writes it itself.
   */
  @Bindable
  protected String mTitle;

  /**
   * The view parameters come in alphabetical order, and the subclass must pass its mapped slots to
   * match.
   */
  protected FragmentOndemandCategorySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView rvCategory,
      MaterialToolbar topAppBar) {
    // _localFieldCount is the number of observable slots the subclass asks for.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned only after the superclass constructor returns.
    this.appBarLayout = appBarLayout;
    this.rvCategory = rvCategory;
    this.topAppBar = topAppBar;
  }

  /**
   * Left abstract so the subclass decides how the value is stored and applied; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns whatever mTitle holds, which is null until something sets it.
    return mTitle;
  }

  @NonNull
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that takes a caller-supplied component.
    return ViewDataBinding.<FragmentOndemandCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_ondemand_category_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating without a parent.
    return ViewDataBinding.<FragmentOndemandCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_ondemand_category_selection, null, false, component);
  }

  public static FragmentOndemandCategorySelectionBinding bind(@NonNull View view) {
    // The view should be the root of a layout inflated from fragment_ondemand_category_selection.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandCategorySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to this layout.
    return (FragmentOndemandCategorySelectionBinding)bind(component, view, R.layout.fragment_ondemand_category_selection);
  }
}

/*
 * Holds the views of the fragment_initial_screen_industry layout, with the header as a nested
 * binding, and offers static factories that inflate the layout or attach to a view inflated from
 * it. Each factory ends in the library's inflateInternal or bind, which create the concrete
 * subclass; the overloads without a component use DataBindingUtil's default.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * Binding for the first-run industry step: the header, the grid of industries, a loading bar and
 * next.
 */
public abstract class FragmentInitialScreenIndustryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  /**
   * A nested binding, not a View: the included header's title is reached through it, and the
   * subclass binds it together with this one.
   */
  @NonNull
  public final FragmentInitialScreenHeaderBinding header;

  /**
   * The container of the included header; the subclass clears its mapping tag after lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvIndustry;

  /**
   * Called by the subclass, which passes one local field for the observed header binding.
   */
  protected FragmentInitialScreenIndustryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNext, FragmentInitialScreenHeaderBinding header,
      LinearLayout llParent, ProgressBar progressBar, RecyclerView rvIndustry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.header = header;
    this.llParent = llParent;
    this.progressBar = progressBar;
    this.rvIndustry = rvIndustry;
  }

  @NonNull
  public static FragmentInitialScreenIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot picks between adding the tree to root and only taking root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitialScreenIndustryBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_industry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialScreenIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitialScreenIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved.
    return ViewDataBinding.<FragmentInitialScreenIndustryBinding>inflateInternal(inflater, R.layout.fragment_initial_screen_industry, null, false, component);
  }

  public static FragmentInitialScreenIndustryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialScreenIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInitialScreenIndustryBinding)bind(component, view, R.layout.fragment_initial_screen_industry);
  }
}

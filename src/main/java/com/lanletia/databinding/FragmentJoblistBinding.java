/*
 * Holds typed references to the views of the fragment_joblist layout, so callers can reach widgets
 * without looking them up by id. A concrete subclass receives every view through the protected
 * constructor. The static inflate and bind factories route through ViewDataBinding.inflateInternal
 * or the protected ViewDataBinding.bind, and those pick the implementation registered for
 * R.layout.fragment_joblist. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Three fields are nested
 * bindings for included layouts rather than plain views: helperApplyJob, loadingView and
 * viewLoadingIndicator.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class FragmentJoblistBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final CheckBox cbCity;

  @NonNull
  public final CheckBox cbDesc;

  @NonNull
  public final CheckBox cbId;

  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final CheckBox cbWorkFromHome;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etSearch;

  /**
   * Nested binding built by the subclass from the included layout's root view, using
   * HelperApplyJobBinding.bind.
   */
  @NonNull
  public final HelperApplyJobBinding helperApplyJob;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchLocation;

  @NonNull
  public final LinearLayout llSearchOption;

  /**
   * Nested binding for the shimmer placeholder; its ShimmerFrameLayout is reached through
   * loadingView.getRoot().
   */
  @NonNull
  public final FragmentJoblistShimmerBinding loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvJobUpdate;

  @NonNull
  public final TextView tvNoItemFound;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectedOpt;

  @NonNull
  public final ViewLoadingProgressBinding viewLoadingIndicator;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its tracking of observed fields; the
   * subclass passes 0. Each view argument is stored in the field of the same name, so the
   * subclass's super call must list the views in exactly this order.
   */
  protected FragmentJoblistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnChange, CheckBox cbCity, CheckBox cbDesc,
      CheckBox cbId, CheckBox cbState, CheckBox cbTitle, CheckBox cbWorkFromHome,
      EditText etLocation, EditText etSearch, HelperApplyJobBinding helperApplyJob, ImageView ivBack,
      ImageView ivFilter, LinearLayout linearLayout4, LinearLayout llCheckbox, LinearLayout llSearch,
      LinearLayout llSearchLocation, LinearLayout llSearchOption,
      FragmentJoblistShimmerBinding loadingView, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout rlFilter, RelativeLayout rlSearch, SwipeRefreshLayout swipeRefresh,
      LinearLayout toolbar, TextView tvJobUpdate, TextView tvNoItemFound, TextView tvSearch,
      TextView tvSelectedOpt, ViewLoadingProgressBinding viewLoadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.cbCity = cbCity;
    this.cbDesc = cbDesc;
    this.cbId = cbId;
    this.cbState = cbState;
    this.cbTitle = cbTitle;
    this.cbWorkFromHome = cbWorkFromHome;
    this.etLocation = etLocation;
    this.etSearch = etSearch;
    this.helperApplyJob = helperApplyJob;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.linearLayout4 = linearLayout4;
    this.llCheckbox = llCheckbox;
    this.llSearch = llSearch;
    this.llSearchLocation = llSearchLocation;
    this.llSearchOption = llSearchOption;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlFilter = rlFilter;
    this.rlSearch = rlSearch;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvJobUpdate = tvJobUpdate;
    this.tvNoItemFound = tvNoItemFound;
    this.tvSearch = tvSearch;
    this.tvSelectedOpt = tvSelectedOpt;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the
   * inflated layout is also added to root.
   */
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_joblist and binds the result through the data
    // binding mapper. The mapper returns the concrete subclass, and the type argument narrows it
    // to this type.
    return ViewDataBinding.<FragmentJoblistBinding>inflateInternal(inflater, R.layout.fragment_joblist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a container
   * itself.
   */
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, no parent layout parameters are applied at
    // inflation time.
    return ViewDataBinding.<FragmentJoblistBinding>inflateInternal(inflater, R.layout.fragment_joblist, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated; the view must be the root of a fragment_joblist
   * layout.
   */
  public static FragmentJoblistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoblistBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class for this layout id, and the cast narrows the
    // result to this type.
    return (FragmentJoblistBinding)bind(component, view, R.layout.fragment_joblist);
  }
}

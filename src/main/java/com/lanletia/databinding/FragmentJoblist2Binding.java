/*
 * View binding for the job list screen, rooted at a ConstraintLayout. bind looks up 22 required
 * child views by id; the last is an included offline indicator, which it wraps in that layout's
 * own binding. The object is constructed only when every lookup succeeds; otherwise bind throws
 * with the name of the absent id. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and then call bind. That way every instance goes through
 * the same lookups. The public final fields are set once in the private constructor and never
 * reassigned.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.lanletia.R;

public final class FragmentJoblist2Binding implements ViewBinding {
  /**
   * Private field, reached through getRoot. Its ConstraintLayout type is why bind casts the root
   * view before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip cpLocationFilter;

  @NonNull
  public final Chip cpSelectedFilter;

  /**
   * A separate view from rlEtSearchActive. The two are found by different ids, so each field
   * points at its own widget.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etSearchActive;

  @NonNull
  public final EditText etSearchInactive;

  @NonNull
  public final FrameLayout flSearchAndFiltering;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilterActive;

  @NonNull
  public final ImageView ivFilterInactive;

  @NonNull
  public final LinearLayout llSortBy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialAutoCompleteTextView rlEtSearchActive;

  /**
   * A separate view from ivFilterActive, found under its own id rl_iv_filter_active.
   */
  @NonNull
  public final ImageView rlIvFilterActive;

  @NonNull
  public final RelativeLayout rlResultsHeader;

  @NonNull
  public final RelativeLayout rlSearchAndFiltering;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvQuickResults;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Binding of the included offline layout, not a View. The included layout's views are reached
   * through it.
   */
  @NonNull
  public final ViewOfflineModeBinding viewOfflineIndicator;

  private FragmentJoblist2Binding(@NonNull ConstraintLayout rootView, @NonNull Chip cpLocationFilter,
      @NonNull Chip cpSelectedFilter, @NonNull MaterialAutoCompleteTextView etSearchActive,
      @NonNull EditText etSearchInactive, @NonNull FrameLayout flSearchAndFiltering,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilterActive,
      @NonNull ImageView ivFilterInactive, @NonNull LinearLayout llSortBy,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialAutoCompleteTextView rlEtSearchActive, @NonNull ImageView rlIvFilterActive,
      @NonNull RelativeLayout rlResultsHeader, @NonNull RelativeLayout rlSearchAndFiltering,
      @NonNull RecyclerView rvFilters, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvNoResults,
      @NonNull TextView tvQuickResults, @NonNull TextView tvSortBy,
      @NonNull ViewOfflineModeBinding viewOfflineIndicator) {
    this.rootView = rootView;
    this.cpLocationFilter = cpLocationFilter;
    this.cpSelectedFilter = cpSelectedFilter;
    this.etSearchActive = etSearchActive;
    this.etSearchInactive = etSearchInactive;
    this.flSearchAndFiltering = flSearchAndFiltering;
    this.ivBack = ivBack;
    this.ivFilterActive = ivFilterActive;
    this.ivFilterInactive = ivFilterInactive;
    this.llSortBy = llSortBy;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlEtSearchActive = rlEtSearchActive;
    this.rlIvFilterActive = rlIvFilterActive;
    this.rlResultsHeader = rlResultsHeader;
    this.rlSearchAndFiltering = rlSearchAndFiltering;
    this.rvFilters = rvFilters;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvNoResults = tvNoResults;
    this.tvQuickResults = tvQuickResults;
    this.tvSortBy = tvSortBy;
    this.viewOfflineIndicator = viewOfflineIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoblist2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a parent's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoblist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater build layout params from the
    // parent's type. The root keeps those params when it is added below.
    View root = inflater.inflate(R.layout.fragment_joblist2, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoblist2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found. The error message below uses it.
    int id;
    // Each failed lookup breaks out of this block, skipping the remaining lookups and the
    // constructor, and falls through to the throw. For example, if cp_location_filter is found but
    // cp_selected_filter is not, id holds R.id.cp_selected_filter at the break, and the exception
    // names that id.
    missingId: {
      id = R.id.cp_location_filter;
      // The generic result is cast to the variable's type on assignment. A view that has the right
      // id but a different class throws ClassCastException here rather than breaking to the error.
      Chip cpLocationFilter = ViewBindings.findChildViewById(rootView, id);
      if (cpLocationFilter == null) {
        break missingId;
      }

      id = R.id.cp_selected_filter;
      Chip cpSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (cpSelectedFilter == null) {
        break missingId;
      }

      id = R.id.et_search_active;
      MaterialAutoCompleteTextView etSearchActive = ViewBindings.findChildViewById(rootView, id);
      if (etSearchActive == null) {
        break missingId;
      }

      id = R.id.et_search_inactive;
      EditText etSearchInactive = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInactive == null) {
        break missingId;
      }

      id = R.id.fl_search_and_filtering;
      FrameLayout flSearchAndFiltering = ViewBindings.findChildViewById(rootView, id);
      if (flSearchAndFiltering == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter_active;
      ImageView ivFilterActive = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterActive == null) {
        break missingId;
      }

      id = R.id.iv_filter_inactive;
      ImageView ivFilterInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterInactive == null) {
        break missingId;
      }

      id = R.id.ll_sort_by;
      LinearLayout llSortBy = ViewBindings.findChildViewById(rootView, id);
      if (llSortBy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_et_search_active;
      MaterialAutoCompleteTextView rlEtSearchActive = ViewBindings.findChildViewById(rootView, id);
      if (rlEtSearchActive == null) {
        break missingId;
      }

      id = R.id.rl_iv_filter_active;
      ImageView rlIvFilterActive = ViewBindings.findChildViewById(rootView, id);
      if (rlIvFilterActive == null) {
        break missingId;
      }

      id = R.id.rl_results_header;
      RelativeLayout rlResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlResultsHeader == null) {
        break missingId;
      }

      id = R.id.rl_search_and_filtering;
      RelativeLayout rlSearchAndFiltering = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAndFiltering == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tv_quick_results;
      TextView tvQuickResults = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickResults == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.view_offline_indicator;
      // Found as a plain View because it is the root of an included layout. The included layout's
      // own binding then takes over.
      View viewOfflineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineIndicator == null) {
        break missingId;
      }
      // The nested bind is called only after the include was found, so it is never handed null
      // from here.
      ViewOfflineModeBinding binding_viewOfflineIndicator = ViewOfflineModeBinding.bind(viewOfflineIndicator);

      // The root is cast only after every child lookup succeeds. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentJoblist2Binding((ConstraintLayout) rootView, cpLocationFilter,
          cpSelectedFilter, etSearchActive, etSearchInactive, flSearchAndFiltering, ivBack,
          ivFilterActive, ivFilterInactive, llSortBy, progressBar, recyclerView, rlEtSearchActive,
          rlIvFilterActive, rlResultsHeader, rlSearchAndFiltering, rvFilters, swipeRefresh, toolbar,
          tvNoResults, tvQuickResults, tvSortBy, binding_viewOfflineIndicator);
    }
    // Turns the numeric id into its resource name so the error names the absent view, for example
    // "Missing required view with ID: com.lanletia:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. When every view is found, the method returns above instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

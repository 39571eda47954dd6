/*
 * Holds the fragment_tk_pending layout's root CoordinatorLayout, a floating add button, a
 * RecyclerView and a nested binding for a shimmer placeholder. inflate passes the inflated root to
 * bind. bind looks up the three children in order and stops at the first missing one with an
 * exception that names it. The shimmer child is found as a plain view and handed to
 * FragmentTkTimesheetShimmerBinding.bind, so any exception from that nested bind passes out
 * through this one.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletia.R;

public final class FragmentTkPendingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView rvTimesheet;

  /**
   * A nested binding built from the view with id shimmer_layout, not the raw view.
   */
  @NonNull
  public final FragmentTkTimesheetShimmerBinding shimmerLayout;

  private FragmentTkPendingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView rvTimesheet,
      @NonNull FragmentTkTimesheetShimmerBinding shimmerLayout) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.rvTimesheet = rvTimesheet;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTkPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTkPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tk_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTkPendingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break lands on the throw below, with id still set to the id of the
    // missing view.
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rv_timesheet;
      RecyclerView rvTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (rvTimesheet == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Looked up as a plain View, because the typed wrapper comes from the nested bind call
      // below.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      FragmentTkTimesheetShimmerBinding binding_shimmerLayout = FragmentTkTimesheetShimmerBinding.bind(shimmerLayout);

      return new FragmentTkPendingBinding((CoordinatorLayout) rootView, fabAdd, rvTimesheet,
          binding_shimmerLayout);
    }
    // Example: if rv_timesheet is missing, lookup never reaches shimmer_layout, and the message
    // names rv_timesheet's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

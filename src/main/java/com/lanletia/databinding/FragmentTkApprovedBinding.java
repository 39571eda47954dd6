/*
 * Holds the approved-timesheet screen with a RelativeLayout root, a timesheet list and an included
 * shimmer placeholder. The inflate overloads inflate the layout unattached, add it to the parent
 * only if asked, and call bind. bind finds the list and the shimmer view by id, passes the shimmer
 * view to FragmentTkTimesheetShimmerBinding.bind, and throws a NullPointerException naming the
 * first missing id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletia.R;

public final class FragmentTkApprovedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTimesheet;

  /**
   * The included shimmer view is exposed through its binding object rather than as a plain view.
   */
  @NonNull
  public final FragmentTkTimesheetShimmerBinding shimmerLayout;

  private FragmentTkApprovedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTimesheet,
      @NonNull FragmentTkTimesheetShimmerBinding shimmerLayout) {
    this.rootView = rootView;
    this.rvTimesheet = rvTimesheet;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTkApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTkApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tk_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTkApprovedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the id that was not found and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.rv_timesheet;
      RecyclerView rvTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (rvTimesheet == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // FragmentTkTimesheetShimmerBinding.bind is called only after the included view passes the
      // null check.
      FragmentTkTimesheetShimmerBinding binding_shimmerLayout = FragmentTkTimesheetShimmerBinding.bind(shimmerLayout);

      // The root must be a RelativeLayout or the cast throws a ClassCastException.
      return new FragmentTkApprovedBinding((RelativeLayout) rootView, rvTimesheet,
          binding_shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

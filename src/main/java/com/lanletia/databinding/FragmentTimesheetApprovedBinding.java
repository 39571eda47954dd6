/*
 * Holds the approved-timesheet screen: a SwipeRefreshLayout root around a timesheet list, an
 * included shimmer placeholder and an empty-data text view. The inflate overloads inflate the
 * layout unattached, attach it on request and call bind. bind finds each child by id, wraps the
 * shimmer view in its own binding, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletia.R;

public final class FragmentTimesheetApprovedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvTimesheets;

  /**
   * The included shimmer layout is exposed through its own binding class rather than as a bare
   * view.
   */
  @NonNull
  public final FragmentTimesheetShimmerBinding shimmerViewContainer;

  /**
   * This holds the same object as rootView, since the root itself is the swipe layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoData;

  private FragmentTimesheetApprovedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvTimesheets,
      @NonNull FragmentTimesheetShimmerBinding shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvTimesheets = rvTimesheets;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeLayout = swipeLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimesheetApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimesheetApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, because no null check comes
    // first.
    View root = inflater.inflate(R.layout.fragment_timesheet_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimesheetApprovedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_timesheets;
      RecyclerView rvTimesheets = ViewBindings.findChildViewById(rootView, id);
      if (rvTimesheets == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // The shimmer binding is built only after the included view is found, so its own bind never
      // receives a null view from here.
      FragmentTimesheetShimmerBinding binding_shimmerViewContainer = FragmentTimesheetShimmerBinding.bind(shimmerViewContainer);

      // No lookup is made for the swipe layout; the root is cast directly and a root of another
      // type throws a ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentTimesheetApprovedBinding((SwipeRefreshLayout) rootView, rvTimesheets,
          binding_shimmerViewContainer, swipeLayout, tvNoData);
    }
    // id still holds the last id searched, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

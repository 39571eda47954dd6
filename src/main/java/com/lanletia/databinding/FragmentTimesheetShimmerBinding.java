/*
 * Binds the timesheet shimmer placeholder, whose root is a ShimmerFrameLayout and has no child
 * views to look up. The inflate overloads inflate the layout unattached, attach it on request, and
 * call bind, which only checks for null and casts the root.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanletia.R;

public final class FragmentTimesheetShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * This refers to the same object as rootView, because the layout consists of the shimmer view
   * alone.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentTimesheetShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimesheetShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimesheetShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timesheet_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimesheetShimmerBinding bind(@NonNull View rootView) {
    // A null root is reported here with an explicit NullPointerException, since there are no child
    // lookups that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShimmerFrameLayout or this cast throws a ClassCastException; both fields
    // then hold the root.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new FragmentTimesheetShimmerBinding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}

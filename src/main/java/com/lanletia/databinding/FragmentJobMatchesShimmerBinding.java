/*
 * Wraps an inflated shimmer placeholder layout whose root is a ShimmerFrameLayout. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only on request, and
 * then go through bind. bind casts the root view. The layout exposes no child views, so the
 * binding holds only that root.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentJobMatchesShimmerBinding implements ViewBinding {
  @NonNull
  private final com.facebook.shimmer.ShimmerFrameLayout rootView;

  private FragmentJobMatchesShimmerBinding(@NonNull com.facebook.shimmer.ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobMatchesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobMatchesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_job_matches_shimmer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobMatchesShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ShimmerFrameLayout.
    return new FragmentJobMatchesShimmerBinding((com.facebook.shimmer.ShimmerFrameLayout) rootView);
  }
}

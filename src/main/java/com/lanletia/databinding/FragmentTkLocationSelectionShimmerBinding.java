/*
 * Wraps the fragment_tk_location_selection_shimmer layout, whose root is a ShimmerFrameLayout and
 * which exposes no child views. inflate creates the root and passes it to bind. The location
 * selection binding also calls bind on the root of its included copy of this layout.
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

public final class FragmentTkLocationSelectionShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private FragmentTkLocationSelectionShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTkLocationSelectionShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTkLocationSelectionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the shimmer root even when attaching; addView then
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tk_location_selection_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTkLocationSelectionShimmerBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView; any other root must be a ShimmerFrameLayout or
    // the cast below fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTkLocationSelectionShimmerBinding((ShimmerFrameLayout) rootView);
  }
}

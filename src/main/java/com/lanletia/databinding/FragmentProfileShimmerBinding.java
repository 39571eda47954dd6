/*
 * Wraps the profile loading placeholder layout, whose root is a ShimmerFrameLayout, and exposes
 * that root through getRoot. Both inflate overloads end in bind, which checks and casts the view
 * and then builds the binding.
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

/**
 * View binding for the profile page's loading placeholder.
 */
public final class FragmentProfileShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Private, so every instance comes from bind and its cast.
   */
  private FragmentProfileShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params are taken from parent, then adds the view
    // by hand. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileShimmerBinding bind(@NonNull View rootView) {
    // An explicit check, so a null view fails with a message that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the root is not a ShimmerFrameLayout, for example the root of another
    // layout.
    return new FragmentProfileShimmerBinding((ShimmerFrameLayout) rootView);
  }
}

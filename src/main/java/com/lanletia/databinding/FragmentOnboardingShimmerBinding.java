/*
 * Binds fragment_onboarding_shimmer, whose root is a ShimmerFrameLayout containing a LinearLayout
 * with the id ll_parent_shimmer. FragmentOnboardingBinding.bind calls it on the view it finds for
 * shimmer_layout. inflate always finishes through bind, and bind throws a NullPointerException
 * naming the missing id when that single child is absent.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanletia.R;

public final class FragmentOnboardingShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llParentShimmer;

  private FragmentOnboardingShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llParentShimmer) {
    this.rootView = rootView;
    this.llParentShimmer = llParentShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the shimmer root itself; attaching to parent is done
    // manually afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingShimmerBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found, used for the error message
    int id;
    // With only one lookup, the break happens only when ll_parent_shimmer is absent, so the error
    // path always reports that id.
    missingId: {
      id = R.id.ll_parent_shimmer;
      LinearLayout llParentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llParentShimmer == null) {
        break missingId;
      }

      // The root is cast to ShimmerFrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new FragmentOnboardingShimmerBinding((ShimmerFrameLayout) rootView, llParentShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a ShimmerFrameLayout and exposes no child references, so the
 * binding carries only that root.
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

public final class FragmentProfileJobPreferencesShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private FragmentProfileJobPreferencesShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileJobPreferencesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileJobPreferencesShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and the root is added by hand, so the returned view is the
        // shimmer root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_profile_job_preferences_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileJobPreferencesShimmerBinding bind(@NonNull View rootView) {
        // Explicit check, because there are no child lookups that would otherwise reject a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ShimmerFrameLayout;
        // FragmentProfileJobPreferencesBinding passes its shimmer_layout child here.
        return new FragmentProfileJobPreferencesShimmerBinding((ShimmerFrameLayout) rootView);
    }
}

/*
 * Wraps the root ShimmerFrameLayout of fragment_joblist_shimmer and keeps no references to its
 * children. inflate inflates the layout unattached, optionally adds it to the parent, and then
 * hands it to bind. bind only checks the view for null and casts it.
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

public final class FragmentJoblistShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private FragmentJoblistShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJoblistShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJoblistShimmerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind receives the layout root itself rather
        // than the parent. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_joblist_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJoblistShimmerBinding bind(@NonNull View rootView) {
        // A null view fails here with a message naming rootView. A non-null view that is not a
        // ShimmerFrameLayout fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentJoblistShimmerBinding((ShimmerFrameLayout) rootView);
    }
}

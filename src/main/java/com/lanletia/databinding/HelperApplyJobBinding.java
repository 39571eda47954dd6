/*
 * Wraps the apply-job tip layout and exposes only its RelativeLayout root; inflate inflates
 * unattached, adds the view to parent on request and binds it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * View binding for the apply-for-a-job tip over the job list.
 */
public final class HelperApplyJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HelperApplyJobBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperApplyJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperApplyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is this layout's root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.helper_apply_job, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperApplyJobBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root was rejected above; a root that is not a RelativeLayout fails the cast with
    // ClassCastException.
    return new HelperApplyJobBinding((RelativeLayout) rootView);
  }
}

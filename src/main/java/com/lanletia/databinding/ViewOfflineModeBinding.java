/*
 * Wraps the view_offline_mode layout, whose RelativeLayout root is also exposed as rlNoInternet.
 * inflate inflates the layout against the parent to get its layout parameters, adds the view only
 * on request, and passes it to bind. bind rejects null with a NullPointerException that names the
 * argument, then casts the root.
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
 * View binding for the offline banner, shown while there is no network connection.
 */
public final class ViewOfflineModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoInternet;

  private ViewOfflineModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoInternet) {
    this.rootView = rootView;
    this.rlNoInternet = rlNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_offline_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same RelativeLayout fills both fields; a root of any other type fails the cast.
    RelativeLayout rlNoInternet = (RelativeLayout) rootView;

    return new ViewOfflineModeBinding((RelativeLayout) rootView, rlNoInternet);
  }
}

/*
 * Wraps the view_no_alert layout, which is a single LinearLayout. inflate inflates it against the
 * parent, attaches it only on request and passes the root to bind, which rejects null and builds
 * the binding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * View binding for the empty state of the job alert keywords.
 */
public final class ViewNoAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoAlert;

  private ViewNoAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoAlert) {
    this.rootView = rootView;
    this.llNoAlert = llNoAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the layout parameters still come from
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_no_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llNoAlert is the root itself, so both fields point at the same view, and a root of any other
    // type fails the cast.
    LinearLayout llNoAlert = (LinearLayout) rootView;

    return new ViewNoAlertBinding((LinearLayout) rootView, llNoAlert);
  }
}

/*
 * Wraps the view_no_match layout, whose root LinearLayout is the only view it exposes. inflate
 * sizes the root against the parent, adds it only when asked and lets bind check the root and wrap
 * it.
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
 * View binding for the empty state of the matches list.
 */
public final class ViewNoMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoMatch;

  private ViewNoMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoMatch) {
    this.rootView = rootView;
    this.llNoMatch = llNoMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies its layout parameters here even when the view is not attached;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMatchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the ll_no_match view, so llNoMatch and rootView are one object; any other view
    // type fails the cast.
    LinearLayout llNoMatch = (LinearLayout) rootView;

    return new ViewNoMatchBinding((LinearLayout) rootView, llNoMatch);
  }
}

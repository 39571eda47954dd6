/*
 * Wraps the first keyword tip layout, whose ConstraintLayout root is the only view exposed, under
 * two names. inflate inflates unattached, attaches on request and binds the result.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * View binding for the first add-keyword tip shown over the job alerts page.
 */
public final class HelperAddKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout clAddKeywordHelper;

  private HelperAddKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddKeywordHelper) {
    this.rootView = rootView;
    this.clAddKeywordHelper = clAddKeywordHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperAddKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperAddKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.helper_add_keywords, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperAddKeywordsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check gives a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout clAddKeywordHelper = (ConstraintLayout) rootView;

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new HelperAddKeywordsBinding((ConstraintLayout) rootView, clAddKeywordHelper);
  }
}

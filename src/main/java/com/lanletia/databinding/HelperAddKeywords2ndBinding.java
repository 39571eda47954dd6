/*
 * Wraps the second keyword tip layout, a RelativeLayout root that holds one required button. bind
 * looks up the button by id and fails with the button's resource name if it is absent. inflate
 * inflates unattached, attaches on request and then binds.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * View binding for the second add-keyword tip, with its button that opens the keyword filter.
 */
public final class HelperAddKeywords2ndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnHelperAddKeyword;

  /**
   * The same object as the root, exposed under its layout id.
   */
  @NonNull
  public final RelativeLayout rlHelper;

  private HelperAddKeywords2ndBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnHelperAddKeyword, @NonNull RelativeLayout rlHelper) {
    this.rootView = rootView;
    this.btnHelperAddKeyword = btnHelperAddKeyword;
    this.rlHelper = rlHelper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperAddKeywords2ndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperAddKeywords2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.helper_add_keywords2nd, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperAddKeywords2ndBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the message after the block names that view.
    missingId: {
      id = R.id.btn_helper_add_keyword;
      MaterialButton btnHelperAddKeyword = ViewBindings.findChildViewById(rootView, id);
      if (btnHelperAddKeyword == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for; findChildViewById
      // only looks below the root.
      RelativeLayout rlHelper = (RelativeLayout) rootView;

      return new HelperAddKeywords2ndBinding((RelativeLayout) rootView, btnHelperAddKeyword,
          rlHelper);
    }
    // Reached only when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

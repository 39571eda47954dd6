/*
 * Wraps the education history layout with references to its back icon and its list of schools.
 * inflate creates the layout detached, attaches it only when asked and passes the root to bind,
 * which needs both children and a LinearLayout root. Only the three-argument inflate exists here,
 * so callers must pass a parent, which may be null, and the attach flag.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletia.R;

/**
 * View binding for the education history page: a back icon and the list of schools.
 */
public final class FragmentProfileEducationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEducationHistory;

  private FragmentProfileEducationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvEducationHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvEducationHistory = rvEducationHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEducationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_education_history, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEducationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id set to the absent view, so a missing iv_back is reported before
    // rv_education_history is searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.rv_education_history;
      RecyclerView rvEducationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvEducationHistory == null) {
        break missingId;
      }
      return new FragmentProfileEducationHistoryBinding((LinearLayout) rootView, ivBack,
          rvEducationHistory);
    }
    // Converts the id to its resource name so the message identifies the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

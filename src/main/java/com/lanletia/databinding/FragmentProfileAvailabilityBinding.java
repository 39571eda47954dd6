/*
 * Wraps the availability layout's root and keeps direct references to its back icon and its two
 * recycler lists, so callers need no further lookups. Both inflate overloads inflate the layout
 * detached, add it to the parent only when asked, and pass the root to bind. bind finds each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find.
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
 * View binding for the availability page: a back icon and the lists of available and unavailable
 * periods.
 */
public final class FragmentProfileAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAvailability;

  @NonNull
  public final RecyclerView rvUnavailability;

  private FragmentProfileAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAvailability,
      @NonNull RecyclerView rvUnavailability) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvAvailability = rvAvailability;
    this.rvUnavailability = rvUnavailability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. Attaching is
    // therefore a separate step, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_profile_availability, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // one error path serves all three. For example, with rv_availability absent, the message names
    // that id and rv_unavailability is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_availability;
      RecyclerView rvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailability == null) {
        break missingId;
      }

      id = R.id.rv_unavailability;
      RecyclerView rvUnavailability = ViewBindings.findChildViewById(rootView, id);
      if (rvUnavailability == null) {
        break missingId;
      }

      return new FragmentProfileAvailabilityBinding((LinearLayout) rootView, ivBack, rvAvailability,
          rvUnavailability);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_enter_radius layout's toggle group, kilometre and mile buttons,
 * show-jobs button and spinner, all under a LinearLayout root. inflate creates the tree and
 * forwards it to bind. bind finds all five children by id, in a fixed order, before building the
 * binding. A single missing child makes bind throw an exception naming that id, and no partial
 * binding is returned.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lanletia.R;

public final class DialogEnterRadiusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup btnGroup;

  @NonNull
  public final MaterialButton btnKm;

  @NonNull
  public final MaterialButton btnMiles;

  @NonNull
  public final MaterialButton btnShowJobs;

  @NonNull
  public final Spinner spinner;

  private DialogEnterRadiusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonToggleGroup btnGroup, @NonNull MaterialButton btnKm,
      @NonNull MaterialButton btnMiles, @NonNull MaterialButton btnShowJobs,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnKm = btnKm;
    this.btnMiles = btnMiles;
    this.btnShowJobs = btnShowJobs;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView below decides attachment, while the parent
    // still shapes layout params during inflation.
    View root = inflater.inflate(R.layout.dialog_enter_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterRadiusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every lookup that returns null breaks out of this block and skips construction. The only
    // normal exit from the block is the return at its end.
    missingId: {
      // The toggle group and both buttons inside it are each looked up from the root on their own.
      // Each of them must exist, or bind fails.
      id = R.id.btn_group;
      MaterialButtonToggleGroup btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_km;
      MaterialButton btnKm = ViewBindings.findChildViewById(rootView, id);
      if (btnKm == null) {
        break missingId;
      }

      id = R.id.btn_miles;
      MaterialButton btnMiles = ViewBindings.findChildViewById(rootView, id);
      if (btnMiles == null) {
        break missingId;
      }

      id = R.id.btn_show_jobs;
      MaterialButton btnShowJobs = ViewBindings.findChildViewById(rootView, id);
      if (btnShowJobs == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails this cast with a ClassCastException.
      return new DialogEnterRadiusBinding((LinearLayout) rootView, btnGroup, btnKm, btnMiles,
          btnShowJobs, spinner);
    }
    // id holds the last id tried. For example, if spinner is absent, every earlier lookup
    // succeeded and the message names R.id.spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

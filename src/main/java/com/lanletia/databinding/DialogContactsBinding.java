/*
 * Wraps the dialog_contacts layout in typed references to its close icon and contacts list. The
 * inflate overloads inflate the layout and hand its root to bind, which looks up each required
 * child by id and builds the binding. A child that is not found ends bind with a
 * NullPointerException naming that view's resource, so the layout and this class must keep the
 * same ids.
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
 * View binding for the contacts dialog: a close icon and the list of the user's email contacts.
 */
public final class DialogContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContactsEmail;

  private DialogContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContactsEmail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContactsEmail = rvContactsEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root to parent by hand only when asked, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the view being
    // sought; a missing rv_contacts_email, for example, leaves id at that view's id for the
    // message below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_contacts_email;
      RecyclerView rvContactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsEmail == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a LinearLayout.
      return new DialogContactsBinding((LinearLayout) rootView, ivClose, rvContactsEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the single contact-name text view of item_email_contacts. inflate inflates
 * without attaching, adds the root to parent when asked, and passes it to bind. bind finds the
 * child by id and throws a NullPointerException naming that id if it is missing.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletia.R;

/**
 * View binding for one email contact row.
 */
public final class ItemEmailContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactName;

  private ItemEmailContactsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the explicit addView below does it, while parent still gives layout
    // params.
    View root = inflater.inflate(R.layout.item_email_contacts, parent, false);
    if (attachToParent) {
      // attachToParent as true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailContactsBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        // The break skips the return and reaches the error below.
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemEmailContactsBinding((LinearLayout) rootView, tvContactName);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

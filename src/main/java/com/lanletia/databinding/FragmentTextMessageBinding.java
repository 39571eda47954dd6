/*
 * Holds the text-message form layout: a LinearLayout root, buttons for picking contacts and
 * sending, and four EditText fields for a friend's first name, last name, email and phone. The
 * inflate overloads inflate the layout unattached, add it to the parent only on request, then call
 * bind. bind resolves each view by id in a fixed order and throws a NullPointerException naming
 * the first id that is absent.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public final class FragmentTextMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectContacts;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etFriendEmail;

  @NonNull
  public final EditText etFriendFirstName;

  @NonNull
  public final EditText etFriendLastName;

  @NonNull
  public final EditText etFriendPhone;

  private FragmentTextMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectContacts, @NonNull MaterialButton btnSend,
      @NonNull EditText etFriendEmail, @NonNull EditText etFriendFirstName,
      @NonNull EditText etFriendLastName, @NonNull EditText etFriendPhone) {
    this.rootView = rootView;
    this.btnSelectContacts = btnSelectContacts;
    this.btnSend = btnSend;
    this.etFriendEmail = etFriendEmail;
    this.etFriendFirstName = etFriendFirstName;
    this.etFriendLastName = etFriendLastName;
    this.etFriendPhone = etFriendPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attaching stays a separate step; with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so if several ids are absent only the
    // earliest one checked appears in the exception.
    missingId: {
      // id is reassigned before each lookup so that it always holds the id most recently searched,
      // which is the one reported if the search fails.
      id = R.id.btn_select_contacts;
      MaterialButton btnSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectContacts == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_friend_email;
      EditText etFriendEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFriendEmail == null) {
        break missingId;
      }

      id = R.id.et_friend_first_name;
      EditText etFriendFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFriendFirstName == null) {
        break missingId;
      }

      id = R.id.et_friend_last_name;
      EditText etFriendLastName = ViewBindings.findChildViewById(rootView, id);
      if (etFriendLastName == null) {
        break missingId;
      }

      id = R.id.et_friend_phone;
      EditText etFriendPhone = ViewBindings.findChildViewById(rootView, id);
      if (etFriendPhone == null) {
        break missingId;
      }

      // Reaching this return means all six views were found; the root itself must be a
      // LinearLayout or the cast throws.
      return new FragmentTextMessageBinding((LinearLayout) rootView, btnSelectContacts, btnSend,
          etFriendEmail, etFriendFirstName, etFriendLastName, etFriendPhone);
    }
    // getResourceName turns the numeric id into its resource name for the message, which is
    // reached only when a lookup above broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

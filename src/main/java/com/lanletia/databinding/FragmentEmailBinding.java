/*
 * Holds direct references to the buttons and four text fields of a contact form whose root is a
 * LinearLayout. The inflate methods create the layout and pass it to bind, which finds each child
 * by id and builds the holder only when all of them exist. There are no variables or rebinds;
 * callers read and write the views directly.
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

public final class FragmentEmailBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private FragmentEmailBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added afterward, so attachToParent true needs a
   * non-null parent, or addView throws. With false, the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and breaks out of the labeled block at the first missing
   * one. The exception then names that view's resource. A root that is not a LinearLayout fails at
   * the cast.
   */
  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new FragmentEmailBinding((LinearLayout) rootView, btnSelectContacts, btnSend,
          etFriendEmail, etFriendFirstName, etFriendLastName, etFriendPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

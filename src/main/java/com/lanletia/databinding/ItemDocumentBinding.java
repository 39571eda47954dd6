/*
 * Gives typed access to the views of the item_document card. inflate always inflates with attach
 * off, adds the root to parent itself when asked, and then hands it to bind. bind looks up each
 * required child by id under the root and builds the binding only when all of them are present. A
 * missing child aborts with a NullPointerException naming the first absent id, so a layout change
 * that drops or renames one of these ids fails at bind time.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

/**
 * View binding for one shift document card: file icon, title, subtitle and a menu button.
 */
public final class ItemDocumentBinding implements ViewBinding {
  /**
   * The layout's root card, which getRoot returns.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnMenu;

  /**
   * The same object as rootView, exposed under its own field.
   */
  @NonNull
  public final MaterialCardView documentCard;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemDocumentBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnMenu,
      @NonNull MaterialCardView documentCard, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.documentCard = documentCard;
    this.ivFileIcon = ivFileIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the attach happens below, while parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path can name the one that was missing.
    int id;
    // Each break jumps past the return to the error at the end, so only a full set of views
    // reaches the constructor.
    missingId: {
      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the card, and a root of another type throws
      // ClassCastException.
      MaterialCardView documentCard = (MaterialCardView) rootView;

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDocumentBinding((MaterialCardView) rootView, btnMenu, documentCard, ivFileIcon,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

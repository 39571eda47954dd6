/*
 * Holds the sort-by dialog layout: a LinearLayout root, a cancel row and a list of sort choices.
 * Both inflate overloads inflate without attaching, attach only if asked, and pass the view to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletia.R;

public final class FragmentSortByDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final ListView lvSortByChoices;

  private FragmentSortByDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull ListView lvSortByChoices) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.lvSortByChoices = lvSortByChoices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortByDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // as the layout's own view; a true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sort_by_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortByDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that was
    // not found, which the code after the block turns into a resource name for the error message.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.lv_sort_by_choices;
      ListView lvSortByChoices = ViewBindings.findChildViewById(rootView, id);
      if (lvSortByChoices == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or the cast throws a ClassCastException.
      return new FragmentSortByDialogBinding((LinearLayout) rootView, llCancel, lvSortByChoices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

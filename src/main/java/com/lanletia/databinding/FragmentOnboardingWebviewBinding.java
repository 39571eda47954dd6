/*
 * Gives typed access to the views of fragment_onboarding_webview: a LinearLayout root containing a
 * ConstraintLayout toolbar, logo and refresh images, a progress bar, a WebView and a done button.
 * bind looks up the six ids in a fixed order and stops at the first one it cannot find, then
 * throws a NullPointerException carrying that id's resource name. inflate always ends in bind, so
 * any binding that is returned has all six fields non-null.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public final class FragmentOnboardingWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final WebView webView;

  private FragmentOnboardingWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView ivLogo, @NonNull ImageView ivRefresh,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rlToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivLogo = ivLogo;
    this.ivRefresh = ivRefresh;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root; adding it to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWebviewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, used for the error message
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // btn_done and web_view are absent, only btn_done appears in the message.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      ConstraintLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new FragmentOnboardingWebviewBinding((LinearLayout) rootView, btnDone, ivLogo,
          ivRefresh, progressBar, rlToolbar, webView);
    }
    // Only reached through a break, with id set to the first id that was not found;
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

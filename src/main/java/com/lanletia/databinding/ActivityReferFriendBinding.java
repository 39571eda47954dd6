/*
 * Binds the refer-a-friend layout, whose root is a ScrollView, exposing its share button, close
 * icon, QR code image, ivReferAFriend image, tab layout, pager and three text views as final
 * fields. inflate creates the layout and passes the root to bind. bind looks up all nine children
 * in a fixed order and throws on the first one missing, so callers receive either a complete
 * binding or an exception.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lanletia.R;

public final class ActivityReferFriendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivReferAFriend;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvQrCodeScanPrompt;

  @NonNull
  public final TextView tvReferAFriendDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after each of the nine views has been found.
   */
  private ActivityReferFriendBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnShare,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull ImageView ivReferAFriend,
      @NonNull TabLayout tabLayout, @NonNull TextView tvQrCodeScanPrompt,
      @NonNull TextView tvReferAFriendDescription, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.ivReferAFriend = ivReferAFriend;
    this.tabLayout = tabLayout;
    this.tvQrCodeScanPrompt = tvQrCodeScanPrompt;
    this.tvReferAFriendDescription = tvReferAFriendDescription;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because the inflater would otherwise return parent instead of
    // the new root; the manual addView below then attaches when asked and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_refer_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferFriendBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves the first missing
    // view's id for the error message.
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_refer_a_friend;
      ImageView ivReferAFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivReferAFriend == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_scan_prompt;
      TextView tvQrCodeScanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeScanPrompt == null) {
        break missingId;
      }

      id = R.id.tv_refer_a_friend_description;
      TextView tvReferAFriendDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReferAFriendDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ScrollView, or ClassCastException is thrown.
      return new ActivityReferFriendBinding((ScrollView) rootView, btnShare, ivClose, ivQrCode,
          ivReferAFriend, tabLayout, tvQrCodeScanPrompt, tvReferAFriendDescription, tvTitle,
          viewPager);
    }
    // Example: if tab_layout is absent, btn_share through iv_refer_a_friend are found and the
    // fifth lookup breaks. The exception then names tab_layout, and later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

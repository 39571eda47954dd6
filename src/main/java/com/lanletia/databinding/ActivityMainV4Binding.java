/*
 * Holds typed references to the views of the main layout: a DrawerLayout with a NavigationView, a
 * fragment container, the rvMenus list, the image views under llSocialMedia and a shimmer
 * placeholder binding. It declares no bindable variables, so it only exposes views. The static
 * inflate and bind overloads fill in DataBindingUtil's default component, then call
 * inflateInternal or bind with R.layout.activity_main_v4.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lanletia.R;

public abstract class ActivityMainV4Binding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivIg;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llSocialMedia;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView rvMenus;

  /**
   * A nested binding object rather than a plain view, so the views inside it are reached through
   * its own fields.
   */
  @NonNull
  public final DrawerMenuShimmerBinding shimmerMenu;

  @NonNull
  public final TextView tvCheckUs;

  /**
   * Each reference is stored once in a final field; the parameter order must match the order in
   * which a subclass passes the views.
   */
  protected ActivityMainV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView ivFb, ImageView ivIg, ImageView ivLinkedIn,
      ImageView ivTwitter, ImageView ivYoutube, LinearLayout llSocialMedia,
      FragmentContainerView navHostContainer, NavigationView navigationView, RecyclerView rvMenus,
      DrawerMenuShimmerBinding shimmerMenu, TextView tvCheckUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ivFb = ivFb;
    this.ivIg = ivIg;
    this.ivLinkedIn = ivLinkedIn;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.llSocialMedia = llSocialMedia;
    this.navHostContainer = navHostContainer;
    this.navigationView = navigationView;
    this.rvMenus = rvMenus;
    this.shimmerMenu = shimmerMenu;
    this.tvCheckUs = tvCheckUs;
  }

  @NonNull
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main_v4, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Takes the component explicitly and inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMainV4Binding>inflateInternal(inflater, R.layout.activity_main_v4, null, false, component);
  }

  @NonNull
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the parent through so the root gets its layout parameters; it is attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main_v4, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ActivityMainV4Binding>inflateInternal(inflater, R.layout.activity_main_v4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainV4Binding bind(@NonNull View view) {
    // Binds a view already inflated from activity_main_v4, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMainV4Binding bind(@NonNull View view, @NonNull Object component) {
    // Casts the base bind result to this type for the activity_main_v4 layout.
    return (ActivityMainV4Binding)bind(component, view, R.layout.activity_main_v4);
  }
}

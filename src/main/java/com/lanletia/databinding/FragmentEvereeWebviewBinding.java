/*
 * Declares the typed views of a layout with a toolbar, back and profile images, a progress bar and
 * a WebView, and gives static ways to create or attach it. Every path ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class FragmentEvereeWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the view references; a subclass supplies them from its mapped views and decides
   * the local field count.
   */
  protected FragmentEvereeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, ImageView ivBack, ImageView ivProfile, ProgressBar progressBar,
      ConstraintLayout toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Passes root and attachToRoot on unchanged, so attaching depends on root being non-null.
   */
  @NonNull
  public static FragmentEvereeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates this layout and returns the binding created for it. The cast is
   * unchecked, so another layout's binding here would fail only when used.
   */
  @NonNull
  @Deprecated
  public static FragmentEvereeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvereeWebviewBinding>inflateInternal(inflater, R.layout.fragment_everee_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvereeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvereeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvereeWebviewBinding>inflateInternal(inflater, R.layout.fragment_everee_webview, null, false, component);
  }

  @NonNull
  public static FragmentEvereeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout. The cast throws if the view's binding is of
   * another type.
   */
  @Deprecated
  public static FragmentEvereeWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEvereeWebviewBinding)bind(component, view, R.layout.fragment_everee_webview);
  }
}

/*
 * Holds the four views of the career resource viewer as final fields and provides static inflate
 * and bind methods for R.layout.activity_career_resources_viewer. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The forms without a component pass
 * DataBindingUtil's default. The subclass sets the fields once in its constructor, so they stay
 * valid for the binding's lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import com.lanletia.R;

/**
 * Binding for R.layout.activity_career_resources_viewer, the screen that shows one career
 * resource: its toolbar, the loading bar, the image view for pictures and the web view for
 * documents and links. The layout declares no variables.
 */
public abstract class ActivityCareerResourcesViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive in field-name order, not layout order, and the subclass must pass its slots to
   * match.
   */
  protected ActivityCareerResourcesViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, ProgressBar progressBar, MaterialToolbar topAppBar,
      WebView webView) {
    // The subclass chooses the observable slot count; it passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is used only for layout parameters.
    return ViewDataBinding.<ActivityCareerResourcesViewerBinding>inflateInternal(inflater, R.layout.activity_career_resources_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root's layout parameters unresolved until it is
    // attached.
    return ViewDataBinding.<ActivityCareerResourcesViewerBinding>inflateInternal(inflater, R.layout.activity_career_resources_viewer, null, false, component);
  }

  public static ActivityCareerResourcesViewerBinding bind(@NonNull View view) {
    // Forwards the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCareerResourcesViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the cast assumes the base bind returns this type.
    return (ActivityCareerResourcesViewerBinding)bind(component, view, R.layout.activity_career_resources_viewer);
  }
}

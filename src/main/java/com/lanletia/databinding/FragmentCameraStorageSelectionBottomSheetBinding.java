/*
 * Offers typed inflate and bind entry points for fragment_camera_storage_selection_bottom_sheet
 * and exposes its two TextViews, tvCamera and tvStorage, as final fields that the subclass
 * constructor sets once. Inflate overloads end in ViewDataBinding.inflateInternal with the layout
 * id, bind overloads end in the base bind, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binding for R.layout.fragment_camera_storage_selection_bottom_sheet, the bottom sheet that
 * chooses between camera and storage: one view per choice, no variables.
 */
public abstract class FragmentCameraStorageSelectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvStorage;

  /**
   * tvCamera comes before tvStorage; both are TextViews, so swapping them at the call would
   * compile and bind each field to the other view.
   */
  protected FragmentCameraStorageSelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCamera, TextView tvStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvStorage = tvStorage;
  }

  @NonNull
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes through unchanged: with true the inflated root is added to root, with
    // false root only supplies layout parameters.
    return ViewDataBinding.<FragmentCameraStorageSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_camera_storage_selection_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached.
    return ViewDataBinding.<FragmentCameraStorageSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_camera_storage_selection_bottom_sheet, null, false, component);
  }

  public static FragmentCameraStorageSelectionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraStorageSelectionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this bottom-sheet layout.
    return (FragmentCameraStorageSelectionBottomSheetBinding)bind(component, view, R.layout.fragment_camera_storage_selection_bottom_sheet);
  }
}

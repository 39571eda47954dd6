/*
 * Exposes the keyword filter layout's named views as final fields, so screens can read and wire
 * them without findViewById. The subclass passes each view in through the constructor. The static
 * inflate and bind overloads resolve R.layout.activity_filter_keyword and cast the result to this
 * type. DataBindingUtil's default component is supplied whenever the caller gives none.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * Binding for the job alert keyword filter: the keyword, where to search it (title, description),
 * city and state, cancel and done.
 */
public abstract class ActivityFilterKeywordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final CheckBox cbDesc;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final LinearLayout llOtherField;

  @NonNull
  public final TextView tvSearchCity;

  @NonNull
  public final TextView tvSearchState;

  /**
   * Arguments follow the field order, which differs from the slot order in the implementation: for
   * example btnCancel comes from slot 7 and etKeyword from slot 1. Adding a view therefore means
   * updating this list, the fields and the implementation's id mapping together.
   */
  protected ActivityFilterKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnDone, CheckBox cbDesc, CheckBox cbTitle,
      EditText etKeyword, LinearLayout llOtherField, TextView tvSearchCity,
      TextView tvSearchState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbDesc = cbDesc;
    this.cbTitle = cbTitle;
    this.etKeyword = etKeyword;
    this.llOtherField = llOtherField;
    this.tvSearchCity = tvSearchCity;
    this.tvSearchState = tvSearchState;
  }

  @NonNull
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, null unless one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<ActivityFilterKeywordBinding>inflateInternal(inflater, R.layout.activity_filter_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root view to a container itself.
    return ViewDataBinding.<ActivityFilterKeywordBinding>inflateInternal(inflater, R.layout.activity_filter_keyword, null, false, component);
  }

  public static ActivityFilterKeywordBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of creating one; the cast holds only
    // for such a view.
    return (ActivityFilterKeywordBinding)bind(component, view, R.layout.activity_filter_keyword);
  }
}

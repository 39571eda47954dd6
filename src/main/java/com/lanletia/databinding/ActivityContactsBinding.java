/*
 * Gives typed access to the views of the activity_contacts layout and holds the ContactViewModel
 * that the layout's expressions read. Callers get an instance from inflate, which builds the view
 * tree from the layout resource, or from bind, which wraps a tree already inflated from it. Both
 * paths go through ViewDataBinding, which returns a concrete subclass such as
 * ActivityContactsBindingImpl. The view fields are set once in the constructor. The view model
 * sits in a protected field whose setter is left to the subclass, so that setting it can also mark
 * the views dirty and schedule a refresh.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;
import com.lanletia.ui.contacts_v2.viewmodel.ContactViewModel;

/**
 * Every view field is final and assigned only in the constructor, so a binding always refers to
 * the views of the one tree it was created for; the fields carry no logic of their own.
 */
public abstract class ActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ImageView ivBackToList;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivWebUrl;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final MaterialCardView locationDetailCardView;

  @NonNull
  public final MaterialCardView locationsCardView;

  @NonNull
  public final FragmentContainerView mapOfficeLoc;

  @NonNull
  public final TextInputLayout outlineSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLabelLocations;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvWebUrl;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerDetail;

  /**
   * Bindable model behind the layout expressions; it is null until setContactsViewModel is called,
   * and the subclass implements that setter so that replacing the model also flags the views for
   * rebinding.
   */
  @Bindable
  protected ContactViewModel mContactsViewModel;

  /**
   * The subclass passes each view already cast to its type, and _localFieldCount tells
   * ViewDataBinding how many observable fields the layout watches; the views must arrive in this
   * parameter order, because several share a type and a swap would still compile.
   */
  protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, TextInputEditText etSearch, ImageView ivBackToList,
      ImageView ivDirection, ImageView ivEmail, ImageView ivPhone, ImageView ivSms,
      ImageView ivWebUrl, LinearLayout llData, MaterialCardView locationDetailCardView,
      MaterialCardView locationsCardView, FragmentContainerView mapOfficeLoc,
      TextInputLayout outlineSearch, ProgressBar progressBar, RecyclerView rvLocations,
      TextView tvAddress, TextView tvEmail, TextView tvLabelLocations, TextView tvPhone,
      TextView tvSms, TextView tvWebUrl, View viewDivider, View viewDividerDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.ivBackToList = ivBackToList;
    this.ivDirection = ivDirection;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivSms = ivSms;
    this.ivWebUrl = ivWebUrl;
    this.llData = llData;
    this.locationDetailCardView = locationDetailCardView;
    this.locationsCardView = locationsCardView;
    this.mapOfficeLoc = mapOfficeLoc;
    this.outlineSearch = outlineSearch;
    this.progressBar = progressBar;
    this.rvLocations = rvLocations;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvLabelLocations = tvLabelLocations;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
    this.tvWebUrl = tvWebUrl;
    this.viewDivider = viewDivider;
    this.viewDividerDetail = viewDividerDetail;
  }

  /**
   * In ActivityContactsBindingImpl this stores the model, raises a dirty bit and requests a
   * rebind; a null model is accepted and leads to null being passed as the text of every view
   * bound to it.
   */
  public abstract void setContactsViewModel(@Nullable ContactViewModel contactsViewModel);

  @Nullable
  public ContactViewModel getContactsViewModel() {
    // Returns whatever was last set, or null before any set; reading it schedules nothing.
    return mContactsViewModel;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app registered
    // one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_contacts against root; with attachToRoot false the parent only
    // supplies layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the layout's root gets no parent-derived layout
    // parameters and the caller installs it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_contacts, such as an activity's content view; the
    // view passed must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind picks the binding class from the layout id
    // passed here.
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}

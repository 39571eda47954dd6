/*
 * Completes the contacts binding: it locates every view of activity_contacts, keeps the bound
 * ContactViewModel, and copies the name, address, email, phone and website of its contact into
 * five TextViews. Construction maps the tree into an index-ordered array, hands the typed views to
 * the superclass, and calls invalidateAll so the first pass fills the texts. Setting the view
 * model raises a dirty bit and requests a rebind. The framework later calls executeBindings, which
 * takes and clears the bits under the instance lock before reading the model. No observable fields
 * are tracked, so changes inside the model show only after the model is set again or everything is
 * invalidated.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class ActivityContactsBindingImpl extends ActivityContactsBinding {

    /**
     * No included layouts, so mapBindings has no nested layout to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 6 to 24 are found by id, while
     * the root and the five text views in slots 0 to 5 are not listed and are located by
     * mapBindings through the tags the layout gives bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must match the cast at the same slot in the private constructor below;
        // changing one without the other hands the wrong view, or a ClassCastException, to the
        // superclass.
        sViewsWithIds.put(R.id.map_office_loc, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.locations_card_view, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.outline_search, 10);
        sViewsWithIds.put(R.id.et_search, 11);
        sViewsWithIds.put(R.id.tv_label_locations, 12);
        sViewsWithIds.put(R.id.rv_locations, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.location_detail_card_view, 15);
        sViewsWithIds.put(R.id.view_divider_detail, 16);
        sViewsWithIds.put(R.id.ll_data, 17);
        sViewsWithIds.put(R.id.iv_back_to_list, 18);
        sViewsWithIds.put(R.id.iv_web_url, 19);
        sViewsWithIds.put(R.id.iv_phone, 20);
        sViewsWithIds.put(R.id.iv_sms, 21);
        sViewsWithIds.put(R.id.tv_sms, 22);
        sViewsWithIds.put(R.id.iv_email, 23);
        sViewsWithIds.put(R.id.iv_direction, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length and must exceed every slot used, here the highest being 24 for
        // the direction icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing inside the model is observed, which is why onFieldChange
        // has no cases; the arguments follow the superclass parameter order, not slot order, so
        // btnBack comes first from slot 7.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags placed on bound views drops the layout's binding markers once the
        // views are captured; the root instead gets this binding as its tag through setRootTag,
        // which is what a later bind on the root finds.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAddress.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPhone.setTag(null);
        this.tvWebUrl.setTag(null);
        setRootTag(root);
        // Forces a first pass so the texts are set even if no model is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 alone passes the 0x3 mask in
                // executeBindings: a fresh object goes from all bits set to 0x2, and 0x2 & 0x3 = 2
                // makes the pass run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits outside the two mapped flags left from the
        // initial all-ones value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of contactsViewModel
        if (5 == variableId) {
            setContactsViewModel((com.lanletia.ui.contacts_v2.viewmodel.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactsViewModel(@Nullable com.lanletia.ui.contacts_v2.viewmodel.ContactViewModel ContactsViewModel) {
        // The field is written before the lock is taken; the flag then feeds the next
        // executeBindings, and notifyPropertyChanged(5) informs property-change callbacks
        // registered on this binding.
        this.mContactsViewModel = ContactsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings for a later frame instead of running it now;
        // executePendingBindings can force it sooner.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a flag raised by another thread
        // during this pass is kept for the next one rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.ui.contacts_v2.viewmodel.ContactViewModel contactsViewModel = mContactsViewModel;
        java.lang.String contactsViewModelContactFullAddress = null;
        java.lang.String contactsViewModelContactPhone = null;
        java.lang.String contactsViewModelContactName = null;
        java.lang.String contactsViewModelContactEmail = null;
        com.lanletia.models.Contact contactsViewModelContact = null;
        java.lang.String contactsViewModelContactWebsiteUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null contact leaves all five strings null, and null is then
                // passed to every TextView in the write step below.
                if (contactsViewModel != null) {
                    // read contactsViewModel.contact
                    contactsViewModelContact = contactsViewModel.contact;
                }


                if (contactsViewModelContact != null) {
                    // read contactsViewModel.contact.fullAddress
                    contactsViewModelContactFullAddress = contactsViewModelContact.getFullAddress();
                    // read contactsViewModel.contact.phone
                    contactsViewModelContactPhone = contactsViewModelContact.getPhone();
                    // read contactsViewModel.contact.name
                    contactsViewModelContactName = contactsViewModelContact.getName();
                    // read contactsViewModel.contact.email
                    contactsViewModelContactEmail = contactsViewModelContact.getEmail();
                    // read contactsViewModel.contact.websiteUrl
                    contactsViewModelContactWebsiteUrl = contactsViewModelContact.getWebsiteUrl();
                }
        }
        // The same mask guards the writes, so with neither bit set the views keep their current
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactsViewModelContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, contactsViewModelContactFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, contactsViewModelContactEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, contactsViewModelContactPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWebUrl, contactsViewModelContactWebsiteUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

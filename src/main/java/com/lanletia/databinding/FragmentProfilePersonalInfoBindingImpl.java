/*
 * Concrete binding for the personal info page. The constructor maps thirty-four inflated views
 * into the parent fields, and a single variable, a Profile, feeds four text fields. setProfile
 * stores the profile, raises flag 0 and asks for a rebind. executeBindings then reads the state,
 * city, postal code and email from the profile and writes each into its field. invalidateAll
 * raises flag 1 instead, and either flag makes a pass write all four fields again.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binds the profile's email, city, state and postal code into their fields; the fragment fills
 * the names and phone numbers itself (and the email again, locked, at registration).
 */
public class FragmentProfilePersonalInfoBindingImpl extends FragmentProfilePersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. Slot 0 is the root, and slots 1 to 3 are
        // absent because those three edit texts are bound to values and are found through their
        // layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.textView18, 5);
        sViewsWithIds.put(R.id.materialCardView4, 6);
        sViewsWithIds.put(R.id.input_fullname, 7);
        sViewsWithIds.put(R.id.et_first_name, 8);
        sViewsWithIds.put(R.id.input_last_name, 9);
        sViewsWithIds.put(R.id.et_last_name, 10);
        sViewsWithIds.put(R.id.input_email, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.ccp_mobile_phone, 13);
        sViewsWithIds.put(R.id.input_mobile_phone, 14);
        sViewsWithIds.put(R.id.et_mobile_phone, 15);
        sViewsWithIds.put(R.id.ll_other_mobile, 16);
        sViewsWithIds.put(R.id.ccp_other_mobile, 17);
        sViewsWithIds.put(R.id.input_other_mobile_phone, 18);
        sViewsWithIds.put(R.id.et_other_mobile_phone, 19);
        sViewsWithIds.put(R.id.input_home_address, 20);
        sViewsWithIds.put(R.id.et_home_address, 21);
        sViewsWithIds.put(R.id.input_country, 22);
        sViewsWithIds.put(R.id.et_country, 23);
        sViewsWithIds.put(R.id.input_state, 24);
        sViewsWithIds.put(R.id.switch_city_not_listed, 25);
        sViewsWithIds.put(R.id.input_city, 26);
        sViewsWithIds.put(R.id.input_postal_code, 27);
        sViewsWithIds.put(R.id.rv_custom_field, 28);
        sViewsWithIds.put(R.id.tv_deleting_account, 29);
        sViewsWithIds.put(R.id.progress_bar, 30);
        sViewsWithIds.put(R.id.ll_save, 31);
        sViewsWithIds.put(R.id.btn_cancel, 32);
        sViewsWithIds.put(R.id.btn_save, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfilePersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root, three tag-located fields and the thirty ids listed above, which
        // occupy slots 4 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentProfilePersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts take views by slot, not in the order of the table. For example, the first two
        // buttons come from slots 32 and 33, which the table gives to btn_cancel and btn_save. A
        // slot change must be mirrored both here and in the table.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (com.hbb20.CountryCodePicker) bindings[13]
            , (com.hbb20.CountryCodePicker) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ProgressBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three edit texts located through their layout tags get those tags cleared once they
        // are mapped.
        this.etState.setTag(null);
        this.etCity.setTag(null);
        this.etPostalCode.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the fields are written on the first pass even before a
        // profile is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending profile bit 0x1 is replaced. Nothing is
                // lost, because a pass writes all four fields when either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 23 is the variable id this class treats as the profile, matching the id passed to
        // notifyPropertyChanged. Any other id is rejected with false.
        if (23 == variableId) {
            setProfile((com.lanletia.ui.fragments.rapid_deployment.model.Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, raises bit 0 under the lock, notifies observers of property 23 and
     * schedules a rebind. A null profile is accepted and leads the next pass to write null into
     * all four fields.
     */
    public void setProfile(@Nullable com.lanletia.ui.fragments.rapid_deployment.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileState = null;
        java.lang.String profileCity = null;
        java.lang.String profilePostalCode = null;
        java.lang.String profileEmail = null;
        // The profile is read after the flags are taken. A setProfile that lands between the two
        // is therefore shown now, and it merely triggers one more pass.
        com.lanletia.ui.fragments.rapid_deployment.model.Profile profile = mProfile;

        // Worked case: after setProfile the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values
        // are read. After invalidateAll they are 0x2, which also passes. With flags of 0, the pass
        // does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no profile the four strings stay null, yet the writes below still run.
                if (profile != null) {
                    // read profile.state
                    profileState = profile.getState();
                    // read profile.city
                    profileCity = profile.getCity();
                    // read profile.postalCode
                    profilePostalCode = profile.getPostalCode();
                    // read profile.email
                    profileEmail = profile.getEmail();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each write goes through TextViewBindingAdapter.setText rather than calling setText
            // directly. The adapter skips the call when the field already shows the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etState, profileState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, profileCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPostalCode, profilePostalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, profileEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}

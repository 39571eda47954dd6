/*
 * Binds a User's email, first name, last name and phone into four helper EditTexts of the
 * edit-profile dialog, and exposes the layout's other views through the superclass. setUser or
 * setVariable stores the user, marks a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the dirty bits under a lock, reads the user and writes the four texts.
 * mDirtyFlags is the shared state: writers OR bits in, and executeBindings consumes them.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class DialogEditProfileBindingImpl extends DialogEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 24-entry bindings array, using slots 5 to 23. Slots
        // 0 to 4 are absent from this table. The private constructor treats them as the root
        // RelativeLayout and the four helper EditTexts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
        sViewsWithIds.put(R.id.et_user_fname, 9);
        sViewsWithIds.put(R.id.et_user_lname, 10);
        sViewsWithIds.put(R.id.et_user_email, 11);
        sViewsWithIds.put(R.id.et_user_phone, 12);
        sViewsWithIds.put(R.id.ll_extra_field, 13);
        sViewsWithIds.put(R.id.rl_helper, 14);
        sViewsWithIds.put(R.id.tv_step_1, 15);
        sViewsWithIds.put(R.id.tv_helper_next, 16);
        sViewsWithIds.put(R.id.helper_constraintLayout, 17);
        sViewsWithIds.put(R.id.btn_helper_cancel, 18);
        sViewsWithIds.put(R.id.helper_textView13, 19);
        sViewsWithIds.put(R.id.btn_helper_save, 20);
        sViewsWithIds.put(R.id.card_helper_field, 21);
        sViewsWithIds.put(R.id.ll_helper_extra_field, 22);
        sViewsWithIds.put(R.id.tv_step_2, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRootLayout;

    public DialogEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 passed to mapBindings is the array length. It covers slots 0 to 23, so the
        // highest index in the id table fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is fixed by the slot numbers in sViewsWithIds, not by position in the
        // layout. For example, btn_cancel is read from bindings[6] and btn_save from bindings[8].
        // Changing a slot number requires changing both places.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags on the four helper EditTexts that this class writes text into. Only
        // these views and the root get their tags reset.
        this.etHelperUserEmail.setTag(null);
        this.etHelperUserFname.setTag(null);
        this.etHelperUserLname.setTag(null);
        this.etHelperUserPhone.setTag(null);
        this.boundRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules a rebind. The first
        // executeBindings therefore passes the 0x3 mask even before any user is set, and pushes
        // null text into the four helper fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed, so any pending user bit is dropped. That
                // is harmless because 0x2 alone already satisfies the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is handled; for any other id this returns false and nothing changes.
        // The object is cast to User without a type check.
        if (42 == variableId) {
            setUser((com.lanletia.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lanletia.models.User User) {
        // The field is written before the flag bit is set. A rebind that runs afterwards therefore
        // sees the new user.
        this.mUser = User;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings treats the same as 0x2 through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A setUser that arrives during the
        // binding sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mUser once, so all four texts come from the same user even if setUser runs
        // concurrently.
        com.lanletia.models.User user = mUser;
        java.lang.String userEmail = null;
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves all four strings null, so the fields are given null text
                // rather than stale values.
                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                    // read user.phone
                    userPhone = user.getPhone();
                }
        }
        // Only the helper fields are written. et_user_fname, et_user_lname, et_user_email and
        // et_user_phone (slots 9 to 12) are never set here.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserFname, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserLname, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserPhone, userPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}

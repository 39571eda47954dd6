/*
 * Concrete binding for the timesheet layout, in which mapBindings fills a 13-slot array. Slots 1
 * to 3 are TextViews with no id entry that show the shift, and slots 4 to 12 come from the id
 * table and go to the base class fields. setShift and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears the bits, reads the title, date() and
 * location address when a Shift is present, and writes them into the three TextViews. The other
 * views are left to the caller.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binds the shift's title, date and address; the fragment sets the total hours, entries and
 * visibilities.
 */
public class FragmentShiftTimesheetBindingImpl extends FragmentShiftTimesheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 4 because slot 0 is the root and slots 1 to 3 are the text views bound
        // to the shift.
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.map_office_loc, 5);
        sViewsWithIds.put(R.id.tv_shift_total_hours, 6);
        sViewsWithIds.put(R.id.rv_clock, 7);
        sViewsWithIds.put(R.id.btn_edit_work_hours, 8);
        sViewsWithIds.put(R.id.tv_comment, 9);
        sViewsWithIds.put(R.id.input_comment, 10);
        sViewsWithIds.put(R.id.et_comment, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentShiftTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots = 1 root + 3 bound text views + 9 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShiftTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the base constructor's parameter order, not index order: btnSubmit is
        // bindings[12] but comes third.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2L so that the first pass fills the three texts even before any Shift is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) means rebind everything. executeBindings tests the mask 0x3L, so
                // either this bit or the shift bit triggers the text update.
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
        // Only the layout's one variable id is accepted. For any other id the value is dropped,
        // and false tells the caller nothing was set.
        if (27 == variableId) {
            setShift((com.lanletia.ui.fragments.rapid_deployment.model.Shift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShift(@Nullable com.lanletia.ui.fragments.rapid_deployment.model.Shift Shift) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mShift = Shift;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2L from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        // Schedules executeBindings rather than running it now, so several setShift calls in a row
        // lead to one pass that uses the last value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A setShift that arrives during this pass
        // then sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shiftTitle = null;
        android.text.SpannableString shiftDate = null;
        java.lang.String shiftLocationAddress = null;
        // The field is read once, so all three texts come from the same Shift even if it is
        // replaced during the pass.
        com.lanletia.ui.fragments.rapid_deployment.model.Shift shift = mShift;

        // After setShift alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1; after invalidateAll it is 0x2
        // and 0x2 & 0x3 = 2. In both cases the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null shift the three values stay null, and the views are given null text.
                if (shift != null) {
                    // read shift.title
                    shiftTitle = shift.getTitle();
                    // read shift.date()
                    shiftDate = shift.date();
                    // read shift.locationAddress
                    shiftLocationAddress = shift.getLocationAddress();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shiftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shiftDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shiftLocationAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shift
        flag 1 (0x2L): null
    flag mapping end*/
}

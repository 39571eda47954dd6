/*
 * Wires the shift widget layout's views and copies three bound variables, a Shift, a start-time
 * string and a shift-complete label, into text views. The static id table and the view count go to
 * mapBindings, and the private constructor casts the resulting array slots into the superclass
 * fields. Each setter stores its value, sets one bit in mDirtyFlags, notifies the property id and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The 0x8 bit, set by invalidateAll, makes every update block
 * run.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class FragmentShiftWidgetViewBindingImpl extends FragmentShiftWidgetViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; these ids fill slots 5 to 34, and
        // slots 0 to 4 hold the views that the constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_placement_widget_label, 5);
        sViewsWithIds.put(R.id.btn_today_next, 6);
        sViewsWithIds.put(R.id.btn_today, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.card_shift_today, 9);
        sViewsWithIds.put(R.id.cl_shift_view, 10);
        sViewsWithIds.put(R.id.map_office_loc, 11);
        sViewsWithIds.put(R.id.tv_shift_starts, 12);
        sViewsWithIds.put(R.id.cl_action_buttons, 13);
        sViewsWithIds.put(R.id.cl_clock_in, 14);
        sViewsWithIds.put(R.id.btn_clock_in, 15);
        sViewsWithIds.put(R.id.btn_direction, 16);
        sViewsWithIds.put(R.id.cl_clock_out_break, 17);
        sViewsWithIds.put(R.id.btn_start_break, 18);
        sViewsWithIds.put(R.id.btn_clock_out, 19);
        sViewsWithIds.put(R.id.tv_total_hour_label_clock_in, 20);
        sViewsWithIds.put(R.id.tv_total_hour_clock_in, 21);
        sViewsWithIds.put(R.id.cl_end_break, 22);
        sViewsWithIds.put(R.id.btn_end_break, 23);
        sViewsWithIds.put(R.id.tv_total_hour_label_end_break, 24);
        sViewsWithIds.put(R.id.tv_total_break_total_hour, 25);
        sViewsWithIds.put(R.id.cl_clock_out, 26);
        sViewsWithIds.put(R.id.btn_clock_out_no_break, 27);
        sViewsWithIds.put(R.id.tv_break_time_total_label, 28);
        sViewsWithIds.put(R.id.tv_break_time_total, 29);
        sViewsWithIds.put(R.id.tv_total_hour_label_clock_out, 30);
        sViewsWithIds.put(R.id.tv_total_hour_clock_out, 31);
        sViewsWithIds.put(R.id.cl_shift_complete, 32);
        sViewsWithIds.put(R.id.btn_shift_complete, 33);
        sViewsWithIds.put(R.id.btn_shift_details, 34);
    }

    public FragmentShiftWidgetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the bindings array and must stay above the highest slot in
        // sViewsWithIds, which is 34; a new entry with slot 35 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentShiftWidgetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, and each slot must
        // hold a view of the cast type or a ClassCastException follows; the 0 means no observable
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            );
        // Tags are cleared once mapBindings has found the views, and setRootTag links this binding
        // to the root; invalidateAll then schedules a first pass that fills all four bound text
        // views.
        this.clShiftWidget.setTag(null);
        this.tvJobTitle.setTag(null);
        this.tvShiftComplete.setTag(null);
        this.tvShiftTimeStart.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet every mask in executeBindings (0x9, 0xc, 0xa) contains
                // it, so the next pass rewrites all bound text even though no setter has run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; this layout has no included bindings whose state would
        // also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The numeric ids 38, 31 and 28 must match the ones passed to notifyPropertyChanged in the
        // setters; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (38 == variableId) {
            setTodayShift((com.lanletia.ui.fragments.rapid_deployment.model.Shift) variable);
        }
        else if (31 == variableId) {
            setStartTime((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setShiftCompleteLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTodayShift(@Nullable com.lanletia.ui.fragments.rapid_deployment.model.Shift TodayShift) {
        // The field is written before the lock, so a pass already running may read either the old
        // or the new Shift, but bit 0x1 ensures the following pass picks up the new one.
        this.mTodayShift = TodayShift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setStartTime(@Nullable java.lang.String StartTime) {
        // Bit 0x2 only reaches the 0xa mask, so setting the start time alone updates
        // tvShiftTimeStart and leaves the other three views untouched.
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setShiftCompleteLabel(@Nullable java.lang.String ShiftCompleteLabel) {
        // Bit 0x4 only reaches the 0xc mask, which updates tvShiftComplete and nothing else.
        this.mShiftCompleteLabel = ShiftCompleteLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change that could trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter called while this pass
        // runs sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that the whole pass works from one set of values even if
        // a setter runs meanwhile.
        com.lanletia.ui.fragments.rapid_deployment.model.Shift todayShift = mTodayShift;
        java.lang.String startTime = mStartTime;
        java.lang.String shiftCompleteLabel = mShiftCompleteLabel;
        java.lang.String locationAddressTodayShiftLocationAddress = null;
        java.lang.String stringValueTodayShiftJobTitleWithDateTimeTodayShift = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null Shift both strings stay null and are passed to setText as null, so
                // the job title and title views are still written rather than skipped.
                if (todayShift != null) {
                    // read todayShift.locationAddress
                    locationAddressTodayShiftLocationAddress = todayShift.getLocationAddress();
                    // read todayShift.jobTitleWithDateTime()
                    stringValueTodayShiftJobTitleWithDateTimeTodayShift = todayShift.jobTitleWithDateTime();
                }
        }
        // Example: after setTodayShift alone the flags are 0x1; 0x1 & 0x9 is nonzero, while 0x1 &
        // 0xc and 0x1 & 0xa are 0, so only tvJobTitle and tvTitle change.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobTitle, stringValueTodayShiftJobTitleWithDateTimeTodayShift);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, locationAddressTodayShiftLocationAddress);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShiftComplete, shiftCompleteLabel);
        }
        // Example: after setStartTime and setShiftCompleteLabel the flags are 0x6, so both this
        // block and the 0xc block run, and the 0x9 blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShiftTimeStart, startTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayShift
        flag 1 (0x2L): startTime
        flag 2 (0x4L): shiftCompleteLabel
        flag 3 (0x8L): null
    flag mapping end*/
}

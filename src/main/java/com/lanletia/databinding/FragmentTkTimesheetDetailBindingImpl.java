/*
 * Implements the timesheet detail binding: it maps the layout's views into slots, hands the named
 * ones to the base class and keeps three text views that it fills itself. setTimesheet and
 * setTotalHours store a value, set that value's dirty bit and ask for a rebind. executeBindings
 * later snapshots and clears the bits under the lock and updates only the text views whose inputs
 * changed. The location name and the date label come from the timesheet; the third text is the
 * total hours string as given.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binds the timesheet's location name and date range and the total hours; the fragment sets the
 * logos, comment, list and buttons.
 */
public class FragmentTkTimesheetDetailBindingImpl extends FragmentTkTimesheetDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 are views that have ids only, slots 1 to 3 are the unnamed text views that
        // carry expressions, and slot 0 is the root, giving the 13 slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.toolbar_logo, 5);
        sViewsWithIds.put(R.id.iv_company_logo, 6);
        sViewsWithIds.put(R.id.ll_comment, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.rv_timecard, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.btn_add_time, 11);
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

    public FragmentTkTimesheetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTkTimesheetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must follow the base class constructor's parameter order, not
        // the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, which both masks in executeBindings include, so the first
                // pass fills all three texts even if no setter has been called.
                mDirtyFlags = 0x4L;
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
        // Ids 36 and 40 route to the two setters; any other id leaves the state unchanged and
        // returns false.
        if (36 == variableId) {
            setTimesheet((com.lanletia.models.TimeSheetData) variable);
        }
        else if (40 == variableId) {
            setTotalHours((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimesheet(@Nullable com.lanletia.models.TimeSheetData Timesheet) {
        // The field is written before the bit is set, and executeBindings reads the fields after
        // taking the bits, so a value set between two passes is picked up by the next pass.
        this.mTimesheet = Timesheet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that the property changed, then schedules a rebind; several setter
        // calls made before the rebind runs are handled in one pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setTotalHours(@Nullable java.lang.String TotalHours) {
        this.mTotalHours = TotalHours;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x6, so changing the total hours rebinds the third text
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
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
        com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany timesheetTimeSheetCompanyLocationV2 = null;
        java.lang.String timesheetTimeSheetCompanyLocationV2Name = null;
        java.lang.String timesheetDateLabel = null;
        com.lanletia.models.TimeSheetData timesheet = mTimesheet;
        java.lang.String totalHours = mTotalHours;

        // Mask 0x5 covers the timesheet bit and the invalidate bit. For example, after
        // setTimesheet alone the flags are 0x1: 0x1 & 0x5 is nonzero, so the name and date are
        // recomputed, while 0x1 & 0x6 is zero and the hours text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null timesheet, or one with no location, leaves these values null, so the
                // corresponding texts are set to null.
                if (timesheet != null) {
                    // read timesheet.timeSheetCompanyLocationV2
                    timesheetTimeSheetCompanyLocationV2 = timesheet.getTimeSheetCompanyLocationV2();
                    // read TimesheetDataExtension.getDateLabel(timesheet)
                    timesheetDateLabel = com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimesheetDataExtension.getDateLabel(timesheet);
                }

                if (timesheetTimeSheetCompanyLocationV2 != null) {
                    // read timesheet.timeSheetCompanyLocationV2.name
                    timesheetTimeSheetCompanyLocationV2Name = timesheetTimeSheetCompanyLocationV2.getName();
                }

        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timesheetTimeSheetCompanyLocationV2Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timesheetDateLabel);
        }
        // Mask 0x6 covers the hours bit and the invalidate bit; the string is shown as given, so
        // the caller does any formatting.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalHours);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timesheet
        flag 1 (0x2L): totalHours
        flag 2 (0x4L): null
    flag mapping end*/
}

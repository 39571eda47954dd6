/*
 * Shows a TimeSheetData as a card row with the company location name, a status color strip, and a
 * status label with its own text color. setTimesheet sets bit 0x1 and requests a rebind.
 * executeBindings consumes the flags, reads the timesheet once and derives all status values from
 * its status string through the TimesheetDataExtension helpers.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class ItemTimesheetBindingImpl extends ItemTimesheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_total_hours and tv_date get slots 4 and 5 by id; they are handed to the base class
        // but never written in this class.
        sViewsWithIds.put(R.id.tv_total_hours, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Starts all ones until the constructor's invalidateAll sets 0x2. 0x1 marks a new timesheet
     * and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root card, slot 1 a private TextView for the location name, slot 2 the color
     * strip and slot 3 the status label.
     */
    private ItemTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cardTimesheet.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.statusColor.setTag(null);
        this.statusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still satisfies the 0x3 check.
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
        // 36 matches the id setTimesheet passes to notifyPropertyChanged; any other id yields
        // false.
        if (36 == variableId) {
            setTimesheet((com.lanletia.models.TimeSheetData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimesheet(@Nullable com.lanletia.models.TimeSheetData Timesheet) {
        this.mTimesheet = Timesheet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so bits set by a concurrent setter survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.models.TimeSheetData timesheet = mTimesheet;
        int timesheetStatusViewUtilsGetStatusLabelColorJavaLangString = 0;
        java.lang.String timesheetStatusViewUtilsGetStatusLabelJavaLangString = null;
        int timesheetStatusViewUtilsGetStatusColorJavaLangString = 0;
        java.lang.String timesheetStatus = null;
        java.lang.String timesheetTimeSheetCompanyLocationV2Name = null;
        com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany timesheetTimeSheetCompanyLocationV2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (timesheet != null) {
                    // read timesheet.status
                    timesheetStatus = timesheet.getStatus();
                    // read timesheet.timeSheetCompanyLocationV2
                    timesheetTimeSheetCompanyLocationV2 = timesheet.getTimeSheetCompanyLocationV2();
                }


                // read TimesheetDataExtension.getStatusColor(timesheet.status)
                timesheetStatusViewUtilsGetStatusColorJavaLangString = com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimesheetDataExtension.getStatusColor(timesheetStatus);
                // read TimesheetDataExtension.getStatusLabel(timesheet.status)
                timesheetStatusViewUtilsGetStatusLabelJavaLangString = com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimesheetDataExtension.getStatusLabel(timesheetStatus);
                // read TimesheetDataExtension.getStatusLabelColor(timesheet.status)
                timesheetStatusViewUtilsGetStatusLabelColorJavaLangString = com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimesheetDataExtension.getStatusLabelColor(timesheetStatus);


                // A null location leaves the name null, and setText with null clears the TextView.
                if (timesheetTimeSheetCompanyLocationV2 != null) {
                    // read timesheet.timeSheetCompanyLocationV2.name
                    timesheetTimeSheetCompanyLocationV2Name = timesheetTimeSheetCompanyLocationV2.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timesheetTimeSheetCompanyLocationV2Name);
            // The helper's color int is wrapped in a drawable by Converters and set as the strip's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusColor, androidx.databinding.adapters.Converters.convertColorToDrawable(timesheetStatusViewUtilsGetStatusColorJavaLangString));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, timesheetStatusViewUtilsGetStatusLabelJavaLangString);
            // The label color is applied as a plain int, without conversion.
            this.statusLabel.setTextColor(timesheetStatusViewUtilsGetStatusLabelColorJavaLangString);
        }
    }

}

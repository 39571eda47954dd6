/*
 * Binds the timecard detail screen from four variables: a timesheet, a timecard, a break and a
 * default time string. Each setter, or setVariable, stores its value, sets one bit in the shared
 * mDirtyFlags mask under the instance lock and requests a rebind. executeBindings later reads and
 * clears that mask and refreshes only the views whose inputs changed. The location name and date
 * come from the timesheet and timecard, the clock times and comment from the timecard, and the
 * break times and break card visibility from the break. Any time that is absent falls back to the
 * default string.
 */
package com.lanletia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class FragmentTkTimecardDetailBindingImpl extends FragmentTkTimecardDetailBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 9 to 37 are found
     * by id only, while slots 0 to 8 are absent here and are located by their binding tags, which
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.card_date_location, 10);
        sViewsWithIds.put(R.id.card_working_hours, 11);
        sViewsWithIds.put(R.id.tv_working_hours, 12);
        sViewsWithIds.put(R.id.iv_work_icon, 13);
        sViewsWithIds.put(R.id.tv_working_hours_value, 14);
        sViewsWithIds.put(R.id.tv_clock_in, 15);
        sViewsWithIds.put(R.id.ll_clock_in, 16);
        sViewsWithIds.put(R.id.v_divider_working_hours, 17);
        sViewsWithIds.put(R.id.tv_clock_out, 18);
        sViewsWithIds.put(R.id.ll_clock_out, 19);
        sViewsWithIds.put(R.id.ll_breaks, 20);
        sViewsWithIds.put(R.id.tv_breaks, 21);
        sViewsWithIds.put(R.id.iv_break_icon, 22);
        sViewsWithIds.put(R.id.tv_breaks_value, 23);
        sViewsWithIds.put(R.id.tv_start_break, 24);
        sViewsWithIds.put(R.id.ll_start_break, 25);
        sViewsWithIds.put(R.id.v_divider_breaks, 26);
        sViewsWithIds.put(R.id.tv_end_break, 27);
        sViewsWithIds.put(R.id.ll_end_break, 28);
        sViewsWithIds.put(R.id.btn_add_break_time, 29);
        sViewsWithIds.put(R.id.tv_shift_type, 30);
        sViewsWithIds.put(R.id.input_shift_type, 31);
        sViewsWithIds.put(R.id.et_shift_type, 32);
        sViewsWithIds.put(R.id.input_comment, 33);
        sViewsWithIds.put(R.id.progress_bar, 34);
        sViewsWithIds.put(R.id.ll_action_buttons, 35);
        sViewsWithIds.put(R.id.btn_cancel, 36);
        sViewsWithIds.put(R.id.btn_save, 37);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1 shows the location name.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Slot 2 shows the timecard date.
     */
    @NonNull
    private final TextView mboundView2;

    /**
     * mapBindings walks the view tree under root and returns a 38-slot array (indexes 0 to 37),
     * which the private constructor unpacks into typed fields.
     */
    public FragmentTkTimecardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentTkTimecardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing is ever registered for
        // onFieldChange; each cast must match the view type in the layout or a ClassCastException
        // is thrown.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[17]
            );
        // Views found through binding tags get the tag cleared once they are captured.
        this.cardBreakTime.setTag(null);
        this.etComment.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvClockInValue.setTag(null);
        this.tvClockOutValue.setTag(null);
        this.tvEndBreakValue.setTag(null);
        this.tvStartBreakValue.setTag(null);
        // Stores this binding on the root view so a lookup from the root returns this instance.
        setRootTag(root);
        // Schedules a first full pass, so views get values even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means recompute everything: every mask tested in executeBindings (0x19,
                // 0x11, 0x18, 0x1c, 0x16, 0x12) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, base or full-refresh, counts as pending; the read takes the same lock
            // the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id and returns false for an id this layout does not declare, so the
     * caller can tell the value was ignored; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map 36 to timesheet, 1 to breakTime, 10 to defaultTime and 34 to timeCard, matching
        // the ids the setters pass to notifyPropertyChanged.
        if (36 == variableId) {
            setTimesheet((com.lanletia.models.TimeSheetData) variable);
        }
        else if (1 == variableId) {
            setBreakTime((com.lanletia.models.Break) variable);
        }
        else if (10 == variableId) {
            setDefaultTime((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setTimeCard((com.lanletia.models.TimeCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit (timesheet 0x1, breakTime
     * 0x2, defaultTime 0x4, timeCard 0x8) under the lock, notify listeners, then request a rebind,
     * so the scheduled executeBindings already sees the bit.
     */
    public void setTimesheet(@Nullable com.lanletia.models.TimeSheetData Timesheet) {
        this.mTimesheet = Timesheet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered for variable 36 on this binding react to the new timesheet.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setBreakTime(@Nullable com.lanletia.models.Break BreakTime) {
        this.mBreakTime = BreakTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * A change to defaultTime alone (0x4) refreshes the clock and break texts, because masks 0x1c
     * and 0x16 contain it, but leaves the date, comment and location untouched.
     */
    public void setDefaultTime(@Nullable java.lang.String DefaultTime) {
        this.mDefaultTime = DefaultTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * timeCard (0x8) feeds the date, comment and both clock times, so it reaches masks 0x19, 0x18
     * and 0x1c.
     */
    public void setTimeCard(@Nullable com.lanletia.models.TimeCard TimeCard) {
        this.mTimeCard = TimeCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changing a property inside a model object after it was set does
        // not refresh the views; only calling a setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanletia.models.TimeSheetData timesheet = mTimesheet;
        com.lanletia.models.TimeCard timeCard = mTimeCard;
        java.lang.String defaultTime = mDefaultTime;
        com.lanletia.models.Break breakTime = mBreakTime;
        com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany timesheetTimeSheetCompanyLocationV2 = null;
        java.lang.String timesheetTimeSheetCompanyLocationV2Timezone = null;
        java.lang.String timesheetTimeSheetCompanyLocationV2Name = null;
        java.lang.String timeCardDateString = null;
        java.lang.String timeCardComment = null;
        com.lanletia.models.TimeIn timeCardTimeIn = null;
        com.lanletia.models.TimeOut timeCardTimeOut = null;
        boolean timeCardTimeInNull = false;
        boolean timeCardTimeOutNull = false;
        java.lang.String timeCardTimeInTimeString = null;
        java.lang.String timeCardTimeOutTimeString = null;
        java.lang.String timeCardTimeInNullDefaultTime = null;
        java.lang.String timeCardTimeOutNullDefaultTime = null;
        com.lanletia.models.BreakIn breakTimeBreakIn = null;
        com.lanletia.models.BreakOut breakTimeBreakOut = null;
        boolean breakTimeBreakInNull = false;
        boolean breakTimeBreakOutNull = false;
        java.lang.String breakTimeBreakInTimeString = null;
        java.lang.String breakTimeBreakOutTimeString = null;
        java.lang.String breakTimeBreakInNullDefaultTime = null;
        java.lang.String breakTimeBreakOutNullDefaultTime = null;
        // Stays 0 (VISIBLE) unless the 0x12 branch runs, and it is applied to the view only under
        // that same mask.
        int breakTimeVisibility = 0;

        // Mask 0x19 covers timesheet, timeCard or a full refresh: the date needs both, because it
        // is formatted in the location's time zone; a null timeCard gives a null date, which
        // safeUnbox turns into 0 before formatting.
        if ((dirtyFlags & 0x19L) != 0) {
                if (timesheet != null) {
                    // read timesheet.timeSheetCompanyLocationV2
                    timesheetTimeSheetCompanyLocationV2 = timesheet.getTimeSheetCompanyLocationV2();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(timesheetTimeSheetCompanyLocationV2 != null) {
                    // read timesheet.timeSheetCompanyLocationV2.timezone
                    timesheetTimeSheetCompanyLocationV2Timezone = timesheetTimeSheetCompanyLocationV2.getTimezone();
                }
            }
                // read timeCard.date, formatted in the location's time zone
                timeCardDateString = com.lanletia.helpers.DateUtils.formatMillisToDateEEEMMMMDDYYYYWithTimeZone(ViewDataBinding.safeUnbox(timeCard != null ? timeCard.getDate() : null), timesheetTimeSheetCompanyLocationV2Timezone);
        }
        // Mask 0x11 is a subset of 0x19, so whenever this runs the location object has already
        // been read in the block above.
        if ((dirtyFlags & 0x11L) != 0) {
                if (timesheetTimeSheetCompanyLocationV2 != null) {
                    // read timesheet.timeSheetCompanyLocationV2.name
                    timesheetTimeSheetCompanyLocationV2Name = timesheetTimeSheetCompanyLocationV2.getName();
                }
        }
        // The comment depends only on timeCard or a full refresh (0x18); a null timeCard writes
        // null into the comment field.
        if ((dirtyFlags & 0x18L) != 0) {
                if (timeCard != null) {
                    // read timeCard.comment
                    timeCardComment = timeCard.getComment();
                }
        }
        // Mask 0x1c adds defaultTime, because it is the fallback text; with a null timeCard both
        // timeIn and timeOut stay null, so both clock fields show defaultTime.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (timeCard != null) {
                    // read timeCard.timeOut
                    timeCardTimeOut = timeCard.getTimeOut();
                    // read timeCard.timeIn
                    timeCardTimeIn = timeCard.getTimeIn();
                }
                // read timeCard.timeOut == null
                timeCardTimeOutNull = (timeCardTimeOut) == (null);
                // read timeCard.timeIn == null
                timeCardTimeInNull = (timeCardTimeIn) == (null);
            // The extra bits live only in the local copy and steer the formatting below: 0x80
            // means timeOut exists and must be formatted, 0x100 means defaultTime will be shown
            // instead.
            if((dirtyFlags & 0x1cL) != 0) {
                if(timeCardTimeOutNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The same choice for timeIn: 0x2000 means it is formatted, 0x4000 means defaultTime
            // is shown.
            if((dirtyFlags & 0x1cL) != 0) {
                if(timeCardTimeInNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x16 covers breakTime, defaultTime or a full refresh; a null breakTime leaves both
        // break ends null, so both show defaultTime.
        if ((dirtyFlags & 0x16L) != 0) {
                if (breakTime != null) {
                    // read breakTime.breakIn
                    breakTimeBreakIn = breakTime.getBreakIn();
                    // read breakTime.breakOut
                    breakTimeBreakOut = breakTime.getBreakOut();
                }
                // read breakTime.breakIn == null
                breakTimeBreakInNull = (breakTimeBreakIn) == (null);
                // read breakTime.breakOut == null
                breakTimeBreakOutNull = (breakTimeBreakOut) == (null);
            // 0x800 means breakIn exists and is formatted; 0x1000 means defaultTime is used.
            if((dirtyFlags & 0x16L) != 0) {
                if(breakTimeBreakInNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x200 means breakOut exists and is formatted; 0x400 means defaultTime is used.
            if((dirtyFlags & 0x16L) != 0) {
                if(breakTimeBreakOutNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Visibility depends only on breakTime or a full refresh (0x12): a null break hides
            // the whole break card as GONE, so it takes no space.
            if ((dirtyFlags & 0x12L) != 0) {
                if(breakTime != null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read breakTime != null ? View.VISIBLE : View.GONE
                breakTimeVisibility = breakTime != null ? View.VISIBLE : View.GONE;
            }
        }
        // Formats only when bit 0x200 marked breakOut as present, so no time is formatted that
        // would then be replaced by defaultTime.
        if ((dirtyFlags & 0x200L) != 0) {
                // read breakTime.breakOut.time
                breakTimeBreakOutTimeString = com.lanletia.helpers.TimeUtils.formatTimeAMPM(ViewDataBinding.safeUnbox(breakTimeBreakOut != null ? breakTimeBreakOut.getTime() : null));
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read breakTime.breakIn.time
                breakTimeBreakInTimeString = com.lanletia.helpers.TimeUtils.formatTimeAMPM(ViewDataBinding.safeUnbox(breakTimeBreakIn != null ? breakTimeBreakIn.getTime() : null));
        }
        // For example, a timecard with timeIn set and timeOut null sets 0x2000 and 0x100, so only
        // the clock-in time is formatted here and clock-out later takes defaultTime.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read timeCard.timeIn.time
                timeCardTimeInTimeString = com.lanletia.helpers.TimeUtils.formatTimeAMPM(ViewDataBinding.safeUnbox(timeCardTimeIn != null ? timeCardTimeIn.getTime() : null));
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read timeCard.timeOut.time
                timeCardTimeOutTimeString = com.lanletia.helpers.TimeUtils.formatTimeAMPM(ViewDataBinding.safeUnbox(timeCardTimeOut != null ? timeCardTimeOut.getTime() : null));
        }
        // Chooses per field between defaultTime and the string formatted above; because the choice
        // reuses the null tests from the 0x1c block, both must run under the same mask.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read timeCard.timeOut == null ? defaultTime : timeCard.timeOut.time
                timeCardTimeOutNullDefaultTime = timeCardTimeOutNull ? defaultTime : timeCardTimeOutTimeString;
                // read timeCard.timeIn == null ? defaultTime : timeCard.timeIn.time
                timeCardTimeInNullDefaultTime = timeCardTimeInNull ? defaultTime : timeCardTimeInTimeString;
        }
        // Uses the same pairing for the break ends, driven by the null tests from the 0x16 block.
        if ((dirtyFlags & 0x16L) != 0) {
                // read breakTime.breakOut == null ? defaultTime : breakTime.breakOut.time
                breakTimeBreakOutNullDefaultTime = breakTimeBreakOutNull ? defaultTime : breakTimeBreakOutTimeString;
                // read breakTime.breakIn == null ? defaultTime : breakTime.breakIn.time
                breakTimeBreakInNullDefaultTime = breakTimeBreakInNull ? defaultTime : breakTimeBreakInTimeString;
        }
        // Each view is written only under the mask that computed its value, so views whose inputs
        // did not change are left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            this.cardBreakTime.setVisibility(breakTimeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The date view is refreshed when either the timesheet's time zone or the timecard's
            // date may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timeCardDateString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, timeCardComment);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timesheetTimeSheetCompanyLocationV2Name);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both clock fields are written together, since a change to timeCard or defaultTime
            // can affect either one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockInValue, timeCardTimeInNullDefaultTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockOutValue, timeCardTimeOutNullDefaultTime);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // the break-out time is the start of the break, the break-in time its end
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndBreakValue, breakTimeBreakInNullDefaultTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartBreakValue, breakTimeBreakOutNullDefaultTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timesheet
        flag 1 (0x2L): breakTime
        flag 2 (0x4L): defaultTime
        flag 3 (0x8L): timeCard
        flag 4 (0x10L): null
        flag 5 (0x20L): breakTime != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): breakTime != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): timeCard.timeOut == null ? defaultTime : timeCard.timeOut.time
        flag 8 (0x100L): timeCard.timeOut == null ? defaultTime : timeCard.timeOut.time
        flag 9 (0x200L): breakTime.breakOut == null ? defaultTime : breakTime.breakOut.time
        flag 10 (0x400L): breakTime.breakOut == null ? defaultTime : breakTime.breakOut.time
        flag 11 (0x800L): breakTime.breakIn == null ? defaultTime : breakTime.breakIn.time
        flag 12 (0x1000L): breakTime.breakIn == null ? defaultTime : breakTime.breakIn.time
        flag 13 (0x2000L): timeCard.timeIn == null ? defaultTime : timeCard.timeIn.time
        flag 14 (0x4000L): timeCard.timeIn == null ? defaultTime : timeCard.timeIn.time
    flag mapping end*/
}

/*
 * Connects a layout of work and break times to three variables (a Shift, a TimeCard and a Boolean
 * flag) and writes their values into its views. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * clears them under the object lock, then updates only the view groups whose inputs changed. Shift
 * supplies two total-hours texts, the TimeCard's clock-in and clock-out times pass through
 * TimeUtils into time and AM/PM text, and the flag switches the break views. Bit 0x8 means a full
 * refresh and is part of every group test.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class FragmentEditWorkHoursBottomSheetBindingImpl extends FragmentEditWorkHoursBottomSheetBinding {

    /**
     * No included layouts are handled here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 10 to 32 are found by id; slots 0 to
     * 9 are not listed and are found through their tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.ll_working_hours, 12);
        sViewsWithIds.put(R.id.tv_working_hours, 13);
        sViewsWithIds.put(R.id.iv_work_icon, 14);
        sViewsWithIds.put(R.id.tv_clock_in, 15);
        sViewsWithIds.put(R.id.ll_clock_in, 16);
        sViewsWithIds.put(R.id.v_divider_working_hours, 17);
        sViewsWithIds.put(R.id.tv_clock_out, 18);
        sViewsWithIds.put(R.id.ll_clock_out, 19);
        sViewsWithIds.put(R.id.tv_breaks, 20);
        sViewsWithIds.put(R.id.iv_break_icon, 21);
        sViewsWithIds.put(R.id.tv_start_break, 22);
        sViewsWithIds.put(R.id.ll_start_break, 23);
        sViewsWithIds.put(R.id.tv_start_break_value, 24);
        sViewsWithIds.put(R.id.tv_start_break_am_pm_value, 25);
        sViewsWithIds.put(R.id.v_divider_breaks, 26);
        sViewsWithIds.put(R.id.tv_end_break, 27);
        sViewsWithIds.put(R.id.ll_end_break, 28);
        sViewsWithIds.put(R.id.tv_end_break_value, 29);
        sViewsWithIds.put(R.id.tv_end_break_am_pm_value, 30);
        sViewsWithIds.put(R.id.btn_cancel, 31);
        sViewsWithIds.put(R.id.btn_save, 32);
    }
    /**
     * The root view has no field in the parent class, so this class keeps it itself and clears its
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root and fills an array of 33 slots. The size must stay
     * above the highest slot used (32 here), or the last views would not fit.
     */
    public FragmentEditWorkHoursBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order, so a reordered
     * layout must keep the two in step. The 0 means no observable fields are tracked.
     */
    private FragmentEditWorkHoursBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[17]
            );
        // Tags are cleared only on views that executeBindings writes to, after mapBindings has
        // used those tags to locate them.
        this.btnAddBreakTime.setTag(null);
        this.btnRemoveBreakTime.setTag(null);
        this.llBreaks.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBreaksValue.setTag(null);
        this.tvClockInAmPmValue.setTag(null);
        this.tvClockInValue.setTag(null);
        this.tvClockOutAmPmValue.setTag(null);
        this.tvClockOutValue.setTag(null);
        this.tvWorkingHoursValue.setTag(null);
        // setRootTag ties the root to this binding. invalidateAll then schedules the first full
        // bind, so the views are filled before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x8, which every group test in executeBindings
     * includes, so the next pass recomputes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use. Any nonzero bit means a bind is still
     * owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends each known variable id to its typed setter: 27 to Shift, 17 to the Boolean, 34 to
     * TimeCard. Any other id returns false and stores nothing, and a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setShift((com.lanletia.ui.fragments.rapid_deployment.model.Shift) variable);
        }
        else if (17 == variableId) {
            setIsShowRemoveBreakTime((java.lang.Boolean) variable);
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
     * The field is assigned before the bit is set, so a pass that sees the bit also sees the new
     * value. The same id as in setVariable is reported to listeners before the rebind is
     * requested.
     */
    @Override
    public void setShift(@Nullable com.lanletia.ui.fragments.rapid_deployment.model.Shift Shift) {
        this.mShift = Shift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsShowRemoveBreakTime(@Nullable java.lang.Boolean IsShowRemoveBreakTime) {
        this.mIsShowRemoveBreakTime = IsShowRemoveBreakTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTimeCard(@Nullable com.lanletia.models.TimeCard TimeCard) {
        this.mTimeCard = TimeCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Returns false because no fields are observed, so changes made inside a Shift or TimeCard
     * after it is set do not redraw the views; the setter has to be called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot and reset happen together under the lock, so a setter running during the pass
     * sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.ui.fragments.rapid_deployment.model.Shift shift = mShift;
        java.lang.Boolean isShowRemoveBreakTime = mIsShowRemoveBreakTime;
        java.lang.String shiftTotalHours = null;
        java.lang.String breakTotalHours = null;
        int isShowRemoveBreakTimeViewVISIBLEViewGONE = 0;
        int isShowRemoveBreakTimeViewGONEViewVISIBLE = 0;
        com.lanletia.models.TimeCard timeCard = mTimeCard;
        com.lanletia.models.TimeOut timeCardTimeOut = null;
        java.lang.String stringFormatTo12HourTimeTimeCardTimeInTime = null;
        com.lanletia.models.TimeIn timeCardTimeIn = null;
        boolean isShowRemoveBreakTimeSafeUnbox = false;
        java.lang.String stringFormatToAmPmTimeCardTimeInTime = null;
        java.lang.String stringFormatTo12HourTimeTimeCardTimeOutTime = null;
        java.lang.Long timeCardTimeOutTime = null;
        long timeCardTimeInTimeSafeUnbox = 0;
        java.lang.Long timeCardTimeInTime = null;
        java.lang.String stringFormatToAmPmTimeCardTimeOutTimeLong = null;
        long timeCardTimeOutTimeSafeUnbox = 0;

        // 0x9 is the Shift bit 0x1 plus the refresh bit 0x8. A null Shift leaves both totals null,
        // so both texts are set to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (shift != null) {
                    // read shift.shiftTotalHours
                    shiftTotalHours = shift.getShiftTotalHours();
                    // read shift.breakTotalHours
                    breakTotalHours = shift.getBreakTotalHours();
                }
        }
        // 0xa is the flag bit 0x2 plus 0x8. safeUnbox turns a null Boolean into false. For
        // example, true gives 0 (VISIBLE) for the remove button and the break list and 8 (GONE)
        // for the add button; false or null gives the reverse.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(isShowRemoveBreakTime)
                isShowRemoveBreakTimeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isShowRemoveBreakTime);
            // These extra bits go only into the local snapshot, never into mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(isShowRemoveBreakTimeSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (isShowRemoveBreakTimeSafeUnbox) {
                        isShowRemoveBreakTimeViewVISIBLEViewGONE = 0;
                } else {
                        isShowRemoveBreakTimeViewVISIBLEViewGONE = 8;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isShowRemoveBreakTimeSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (isShowRemoveBreakTimeSafeUnbox) {
                        isShowRemoveBreakTimeViewGONEViewVISIBLE = 8;
                } else {
                        isShowRemoveBreakTimeViewGONEViewVISIBLE = 0;
                }
        }
        // 0xc is the TimeCard bit 0x4 plus 0x8. A null TimeCard, TimeIn or TimeOut leaves the time
        // as null, and safeUnbox turns that into 0, so the formatters are still called with 0
        // instead of being skipped. For example, a card with no TimeOut fills the clock-out views
        // with the formatting of 0.
        if ((dirtyFlags & 0xcL) != 0) {



                if (timeCard != null) {
                    // read timeCard.timeIn
                    timeCardTimeIn = timeCard.getTimeIn();
                    // read timeCard.timeOut
                    timeCardTimeOut = timeCard.getTimeOut();
                }


                if (timeCardTimeIn != null) {
                    // read timeCard.timeIn.time
                    timeCardTimeInTime = timeCardTimeIn.getTime();
                }
                if (timeCardTimeOut != null) {
                    // read timeCard.timeOut.time
                    timeCardTimeOutTime = timeCardTimeOut.getTime();
                }


                // read safeUnbox(timeCard.timeIn.time)
                timeCardTimeInTimeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(timeCardTimeInTime);
                // read safeUnbox(timeCard.timeOut.time)
                timeCardTimeOutTimeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(timeCardTimeOutTime);


                // read com.lanletia.helpers.TimeUtils.formatTo12HourTime(safeUnbox(timeCard.timeIn.time))
                stringFormatTo12HourTimeTimeCardTimeInTime = com.lanletia.helpers.TimeUtils.formatTo12HourTime(timeCardTimeInTimeSafeUnbox);
                // read com.lanletia.helpers.TimeUtils.formatToAmPm(safeUnbox(timeCard.timeIn.time))
                stringFormatToAmPmTimeCardTimeInTime = com.lanletia.helpers.TimeUtils.formatToAmPm(timeCardTimeInTimeSafeUnbox);
                // read com.lanletia.helpers.TimeUtils.formatToAmPm(safeUnbox(timeCard.timeOut.time))
                stringFormatToAmPmTimeCardTimeOutTimeLong = com.lanletia.helpers.TimeUtils.formatToAmPm(timeCardTimeOutTimeSafeUnbox);
                // read com.lanletia.helpers.TimeUtils.formatTo12HourTime(safeUnbox(timeCard.timeOut.time))
                stringFormatTo12HourTimeTimeCardTimeOutTime = com.lanletia.helpers.TimeUtils.formatTo12HourTime(timeCardTimeOutTimeSafeUnbox);
        }
        // Views are written only after all values are computed, group by group, with the same
        // masks as above, so unchanged groups keep their current text and visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnAddBreakTime.setVisibility(isShowRemoveBreakTimeViewGONEViewVISIBLE);
            this.btnRemoveBreakTime.setVisibility(isShowRemoveBreakTimeViewVISIBLEViewGONE);
            this.llBreaks.setVisibility(isShowRemoveBreakTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBreaksValue, breakTotalHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkingHoursValue, shiftTotalHours);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockInAmPmValue, stringFormatToAmPmTimeCardTimeInTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockInValue, stringFormatTo12HourTimeTimeCardTimeInTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockOutAmPmValue, stringFormatToAmPmTimeCardTimeOutTimeLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockOutValue, stringFormatTo12HourTimeTimeCardTimeOutTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shift
        flag 1 (0x2L): isShowRemoveBreakTime
        flag 2 (0x4L): timeCard
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(isShowRemoveBreakTime) ? 0 : 8
        flag 5 (0x20L): safeUnbox(isShowRemoveBreakTime) ? 0 : 8
        flag 6 (0x40L): safeUnbox(isShowRemoveBreakTime) ? 8 : 0
        flag 7 (0x80L): safeUnbox(isShowRemoveBreakTime) ? 8 : 0
    flag mapping end*/
}

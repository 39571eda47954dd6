/*
 * Binds one TimeCard to a card row that shows the shift type label, two date texts and a comment.
 * The setter and invalidateAll only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the timecard
 * once and pushes text and visibility to the views. The lock guards only the flags; mTimecard
 * itself is assigned outside it.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class ItemTimecardBindingImpl extends ItemTimecardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the tv_clock_in and tv_clock_out views fixed slots 5 and 6 in the bindings array,
        // so mapBindings finds them by id; this class never writes to those two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_clock_in, 5);
        sViewsWithIds.put(R.id.tv_clock_out, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * means a new timecard was set and 0x2 means rebind everything; higher bits appear only in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public ItemTimecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array; the private constructor reads slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root card, slots 1 and 2 are date TextViews kept private, slot 3 is the
     * comment, slot 4 is the shift type button, and slots 5 and 6 come from sViewsWithIds.
     */
    private ItemTimecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.btnTypeLabel.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.parentCard.setTag(null);
        this.tvComment.setTag(null);
        // Clears each mapped view's tag, then associates this binding with the root view.
        setRootTag(root);
        // Forces a first bind even before a timecard is set. With a null timecard, the label and
        // comment get null text and GONE, and both dates are formatted from 0 millis.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x2 alone still passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id that setTimecard reports through notifyPropertyChanged. Any other id
        // returns false so the caller knows this binding did not take the value.
        if (35 == variableId) {
            setTimecard((com.lanletia.models.TimeCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimecard(@Nullable com.lanletia.models.TimeCard Timecard) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also sees
        // the new object.
        this.mTimecard = Timecard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passing 0 local fields to super means no observables are watched, so a field change
        // never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A setter that runs during the pass adds bits for the next
        // pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timecardComment = null;
        java.lang.Long timecardDate = null;
        java.lang.String timecardShiftType = null;
        boolean timecardShiftTypeJavaLangObjectNull = false;
        boolean timecardCommentJavaLangObjectNull = false;
        boolean timecardShiftTypeEmpty = false;
        boolean timecardCommentEmpty = false;
        boolean timecardShiftTypeJavaLangObjectNullTimecardShiftTypeEmpty = false;
        boolean timecardCommentJavaLangObjectNullTimecardCommentEmpty = false;
        int timecardShiftTypeJavaLangObjectNullTimecardShiftTypeEmptyViewGONEViewVISIBLE = 0;
        int timecardCommentJavaLangObjectNullTimecardCommentEmptyViewGONEViewVISIBLE = 0;
        java.lang.String timecardDateToFormatMillisToFullDay = null;
        java.lang.String timecardDateToFormatMillisToDateMMMMDD = null;
        long timecardDateJavaLangLong = 0;

        // Read once, so every view in this pass reflects the same timecard even if the setter runs
        // meanwhile.
        com.lanletia.models.TimeCard timecard = mTimecard;

        if ((dirtyFlags & 0x3L) != 0) {



                if (timecard != null) {
                    // read timecard.shiftType
                    timecardShiftType = timecard.getShiftType();
                    // read timecard.comment
                    timecardComment = timecard.getComment();
                    // read timecard.date
                    timecardDate = timecard.getDate();
                }


                // read timecard.shiftType == null
                timecardShiftTypeJavaLangObjectNull = (timecardShiftType) == (null);
                // read timecard.comment == null
                timecardCommentJavaLangObjectNull = (timecardComment) == (null);
            // Bit 0x10 marks a non-null shiftType, which gates the isEmpty call further down; 0x20
            // marks null. Bits 0x100 and 0x200 play the same role for comment.
            if((dirtyFlags & 0x3L) != 0) {
                if(timecardShiftTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(timecardCommentJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read timecard.date.longValue()
                    timecardDateJavaLangLong = androidx.databinding.ViewDataBinding.safeUnbox(timecardDate);

                // read timecard.date.longValue()
                timecardDateToFormatMillisToFullDay = com.lanletia.helpers.DateUtils.formatMillisToFullDay(timecardDateJavaLangLong);
                // read timecard.date.longValue()
                timecardDateToFormatMillisToDateMMMMDD = com.lanletia.helpers.DateUtils.formatMillisToDateMMMMDD(timecardDateJavaLangLong);
        }

        // Runs only when comment was non-null, so isEmpty cannot hit a null reference.
        if ((dirtyFlags & 0x100L) != 0) {

                if (timecardComment != null) {
                    // read timecard.comment.empty
                    timecardCommentEmpty = timecardComment.isEmpty();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (timecardShiftType != null) {
                    // read timecard.shiftType.empty
                    timecardShiftTypeEmpty = timecardShiftType.isEmpty();
                }
        }

        // Example: a null comment is treated as empty, so it gets GONE. An empty comment gets GONE
        // as well, and "Late" gets VISIBLE. The same rule applies to shiftType.
        if ((dirtyFlags & 0x3L) != 0) {

                // read timecard.shiftType == null ? true : timecard.shiftType.empty
                timecardShiftTypeJavaLangObjectNullTimecardShiftTypeEmpty = ((timecardShiftTypeJavaLangObjectNull) ? (true) : (timecardShiftTypeEmpty));
                // read timecard.comment == null ? true : timecard.comment.empty
                timecardCommentJavaLangObjectNullTimecardCommentEmpty = ((timecardCommentJavaLangObjectNull) ? (true) : (timecardCommentEmpty));
            // These bits (0x80/0x40 and 0x8/0x4) are only recorded in the local copy; nothing
            // later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(timecardShiftTypeJavaLangObjectNullTimecardShiftTypeEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(timecardCommentJavaLangObjectNullTimecardCommentEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // hide the shift type label when it has no text
                timecardShiftTypeJavaLangObjectNullTimecardShiftTypeEmptyViewGONEViewVISIBLE = ((timecardShiftTypeJavaLangObjectNullTimecardShiftTypeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // hide the comment when it has no text
                timecardCommentJavaLangObjectNullTimecardCommentEmptyViewGONEViewVISIBLE = ((timecardCommentJavaLangObjectNullTimecardCommentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // All six view writes happen together whenever bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTypeLabel, timecardShiftType);
            this.btnTypeLabel.setVisibility(timecardShiftTypeJavaLangObjectNullTimecardShiftTypeEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timecardDateToFormatMillisToFullDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timecardDateToFormatMillisToDateMMMMDD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, timecardComment);
            this.tvComment.setVisibility(timecardCommentJavaLangObjectNullTimecardCommentEmptyViewGONEViewVISIBLE);
        }
    }

}

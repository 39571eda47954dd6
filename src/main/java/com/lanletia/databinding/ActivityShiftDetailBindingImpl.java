/*
 * Fills the shift detail screen from one Shift. Setting the shift marks a dirty bit and requests a
 * rebind. executeBindings later reads the title, location, rate, bonus, date, time and distance
 * from that shift and writes them into eight text views. All views come from one mapBindings pass:
 * slots 1–8 are found by binding tag and slots 9–20 by id through sViewsWithIds. mDirtyFlags is
 * shared by the setters and the binding pass and is only touched under the instance lock, so a
 * change made during a pass is kept for the next one.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Implementation for activity_shift_detail: the shift variable fills the title, place, pay and
 * time texts; the cards, tabs and pager are only looked up by id.
 */
public class ActivityShiftDetailBindingImpl extends ActivityShiftDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that is found only by id to its slot; the numbers start at 9, after the
        // tagged text views in slots 1–8, so no two views share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_toolbar, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_job_type, 11);
        sViewsWithIds.put(R.id.card_shift_date_time, 12);
        sViewsWithIds.put(R.id.ll_shift_date_time, 13);
        sViewsWithIds.put(R.id.imageView7, 14);
        sViewsWithIds.put(R.id.card_distance, 15);
        sViewsWithIds.put(R.id.iv_distance, 16);
        sViewsWithIds.put(R.id.card_call, 17);
        sViewsWithIds.put(R.id.iv_phone, 18);
        sViewsWithIds.put(R.id.tab_layout, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover slot 0 for the root, 1–8 for views with expressions and 9–20 for the ids
        // above. A slot number at or past this count would never be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityShiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so slot
        // 17 comes first and slot 1 comes near the end; reordering them breaks the casts.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These text views were found by their binding tags; the tags are cleared once the views
        // are held in fields.
        this.tvBonus.setTag(null);
        this.tvCityState.setTag(null);
        this.tvDate.setTag(null);
        this.tvDistance.setTag(null);
        this.tvOfficeLocation.setTag(null);
        this.tvShiftRate.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // Forces a first pass even before any shift is set, so every text is written at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it falls inside the same 0x3 mask as the shift
                // bit, so either bit makes the pass reread the shift.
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
        // Only id 27 is accepted; any other id returns false, telling the caller that this layout
        // has no such variable.
        if (27 == variableId) {
            setShift((com.lanletia.ui.fragments.rapid_deployment.model.Shift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShift(@Nullable com.lanletia.ui.fragments.rapid_deployment.model.Shift Shift) {
        // The field is written before the flag, so a pass triggered by the flag reads this shift.
        this.mShift = Shift;
        synchronized(this) {
            // ORed, not assigned, so a pending invalidate-all bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about property 27 now; the views themselves update later,
        // in the rebind requested next.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a flag set by a
            // concurrent setShift lands in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.ui.fragments.rapid_deployment.model.Shift shift = mShift;
        // Every value starts as null, so a null shift clears each text instead of leaving the
        // previous shift's values.
        java.lang.String shiftTitle = null;
        java.lang.String shiftLocationCityState = null;
        java.lang.String shiftLocation = null;
        java.lang.CharSequence shiftRate = null;
        java.lang.CharSequence shiftBonus = null;
        android.text.SpannableString shiftDate = null;
        android.text.SpannableString shiftStartEndTime = null;
        java.lang.String shiftShiftDistance = null;

        // Example: after setShift only, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the shift is
        // read; after invalidateAll it is 0x2, and 0x2 & 0x3 = 2, so it is read as well.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null shift skips every getter, so all eight texts receive null below.
                if (shift != null) {
                    // read shift.title
                    shiftTitle = shift.getTitle();
                    // read shift.locationCityState()
                    shiftLocationCityState = shift.locationCityState();
                    // read shift.location
                    shiftLocation = shift.getLocation();
                    // read shift.rate()
                    shiftRate = shift.rate();
                    // read shift.bonus()
                    shiftBonus = shift.bonus();
                    // read shift.date()
                    shiftDate = shift.date();
                    // read shift.startEndTime()
                    shiftStartEndTime = shift.startEndTime();
                    // read shift.shiftDistance()
                    shiftShiftDistance = shift.shiftDistance();
                }
        }
        // The adapter compares each value with the view's current text before setting it, so
        // rebinding the same shift leaves unchanged texts alone.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shiftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityState, shiftLocationCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfficeLocation, shiftLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShiftRate, shiftRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, shiftBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, shiftDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, shiftStartEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, shiftShiftDistance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shift
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Connects an open shift row's views to its Shift variable. The constructor maps sixteen views:
 * indices 0 to 5 are views tagged for binding and 6 to 15 are found by id. The supertype receives
 * its twelve public fields from both groups. setShift or setVariable mark bit 0x1 and request a
 * rebind. executeBindings then reads title, startEndTime, locationCityState, rate and bonus from
 * the Shift and writes them to five text views in one step.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binds the shift's title, hours, city and state, rate and bonus; the adapter sets the dates,
 * distance and visibilities.
 */
public class ItemRapidDeploymentAvailableShiftBindingImpl extends ItemRapidDeploymentAvailableShiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 6 because 0 to 5 hold the tagged views: the FrameLayout root, three
        // TextViews, tvRate at 4 and tvBonus at 5.
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.card_parent, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.ll_location, 9);
        sViewsWithIds.put(R.id.lottie_distance, 10);
        sViewsWithIds.put(R.id.ll_distance, 11);
        sViewsWithIds.put(R.id.tv_distance, 12);
        sViewsWithIds.put(R.id.card_interested, 13);
        sViewsWithIds.put(R.id.btn_interested, 14);
        sViewsWithIds.put(R.id.btn_view_details, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRapidDeploymentAvailableShiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemRapidDeploymentAvailableShiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. The order follows the supertype
        // constructor, so index 14 is btnInterested, 5 is tvBonus and 4 is tvRate.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // tvRate and tvBonus are both tagged for binding and public fields, so their tags are
        // cleared here alongside the private bound views.
        this.tvRate.setTag(null);
        this.tvBonus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone already makes executeBindings rewrite all
                // five texts, so a pending 0x1 need not be kept.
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
        // Only this id is accepted; a value that is not a Shift fails the cast, and other ids
        // return false.
        if (27 == variableId) {
            setShift((com.lanletia.ui.fragments.rapid_deployment.model.Shift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. Later changes inside the same Shift object are not observed,
     * since onFieldChange always returns false, so call setShift again or invalidateAll to redraw.
     */
    public void setShift(@Nullable com.lanletia.ui.fragments.rapid_deployment.model.Shift Shift) {
        this.mShift = Shift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
        // Defaults are null so that a null Shift sets null text on all five views, erasing what a
        // previous Shift wrote.
        java.lang.String shiftTitle = null;
        android.text.SpannableString shiftStartEndTime = null;
        java.lang.String shiftLocationCityState = null;
        java.lang.String shiftRate = null;
        java.lang.String shiftBonus = null;
        com.lanletia.ui.fragments.rapid_deployment.model.Shift shift = mShift;

        if ((dirtyFlags & 0x3L) != 0) {



                if (shift != null) {
                    // read shift.title
                    shiftTitle = shift.getTitle();
                    // read shift.startEndTime()
                    shiftStartEndTime = shift.startEndTime();
                    // read shift.locationCityState()
                    shiftLocationCityState = shift.locationCityState();
                    // read shift.rate()
                    shiftRate = shift.rate();
                    // read shift.bonus()
                    shiftBonus = shift.bonus();
                }

        }
        // Same 0x3 test as above. Example: a view built with flags 0x2 gets setShift(s), making
        // 0x3. This pass resets the field to 0 and writes all five values from s. If nothing
        // changes afterwards, hasPendingBindings returns false.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shiftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shiftStartEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shiftLocationCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, shiftRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, shiftBonus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shift
        flag 1 (0x2L): null
    flag mapping end*/
}

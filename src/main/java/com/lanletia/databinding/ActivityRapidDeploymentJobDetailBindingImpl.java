/*
 * Fills the text views of the rapid-deployment job detail layout from a Shift: title, city and
 * state, distance, date, start and end time, and description. The constructor gathers all
 * seventeen views into one array, passes the id-only ones to the parent class, keeps the text
 * views it writes, and marks the binding fully dirty. setShift, or setVariable with id 27, stores
 * the shift and sets a dirty bit. The framework later runs executeBindings, which reads the shift
 * once and writes the six texts. Setters and the binding pass touch the dirty flags only under
 * this object's lock.
 */
package com.lanletia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class ActivityRapidDeploymentJobDetailBindingImpl extends ActivityRapidDeploymentJobDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to array slots 7 to 16; slots 0 to 6 hold the root and the six text
        // views written in executeBindings, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.ll_distance, 9);
        sViewsWithIds.put(R.id.iv_direction, 10);
        sViewsWithIds.put(R.id.wv_job_desc, 11);
        sViewsWithIds.put(R.id.btn_time_sheet, 12);
        sViewsWithIds.put(R.id.ll_buttons, 13);
        sViewsWithIds.put(R.id.btn_decline, 14);
        sViewsWithIds.put(R.id.btn_accept, 15);
        sViewsWithIds.put(R.id.btn_im_interested, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // bit 0: shift changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityRapidDeploymentJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 17-slot array: seven tagged views plus the ten listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRapidDeploymentJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tag only served to locate the view, so it is cleared once captured.
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no shift is ever set; that pass sets all six texts
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending shift bit is replaced; the 0x3 mask in
                // executeBindings still rebinds everything.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing; for id 27 the value must be a Shift or
        // null, or the cast throws ClassCastException.
        if (27 == variableId) {
            setShift((com.lanletia.ui.fragments.rapid_deployment.model.Shift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShift(@Nullable com.lanletia.ui.fragments.rapid_deployment.model.Shift Shift) {
        this.mShift = Shift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views are not updated here; requestRebind schedules executeBindings for later.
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
        // Reads and clears the flags in one locked step, so a setShift arriving during this pass
        // sets a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.ui.fragments.rapid_deployment.model.Shift shift = mShift;
        java.lang.String shiftDescription = null;
        java.lang.String shiftShiftDistance = null;
        android.text.SpannableString shiftDate = null;
        android.text.SpannableString shiftStartEndTime = null;
        java.lang.String shiftTitle = null;
        java.lang.String shiftLocationCityState = null;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so everything rebinds; after
        // setShift bit 0 passes; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null shift every value stays null and the six text views are cleared.
                if (shift != null) {
                    // read shift.description
                    shiftDescription = shift.getDescription();
                    // read shift.startEndTime()
                    shiftStartEndTime = shift.startEndTime();
                    // read shift.title
                    shiftTitle = shift.getTitle();
                    // read shift.shiftDistance()
                    shiftShiftDistance = shift.shiftDistance();
                    // read shift.date()
                    shiftDate = shift.date();
                    // read shift.locationCityState()
                    shiftLocationCityState = shift.locationCityState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date and time are SpannableStrings passed as CharSequence, so their spans reach
            // the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shiftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shiftLocationCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shiftShiftDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shiftDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, shiftStartEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, shiftDescription);
        }
    }
}

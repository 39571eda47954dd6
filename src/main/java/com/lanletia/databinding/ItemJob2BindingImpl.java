/*
 * Turns one Job into five texts on the card: title, location, salary, short description and the
 * applied or view-details label. setJob stores the Job, raises flag 0x1 and schedules a rebind,
 * and invalidateAll raises 0x2. executeBindings snapshots and clears the flags under the lock and,
 * if either bit is set, reads the five getters and pushes their values through
 * TextViewBindingAdapter.setText. The card, play icon and date are mapped by id and exposed but
 * never written here. No observable fields are watched, so editing a Job after setJob shows
 * nothing until setJob or invalidateAll runs again.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binds the job's title, location, salary, short description and applied/view-details label; the
 * adapter sets the date and visibilities.
 */
public class ItemJob2BindingImpl extends ItemJob2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are found by id. Slots 1 to 5 carry bound text and are found by their
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.card_view_detail, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2, which receives job.jobLocation().
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3, which receives job.getSalaryRate().
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 5, which receives job.appliedOrViewDetails().
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemJob2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, one more than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemJob2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's field order: card 6, play 7, date 8, description
        // 4, title 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears each bound view's layout tag now that mapBindings has used it.
        this.tvTitle.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDescription.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, so a full refresh redraws the texts even if setJob was never
                // called.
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
        // Only id 18 is recognised. Its value is cast to Job, so a non-Job value for that id
        // throws ClassCastException, and any other id returns false.
        if (18 == variableId) {
            setJob((com.lanletia.models.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJob(@Nullable com.lanletia.models.Job Job) {
        this.mJob = Job;
        synchronized(this) {
            // The OR keeps a pending 0x2 instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so the texts change on
        // the next pass, or at once on executePendingBindings.
        notifyPropertyChanged(18);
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
            // Copying and zeroing in one locked step means a setJob that arrives while texts are
            // being written raises a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobJobTitle = null;
        java.lang.String jobJobLocation = null;
        java.lang.String jobSalaryRate = null;
        java.lang.String jobJobShortDesc = null;
        java.lang.String jobAppliedOrViewDetails = null;
        com.lanletia.models.Job job = mJob;

        // For example, after setJob alone the flags are 0x1, and 0x1 & 0x3 = 0x1. After
        // invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. Both cases proceed, while flags of 0
        // skip every read and write.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null job all five strings stay null, and null is passed to each setText.
                if (job != null) {
                    // read job.jobTitle
                    jobJobTitle = job.getJobTitle();
                    // read job.jobLocation()
                    jobJobLocation = job.jobLocation();
                    // read job.salaryRate
                    jobSalaryRate = job.getSalaryRate();
                    // read job.jobShortDesc
                    jobJobShortDesc = job.getJobShortDesc();
                    // read job.appliedOrViewDetails()
                    jobAppliedOrViewDetails = job.appliedOrViewDetails();
                }

        }
        // This is the same test as for the reads, so the texts are written exactly when fresh
        // values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, jobJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, jobJobLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, jobSalaryRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, jobJobShortDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, jobAppliedOrViewDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
    flag mapping end*/
}

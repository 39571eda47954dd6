/*
 * Binds a Job to the job-detail screen. setJob stores the job and sets bit 0x1 of mDirtyFlags,
 * invalidateAll sets bit 0x2, and each then calls requestRebind so that executeBindings runs
 * later. executeBindings copies and clears the flags under the object lock, reads the job's
 * strings once, and writes text and visibility to the tagged views. The category, job id, skills,
 * specialty and experience rows are hidden together with their labels when the value is null or
 * empty. The salary row stays visible unless its value is an empty string, and the other views are
 * only exposed as fields.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanletia.R;

/**
 * Concrete binding for the job-detail layout; the super call below hands the parent class its view
 * references in a fixed order, so that order must match the parent constructor's parameters.
 */
public class ActivityJobDetail2BindingImpl extends ActivityJobDetail2Binding  {

    /**
     * Null because this layout has no included binding layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the array filled by mapBindings; slots 15 to 35 are views
     * found by id, while slots 0 to 14 are the root and the fourteen views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.ll_title, 16);
        sViewsWithIds.put(R.id.fl_location, 17);
        sViewsWithIds.put(R.id.tv_work_from_home, 18);
        sViewsWithIds.put(R.id.tv_date, 19);
        sViewsWithIds.put(R.id.ll_job_details_label, 20);
        sViewsWithIds.put(R.id.ll_job_details, 21);
        sViewsWithIds.put(R.id.v_job_details_job_description_separator, 22);
        sViewsWithIds.put(R.id.scroll_view, 23);
        sViewsWithIds.put(R.id.video_container, 24);
        sViewsWithIds.put(R.id.video_thumbnail, 25);
        sViewsWithIds.put(R.id.player, 26);
        sViewsWithIds.put(R.id.btn_play, 27);
        sViewsWithIds.put(R.id.tv_job_description_label, 28);
        sViewsWithIds.put(R.id.wv_job_description, 29);
        sViewsWithIds.put(R.id.wv_iframe, 30);
        sViewsWithIds.put(R.id.btn_footer, 31);
        sViewsWithIds.put(R.id.btn_apply_now, 32);
        sViewsWithIds.put(R.id.btn_you_applied, 33);
        sViewsWithIds.put(R.id.btn_refer_a_friend, 34);
        sViewsWithIds.put(R.id.btn_contact_us, 35);
    }
    /**
     * Root layout at slot 0; it has no public field, so this reference is kept only to clear its
     * tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 36-element array (slots 0 to 35) that the
     * private constructor then casts into typed fields.
     */
    public ActivityJobDetail2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityJobDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no field is registered and
        // onFieldChange has nothing to track; each cast must match the view type in the layout, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.flexbox.FlexboxLayout) bindings[31]
            , (android.widget.ImageButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.VideoView) bindings[26]
            , (android.widget.ScrollView) bindings[23]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.webkit.WebView) bindings[30]
            , (android.webkit.WebView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags these views carried in the layout; from here on they are reached through
        // fields.
        this.mboundView0.setTag(null);
        this.tvEmploymentTerm.setTag(null);
        this.tvJobCategory.setTag(null);
        this.tvJobCategoryLabel.setTag(null);
        this.tvJobId.setTag(null);
        this.tvJobIdLabel.setTag(null);
        this.tvJobSkills.setTag(null);
        this.tvJobSkillsLabel.setTag(null);
        this.tvJobSpecialty.setTag(null);
        this.tvJobSpecialtyLabel.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNumExperience.setTag(null);
        this.tvSalary.setTag(null);
        this.tvTitle.setTag(null);
        this.vDateNumExperienceSeparator.setTag(null);
        // Attaches this binding to the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first pass so the views show a state even if setJob is never called: with
        // a null job every optional row is hidden and the salary view is visible with no text.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, leaving only bit 0x2; that is enough because
     * executeBindings tests 0x3 and so recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setJob or invalidateAll until the next executeBindings clears the flags; the
     * field also starts with every bit set.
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
     * Id 18 is the job, the same id passed to notifyPropertyChanged; any other id returns false so
     * the caller knows the value was not taken. A non-Job value fails the cast with
     * ClassCastException, while null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setJob((com.lanletia.models.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 even when the same job is passed again, so every call leads to a full rebind;
     * listeners hear property 18 before the rebind is requested.
     */
    @Override
    public void setJob(@Nullable com.lanletia.models.Job Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * No fields are observed, so changes made inside a Job object reach the views only after
     * setJob or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setJob arriving during this
        // pass sets its bit again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one job even if mJob is replaced
        // meanwhile.
        com.lanletia.models.Job Job = mJob;
        java.lang.String JobJobCategory = null;
        java.lang.String JobNumExperience = null;
        java.lang.String JobSpecialty = null;
        java.lang.String JobJobId = null;
        java.lang.String JobLocation = null;
        java.lang.String JobSkills = null;
        java.lang.String JobJobEmploymentTerm = null;
        java.lang.String JobJobTitle = null;
        java.lang.String JobSalaryRateV2 = null;
        java.lang.String stringFormatNumExperience = null;
        boolean JobJobCategoryIsNull = false;
        boolean JobNumExperienceIsNull = false;
        boolean JobSpecialtyIsNull = false;
        boolean JobJobIdIsNull = false;
        boolean JobSkillsIsNull = false;
        boolean IsSalaryVisible = false;
        int JobSalaryRateV2Visibility = 0;
        boolean IsJobCategoryEmpty = false;
        boolean IsNumExperienceEmpty = false;
        boolean IsSpecialtyEmpty = false;
        boolean IsJobIdEmpty = false;
        boolean IsSkillsEmpty = false;
        int JobJobCategoryVisibility = 0;
        int JobNumExperienceVisibility = 0;
        int JobSpecialtyVisibility = 0;
        int JobJobIdVisibility = 0;
        int JobSkillsVisibility = 0;

        // Either flag (job set or full invalidation) recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null job leaves every string null, which makes every IsNull flag that follows
                // true.
                if (Job != null) {
                    // read Job.jobCategory
                    JobJobCategory = Job.getJobCategory();
                    // read Job.numExperience
                    JobNumExperience = Job.getNumExperience();
                    // read Job.specialty
                    JobSpecialty = Job.getSpecialty();
                    // read Job.jobId
                    JobJobId = Job.getId();
                    // read Job.jobLocation
                    JobLocation = Job.jobLocation();
                    // read Job.skills
                    JobSkills = Job.getSkills();
                    // read Job.jobEmploymentTerm
                    JobJobEmploymentTerm = Job.getJobEmploymentTerm();
                    // read Job.jobTitle
                    JobJobTitle = Job.getJobTitle();
                    // read Job.salaryRateV2
                    JobSalaryRateV2 = Job.getSalaryRateV2();
                }
                // read Job.jobCategory == null
                JobJobCategoryIsNull = ((JobJobCategory) == (null));
                // read Resources.getString(R.string.experience_with_placeholder, Job.numExperience)
                stringFormatNumExperience = java.lang.String.format(tvNumExperience.getResources().getString(R.string.experience_with_placeholder), JobNumExperience);
                // read Job.numExperience == null
                JobNumExperienceIsNull = ((JobNumExperience) == (null));
                // read Job.specialty == null
                JobSpecialtyIsNull = ((JobSpecialty) == (null));
                // read Job.jobId == null
                JobJobIdIsNull = ((JobJobId) == (null));
                // read Job.skills == null
                JobSkillsIsNull = ((JobSkills) == (null));
            // Each pair of bits records which branch a null check took, for example 0x200000 when
            // the category is null and 0x100000 when it is not; these bits live only in the local
            // copy and are never written back to mDirtyFlags. The not-null bits decide below
            // whether isEmpty() is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(JobJobCategoryIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(JobNumExperienceIsNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(JobSpecialtyIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(JobJobIdIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(JobSkillsIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // the salary is hidden only when it is present and empty
                IsSalaryVisible = !((JobSalaryRateV2 != null) ? JobSalaryRateV2.isEmpty() : false);
            // Example: a null salaryRateV2 gives IsSalaryVisible true (visible, no text), "" gives
            // false and View.GONE, and a non-empty rate gives true.
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IsSalaryVisible) ? 0x20000L : 0x10000L;
            }
                // read IsSalaryVisible ? View.VISIBLE : View.GONE
                JobSalaryRateV2Visibility = ((IsSalaryVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // isEmpty() is only read for values that are not null
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 marks skills as not null; the inner check guards the isEmpty() call as
            // well.
            if (JobSkills != null) {
                IsSkillsEmpty = JobSkills.isEmpty();
            }
        }
        // Same guard for numExperience, keyed on bit 0x400000.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (JobNumExperience != null) {
                IsNumExperienceEmpty = JobNumExperience.isEmpty();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (JobSpecialty != null) {
                IsSpecialtyEmpty = JobSpecialty.isEmpty();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (JobJobId != null) {
                IsJobIdEmpty = JobJobId.isEmpty();
            }
        }
        // Example: a jobCategory of "" sets 0x100000 above, so IsJobCategoryEmpty becomes true
        // here and both category views are hidden below.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (JobJobCategory != null) {
                IsJobCategoryEmpty = JobJobCategory.isEmpty();
            }
        }

        // Null values skipped the isEmpty() reads above, so they are forced to empty here;
        // together the two steps make null and "" give the same visibility.
        if ((dirtyFlags & 0x3L) != 0) {
                // a missing value is treated as empty
                if (JobSkillsIsNull) {
                    IsSkillsEmpty = true;
                }
                if (JobJobIdIsNull) {
                    IsJobIdEmpty = true;
                }
                if (JobSpecialtyIsNull) {
                    IsSpecialtyEmpty = true;
                }
                if (JobJobCategoryIsNull) {
                    IsJobCategoryEmpty = true;
                }
                if (JobNumExperienceIsNull) {
                    IsNumExperienceEmpty = true;
                }
            // These bits record the chosen branch in the local flags only; the visibility values
            // come from the ternaries that follow.
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IsSkillsEmpty) ? 0x80000L : 0x40000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IsJobIdEmpty) ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IsSpecialtyEmpty) ? 0x8000L : 0x4000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IsJobCategoryEmpty) ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IsNumExperienceEmpty) ? 0x80L : 0x40L;
            }
                // read IsSkillsEmpty ? View.GONE : View.VISIBLE
                JobSkillsVisibility = ((IsSkillsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read IsJobIdEmpty ? View.GONE : View.VISIBLE
                JobJobIdVisibility = ((IsJobIdEmpty) ? (View.GONE) : (View.VISIBLE));
                // read IsSpecialtyEmpty ? View.GONE : View.VISIBLE
                JobSpecialtyVisibility = ((IsSpecialtyEmpty) ? (View.GONE) : (View.VISIBLE));
                // read IsJobCategoryEmpty ? View.GONE : View.VISIBLE
                JobJobCategoryVisibility = ((IsJobCategoryEmpty) ? (View.GONE) : (View.VISIBLE));
                // read IsNumExperienceEmpty ? View.GONE : View.VISIBLE
                JobNumExperienceVisibility = ((IsNumExperienceEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // One pass writes every bound view; each optional value shares its visibility with its
        // label, so hiding a value never leaves its label showing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmploymentTerm, JobJobEmploymentTerm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobCategory, JobJobCategory);
            this.tvJobCategory.setVisibility(JobJobCategoryVisibility);
            this.tvJobCategoryLabel.setVisibility(JobJobCategoryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobId, JobJobId);
            this.tvJobId.setVisibility(JobJobIdVisibility);
            this.tvJobIdLabel.setVisibility(JobJobIdVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobSkills, JobSkills);
            this.tvJobSkills.setVisibility(JobSkillsVisibility);
            this.tvJobSkillsLabel.setVisibility(JobSkillsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobSpecialty, JobSpecialty);
            this.tvJobSpecialty.setVisibility(JobSpecialtyVisibility);
            this.tvJobSpecialtyLabel.setVisibility(JobSpecialtyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, JobLocation);
            // The experience_with_placeholder string is formatted with numExperience even when
            // that is null, but in that case the view is hidden on the next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumExperience, stringFormatNumExperience);
            this.tvNumExperience.setVisibility(JobNumExperienceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalary, JobSalaryRateV2);
            this.tvSalary.setVisibility(JobSalaryRateV2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, JobJobTitle);
            // The separator uses the experience visibility, so it disappears whenever
            // numExperience is null or empty.
            this.vDateNumExperienceSeparator.setVisibility(JobNumExperienceVisibility);
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending before invalidateAll first runs;
     * after construction every read and write happens under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
    flag mapping end*/
}

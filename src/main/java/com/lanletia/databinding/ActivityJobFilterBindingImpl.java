/*
 * Fills the job-filter screen from a CustomFilter. setCustomFilter stores the filter and sets bit
 * 0x1, invalidateAll sets bit 0x2, and either leads through requestRebind to executeBindings. That
 * pass reads the filter's field label once and uses it twice: as the text of the view in slot 1
 * and, formatted into the search_query_prompt string, as the hint of etSearch. The other views are
 * only exposed as fields.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanletia.R;

public class ActivityJobFilterBindingImpl extends ActivityJobFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are views found by id; slots 0 to 2 are the root, the label text view and
        // etSearch, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.btn_clear, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
        sViewsWithIds.put(R.id.rv_filters, 7);
        sViewsWithIds.put(R.id.tv_no_results, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text view in slot 1 with no public field; it shows the filter's field label.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityJobFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityJobFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // First pass: with no filter set yet, the label text is null and the hint is the prompt
        // formatted with a null label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is kept; executeBindings tests 0x3, so this alone forces a full
                // pass.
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
        // Id 7 is the custom filter, matching the id given to notifyPropertyChanged; other ids
        // return false.
        if (7 == variableId) {
            setCustomFilter((com.lanletia.ui.fragments.job.custom_filter.CustomFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomFilter(@Nullable com.lanletia.ui.fragments.job.custom_filter.CustomFilter CustomFilter) {
        this.mCustomFilter = CustomFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter call during this pass
        // request another pass rather than be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customFilterFieldLabel = null;
        java.lang.String stringFormatResourcesGetStringEtSearchResourcesR_stringSearch_query_promptCustomFilterFieldLabel = null;
        com.lanletia.ui.fragments.job.custom_filter.CustomFilter customFilter = mCustomFilter;
        java.lang.String customFilterFieldLabel1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null filter leaves the label null, which reaches both views below.
                if (customFilter != null) {
                    // read customFilter.fieldLabel
                    customFilterFieldLabel = customFilter.getFieldLabel();
                }
            // read Resources.getString(R.string.search_query_prompt, customFilter.fieldLabel)
            stringFormatResourcesGetStringEtSearchResourcesR_stringSearch_query_promptCustomFilterFieldLabel = java.lang.String.format(etSearch.getResources().getString(R.string.search_query_prompt), customFilterFieldLabel);
            // The same label is kept in a second local for the text view.
            customFilterFieldLabel1 = customFilterFieldLabel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: for a label of "City" the hint is search_query_prompt formatted with "City"
            // and the text view shows "City".
            this.etSearch.setHint(stringFormatResourcesGetStringEtSearchResourcesR_stringSearch_query_promptCustomFilterFieldLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customFilterFieldLabel1);
        }
    }
    /**
     * Starts with every bit set; after construction only bits 0x1 and 0x2 are set, always under
     * the lock, and executeBindings clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customFilter
        flag 1 (0x2L): null
    flag mapping end*/
}

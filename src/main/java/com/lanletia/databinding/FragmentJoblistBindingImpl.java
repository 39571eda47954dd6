/*
 * Concrete binding for fragment_joblist. The public constructor calls mapBindings once to walk the
 * inflated tree and fill a 32-slot array. Views with ids land at the indices registered in
 * sViewsWithIds, while slots 0 and 1 hold the root RelativeLayout and an inner LinearLayout, which
 * have no id entry. The private constructor casts each slot into the superclass fields, wraps the
 * included layouts in their own bindings, and then schedules a first pass. The layout declares no
 * variables or observed fields, so the dirty-flag cycle only sets and clears a single bit, and
 * executeBindings writes nothing to the views.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class FragmentJoblistBindingImpl extends FragmentJoblistBinding  {

    /**
     * No include table is used. The included roots at slots 2, 3 and 4 are found by id through
     * sViewsWithIds and are wrapped separately with their own bind methods.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.btn_cancel maps
        // to 15, so bindings[15] is cast to MaterialButton for btnCancel. These numbers must agree
        // with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.view_loading_indicator, 3);
        sViewsWithIds.put(R.id.helper_apply_job, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.rl_filter, 8);
        sViewsWithIds.put(R.id.iv_filter, 9);
        sViewsWithIds.put(R.id.ll_search, 10);
        sViewsWithIds.put(R.id.rl_search, 11);
        sViewsWithIds.put(R.id.et_search, 12);
        sViewsWithIds.put(R.id.ll_search_location, 13);
        sViewsWithIds.put(R.id.et_location, 14);
        sViewsWithIds.put(R.id.btn_cancel, 15);
        sViewsWithIds.put(R.id.tv_search, 16);
        sViewsWithIds.put(R.id.tv_job_update, 17);
        sViewsWithIds.put(R.id.ll_search_option, 18);
        sViewsWithIds.put(R.id.tv_selected_opt, 19);
        sViewsWithIds.put(R.id.btn_change, 20);
        sViewsWithIds.put(R.id.ll_checkbox, 21);
        sViewsWithIds.put(R.id.cb_id, 22);
        sViewsWithIds.put(R.id.cb_title, 23);
        sViewsWithIds.put(R.id.cb_city, 24);
        sViewsWithIds.put(R.id.cb_state, 25);
        sViewsWithIds.put(R.id.cb_desc, 26);
        sViewsWithIds.put(R.id.cb_work_from_home, 27);
        sViewsWithIds.put(R.id.swipe_refresh, 28);
        sViewsWithIds.put(R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.progress_bar, 30);
        sViewsWithIds.put(R.id.tv_no_item_found, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 sits at slot 1 and, like the root at slot 0, has no id entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentJoblistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count, one more than the highest index registered (31).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentJoblistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable objects are tracked. Each included binding
        // is created only when its root view was found; otherwise null is passed for that field.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , bindings[4] != null ? HelperApplyJobBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , bindings[2] != null ? FragmentJoblistShimmerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ProgressBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , bindings[3] != null ? ViewLoadingProgressBinding.bind((android.view.View) bindings[3]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the data binding utilities can later retrieve it
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because there are no variables to track individually.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero between invalidateAll and the next executeBindings, which is
            // the only place they are reset to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the value is ignored, and true is reported for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, since no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

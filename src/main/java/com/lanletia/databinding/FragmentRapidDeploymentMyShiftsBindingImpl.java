/*
 * Binds the accepted shifts layout in one pass of mapBindings over ten slots: the root plus nine
 * ids. The private constructor then routes each slot to its named parameter, wraps the shimmer
 * include in its own binding and tags the root through the parent field. The dirty-flag methods
 * follow the same cycle as the other bindings: invalidateAll sets one bit and requests a rebind,
 * hasPendingBindings reports the bit, and executeBindings clears it, as nothing is bound from
 * data.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * No variables and no expressions; the included shimmer view binding is bound when the views are
 * mapped.
 */
public class FragmentRapidDeploymentMyShiftsBindingImpl extends FragmentRapidDeploymentMyShiftsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids take slots 1 to 9 in this order; slot 0 is left for the root.
        sViewsWithIds.put(R.id.ll_sort, 1);
        sViewsWithIds.put(R.id.tv_total_job, 2);
        sViewsWithIds.put(R.id.btn_view_by, 3);
        sViewsWithIds.put(R.id.date_picker, 4);
        sViewsWithIds.put(R.id.sub_parent, 5);
        sViewsWithIds.put(R.id.shimmer_layout, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.rv_my_shift, 8);
        sViewsWithIds.put(R.id.tv_no_shift, 9);
    }

    public FragmentRapidDeploymentMyShiftsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus the nine ids; a new id without a larger count would not fit
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRapidDeploymentMyShiftsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field names, not slots. For example btnViewBy is slot 3, llSort slot 1,
        // parent slot 0 and tvTotalJob slot 2. The shimmer slot 6 becomes a
        // FragmentShiftShimmerBinding only when a view was found there, and null otherwise.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.github.jhonnyx2012.horizontalpicker.HorizontalPicker) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (bindings[6] != null) ? com.lanletia.databinding.FragmentShiftShimmerBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The root is already stored in the parent field, so its mapping tag is cleared through
        // that field and no separate root field is kept.
        this.parent.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first rebind after construction run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout; requestRebind defers the actual executeBindings
                // to a later frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can ever call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock is the complete binding step for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Builds the alert list binding from the inflated tree: mapBindings fills a 14-slot array and the
 * constructor casts each slot, wrapping the four nested layouts in their own bindings. The layout
 * has no variables or expressions, so the dirty-flag methods only track whether the single refresh
 * bit is set. executeBindings just clears it and never touches a view.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class FragmentJobAlertBindingImpl extends FragmentJobAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 13 are found by view id. Slots 0 and 1, the two unnamed containers, are not
        // listed and are found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_layout, 2);
        sViewsWithIds.put(R.id.view_no_alert, 3);
        sViewsWithIds.put(R.id.helper_add_keyword, 4);
        sViewsWithIds.put(R.id.helper_add_keyword_2nd, 5);
        sViewsWithIds.put(R.id.linearLayout4, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_hamburger, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.btn_edit, 10);
        sViewsWithIds.put(R.id.btn_add_keyword, 11);
        sViewsWithIds.put(R.id.et_add_alert, 12);
        sViewsWithIds.put(R.id.rv_alert_list, 13);
    }
    /**
     * The two containers have no public field, so they are kept privately only to clear their
     * tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The array size 14 must exceed the highest slot, 13, in sViewsWithIds.
     */
    public FragmentJobAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentJobAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each nested binding is built only when its slot is non-null, so a layout without that
        // view leaves the field null instead of failing in bind.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.EditText) bindings[12]
            , bindings[4] != null ? HelperAddKeywordsBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? HelperAddKeywords2ndBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , bindings[2] != null ? FragmentJobAlertShimmerBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , bindings[3] != null ? ViewNoAlertBinding.bind((android.view.View) bindings[3]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only defined bit, 0x1, so hasPendingBindings stays true until the next
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * There are no variables, so nothing is stored; the method returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing to compute or write; clearing the flags under the lock is all that is needed for
     * hasPendingBindings to report false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered (count 0), so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the category selection layout through the data binding runtime, with one bound variable,
 * the title, which is shown on topAppBar. The constructor asks mapBindings for a four-slot array,
 * hands slots 1 to 3 to the superclass and keeps slot 0 as the root layout. Its closing
 * invalidateAll call sets dirty bit 0x2, so the first binding pass writes the title even when it
 * was never set. setTitle sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the object lock, then writes the title to topAppBar when either bit is set.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class FragmentOndemandCategorySelectionBindingImpl extends FragmentOndemandCategorySelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array built by mapBindings. Slots 0 and 1 are not in this
        // id map; their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.rv_category, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOndemandCategorySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOndemandCategorySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags of the root and topAppBar are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.topAppBar.setTag(null);
        setRootTag(root);
        // Without this call a title that was never set would never reach topAppBar, because no
        // dirty bit would be raised.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment also drops a pending 0x1. That loses nothing, since 0x2 alone
                // passes the 0x3 mask in executeBindings.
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
        // 37 is the variable id for title. Any other id leaves the binding unchanged and returns
        // false.
        if (37 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The lock guards mDirtyFlags against the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // The flags are cleared while still locked, so a setTitle arriving during this pass
            // sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // For example, after a single setTitle the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // title is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topAppBar.setTitle(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}

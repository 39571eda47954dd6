/*
 * Concrete binding for the home dashboard layout: it maps the inflated tree into an array by fixed
 * index, passes the typed views up to the abstract parent and drives the included shift widget
 * binding. Its only state is mDirtyFlags, a bit set guarded by the object's monitor, where 0x1
 * marks a change reported by the shift widget and 0x2 a full invalidation. Invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to the shift widget so the two stay in
 * step.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * No variables and no expressions; the included shift widget binding is bound with it and rebinds
 * with it.
 */
public class FragmentHomeDashboardBindingImpl extends FragmentHomeDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, indices 0 to 14; the include entry says the container at index 1 holds
        // fragment_shift_widget_view, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"fragment_shift_widget_view"},
            new int[] {2},
            new int[] {R.layout.fragment_shift_widget_view});
        // Maps view ids to slots 3 to 14 so each tagged view lands at the fixed array index the
        // private constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_hamburger, 4);
        sViewsWithIds.put(R.id.iv_notification, 5);
        sViewsWithIds.put(R.id.iv_profile, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.tv_welcome, 8);
        sViewsWithIds.put(R.id.card_notification_v2, 9);
        sViewsWithIds.put(R.id.tv_notification_label, 10);
        sViewsWithIds.put(R.id.iv_close_notification, 11);
        sViewsWithIds.put(R.id.card_onboarding_v2, 12);
        sViewsWithIds.put(R.id.tv_onboarding_label, 13);
        sViewsWithIds.put(R.id.rv_buttons, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentHomeDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 15 slots, which the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the shift widget binding is observed as local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.lanletia.databinding.FragmentShiftWidgetViewBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child of this binding.
        setContainedBinding(this.shiftWidget);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes a full rebind reach its views, not only this
        // layout's.
        shiftWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a check on this binding covers
        // the whole tree.
        if (shiftWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and every id is reported as set.
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shiftWidget.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShiftWidget((com.lanletia.databinding.FragmentShiftWidgetViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShiftWidget(com.lanletia.databinding.FragmentShiftWidgetViewBinding ShiftWidget, int fieldId) {
        if (fieldId == com.lanletia.BR._all) {
            synchronized(this) {
                    // After construction the flags are 0x2; a whole-binding change from the widget
                    // ORs in 0x1, giving 0x3 until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed in one locked step so no bit set by another thread falls between the
            // read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, binding here only runs the include's pending bindings.
        executeBindingsOn(shiftWidget);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shiftWidget
        flag 1 (0x2L): null
    flag mapping end*/
}

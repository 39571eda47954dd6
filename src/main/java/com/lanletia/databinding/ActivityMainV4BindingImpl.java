/*
 * Maps the main drawer layout into a twelve-slot array and hands eleven named views plus the root
 * to the base class. The drawer is both the root and slot 0. One slot holds the nested shimmer
 * layout, which is wrapped in its own binding instead of being passed as a raw view. A single
 * dirty bit is set by invalidateAll and cleared by executeBindings, and no view is changed because
 * there are no variables.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Implementation for activity_main_v4: the drawer is the root, the menu shimmer is an included
 * view binding, and with no variables binding only clears the dirty flag.
 */
public class ActivityMainV4BindingImpl extends ActivityMainV4Binding {

    /**
     * Null even though a shimmer layout is nested: that layout is reached through its slot and
     * bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers named views from 1 because slot 0 is always the root. For example, iv_fb lands
        // at 7 and iv_youtube at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_container, 1);
        sViewsWithIds.put(R.id.navigation_view, 2);
        sViewsWithIds.put(R.id.rv_menus, 3);
        sViewsWithIds.put(R.id.shimmer_menu, 4);
        sViewsWithIds.put(R.id.tv_check_us, 5);
        sViewsWithIds.put(R.id.ll_social_media, 6);
        sViewsWithIds.put(R.id.iv_fb, 7);
        sViewsWithIds.put(R.id.iv_ig, 8);
        sViewsWithIds.put(R.id.iv_linked_in, 9);
        sViewsWithIds.put(R.id.iv_twitter, 10);
        sViewsWithIds.put(R.id.iv_youtube, 11);
    }

    public ActivityMainV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slots 0 to 11. Any id added to sViewsWithIds at 12 or above would
        // also require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. So
        // bindings[0] for the drawer is followed by bindings[7] to bindings[11] for the icons,
        // then bindings[6]. If the shimmer's slot is empty, DrawerMenuShimmerBinding.bind is
        // skipped and null is passed.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (bindings[4] != null) ? com.lanletia.databinding.DrawerMenuShimmerBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the drawer, which is the root. setRootTag then records this binding on
        // it before the first rebind is queued.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-bits-set start value to bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock as invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

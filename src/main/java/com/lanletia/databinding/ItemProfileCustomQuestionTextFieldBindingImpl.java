/*
 * Connects the text question row's views to its textHint variable. The constructor maps three
 * views: the root, a TextInputLayout tagged for binding and the edit text found by id. It then
 * schedules a first pass. setTextHint and setVariable mark bit 0x1 and request a rebind, and
 * executeBindings pushes the hint onto the TextInputLayout.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Binds the question as the field's hint.
 */
public class ItemProfileCustomQuestionTextFieldBindingImpl extends ItemProfileCustomQuestionTextFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 2 follows the two views tagged for binding, the root at 0 and the TextInputLayout
        // at 1.
        sViewsWithIds.put(R.id.et_item, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;

    public ItemProfileCustomQuestionTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileCustomQuestionTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        // Once mapping has read the binding tag it is cleared, so the view's plain tag ends up
        // null.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this id maps to setTextHint; a value that is not a String fails the cast with
        // ClassCastException.
        if (33 == variableId) {
            setTextHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextHint(@Nullable java.lang.String TextHint) {
        this.mTextHint = TextHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            mDirtyFlags = 0;
        }
        java.lang.String textHint = mTextHint;

        // Example: the constructor leaves 0x2, so the first pass sets the hint to mTextHint,
        // possibly null. A later setTextHint gives 0x1, and 0x1 & 0x3 is nonzero, so the hint
        // updates. The hint goes on the TextInputLayout, not on etItem.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setHint(textHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textHint
        flag 1 (0x2L): null
    flag mapping end*/
}

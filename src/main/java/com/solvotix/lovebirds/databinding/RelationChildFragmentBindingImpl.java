/*
 * Binds the relation list layout. The constructor maps the views once into a four-slot array,
 * finding some by layout tag and the rest through the id table, and passes them to the base
 * binding. All state is one dirty-flag word guarded by this object's lock. Setters and
 * invalidateAll set bits and request a rebind, and executeBindings reads and clears the bits in
 * one locked step before applying them. Only haveData is bound, and it drives the visibility of
 * the empty layout; the refresh layout and the list come from the id table with no expression.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * One relation list; haveData hides the empty layout.
 */
public class RelationChildFragmentBindingImpl extends RelationChildFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the mapped array. Slots 0 and 1, the root and the empty layout, are
        // not in this table and are reached through their layout tags.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views

    public RelationChildFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for slots 0 to 3, which must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RelationChildFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvotix.common.component.base.view.EmptyLayout) bindings[1]
            , (com.solvotix.message.view.PointConstraintLayout) bindings[0]
            , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // The tags used to find these two views are cleared once the views are held in fields.
        this.emptyLayout.setTag(null);
        this.pointConstraintLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first executeBindings applies visibility even before haveData is
        // set; with haveData still null the empty layout shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: any pending bits are replaced by 0x2, which
                // still passes the 0x3 mask in executeBindings.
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
        // Here 4 is the id of haveData. Any other id leaves the binding unchanged and returns
        // false so the caller can tell the variable is unknown.
        if (4 == variableId) {
            setHaveData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHaveData(@Nullable java.lang.Boolean HaveData) {
        this.mHaveData = HaveData;
        synchronized(this) {
            // Example: after invalidateAll the flags are 0x2, and setHaveData makes them 0x3, so
            // one executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so a setter running meanwhile sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mHaveData is read after the lock is released, so a value set just after the copy shows
        // now and is applied again on the next pass.
        java.lang.Boolean haveData = mHaveData;
        int haveDataViewGONEViewVISIBLE = 0;

        // A null haveData counts as false, so the empty view shows until data arrives.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean haveDataBooleanTrue = (haveData) != (null) && haveData;
                // Example: haveData true gives GONE; false or null gives VISIBLE.
                haveDataViewGONEViewVISIBLE = ((haveDataBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyLayout.setVisibility(haveDataViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): haveData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

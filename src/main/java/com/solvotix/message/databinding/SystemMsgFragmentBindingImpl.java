/*
 * Links a nullable Boolean variable, haveData, to the visibility of an unnamed text view, and
 * hands the id-tagged swipe-refresh layout and list to the superclass constructor. setHaveData
 * stores the value, marks its bit and schedules a rebind. executeBindings then takes the flags and
 * sets the visibility whenever either bit was set. invalidateAll runs at the end of construction,
 * so the first rebind applies the visibility even if haveData was never set.
 */
package com.solvotix.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.BR;
import com.solvotix.message.R;

/**
 * Dirty bits are 0x1 haveData and 0x2 full rebind. Slot 1 is the empty view, shown while haveData
 * is not true; slots 2 and 3 are the views found by id.
 */
public class SystemMsgFragmentBindingImpl extends SystemMsgFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 3 come from ids. Slot 1 carries a binding expression and is found by
        // its binding tag, so it is not in this map.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SystemMsgFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 holds the root, the tagged text view and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SystemMsgFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has no cases. Slot 3 must be a
        // LoadMoreRecyclerView and slot 2 a SwipeRefreshLayout, or the casts throw.
        super(bindingComponent, root, 0
            , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used for mapping are cleared on both the root and slot 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2. executeBindings tests the mask 0x3, so this
                // alone is enough to reapply the visibility.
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
        // Only BR.haveData is accepted; any other id returns false. A value that is not a Boolean
        // throws ClassCastException at the cast.
        if (BR.haveData == variableId) {
            setHaveData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHaveData(@Nullable java.lang.Boolean HaveData) {
        // The value is stored before the dirty bit is set, so the scheduled rebind reads it. The
        // view is not changed here; only requestRebind leads to executeBindings.
        this.mHaveData = HaveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.haveData);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that all of this pass uses one value.
        java.lang.Boolean haveData = mHaveData;
        int haveDataViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHaveData = false;

        // Either bit recomputes the visibility. For example, setHaveData(true) gives GONE, while
        // false and null both give VISIBLE, so with null the empty view stays shown.
        if ((dirtyFlags & 0x3L) != 0) {



                // read haveData (null reads as false)
                androidxDatabindingViewDataBindingSafeUnboxHaveData = haveData != null && haveData;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHaveData) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(haveData) ? View.GONE : View.VISIBLE
                haveDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHaveData) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(haveDataViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): haveData
        flag 1 (0x2L): null
        flag 2 (0x3L): androidx.databinding.ViewDataBinding.safeUnbox(haveData) ? View.GONE : View.VISIBLE
        flag 3 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(haveData) ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}

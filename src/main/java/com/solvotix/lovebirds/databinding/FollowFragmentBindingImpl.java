/*
 * Maps the follow list screen's layout to its refresh container and load-more list, and drives one
 * text view's visibility from the haveData variable. setHaveData stores the value, sets flag 0x1
 * and asks for a rebind, while invalidateAll sets flag 0x2. executeBindings recomputes the
 * visibility and applies it when either bit is set.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * The empty-list text shows while haveData is false or null and hides once it is true.
 */
public class FollowFragmentBindingImpl extends FollowFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout takes slot 2 and the list slot 3. Slot 1, the text view, is bound, so
        // it is found by its layout tag instead of through this table.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The text whose visibility is set in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public FollowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, text, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FollowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the list and slot 2 the refresh layout, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both the root and the text carried binding tags for mapping; these are cleared once the
        // views are mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; bit 0x1 belongs to haveData.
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
        // Id 4 is haveData, and other ids return false. A value that is not a Boolean fails the
        // cast with a ClassCastException.
        if (4 == variableId) {
            setHaveData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted here and is treated as false when bound.
     */
    public void setHaveData(@Nullable java.lang.Boolean HaveData) {
        this.mHaveData = HaveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is the same id that setVariable accepts.
        notifyPropertyChanged(4);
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
        java.lang.Boolean haveData = mHaveData;
        // safeUnbox turns a null Boolean into false, so an unset value does not throw during
        // unboxing.
        boolean androidxDatabindingViewDataBindingSafeUnboxHaveData = false;
        int haveDataViewGONEViewVISIBLE = 0;

        // Mask 0x3 tests both bits. After setHaveData(true) the flags are 0x1, the unbox gives
        // true, and the text becomes GONE. After only invalidateAll with haveData unset they are
        // 0x2, null unboxes to false, and the text becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(haveData)
                androidxDatabindingViewDataBindingSafeUnboxHaveData = androidx.databinding.ViewDataBinding.safeUnbox(haveData);
                // read haveData ? View.GONE : View.VISIBLE
                haveDataViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxHaveData ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(haveDataViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): haveData
        flag 1 (0x2L): null
    flag mapping end*/
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

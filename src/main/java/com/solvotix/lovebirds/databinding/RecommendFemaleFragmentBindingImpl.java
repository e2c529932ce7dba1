/*
 * Keeps the click listener and Anchor list for the recommend_female_fragment layout, records which
 * changed as bits in mDirtyFlags, and pushes them to the four RecommendLayout slots when the base
 * class runs executeBindings. Each setter stores its value, sets a bit under the object's lock,
 * notifies property observers and requests a rebind. executeBindings snapshots and clears the
 * bits, then hands list positions 0 to 3 to slots 1 to 4. Clicks on the slots go through four
 * callback objects numbered 1 to 4 into _internalCallbackOnClick, which reads the listener at
 * click time.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class RecommendFemaleFragmentBindingImpl extends RecommendFemaleFragmentBinding implements com.solvotix.lovebirds.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views kept only for their
     * ids, so mapBindings collects just the five bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings returns a five-element array whose indexes 0 to 4 match the casts in the private
     * constructor below.
     */
    public RecommendFemaleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendFemaleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvotix.lovebirds.component.view.RecommendControlLayout) bindings[0]
            , (com.solvotix.lovebirds.component.view.RecommendLayout) bindings[1]
            , (com.solvotix.lovebirds.component.view.RecommendLayout) bindings[2]
            , (com.solvotix.lovebirds.component.view.RecommendLayout) bindings[3]
            , (com.solvotix.lovebirds.component.view.RecommendLayout) bindings[4]
            );
        // Clears the tags the layout used for view lookup; setRootTag then links this binding to
        // the root view.
        this.recommendControlLayout.setTag(null);
        this.recommendLayout1.setTag(null);
        this.recommendLayout2.setTag(null);
        this.recommendLayout3.setTag(null);
        this.recommendLayout4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 4);
        // The number given to each callback is what _internalCallbackOnClick receives: ids 1 to 4
        // belong to recommendLayout1 to recommendLayout4 as wired in executeBindings, whatever the
        // field names suggest.
        mCallback7 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listeners and reads the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it falls inside both masks tested in executeBindings
                // (0x4 and 0x6), so one value triggers listener setup and list reading; it also
                // replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setClick, although executeBindings updates no
            // view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 11 are the ones setClick and setDatalist pass to notifyPropertyChanged; any
        // other id returns false to signal the variable is not part of this layout.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            // The cast is unchecked: a value that is not a List throws ClassCastException here,
            // while a list holding other element types fails only when an element is used as an
            // Anchor.
            setDatalist((List<com.solvotix.lovebirds.entity.Anchor>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so a new listener changes no
            // view; _internalCallbackOnClick picks it up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setDatalist(@Nullable List<com.solvotix.lovebirds.entity.Anchor> Datalist) {
        this.mDatalist = Datalist;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass re-reads all four positions and calls
            // setData on every slot.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs after this point sets fresh
        // bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.util.List<com.solvotix.lovebirds.entity.Anchor> datalist = mDatalist;
        com.solvotix.lovebirds.entity.Anchor datalistIndex3 = null;
        com.solvotix.lovebirds.entity.Anchor datalistIndex0 = null;
        com.solvotix.lovebirds.entity.Anchor datalistIndex2 = null;
        com.solvotix.lovebirds.entity.Anchor datalistIndex1 = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // getFromList yields null for an index past the end, so a list of two Anchors
                // gives slots 3 and 4 null; a null list leaves all four null, and entries after
                // index 3 are not shown.
                if (datalist != null) {
                    // read datalist[3]
                    datalistIndex3 = getFromList(datalist, 3);
                    // read datalist[0]
                    datalistIndex0 = getFromList(datalist, 0);
                    // read datalist[2]
                    datalistIndex2 = getFromList(datalist, 2);
                    // read datalist[1]
                    datalistIndex1 = getFromList(datalist, 1);
                }
        }
        // Among the writes to mDirtyFlags only invalidateAll sets 0x4, so listeners are attached
        // on the first pass and after each later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.recommendLayout1.setOnClickListener(mCallback6);
            this.recommendLayout2.setOnClickListener(mCallback7);
            this.recommendLayout3.setOnClickListener(mCallback8);
            this.recommendLayout4.setOnClickListener(mCallback9);
        }
        // Slot n receives list position n-1, e.g. recommendLayout4 gets index 3.
        if ((dirtyFlags & 0x6L) != 0) {

            com.solvotix.lovebirds.component.view.RecommendLayout.setData(this.recommendLayout1, datalistIndex0);
            com.solvotix.lovebirds.component.view.RecommendLayout.setData(this.recommendLayout2, datalistIndex1);
            com.solvotix.lovebirds.component.view.RecommendLayout.setData(this.recommendLayout3, datalistIndex2);
            com.solvotix.lovebirds.component.view.RecommendLayout.setData(this.recommendLayout4, datalistIndex3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        android.view.View.OnClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Every source id behaves the same: the listener copied into click is null-checked and
        // called with the clicked view, so a null listener makes clicks do nothing, and an unknown
        // id does nothing as well.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): datalist
        flag 2 (0x4L): null
    flag mapping end*/
}

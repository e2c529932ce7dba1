/*
 * Wires the click variable to the submit button and the close icon. setClick stores the listener,
 * raises flag 0 and schedules a rebind. executeBindings then takes the flags under the lock and,
 * if either flag 0 or the full-rebind flag 1 is set, puts the listener on both views. Views with
 * no expression are only located, by id, through sViewsWithIds.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.BR;

/**
 * Sets the click variable as the listener of the close and submit buttons.
 */
public class EvaluateFragmentBindingImpl extends EvaluateFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.iv_head, 3);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_duration, 4);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.rating_bar, 5);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_desc, 6);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.recycler_view, 7);
        // Only views without expressions are listed. The close icon (slot 1) and submit button
        // (slot 2) are found through their binding tags instead, and the root takes slot 0.
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.et_input_evaluate, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EvaluateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the two bound buttons and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EvaluateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
            , (android.widget.RatingBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.btEvaluate.setTag(null);
        // Clears the tags that mapBindings used to find the two bound buttons.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full rebind; executeBindings treats it like a click change
                // and reapplies the listener.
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
        // Only BR.click is accepted; any other id returns false so the caller knows it was not
        // set.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 is flag 0, the click flag; the OR keeps any full-rebind flag already pending.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks observing this binding that click changed;
        // requestRebind then schedules executeBindings instead of setting the listeners now.
        notifyPropertyChanged(BR.click);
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
        // Mask 0x3 covers both flags. After setClick(l) the flags are 0x1, and after invalidateAll
        // they are 0x2; either way both views get l. A null click removes their listeners.
        android.view.View.OnClickListener click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btEvaluate.setOnClickListener(click);
            this.ivClose.setOnClickListener(click);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

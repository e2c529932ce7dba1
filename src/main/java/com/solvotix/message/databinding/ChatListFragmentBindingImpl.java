/*
 * Builds the chat list screen binding and keeps the included chat_list_other_item binding in step
 * with it. The constructor maps five slots, passes four to the superclass and keeps slot 0 as the
 * root PointConstraintLayout. A call to setClick, directly or through setVariable, marks bit 0x1
 * and requests a rebind. executeBindings then applies the listener to tvOpenNotice and lets the
 * included binding run in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also reach the included binding.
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
 * Dirty bits are 0x1 click and 0x2 full rebind. Slot 1 is tv_open_notice (bound to click), slot 2
 * the included chat_list_other_item, slots 3 and 4 the views found by id.
 */
public class ChatListFragmentBindingImpl extends ChatListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the root, slot 0, contains an include whose binding goes to slot 2
        // with layout chat_list_other_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"chat_list_other_item"},
            new int[] {2},
            new int[] {R.layout.chat_list_other_item});
        // Only slots 3 and 4 are found by id. tv_open_notice, slot 1, is not listed here; it is
        // found through its own tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_notice_tip, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final com.solvotix.message.view.PointConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ChatListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: slots 3, 2, 4, then 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.solvotix.message.databinding.ChatListOtherItemBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.solvotix.message.view.PointConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvOpenNotice carried a mapping tag like the root, so it is cleared too.
        this.tvOpenNotice.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; because executeBindings tests 0x3, this bit alone is
                // enough to reapply click.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh covers both layouts.
        includeMessageSystemNotify.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (includeMessageSystemNotify.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted. For example, setVariable(BR.click, listener) stores the
        // listener and returns true, while any other id returns false. A non-listener value fails
        // the cast with ClassCastException.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written before the locked flag update, and executeBindings takes the same
        // lock before reading it, so a pass that sees bit 0x1 reads the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that click changed.
        notifyPropertyChanged(BR.click);
        // The pass is scheduled, not run; if setClick is called twice before it runs, only the
        // later listener is applied.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        includeMessageSystemNotify.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing is handled and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock; a setClick during the pass sets the bit again and
            // gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the value applied matches the flags just taken.
        android.view.View.OnClickListener click = mClick;

        // 0x3 covers a new click (0x1) or a full rebind (0x2). After construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the current listener is set even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvOpenNotice.setOnClickListener(click);
        }
        // Runs the included binding's own pending work in this pass, on every pass regardless of
        // this binding's flags.
        executeBindingsOn(includeMessageSystemNotify);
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

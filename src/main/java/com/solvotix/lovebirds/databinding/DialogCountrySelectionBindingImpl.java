/*
 * Maps the country picker's layout to its list, title and confirm views, and routes taps on the
 * confirm text to the listener given through setClick. setClick stores the listener, sets flag 0x1
 * and asks for a rebind, while invalidateAll sets flag 0x2. executeBindings attaches the one
 * forwarding callback only when 0x2 is set. Swapping the listener therefore reattaches nothing,
 * because the callback looks up mClick at tap time.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

import com.solvotix.lovebirds.generated.callback.OnClickListener;

/**
 * The country picker: the confirm text sends its click to the click listener.
 */
public class DialogCountrySelectionBindingImpl extends DialogCountrySelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list goes to slot 2 and the title to slot 3. Slot 1, the confirm text, is bound, so
        // it is found by its layout tag rather than through this table.
        sViewsWithIds.put(R.id.rv_countryselection_list, 2);
        sViewsWithIds.put(R.id.tv_countryselection_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single forwarding callback, with source id 1. It is created once in the constructor and
     * reused by every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogCountrySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, confirm text, list and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCountrySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The confirm text carried a binding tag for mapping; clearing it frees the tag.
        this.tvCountryselectionSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the full rebind it schedules attaches that
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; bit 0x1 is kept for the click variable.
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
        // Id 2 is the click variable, and any other id returns false. A value that is not a
        // View.OnClickListener fails the cast with a ClassCastException.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not test, so no listener is
            // reattached.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id setVariable accepts, so observers of click are told it
        // changed.
        notifyPropertyChanged(2);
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
        // Listeners are attached on a full rebind only; they read mClick when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after invalidateAll the flags are 0x2 and the callback is set. After only
            // setClick they are 0x1 and this step is skipped.
            this.tvCountryselectionSure.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source forwards the tapped view to the current click listener; none while it is null.
        android.view.View.OnClickListener click = mClick;
        // Reading mClick once into a local keeps the null check and the call on the same listener,
        // even if setClick runs between them.
        if (click != null) {
            click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

/*
 * Binds the permission dialog layout and routes clicks from its three text rows to one stored
 * listener. The constructor maps the views, creates a dispatcher for each row and queues a first
 * pass with invalidateAll. That pass attaches the dispatchers, and each click reaches
 * _internalCallbackOnClick, which forwards it to whatever listener setClick last stored.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.R;

/**
 * Implements the callback Listener so that its dispatchers can return clicks here with source ids
 * 1 to 3.
 */
public class PermissionDfBindingImpl extends PermissionDfBinding implements com.solvotix.lovebirds.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six id-only views take slots 4 to 9; the three clickable text views use tag slots 1 to 3
        // and the root uses slot 0.
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.iv_camera, 7);
        sViewsWithIds.put(R.id.iv_microphone, 8);
        sViewsWithIds.put(R.id.iv_notice, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Source ids: mCallback61 is 1 for tvCamera, mCallback62 is 2 for tvMicrophone and mCallback63
     * is 3 for tvNotice.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public PermissionDfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus nine child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PermissionDfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Only views found by tag have their tags cleared; the id-mapped views carry no binding
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCamera.setTag(null);
        this.tvMicrophone.setTag(null);
        this.tvNotice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 2);
        // Runs after all three callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts, including 0x1 from setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 exists here; a non-listener value throws ClassCastException in the
        // cast, and any other id returns false with nothing changed.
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
            // Bit 0x1 triggers no view work: dispatchers read mClick at click time, so a new or
            // null listener applies from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are snapshotted and cleared under the lock so that a concurrent setter schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Bit 0x2 is set only by invalidateAll, so the listeners are attached on the first pass
        // and kept afterwards.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCamera.setOnClickListener(mCallback61);
            this.tvMicrophone.setOnClickListener(mCallback62);
            this.tvNotice.setOnClickListener(mCallback63);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // The three cases behave the same: each passes the clicked view to the current listener or
        // does nothing when it is null, so the listener must tell the rows apart by the view.
        // Unknown ids are ignored.
        switch(sourceId) {
            // Id 1 comes from tvCamera.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                android.view.View.OnClickListener click1 = mClick;


                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {



                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from tvMicrophone.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull2 = false;
                // click
                android.view.View.OnClickListener click2 = mClick;


                clickJavaLangObjectNull2 = (click2) != (null);
                if (clickJavaLangObjectNull2) {



                    click2.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from tvNotice.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull3 = false;
                // click
                android.view.View.OnClickListener click3 = mClick;


                clickJavaLangObjectNull3 = (click3) != (null);
                if (clickJavaLangObjectNull3) {



                    click3.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives typed access to one gift entry under a LinearLayout root: a picture, several badge views,
 * a name and a price. The constructor walks the inflated tree once into a ten-slot array and hands
 * nine of the slots to the parent. Nothing is bound from data, so callers fill the views. The
 * dirty flags only tell the library whether a rebind pass is still due.
 */
package com.example.component_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.component_common.R;

public class GiftdataAdapterBindingImpl extends GiftdataAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_gift_pic, 1);
        sViewsWithIds.put(R.id.iv_gift_continuous, 2);
        sViewsWithIds.put(R.id.iv_gift_star, 3);
        sViewsWithIds.put(R.id.iv_gift_discount, 4);
        sViewsWithIds.put(R.id.iv_gift_new, 5);
        sViewsWithIds.put(R.id.iv_gift_limitcount, 6);
        sViewsWithIds.put(R.id.iv_gift_floorcount, 7);
        sViewsWithIds.put(R.id.tv_gift_name, 8);
        // The nine ids take slots 1 to 9; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_gift_price, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public GiftdataAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GiftdataAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slots 2, 4, 7, 6, 5, 1, 3, 8, 9. The
        // view under iv_gift_floorcount (slot 7) is cast to TextView, not ImageView, so the layout
        // must declare it as a TextView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This lock is the same one used in invalidateAll and executeBindings. A read here
            // therefore sees a complete write of the 64-bit flag word made on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

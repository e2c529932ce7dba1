/*
 * Concrete binding for author_fragment: it finds the twelve views once, at construction, and
 * tracks only a dirty flag, because it holds no variables or observed fields. The public
 * constructor collects the root tree into a 12-slot array with mapBindings, using sViewsWithIds to
 * fix each view id to an index. The private constructor then passes slots 1 to 11 to the parent
 * and keeps slot 0, the root ConstraintLayout. invalidateAll sets the flag and requests a rebind;
 * executeBindings only takes and clears it.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.R;

public class AuthorFragmentBindingImpl extends AuthorFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; index 0 has no entry because it is
     * taken by the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_author_tip, 1);
        sViewsWithIds.put(R.id.tv_author_tip_two, 2);
        sViewsWithIds.put(R.id.tv_author_title_type, 3);
        sViewsWithIds.put(R.id.vv_author_line_one, 4);
        sViewsWithIds.put(R.id.tv_author_tip_number, 5);
        sViewsWithIds.put(R.id.et_author_number, 6);
        sViewsWithIds.put(R.id.vv_author_line_two, 7);
        sViewsWithIds.put(R.id.tv_author_tip_sex, 8);
        sViewsWithIds.put(R.id.vv_author_line_three, 9);
        sViewsWithIds.put(R.id.tv_author_sex, 10);
        sViewsWithIds.put(R.id.bt_author_next, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AuthorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root at index 0 plus the eleven ids mapped to indices 1
        // through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AuthorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter order: slot 11 (bt_author_next) goes
        // first, then slot 6 (et_author_number), and so on; 0 local fields are tracked.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root, so a later
        // bind on the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only dirty bit used; any nonzero value makes hasPendingBindings report
            // true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing anything, since the class has
        // no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the parent, there is no observed field whose change
        // could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the same lock that invalidateAll uses; nothing
            // else follows, because there is no view state to set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

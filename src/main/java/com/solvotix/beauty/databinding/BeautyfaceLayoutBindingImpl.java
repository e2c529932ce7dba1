/*
 * Concrete binding for beautyface_layout. Its constructor maps the view tree into a ten-slot
 * array, keeps slot 0 as the root ConstraintLayout, and passes the other slots up as the
 * LinearLayout and the eight nested bindings. mDirtyFlags tracks one dirty bit per nested binding
 * plus one full-refresh bit, with every access guarded by locking on this. Change callbacks set
 * the bits, and executeBindings clears them and runs each nested binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each act on this binding and then on all
 * eight nested ones.
 */
package com.solvotix.beauty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.beauty.BR;

public class BeautyfaceLayoutBindingImpl extends BeautyfaceLayoutBinding {

    /**
     * Tells mapBindings which tags mark include points: entry i of each array pairs an include's
     * layout name, its slot in the bindings array, and its layout id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the ten bound items: the root, the LinearLayout and the eight
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root, contains the four seek bar includes, which land in slots 6 to 9.
        sIncludes.setIncludes(0, 
            new String[] {"adjust_seekbar", "adjust_seekbar", "adjust_seekbar", "adjust_seekbar"},
            new int[] {6, 7, 8, 9},
            new int[] {com.solvotix.beauty.R.layout.adjust_seekbar, com.solvotix.beauty.R.layout.adjust_seekbar, com.solvotix.beauty.R.layout.adjust_seekbar, com.solvotix.beauty.R.layout.adjust_seekbar});
        // Slot 1, llBeautySelect, contains the four image-and-text includes, which land in slots 2
        // to 5.
        sIncludes.setIncludes(1, 
            new String[] {"adjust_imgtv", "adjust_imgtv", "adjust_imgtv", "adjust_imgtv"},
            new int[] {2, 3, 4, 5},
            new int[] {com.solvotix.beauty.R.layout.adjust_imgtv, com.solvotix.beauty.R.layout.adjust_imgtv, com.solvotix.beauty.R.layout.adjust_imgtv, com.solvotix.beauty.R.layout.adjust_imgtv});
        // No extra views are located by id, so every bound item comes from tags and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeautyfaceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a ten-entry array, creating the nested bindings at
        // their include points.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BeautyfaceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 8 is the local field count: one observed field per nested binding, numbered 0
        // to 7 as used in onFieldChange.
        super(bindingComponent, root, 8
            , (com.solvotix.beauty.databinding.AdjustSeekbarBinding) bindings[6]
            , (com.solvotix.beauty.databinding.AdjustSeekbarBinding) bindings[7]
            , (com.solvotix.beauty.databinding.AdjustSeekbarBinding) bindings[8]
            , (com.solvotix.beauty.databinding.AdjustSeekbarBinding) bindings[9]
            , (com.solvotix.beauty.databinding.AdjustImgtvBinding) bindings[2]
            , (com.solvotix.beauty.databinding.AdjustImgtvBinding) bindings[3]
            , (com.solvotix.beauty.databinding.AdjustImgtvBinding) bindings[4]
            , (com.solvotix.beauty.databinding.AdjustImgtvBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The tags used for mapping are cleared once the views are found. setRootTag then ties
        // root to this binding so that bind(view) can return it.
        this.llBeautySelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass refreshes every nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, just above the eight per-include bits 0x1 to 0x80, and it marks
                // a full refresh.
                mDirtyFlags = 0x100L;
        }
        // Nested bindings are invalidated outside the lock, and then one rebind is scheduled for
        // this binding.
        includeBeautyLevel1.invalidateAll();
        includeBeautyLevel2.invalidateAll();
        includeBeautyLevel3.invalidateAll();
        includeBeautyLevel4.invalidateAll();
        includeAdjust1.invalidateAll();
        includeAdjust2.invalidateAll();
        includeAdjust3.invalidateAll();
        includeAdjust4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first; after that, the first nested binding with pending
            // work ends the scan with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBeautyLevel1.hasPendingBindings()) {
            return true;
        }
        if (includeBeautyLevel2.hasPendingBindings()) {
            return true;
        }
        if (includeBeautyLevel3.hasPendingBindings()) {
            return true;
        }
        if (includeBeautyLevel4.hasPendingBindings()) {
            return true;
        }
        if (includeAdjust1.hasPendingBindings()) {
            return true;
        }
        if (includeAdjust2.hasPendingBindings()) {
            return true;
        }
        if (includeAdjust3.hasPendingBindings()) {
            return true;
        }
        if (includeAdjust4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so any observing it does follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeBeautyLevel1.setLifecycleOwner(lifecycleOwner);
        includeBeautyLevel2.setLifecycleOwner(lifecycleOwner);
        includeBeautyLevel3.setLifecycleOwner(lifecycleOwner);
        includeBeautyLevel4.setLifecycleOwner(lifecycleOwner);
        includeAdjust1.setLifecycleOwner(lifecycleOwner);
        includeAdjust2.setLifecycleOwner(lifecycleOwner);
        includeAdjust3.setLifecycleOwner(lifecycleOwner);
        includeAdjust4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order, not field order. For example, 0 is
        // includeBeautyLevel2 and 6 is includeAdjust3, whose handler sets bit 1 << 6 = 0x40.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBeautyLevel2((com.solvotix.beauty.databinding.AdjustImgtvBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAdjust1((com.solvotix.beauty.databinding.AdjustSeekbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludeBeautyLevel3((com.solvotix.beauty.databinding.AdjustImgtvBinding) object, fieldId);
            case 3 :
                return onChangeIncludeAdjust2((com.solvotix.beauty.databinding.AdjustSeekbarBinding) object, fieldId);
            case 4 :
                return onChangeIncludeBeautyLevel1((com.solvotix.beauty.databinding.AdjustImgtvBinding) object, fieldId);
            case 5 :
                return onChangeIncludeBeautyLevel4((com.solvotix.beauty.databinding.AdjustImgtvBinding) object, fieldId);
            case 6 :
                return onChangeIncludeAdjust3((com.solvotix.beauty.databinding.AdjustSeekbarBinding) object, fieldId);
            case 7 :
                return onChangeIncludeAdjust4((com.solvotix.beauty.databinding.AdjustSeekbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBeautyLevel2(com.solvotix.beauty.databinding.AdjustImgtvBinding IncludeBeautyLevel2, int fieldId) {
        // Only the BR._all signal, which reports a change to the whole nested binding, marks this
        // bit; any other field id is ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAdjust1(com.solvotix.beauty.databinding.AdjustSeekbarBinding IncludeAdjust1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBeautyLevel3(com.solvotix.beauty.databinding.AdjustImgtvBinding IncludeBeautyLevel3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAdjust2(com.solvotix.beauty.databinding.AdjustSeekbarBinding IncludeAdjust2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBeautyLevel1(com.solvotix.beauty.databinding.AdjustImgtvBinding IncludeBeautyLevel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBeautyLevel4(com.solvotix.beauty.databinding.AdjustImgtvBinding IncludeBeautyLevel4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAdjust3(com.solvotix.beauty.databinding.AdjustSeekbarBinding IncludeAdjust3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAdjust4(com.solvotix.beauty.databinding.AdjustSeekbarBinding IncludeAdjust4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during the pass
            // sets new bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no values on its own views; the pass only runs the pending bindings of
        // each nested binding, image items first and seek bars after.
        executeBindingsOn(includeBeautyLevel1);
        executeBindingsOn(includeBeautyLevel2);
        executeBindingsOn(includeBeautyLevel3);
        executeBindingsOn(includeBeautyLevel4);
        executeBindingsOn(includeAdjust1);
        executeBindingsOn(includeAdjust2);
        executeBindingsOn(includeAdjust3);
        executeBindingsOn(includeAdjust4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

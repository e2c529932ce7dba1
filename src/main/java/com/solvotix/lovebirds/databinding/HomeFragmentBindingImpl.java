/*
 * Keeps the home views in step with mClick and mSex through a dirty-flag mask. setClick and setSex
 * each set one bit and request a rebind, and executeBindings takes the mask and applies only the
 * branches it covers. mClick is handed straight to four views rather than through callbacks, so a
 * new listener re-runs the listener branch. Sex yields one visibility value that six views share.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * Clicks of the country, switch, sit-waiting and cover views go to click; the three sex-only
 * buttons and their labels show only when sex is 0 (null counts as 0).
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Neither view has an expression, so mapBindings places them by id at indices 8 and 9 of
        // the 10 slots.
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 6, 4, 2, 8, 1 and 9 map to ivCover, ivSitWaiting, ivSwitchSex, tabLayout,
        // tvCountry and viewPager; the local field count is 0 because nothing observable is
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.ivCover.setTag(null);
        this.ivSitWaiting.setTag(null);
        this.ivSwitchSex.setTag(null);
        this.tvCountry.setTag(null);
        // Marks root so the binding can be looked up from the view, after the expression views
        // have had their mapping tags cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes both branches of executeBindings run, since their masks 0x5
                // and 0x6 both include it; assigning it also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave state alone and return false; a wrong-typed value for id 2 or 12
        // throws ClassCastException.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setSex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSex(@Nullable java.lang.Integer Sex) {
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a setter during this pass
            // start a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Integer sex = mSex;
        boolean sexInt0 = false;
        int sexInt0ViewVISIBLEViewGONE = 0;

        // Example: sex 1 unboxes to 1, the == 0 test fails, and the value is View.GONE; sex null
        // unboxes to 0 and gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read sex == 0
                sexInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(sex)) == (0);
                // read sex == 0 ? View.VISIBLE : View.GONE
                sexInt0ViewVISIBLEViewGONE = sexInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.ivCover.setOnClickListener(click);
            // Runs for a click change or a full invalidation; a null mClick is passed through and
            // clears each view's listener.
            this.ivSitWaiting.setOnClickListener(click);
            this.ivSwitchSex.setOnClickListener(click);
            this.tvCountry.setOnClickListener(click);
        }
        // A sex change alone skips the listener branch above and only updates visibility, applying
        // one value to all six views so they appear or vanish together.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.ivCover.setVisibility(sexInt0ViewVISIBLEViewGONE);
            this.ivSitWaiting.setVisibility(sexInt0ViewVISIBLEViewGONE);
            this.ivSwitchSex.setVisibility(sexInt0ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(sexInt0ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(sexInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(sexInt0ViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): sex
        flag 2 (0x4L): null
    flag mapping end*/
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

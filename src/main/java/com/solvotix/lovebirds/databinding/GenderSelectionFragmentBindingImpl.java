/*
 * Keeps the gender selection views in step with mClick and mMale through a bitmask of dirty flags.
 * Each setter records its bit and requests a rebind, and executeBindings later takes the whole
 * mask and runs only the branches it covers. Five callback listeners go to mboundView1 to
 * mboundView3, tvBirthday and btNext, and each click ends in _internalCallbackOnClick, which reads
 * mClick at that moment. A new male value recomputes which of mboundView2 and mboundView3 is
 * selected.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.generated.callback.OnClickListener;

/**
 * Routes clicks on back, the two sex choices, the birthday and next to mClick, and marks the
 * chosen sex as selected from the male flag.
 */
public class GenderSelectionFragmentBindingImpl extends GenderSelectionFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tip view has an id but no expression, so mapBindings finds it by id and stores it at
        // index 6, the last of the 7 slots requested below.
        sViewsWithIds.put(R.id.tv_gender_tip, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public GenderSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 7 slots, filled from the layout's binding tags and
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GenderSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 5 is btNext, 4 is tvBirthday and 6 is tvGenderTip; the count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that mapBindings relied on frees them for other use; setRootTag then
        // marks root so the binding can be looked up from it.
        this.btNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBirthday.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Called last because the first executeBindings attaches mCallback1 to mCallback5, so they
        // must exist by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4 alone is enough because both branches of
                // executeBindings test masks that contain it, and it also replaces the all-ones
                // starting value of mDirtyFlags.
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
        // Unknown ids return false and change nothing; a value of the wrong type for id 2 or 13
        // throws ClassCastException.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setMale((java.lang.Integer) variable);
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
            // No branch in executeBindings needs bit 0x1 alone, because the callbacks read mClick
            // when a click arrives rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMale(@Nullable java.lang.Integer Male) {
        this.mMale = Male;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer male = mMale;
        int androidxDatabindingViewDataBindingSafeUnboxMale = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMaleInt1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMaleInt2 = false;

        // Runs for a male change or a full invalidation. For male 2 the int is 2, so the == 1 test
        // is false and the == 2 test is true, and only mboundView3 ends up selected; null unboxes
        // to 0 and selects neither.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(male)
                androidxDatabindingViewDataBindingSafeUnboxMale = androidx.databinding.ViewDataBinding.safeUnbox(male);


                // read androidx.databinding.ViewDataBinding.safeUnbox(male) == 1
                androidxDatabindingViewDataBindingSafeUnboxMaleInt1 = (androidxDatabindingViewDataBindingSafeUnboxMale) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(male) == 2
                androidxDatabindingViewDataBindingSafeUnboxMaleInt2 = (androidxDatabindingViewDataBindingSafeUnboxMale) == (2);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.btNext.setOnClickListener(mCallback5);
            // Attached only when 0x4 is set, which is the first pass and each invalidateAll;
            // setClick alone never re-runs this.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.tvBirthday.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView2.setSelected(androidxDatabindingViewDataBindingSafeUnboxMaleInt1);
            this.mboundView3.setSelected(androidxDatabindingViewDataBindingSafeUnboxMaleInt2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        android.view.View.OnClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // A null mClick drops the click; whichever of the five callbacks fired, the clicked view
        // is handed to the same mClick.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): male
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

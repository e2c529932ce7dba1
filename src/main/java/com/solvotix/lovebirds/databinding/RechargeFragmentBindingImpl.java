/*
 * Concrete binding for recharge_fragment that resolves twelve view slots, gives four views click
 * callbacks and sends every click to the single mClick listener. The constructor maps the
 * hierarchy, casts the slots into the parent's fields, clears lookup tags, builds callbacks with
 * source ids 1 to 4, and calls invalidateAll. executeBindings then attaches the callbacks whenever
 * bit 0x2 is set. setClick only marks bit 0x1, because each callback reads mClick at click time
 * rather than capturing it. All flag reads and writes happen in synchronized blocks on the
 * instance.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.R;

public class RechargeFragmentBindingImpl extends RechargeFragmentBinding implements com.solvotix.lovebirds.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Untagged views take slots 5 to 11. Slots 0 to 4 hold the root, ivCloseNotice,
        // tvAgreement, btRecharge and tvConsumer, whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_notice, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.tv_my_diamond, 8);
        sViewsWithIds.put(R.id.tv_diamond_count, 9);
        sViewsWithIds.put(R.id.recharge_tab_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public RechargeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RechargeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, btRecharge
        // is slot 3 but comes first, and ivBg (slot 7) precedes ivCloseNotice (slot 1).
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.solvotix.lovebirds.view.RechargeTabLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.btRecharge.setTag(null);
        this.ivCloseNotice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvConsumer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit with 0x2. This is harmless, since the 0x2 pass
                // re-attaches callbacks that read the current listener.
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
        // Only id 2, the id that setClick announces, is accepted; other ids return false.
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
            // executeBindings ignores bit 0x1, so a new listener takes effect at the next click
            // without touching the views.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's properties learn that click changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock keeps flags set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: after construction the flags are 0x2, so all four callbacks are attached. A
        // later setClick leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btRecharge.setOnClickListener(mCallback29);
            this.ivCloseNotice.setOnClickListener(mCallback27);
            this.tvAgreement.setOnClickListener(mCallback28);
            this.tvConsumer.setOnClickListener(mCallback30);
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



        // All four cases do the same null check and forward the view argument, so the shared
        // listener must tell the sources apart by that view. An id outside 1 to 4, or a null
        // listener, drops the click.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // click != null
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
        flag 1 (0x2L): null
    flag mapping end*/
}

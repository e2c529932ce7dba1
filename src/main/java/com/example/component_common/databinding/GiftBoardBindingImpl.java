/*
 * Keeps the views of a gift board in step with two bound variables, an int scene and a
 * View.OnClickListener click, by recording changes as bits in mDirtyFlags and applying them in
 * executeBindings. The constructor maps the view tree into an 11-slot array, passes the views to
 * the superclass, creates three click forwarders and calls invalidateAll so that the first pass
 * sets every view. setScene and setClick store a value, set a bit and request a rebind.
 * executeBindings then copies and clears the bits under the lock and sets backgrounds, a line
 * color, a visibility and listeners according to which bits were set. Clicks on the three buttons
 * return through _internalCallbackOnClick, which reads mClick at click time.
 */
package com.example.component_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.component_common.BR;
import com.example.component_common.R;

public class GiftBoardBindingImpl extends GiftBoardBinding implements com.example.component_common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts views that have no binding expression at fixed slots 6 to 10 of the bindings array;
        // slots 0 to 5 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_energy, 6);
        sViewsWithIds.put(R.id.tab_gift_type, 7);
        sViewsWithIds.put(R.id.vp_gift, 8);
        sViewsWithIds.put(R.id.ll_gift_more, 9);
        sViewsWithIds.put(R.id.rg_gift_more, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GiftBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers indices 0 to 10, which both the private constructor and sViewsWithIds
        // use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GiftBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Views are passed in the superclass's parameter order, not
        // slot order: slot 9 is the first view argument and slot 1 is the fourth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the five views that executeBindings sets.
        this.mboundView0.setTag(null);
        this.tvCharge.setTag(null);
        this.tvContinueSend.setTag(null);
        this.tvSend.setTag(null);
        this.vvLine1.setTag(null);
        this.vvLine2.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.example.component_common.generated.callback.OnClickListener(this, 2);
        // The forwarders carry ids 1, 2 and 3. executeBindings attaches id 1 to tvCharge, 2 to
        // tvSend and 3 to tvContinueSend, and _internalCallbackOnClick switches on these ids.
        mCallback3 = new com.example.component_common.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.example.component_common.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, which both blocks of executeBindings test, so the first pass styles the
        // views from the current scene and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending scene or click bits, because 0x4 alone
                // already makes executeBindings redo every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing. A null scene throws NullPointerException on
        // unboxing, and a value that is not an Integer throws ClassCastException.
        boolean variableSet = true;
        if (BR.scene == variableId) {
            setScene((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScene(int Scene) {
        this.mScene = Scene;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x5, so a scene change restyles the views but does
            // not reattach listeners. Example: setScene(2) gives the flags 0x1, and the test 2 ==
            // 0 fails. The root then gets gift_white_bg, tvCharge gets the sold box, vvLine1 gets
            // line_e6ececec and vvLine2 becomes INVISIBLE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scene);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 has no block of its own in executeBindings. The new listener still takes
            // effect because the forwarders read mClick when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the same lock the setters use. A change made during
        // this pass therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Scene = mScene;
        android.view.View.OnClickListener Click = mClick;
        int sceneVvLine1ColorLineE6ecececVvLine1ColorLine282020 = 0;
        int sceneVvLine2View0Visible = 0;
        android.graphics.drawable.Drawable sceneMboundView0AndroidDrawableGiftWhiteBgMboundView0AndroidDrawableGiftBg = null;
        boolean scene = false;
        android.graphics.drawable.Drawable sceneTvChargeAndroidDrawableShapeYellowBoxAndroidDrawableShapeYellowBoxSold = null;

        // Mask 0x5 joins the scene bit and the full-refresh bit. Only scene 0 selects the first
        // option of each choice below; every other value selects the second.
        if ((dirtyFlags & 0x5L) != 0) {



                // read scene
                scene = (Scene) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(scene) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read scene ? @color/line_282020 : @color/line_e6ececec
                sceneVvLine1ColorLineE6ecececVvLine1ColorLine282020 = scene ? getColorFromResource(vvLine1, R.color.line_282020) : getColorFromResource(vvLine1, R.color.line_e6ececec);
                // read scene ? View.VISIBLE : View.INVISIBLE
                sceneVvLine2View0Visible = scene ? android.view.View.VISIBLE : android.view.View.INVISIBLE;


                // read scene ? @drawable/gift_bg : @drawable/gift_white_bg
                sceneMboundView0AndroidDrawableGiftWhiteBgMboundView0AndroidDrawableGiftBg = scene ? getDrawableFromResource(mboundView0, R.drawable.gift_bg) : getDrawableFromResource(mboundView0, R.drawable.gift_white_bg);
                // read scene ? @drawable/shape_yellow_box_bg : @drawable/shape_yellow_box_sold_bg
                sceneTvChargeAndroidDrawableShapeYellowBoxAndroidDrawableShapeYellowBoxSold = scene ? getDrawableFromResource(tvCharge, R.drawable.shape_yellow_box_bg) : getDrawableFromResource(tvCharge, R.drawable.shape_yellow_box_sold_bg);
        }
        // This block uses the same mask as the block that computes the values, so the views never
        // receive the null or 0 initial values. The color is wrapped as a drawable because vvLine1
        // takes it as a background.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, sceneMboundView0AndroidDrawableGiftWhiteBgMboundView0AndroidDrawableGiftBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCharge, sceneTvChargeAndroidDrawableShapeYellowBoxAndroidDrawableShapeYellowBoxSold);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vvLine1, androidx.databinding.adapters.Converters.convertColorToDrawable(sceneVvLine1ColorLineE6ecececVvLine1ColorLine282020));
            this.vvLine2.setVisibility(sceneVvLine2View0Visible);
        }
        // Listeners are attached only on a full refresh. The forwarders never change, so later
        // scene or click updates need not touch them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvCharge.setOnClickListener(mCallback1);
            this.tvContinueSend.setOnClickListener(mCallback3);
            this.tvSend.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        android.view.View.OnClickListener Click = mClick;



        // All three ids call the same click listener, which can tell the buttons apart by the View
        // passed in. A null mClick turns the click into a no-op, and an id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {


                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {


                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {


                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scene
        flag 1 (0x2L): click
    flag mapping end*/
}

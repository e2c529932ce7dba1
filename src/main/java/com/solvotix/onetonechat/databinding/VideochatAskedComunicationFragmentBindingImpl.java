/*
 * Applies a user info response and one click listener to the panel declared by its base class.
 * setUser and setClick store the value, set dirty bits 0x2 and 0x4, and request a rebind;
 * invalidateAll sets bit 0x8 and invalidates the included chatmsg binding. executeBindings derives
 * the tvVideochatAskedFacous visibility, the sweet count text and the nickname from the user,
 * wires seven fixed callbacks on a full rebind, and finally rebinds the include. Each callback
 * carries a source id from 1 to 7, and _internalCallbackOnClick forwards every one of them to the
 * current click listener.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.generated.callback.OnClickListener;

/**
 * Binds user and click to the callee's in-call panel: seven views hand their clicks to the one
 * listener; the user sets the nickname, the sweet count and the follow button.
 */
public class VideochatAskedComunicationFragmentBindingImpl extends VideochatAskedComunicationFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots; chatmsg is included under the root and stored at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"chatmsg"},
            new int[] {10},
            new int[] {com.solvotix.onetonechat.R.layout.chatmsg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 13 hold views found by id alone. The root is slot 0, and the tagged views
        // fill slots 1 to 9.
        sViewsWithIds.put(R.id.tv_videochat_asked_time, 11);
        sViewsWithIds.put(R.id.small_videochat_asked_view_cameraclose_layer, 12);
        sViewsWithIds.put(R.id.gift_control_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public VideochatAskedComunicationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VideochatAskedComunicationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field id 0 for the chatmsg include. Slots map to fields out
        // of order; for example, the closed button comes from slot 4 and the setting button from
        // slot 5.
        super(bindingComponent, root, 1
            , (com.solvotix.onetonechat.component.view.GiftControlLayout) bindings[13]
            , (com.solvotix.onetonechat.databinding.ChatmsgBinding) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the tagged views; the views found by id are left untouched.
        this.ivVideochatAskedBeauty.setTag(null);
        this.ivVideochatAskedCameraSwitch.setTag(null);
        this.ivVideochatAskedClosed.setTag(null);
        this.ivVideochatAskedMessage.setTag(null);
        this.ivVideochatAskedSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smallVideochatAskedViewContainer.setTag(null);
        this.tvVideochatAskedFacous.setTag(null);
        this.tvVideochatAskedSweetValue.setTag(null);
        this.tvVideochatAskedUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 5);
        mCallback15 = new OnClickListener(this, 6);
        mCallback16 = new OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 replaces any earlier bits and stands for a full rebind, which the
                // constructor triggers for the first pass.
                mDirtyFlags = 0x8L;
        }
        // The chatmsg include is invalidated with this binding, so its views also rebind.
        includeChatmsg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include keeps this binding pending too.
        if (includeChatmsg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Ids other than BR.user and BR.click return false, leaving them to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so setClick changes no view; the
            // fixed callbacks read mClick when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        includeChatmsg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeChatmsg((com.solvotix.onetonechat.databinding.ChatmsgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeChatmsg(com.solvotix.onetonechat.databinding.ChatmsgBinding IncludeChatmsg, int fieldId) {
        // Only a change to all of the include's properties sets bit 0x1; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String userGetSweetCountJavaLangObjectNullUserGetSweetCount = null;
        int tvVideochatAskedFacousAndroidVisibility = 0;
        int userGetIsFocus = 0;
        com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse user = mUser;
        boolean userGetSweetCountGt99 = false;
        java.lang.String userGetSweetCountJavaLangString = null;
        int userGetSweetCount = 0;
        java.lang.String userGetNickName = null;
        android.view.View.OnClickListener click = mClick;
        boolean javaLangBooleanUserGetIsFocus = false;

        // Mask 0xa is the user bit plus full rebind. A null user leaves isFocus and sweetCount at
        // 0 and the nickname null, so tvVideochatAskedFacous is visible and the count shows 0.
        if ((dirtyFlags & 0xaL) != 0) {
                if (user != null) {
                    // read user.isFocus
                    userGetIsFocus = user.getIsFocus();
                    // read user.nickName
                    userGetNickName = user.getNickName();
                    // read user.sweetCount
                    userGetSweetCount = user.getSweetCount();
                }


                // read user.isFocus == 1
                javaLangBooleanUserGetIsFocus = (userGetIsFocus) == (1);
                // read user.sweetCount > 99
                userGetSweetCountGt99 = (userGetSweetCount) > (99);
            // Each branch records its chosen case in the local flags: 0x80 or 0x40 for the isFocus
            // test, and 0x20 or 0x10 for the count test.
            if((dirtyFlags & 0xaL) != 0) {
                if(javaLangBooleanUserGetIsFocus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userGetSweetCountGt99) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read user.isFocus == 1 ? View.INVISIBLE : View.VISIBLE
            tvVideochatAskedFacousAndroidVisibility = ((javaLangBooleanUserGetIsFocus) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // String.valueOf runs only when the count is 99 or less. For example, a count of 150 sets
        // 0x20 and skips this step, giving "99+"; a count of 42 sets 0x10 and gives "42".
        if ((dirtyFlags & 0x10L) != 0) {

                // read String.valueOf(user.sweetCount)
                userGetSweetCountJavaLangString = java.lang.String.valueOf(userGetSweetCount);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read user.sweetCount > 99 ? "99+" : String.valueOf(user.sweetCount)
                userGetSweetCountJavaLangObjectNullUserGetSweetCount = ((userGetSweetCountGt99) ? ("99+") : (userGetSweetCountJavaLangString));
        }
        // The seven listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivVideochatAskedBeauty.setOnClickListener(mCallback13);
            this.ivVideochatAskedCameraSwitch.setOnClickListener(mCallback14);
            this.ivVideochatAskedClosed.setOnClickListener(mCallback11);
            this.ivVideochatAskedMessage.setOnClickListener(mCallback15);
            this.ivVideochatAskedSetting.setOnClickListener(mCallback12);
            this.smallVideochatAskedViewContainer.setOnClickListener(mCallback16);
            this.tvVideochatAskedFacous.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // INVISIBLE keeps the view's space in the layout while it is hidden for a user with
            // isFocus 1.
            this.tvVideochatAskedFacous.setVisibility(tvVideochatAskedFacousAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideochatAskedSweetValue, userGetSweetCountJavaLangObjectNullUserGetSweetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideochatAskedUsername, userGetNickName);
        }
        // The include's pending bindings run in the same pass, after this binding's views.
        executeBindingsOn(includeChatmsg);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        android.view.View.OnClickListener click = mClick;
        // Every source id from 1 to 7 does the same thing: it passes the tapped view to mClick,
        // read at tap time, and does nothing while mClick is null. Any other id is ignored.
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
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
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
        flag 0 (0x1L): includeChatmsg
        flag 1 (0x2L): user
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): user.sweetCount > 99 ? "99+" : String.valueOf(user.sweetCount)
        flag 5 (0x20L): user.sweetCount > 99 ? "99+" : String.valueOf(user.sweetCount)
        flag 6 (0x40L): user.isFocus == 1 ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): user.isFocus == 1 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}

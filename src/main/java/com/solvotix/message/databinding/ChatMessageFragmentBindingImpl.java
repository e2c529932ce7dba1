/*
 * Binds the chat message screen's views to the me, user and click values. Each of the seven
 * clickable views gets a fixed wrapper listener, made once in the constructor. A tap reaches
 * _internalCallbackOnClick with that wrapper's source id and is passed to whatever click listener
 * is set at that moment. In mDirtyFlags, bit 0x1 marks me, 0x2 marks user, 0x4 marks click and 0x8
 * asks for a full refresh. executeBindings updates only the groups those bits touch: icon
 * visibility from me, texts and button visibility from user, and the listeners only on a full
 * refresh.
 */
package com.solvotix.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.BR;
import com.solvotix.message.R;

public class ChatMessageFragmentBindingImpl extends ChatMessageFragmentBinding implements com.solvotix.message.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_message_input, 10);
        // These views are reached by id only and carry no expressions: etMessageInput sits in slot
        // 10 and lmrMessageList in slot 11.
        sViewsWithIds.put(R.id.lmr_message_list, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Wrappers for the seven clickable views. Each field's number is one above the source id it is
     * built with, so mCallback2 carries id 1 and mCallback8 carries id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ChatMessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills twelve slots. Slot 0 is the root layout, slots 1 to 9 hold the views
        // with expressions, and slots 10 and 11 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatMessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.solvotix.common.component.base.view.LoadMoreRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each view that has an expression and on the root. etMessageInput and
        // lmrMessageList are left as they are.
        this.btMessageFacous.setTag(null);
        this.btMessageSend.setTag(null);
        this.imgMessageBack.setTag(null);
        this.imgMessageGift.setTag(null);
        this.imgMessageMore.setTag(null);
        this.imgMessagePicture.setTag(null);
        this.imgMessageVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageSweet.setTag(null);
        this.tvMessageUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.solvotix.message.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.solvotix.message.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.solvotix.message.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.solvotix.message.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.solvotix.message.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.solvotix.message.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.solvotix.message.generated.callback.OnClickListener(this, 2);
        // This call must come after the wrappers are created, because the full refresh it requests
        // is what attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. The me mask 0x9 and the user mask 0xa both
                // include 0x8, so this one bit recomputes every group.
                mDirtyFlags = 0x8L;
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
        if (BR.me == variableId) {
            // A value of the wrong type fails its cast with ClassCastException. An unknown id
            // returns false and changes nothing.
            setMe((com.solvotix.common.component.User) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.solvotix.common.component.entity.UserInfo) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMe(@Nullable com.solvotix.common.component.User Me) {
        this.mMe = Me;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.me);
        super.requestRebind();
    }
    /**
     * Only reassigning the value marks a change. This binding registers no listener on the object,
     * so edits made inside a UserInfo that is already set appear only after another setUser call
     * or a full refresh.
     */
    public void setUser(@Nullable com.solvotix.common.component.entity.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is not tested in executeBindings. The wrappers read mClick on each tap, so a new
     * listener takes effect without the views being rewired.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock lets a setter that runs mid-pass set new bits for a
            // later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.solvotix.common.component.User me = mMe;
        com.solvotix.common.component.entity.UserInfo user = mUser;
        java.lang.String userName = null;
        java.lang.String userSweetStars = null;
        boolean userFollow = false;
        int meSexEqualsOneVImgMessageVideoAndroidVISIBLEImgMessageVideoAndroidGONEImgMessageGiftAndroidVISIBLEImgMessageGiftAndroidGONE = 0;
        int meSex = 0;
        int userFollowVBtMessageFacousAndroidINVISIBLEBtMessageFacousAndroidVISIBLE = 0;

        // Runs when me changed or on a full refresh. A null me leaves meSex at 0, so sex 1 gives
        // VISIBLE, while sex 0, sex 2 or a null me give GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            // read me.sex
            if (me != null) {
                meSex = me.getSex();
            }
            // read me.sex == 1
            boolean meSexEqualsOne = (meSex) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(meSexEqualsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read me.sex == 1 ? View.VISIBLE : View.GONE
            meSexEqualsOneVImgMessageVideoAndroidVISIBLEImgMessageVideoAndroidGONEImgMessageGiftAndroidVISIBLEImgMessageGiftAndroidGONE = ((meSexEqualsOne) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs when user changed or on a full refresh. With a null user, the name and sweet stars
        // stay null and follow stays false, so btMessageFacous is shown.
        if ((dirtyFlags & 0xaL) != 0) {
            // read user.name, user.sweetStars, user.follow
            if (user != null) {
                userName = user.getName();
                userSweetStars = user.getSweetStars();
                userFollow = user.isFollow();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userFollow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read (user.follow) ? (View.INVISIBLE) : (View.VISIBLE)
            userFollowVBtMessageFacousAndroidINVISIBLEBtMessageFacousAndroidVISIBLE = ((userFollow) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Listeners are set only on a full refresh. The wrappers are final and never replaced, so
        // one attachment lasts for the whole life of the binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btMessageFacous.setOnClickListener(mCallback4);
            this.btMessageSend.setOnClickListener(mCallback8);
            this.imgMessageBack.setOnClickListener(mCallback2);
            this.imgMessageGift.setOnClickListener(mCallback7);
            this.imgMessageMore.setOnClickListener(mCallback3);
            this.imgMessagePicture.setOnClickListener(mCallback5);
            this.imgMessageVideo.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // INVISIBLE keeps the button's space when user.follow is true. A false follow value or
            // a null user gives VISIBLE.
            this.btMessageFacous.setVisibility(userFollowVBtMessageFacousAndroidINVISIBLEBtMessageFacousAndroidVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageSweet, userSweetStars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageUsername, userName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both icons take the same value, so they are always shown or hidden together.
            this.imgMessageGift.setVisibility(meSexEqualsOneVImgMessageVideoAndroidVISIBLEImgMessageVideoAndroidGONEImgMessageGiftAndroidVISIBLEImgMessageGiftAndroidGONE);
            this.imgMessageVideo.setVisibility(meSexEqualsOneVImgMessageVideoAndroidVISIBLEImgMessageVideoAndroidGONEImgMessageGiftAndroidVISIBLEImgMessageGiftAndroidGONE);
        }
    }
    /**
     * Entry point for taps on the seven wrapped views. Reading mClick once means the null check
     * and the call below both use the same listener.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        android.view.View.OnClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        // All seven ids behave the same way: the tapped view is passed to click.onClick, and the
        // tap is dropped when click is null. An id outside 1 to 7 does nothing.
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
}

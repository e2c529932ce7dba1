/*
 * Fills in the base binding's view fields from the inflated tree, records pending work in the
 * bitmask mDirtyFlags, and applies that work in executeBindings. setUser, setClick, invalidateAll
 * and a change in the nested chatmsg binding each set bits under synchronized(this); the first
 * three also call requestRebind. executeBindings snapshots and clears the mask. When the user bit
 * or the full-invalidation bit is set, it recomputes the visibility of tvVideochatFacous, the
 * capped sweet-count text and the nickname. Only a full invalidation attaches the eight click
 * callbacks. Each callback carries a source id from 1 to 8 and lands in _internalCallbackOnClick,
 * which forwards the tapped view to whatever mClick holds at that moment.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.generated.callback.OnClickListener;

public class VideochatAskComunicationFragmentBindingImpl extends VideochatAskComunicationFragmentBinding implements OnClickListener.Listener {

    /**
     * Slot 0, the root, includes the chatmsg layout, whose binding lands at index 11 of the
     * 15-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"chatmsg"},
            new int[] {11},
            new int[] {com.solvotix.onetonechat.R.layout.chatmsg});
        // Views located by resource id rather than by binding tag, mapped to array indexes 12 to
        // 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_videochat_time, 12);
        sViewsWithIds.put(R.id.small_videochat_ask_view_cameraclose_layer, 13);
        sViewsWithIds.put(R.id.gift_control_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each mCallbackNN wraps this binding with its own source id, assigned in the constructor:
     * mCallback17 is id 1, and so on up to mCallback24, which is id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view and fills a 15-element array, indexed as set out in
     * sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public VideochatAskComunicationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 covers the included chatmsg binding, which onFieldChange sees as
     * local field 0. Each array index is cast to its view type here; for example, index 1 becomes
     * tvVideochatUsername.
     */
    private VideochatAskComunicationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.solvotix.onetonechat.component.view.GiftControlLayout) bindings[14]
            , (com.solvotix.onetonechat.databinding.ChatmsgBinding) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer carry
        // binding markers.
        this.ivVideochatBeauty.setTag(null);
        this.ivVideochatCameraSwitch.setTag(null);
        this.ivVideochatClosed.setTag(null);
        this.ivVideochatGift.setTag(null);
        this.ivVideochatMessage.setTag(null);
        this.ivVideochatSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smallVideoViewContainer.setTag(null);
        this.tvVideochatFacous.setTag(null);
        this.tvVideochatSweetValue.setTag(null);
        this.tvVideochatUsername.setTag(null);
        // Stores this binding on the root so that a later lookup from the root view returns this
        // same object.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // The source id decides nothing beyond which case of the switch runs. For example,
        // ivVideochatClosed gets mCallback18, which is id 2.
        mCallback23 = new OnClickListener(this, 7);
        mCallback21 = new OnClickListener(this, 5);
        mCallback19 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 4);
        mCallback24 = new OnClickListener(this, 8);
        mCallback22 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 2);
        // Forces the first binding pass to be a full one, which attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the full-invalidation bit 0x8 instead of OR-ing it in. The
     * tests in executeBindings against 0xa include 0x8, so the user-derived values are still
     * recomputed. The nested binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includeChatmsg.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this mask is non-zero or the nested chatmsg binding has its own
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeChatmsg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. An unknown id returns false and leaves both fields
     * untouched. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so a binding pass triggered by the flag reads
     * the new user. The property-change notice reaches observers of BR.user.
     */
    @Override
    public void setUser(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    /**
     * executeBindings tests no check for bit 0x4 on its own. The callbacks read mClick at click
     * time, so a new listener takes effect without listeners being reattached.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the nested binding, so both share the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeChatmsg.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included chatmsg binding; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeChatmsg((com.solvotix.onetonechat.databinding.ChatmsgBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1 and returns true, which lets the base class
     * schedule a rebind. Bit 0x1 drives none of this binding's own views; the executeBindingsOn
     * call at the end handles the nested layout on every pass.
     */
    private boolean onChangeIncludeChatmsg(com.solvotix.onetonechat.databinding.ChatmsgBinding IncludeChatmsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, so setters that run during this pass set
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when user is null: isFocus 0, sweetCount 0 and nickName null.
        java.lang.String userGetSweetCountJavaLangObjectNullUserGetSweetCount = null;
        int tvVideochatFacousAndroidVisibility = 0;
        int userGetIsFocus = 0;
        com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse user = mUser;
        boolean userGetSweetCountGt99 = false;
        java.lang.String userGetSweetCountJavaLangString = null;
        int userGetSweetCount = 0;
        java.lang.String userGetNickName = null;
        android.view.View.OnClickListener click = mClick;
        boolean javaLangBooleanUserGetIsFocus = false;

        // 0xa is the user bit 0x2 together with the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {


                // With a null user the getters are skipped. The result is tvVideochatFacous
                // VISIBLE, sweet text "0" and username null.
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
            // The local mask records which branch each comparison took. Of the four branch bits,
            // only 0x10 (count not above 99) is read later, so the string conversion happens only
            // when it is shown.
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
            tvVideochatFacousAndroidVisibility = ((javaLangBooleanUserGetIsFocus) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Examples: a sweetCount of 42 sets 0x10, which yields "42". A count of 99 also sets 0x10,
        // which yields "99". A count of 150 sets 0x20, so this block is skipped and the text
        // becomes "99+".
        if ((dirtyFlags & 0x10L) != 0) {

                // read String.valueOf(user.sweetCount)
                userGetSweetCountJavaLangString = java.lang.String.valueOf(userGetSweetCount);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read user.sweetCount > 99 ? "99+" : String.valueOf(user.sweetCount)
                userGetSweetCountJavaLangObjectNullUserGetSweetCount = ((userGetSweetCountGt99) ? ("99+") : (userGetSweetCountJavaLangString));
        }
        // Runs only on a full invalidation. Setting a new click listener therefore never
        // reattaches these callbacks.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivVideochatBeauty.setOnClickListener(mCallback21);
            this.ivVideochatCameraSwitch.setOnClickListener(mCallback22);
            this.ivVideochatClosed.setOnClickListener(mCallback18);
            this.ivVideochatGift.setOnClickListener(mCallback19);
            this.ivVideochatMessage.setOnClickListener(mCallback23);
            this.ivVideochatSetting.setOnClickListener(mCallback20);
            this.smallVideoViewContainer.setOnClickListener(mCallback24);
            this.tvVideochatFacous.setOnClickListener(mCallback17);
        }
        // All three views are refreshed together whenever the user changes or everything is
        // invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvVideochatFacous.setVisibility(tvVideochatFacousAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideochatSweetValue, userGetSweetCountJavaLangObjectNullUserGetSweetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideochatUsername, userGetNickName);
        }
        // Runs the nested chatmsg binding's pending work on every pass, after this binding's own
        // views.
        executeBindingsOn(includeChatmsg);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        android.view.View.OnClickListener click = mClick;



        // All eight ids behave the same way: they read mClick at tap time and pass it the tapped
        // view only if it is non-null. Any other id does nothing. The listener has to tell the
        // views apart by the view it receives.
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
            case 8: {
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

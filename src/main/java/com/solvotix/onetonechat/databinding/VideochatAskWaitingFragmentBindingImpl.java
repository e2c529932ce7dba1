/*
 * Fills a ConstraintLayout screen from a user object and a click listener, and passes both to an
 * included VideochatAskComunicationFragmentBinding. setUser and setClick store their value, set
 * dirty bits 0x2 and 0x4, and request a rebind; invalidateAll sets bit 0x8 and also invalidates
 * the include. executeBindings puts the user's head image and nickname into the picture and name
 * views, forwards user and click to the include according to the bits, then rebinds the include in
 * the same pass. The hang-up button carries a fixed callback that looks up the current click only
 * when tapped.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.BR;

/**
 * Binds the callee's picture and name and the hang-up click of the caller's waiting screen, and
 * hands user and click on to the included in-call panel.
 */
public class VideochatAskWaitingFragmentBindingImpl extends VideochatAskWaitingFragmentBinding implements com.solvotix.onetonechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The include sits under the root (slot 0) and is stored at slot 4,
        // together with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"videochat_ask_comunication_fragment"},
            new int[] {4},
            new int[] {com.solvotix.onetonechat.R.layout.videochat_ask_comunication_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id at slots 5 to 8. Slots 1 to 3 are the
        // picture, name and hang-up views.
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_video_view_container, 5);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_videochat_ask_view_cameraclose_layer, 6);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_wait_accept_tip, 7);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_wait_cancel, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public VideochatAskWaitingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideochatAskWaitingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the include, which onFieldChange
        // watches.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (com.solvotix.onetonechat.databinding.VideochatAskComunicationFragmentBinding) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.ivVideochatWaitHangup.setTag(null);
        this.ivVideochatWaitUserpic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideochatWaitUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.solvotix.onetonechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full rebind here also refreshes the included panel.
        includeVideochatComunication.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeVideochatComunication.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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

    public void setUser(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeVideochatComunication.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeVideochatComunication((com.solvotix.onetonechat.databinding.VideochatAskComunicationFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeVideochatComunication(com.solvotix.onetonechat.databinding.VideochatAskComunicationFragmentBinding IncludeVideochatComunication, int fieldId) {
        // Only a change to all of the include's properties sets bit 0x1. Any other field id is
        // ignored and reported as unhandled.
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
        java.lang.String java_lang_String_userNickName = null;
        java.lang.String java_lang_String_userHeadImage = null;
        com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse User = mUser;
        android.view.View.OnClickListener Click = mClick;
        // Mask 0xa is the user bit 0x2 plus the full-rebind bit 0x8. With a null user both strings
        // stay null and are still applied below.
        if ((dirtyFlags & 0xaL) != 0) {
                if (User != null) {
                    // read User.nickName
                    java_lang_String_userNickName = User.getNickName();
                    // read User.headImage
                    java_lang_String_userHeadImage = User.getHeadImage();
                }
        }
        // The hang-up listener is set only on a full rebind, since mCallback5 never changes and
        // reads mClick when tapped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivVideochatWaitHangup.setOnClickListener(mCallback5);
        }
        // Mask 0xc covers click and full rebind. For example, setUser alone leaves flags at 0x2:
        // 0x2 & 0xc is zero, so the include's click is left as is, while 0x2 & 0xa passes and the
        // user views refresh. Bit 0x1 is in none of these masks, so an include change only reaches
        // the executeBindingsOn call below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeVideochatComunication.setClick(Click);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeVideochatComunication.setUser(User);
            com.solvotix.common.component.util.Binding.bindImgUrl(this.ivVideochatWaitUserpic, java_lang_String_userHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideochatWaitUsername, java_lang_String_userNickName);
        }
        // Runs the include's own pending bindings now, after its user and click have been set
        // above.
        executeBindingsOn(includeVideochatComunication);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickJavaLangObjectNull = false;
        android.view.View.OnClickListener Click = mClick;
        switch(sourceId) {
            case 1: {
                Click = mClick;

                // The null test runs at tap time. A tap before any click is set does nothing, and
                // a later setClick takes effect without a rebind.
                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeVideochatComunication
        flag 1 (0x2L): user
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the waiting layout: the constructor maps the view tree into a 16-slot array, hands the
 * typed views to the superclass, creates three click callbacks with source ids 1 to 3 and marks
 * everything dirty. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, writes the user's nickname and
 * head image into views, forwards user and click to the included binding, and attaches the
 * listeners once. Each callback reads mClick at click time, so a listener set later takes effect
 * without being reattached.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.BR;

public class VideochatAskedWaitingFragmentBindingImpl extends VideochatAskedWaitingFragmentBinding implements com.solvotix.onetonechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, indices 0 to 15 of the bindings array; the include rule says slot 0, the
        // root, contains the communication layout whose binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"videochat_asked_comunication_fragment"},
            new int[] {6},
            new int[] {com.solvotix.onetonechat.R.layout.videochat_asked_comunication_fragment});
        // Views that only need an id lookup and their slots, 7 to 15; slots 1 to 5 are views with
        // binding expressions found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_videochat_asked_view_container, 7);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_videochat_asked_view_cameraclose_layer, 8);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.vv_videochat_asked_waiting_layer, 9);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.cl_layer_container, 10);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_layer_tip, 11);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_wait_tip, 12);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_wait_cancel, 13);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_wait_accept, 14);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_asked_trycard_tip, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each wrapper calls back into _internalCallbackOnClick with its own source id: 1 is for
     * btDialogIknow, 2 for the hangup image, 3 for the accept image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public VideochatAskedWaitingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VideochatAskedWaitingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observable local field, the included binding, which
        // onFieldChange sees as localFieldId 0; for example bindings[3] becomes the username text
        // view and bindings[5] the accept image.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.solvotix.onetonechat.databinding.VideochatAskedComunicationFragmentBinding) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clearing these tags removes the markers mapBindings used to find the views; setRootTag
        // then tags the root with this binding so bind can find it again.
        this.btDialogIknow.setTag(null);
        this.ivVideochatAskedWaitAccept.setTag(null);
        this.ivVideochatAskedWaitHangup.setTag(null);
        this.ivVideochatAskedWaitUserpic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideochatAskedWaitUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.solvotix.onetonechat.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.solvotix.onetonechat.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.solvotix.onetonechat.generated.callback.OnClickListener(this, 2);
        // Marks all bindings dirty so the first executeBindings pass runs every block, including
        // the one-time listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone suffices because each mask below includes it: 0x8 & 0xa and 0x8 &
                // 0xc are both nonzero.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated as well, so its own values are rebound on the next
        // pass.
        includeVideochatAskedComunication.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this object's flags or the included binding's flags
        // are set.
        if (includeVideochatAskedComunication.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout has no such variable.
        if (BR.user == variableId) {
            setUser((com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse User) {
        this.mUser = User;
        synchronized(this) {
            // Sets the user bit; the view update happens later in executeBindings after
            // requestRebind schedules it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Click bit 0x4, handled by the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe lifecycle-aware data.
        includeVideochatAskedComunication.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered through the count of 1 in the
                // constructor.
                return onChangeIncludeVideochatAskedComunication((com.solvotix.onetonechat.databinding.VideochatAskedComunicationFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeVideochatAskedComunication(com.solvotix.onetonechat.databinding.VideochatAskedComunicationFragmentBinding IncludeVideochatAskedComunication, int fieldId) {
        // Only a whole-object change marks bit 0x1; no mask below tests that bit, but
        // executeBindingsOn at the end still runs the included binding's own updates.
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
            // Copy and clear under the lock, so a setter that runs during this pass sets bits for
            // the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String java_lang_String_userNickName = null;
        java.lang.String java_lang_String_userHeadImage = null;
        com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse User = mUser;
        android.view.View.OnClickListener Click = mClick;

        // 0xa is the user bit 0x2 plus the full-invalidate bit 0x8. A null user leaves both
        // strings null, and those nulls are still passed to the views below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (User != null) {
                    // read User.nickName
                    java_lang_String_userNickName = User.getNickName();
                    // read User.headImage
                    java_lang_String_userHeadImage = User.getHeadImage();
                }
        }
        // Listeners are attached only when the full-invalidate bit is set, because the callbacks
        // themselves never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btDialogIknow.setOnClickListener(mCallback7);
            this.ivVideochatAskedWaitAccept.setOnClickListener(mCallback9);
            this.ivVideochatAskedWaitHangup.setOnClickListener(mCallback8);
        }
        // 0xc is the click bit 0x4 plus 0x8, so the included binding gets the listener on the
        // first pass and on every setClick call.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeVideochatAskedComunication.setClick(Click);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeVideochatAskedComunication.setUser(User);
            // The head image URL may be null when no user is set.
            com.solvotix.common.component.util.Binding.bindImgUrl(this.ivVideochatAskedWaitUserpic, java_lang_String_userHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideochatAskedWaitUsername, java_lang_String_userNickName);
        }
        // Runs the included binding's pending updates right away, in the same pass as this one.
        executeBindingsOn(includeVideochatAskedComunication);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        android.view.View.OnClickListener Click = mClick;



        // All three cases behave the same way: they read the current mClick and, when it is not
        // null, pass the clicked view to it; a null listener makes the click do nothing.
        switch(sourceId) {
            case 3: {
                // click
                Click = mClick;

                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // click
                Click = mClick;

                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click
                Click = mClick;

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
        flag 0 (0x1L): includeVideochatAskedComunication
        flag 1 (0x2L): user
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Fills a user profile screen from one UserInfo object and routes six clickable views to a single
 * click listener. A long bitmask of dirty flags decides what gets refreshed. The setters store the
 * new value, set their bit and request a rebind. executeBindings then copies and clears the mask
 * under the object lock, works out text, backgrounds and visibilities from the user, and writes
 * them into the views. Bit 0x4 means a full refresh, and it is the only case that attaches the six
 * click forwarders. Each forwarder calls _internalCallbackOnClick with its own id, and that method
 * hands the click to whatever listener is set at that moment.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.R;

/**
 * Implements the Listener interface so the six forwarder objects built in the constructor can send
 * clicks back here, each tagged with a numeric id from 1 to 6.
 */
public class UserCenterFragmentBindingImpl extends UserCenterFragmentBinding implements com.solvotix.lovebirds.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that have no binding expression to their slots in the
        // bindings array. Slots 18 to 23 follow the expression-bound views, which sit in slots 0
        // to 17, and together they make the 24 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 18);
        sViewsWithIds.put(R.id.view_userinfo_bg, 19);
        sViewsWithIds.put(R.id.tv_grade_text, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.tv_remark_text, 22);
        sViewsWithIds.put(R.id.group, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public UserCenterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated hierarchy into a 24-slot array, one slot per indexed
        // view. The private constructor then casts each slot into its typed field, so slot numbers
        // here must match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UserCenterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 argument is the number of observed local fields. None are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[19]
            );
        // Each bound view's tag is reset to null once the view has been mapped, so the tag no
        // longer holds a binding marker.
        this.btFollow.setTag(null);
        this.btPrivateChat.setTag(null);
        this.btVideoChat.setTag(null);
        this.ivBack.setTag(null);
        this.ivHead.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAge.setTag(null);
        this.tvCountry.setTag(null);
        this.tvGrade.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvName.setTag(null);
        this.tvNoEvaluate.setTag(null);
        this.tvRemark.setTag(null);
        this.tvState.setTag(null);
        this.tvSweetValue.setTag(null);
        // Ties this binding object to the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 2);
        // With the forwarder just above, these lines create one listener per id from 1 to 6. The
        // 0x4 block of executeBindings attaches them to views; for example, this one, id 5, goes
        // to btPrivateChat, and id 1 goes to ivBack.
        mCallback50 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 6);
        mCallback49 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with just the 0x4 bit. The first bind therefore
        // attaches the click forwarders and, because 0x4 is also part of the 0x5 test, fills the
        // user fields too, even while mUserInfo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 or 0x2 bits are
                // dropped. Nothing is lost, because 0x4 alone makes every 0x5 test and the
                // listener block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked; with sIncludes null there are no included
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 10 or 2, so the caller knows the variable was not
        // taken here.
        if (10 == variableId) {
            setUserInfo((com.solvotix.common.component.entity.UserInfo) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.solvotix.common.component.entity.UserInfo UserInfo) {
        // The field is written before the bit is set, so a rebind that sees the 0x1 bit also sees
        // the new user.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using id 10, the same id setVariable uses for the user.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Setting the listener marks only 0x2, and no block in executeBindings tests that bit, so
        // no view is rebound. The forwarders read mClick when a click happens, so a new listener
        // takes effect on the next click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no fields are observed. Changes made inside a UserInfo object reach
        // the views only through another setUserInfo call or through invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so bits set by setters during this pass
        // start a later pass instead of being lost. Branch bits are then added only to the local
        // copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoYearJavaLangString = null;
        java.lang.String userInfoYear = null;
        int userInfoIsActive = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive1 = false;
        android.graphics.drawable.Drawable tvStateAndroidDrawableOfflineStateBgTvStateTvStateAndroidDrawableBusyStateBgTvState = null;
        android.graphics.drawable.Drawable tvStateAndroidDrawableOfflineStateBgTvStateTvStateAndroidDrawableBusyStateBgTvStateTvStateAndroidDrawableOnlineStateBgTvState = null;
        android.graphics.drawable.Drawable tvAgeAndroidDrawableTvAgeAndroidDrawableHopaIconBoyTvAgeTvAgeAndroidDrawableHopaIconGirlTvAge = null;
        com.solvotix.common.component.entity.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoSweetStars = null;
        int androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize = 0;
        int tvLabel1VISIBLETvLabel1GONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize0ViewGONEView = 0;
        java.lang.String userInfoCountryName = null;
        java.lang.String userInfoUserPic = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoSex1 = false;
        java.lang.String userInfoVideoScore = null;
        int userInfoSex = 0;
        int tvLabel3VISIBLETvLabel3GONE = 0;
        int tvLabel2VISIBLETvLabel2GONE = 0;
        android.view.View.OnClickListener click = mClick;
        java.lang.String userInfoName = null;
        java.util.List<com.solvotix.common.component.entity.UserInfo.Label> userInfoLabels = null;

        // 0x5 combines the user bit and the full-refresh bit. User-derived values are therefore
        // recomputed after setUserInfo or invalidateAll, but not after setClick.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user every getter is skipped. The locals keep their defaults: null
                // strings and list, sex 0, isActive 0. The result is the girl icon, the offline
                // background, all three labels hidden and tvNoEvaluate shown.
                if (userInfo != null) {
                    // read userInfo.year
                    userInfoYearJavaLangString = userInfo.getYear();
                    // read userInfo.isActive
                    userInfoIsActive = userInfo.getIsActive();
                    // read userInfo.countryName
                    userInfoCountryName = userInfo.getCountryName();
                    // read userInfo.userPic
                    userInfoUserPic = userInfo.getUserPic();
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                    // read userInfo.videoScore
                    userInfoVideoScore = userInfo.getVideoScore();
                    // read userInfo.labels
                    userInfoLabels = userInfo.getLabels();
                    // read userInfo.sweetStars
                    userInfoSweetStars = userInfo.getSweetStars();
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                }


                // read String.valueOf(userInfo.year)
                userInfoYear = java.lang.String.valueOf(userInfoYearJavaLangString);
                // read (userInfo.isActive) == (1)
                androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive = (userInfoIsActive) == (1);
                // read (userInfo.sex) == (1)
                androidxDatabindingViewDataBindingSafeUnboxUserInfoSex1 = (userInfoSex) == (1);
            // Records which side of isActive == 1 was taken. The 0x8000 bit (not online) gates the
            // busy/offline test further down, so that test only runs when the user is not online.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Records the sex test in the local mask as 0x100 when sex == 1 and 0x80 otherwise,
            // following the flag map at the end of the class.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUserInfoSex1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // The label count stays 0 when the list is null, so a user without a list is
                // treated the same as one with an empty list.
                if (userInfoLabels != null) {
                    // read userInfo.labels.size()
                    androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize = userInfoLabels.size();
                }


                // read (userInfo.sex) == (1) ? @drawable/hopa_icon_boy : @drawable/hopa_icon_girl
                tvAgeAndroidDrawableTvAgeAndroidDrawableHopaIconBoyTvAgeTvAgeAndroidDrawableHopaIconGirlTvAge = androidxDatabindingViewDataBindingSafeUnboxUserInfoSex1 ? getDrawableFromResource(tvAge, R.drawable.hopa_icon_boy) : getDrawableFromResource(tvAge, R.drawable.hopa_icon_girl);


                // read (userInfo.labels.size()) > (0)
                boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize0 = (androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize) > (0);
                // read (userInfo.labels.size()) > (1)
                boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize1 = (androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize) > (1);
                // read (userInfo.labels.size()) > (2)
                boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize2 = (androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize) > (2);
            // Both 0x40 and 0x400 record size > 0, and 0x20 and 0x200 record the opposite. The
            // flag map lists this condition twice, so two bit pairs hold the same outcome.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: with two labels, size 2 makes > 0 and > 1 true but > 2 false. tvLabel1 and
            // tvLabel2 become VISIBLE and tvLabel3 GONE, and tvNoEvaluate, which uses the inverse
            // of > 0, becomes GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (userInfo.labels.size()) > (0) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize0ViewGONEView = ((androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (userInfo.labels.size()) > (0) ? View.VISIBLE : View.GONE
                tvLabel1VISIBLETvLabel1GONE = ((androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (userInfo.labels.size()) > (1) ? View.VISIBLE : View.GONE
                tvLabel2VISIBLETvLabel2GONE = ((androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (userInfo.labels.size()) > (2) ? View.VISIBLE : View.GONE
                tvLabel3VISIBLETvLabel3GONE = ((androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {



                // read (userInfo.isActive) == (2)
                androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive1 = (userInfoIsActive) == (2);
            // Reached only when the user is not online. isActive == 2 picks busy_state_bg; any
            // other value, including the 0 left by a null user, picks offline_state_bg.
            if((dirtyFlags & 0x8000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (userInfo.isActive) == (2) ? @drawable/busy_state_bg : @drawable/offline_state_bg
                tvStateAndroidDrawableOfflineStateBgTvStateTvStateAndroidDrawableBusyStateBgTvState = androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive1 ? getDrawableFromResource(tvState, R.drawable.busy_state_bg) : getDrawableFromResource(tvState, R.drawable.offline_state_bg);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // read (userInfo.isActive) == (1) ? @drawable/online_state_bg : (userInfo.isActive) == (2) ? @drawable/busy_state_bg : @drawable/offline_state_bg
                tvStateAndroidDrawableOfflineStateBgTvStateTvStateAndroidDrawableBusyStateBgTvStateTvStateAndroidDrawableOnlineStateBgTvState = androidxDatabindingViewDataBindingSafeUnboxUserInfoIsActive ? getDrawableFromResource(tvState, R.drawable.online_state_bg) : tvStateAndroidDrawableOfflineStateBgTvStateTvStateAndroidDrawableBusyStateBgTvState;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, because the forwarders are final and never change. The
            // ids are ivBack 1, ivMore 2, btFollow 3, tvRemark 4, btPrivateChat 5 and btVideoChat
            // 6.
            this.btFollow.setOnClickListener(mCallback48);
            this.btPrivateChat.setOnClickListener(mCallback50);
            this.btVideoChat.setOnClickListener(mCallback51);
            this.ivBack.setOnClickListener(mCallback46);
            this.ivMore.setOnClickListener(mCallback47);
            this.tvRemark.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The views with no expressions (ivCover, the user-info background, the grade and
            // remark captions, the barrier and the group) are never written by this method.
            com.solvotix.common.component.util.Binding.bindImgUrl(this.ivHead, userInfoUserPic);
            // Example: sex 1 puts hopa_icon_boy behind the age text; 0, 2 or any other value gives
            // hopa_icon_girl.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAge, tvAgeAndroidDrawableTvAgeAndroidDrawableHopaIconBoyTvAgeTvAgeAndroidDrawableHopaIconGirlTvAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, userInfoYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, userInfoCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, userInfoVideoScore);
            this.tvLabel1.setVisibility(tvLabel1VISIBLETvLabel1GONE);
            this.tvLabel2.setVisibility(tvLabel2VISIBLETvLabel2GONE);
            this.tvLabel3.setVisibility(tvLabel3VISIBLETvLabel3GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoName);
            this.tvNoEvaluate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUserInfoLabelsSize0ViewGONEView);
            // Example: isActive 1 gives online_state_bg, 2 gives busy_state_bg, and 0, 3 or any
            // other value gives offline_state_bg.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvState, tvStateAndroidDrawableOfflineStateBgTvStateTvStateAndroidDrawableBusyStateBgTvStateTvStateAndroidDrawableOnlineStateBgTvState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSweetValue, userInfoSweetStars);
        }
    }
    /**
     * All six ids do the same thing: they pass the clicked view to the current click listener. The
     * listener must tell the views apart by the view it receives. A click before setClick, or
     * after setting null, does nothing, and an id outside 1 to 6 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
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
        0x1L: userInfo
        0x2L: click
        0x4L: invalidate all
        0x8L / 0x10L: userInfo.isActive == 2 (false / true)
        0x20L / 0x40L: userInfo.labels.size() > 0 (false / true)
        0x80L / 0x100L: userInfo.sex == 1 (false / true)
        0x200L / 0x400L: userInfo.labels.size() > 0 (false / true)
        0x800L / 0x1000L: userInfo.labels.size() > 2 (false / true)
        0x2000L / 0x4000L: userInfo.labels.size() > 1 (false / true)
        0x8000L / 0x10000L: userInfo.isActive == 1 (false / true)
    flag mapping end*/
}

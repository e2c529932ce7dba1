/*
 * Binds a User and a shared click listener onto the profile screen's views. The constructor looks
 * up every view from the inflated layout, builds fourteen click dispatchers and calls
 * invalidateAll, which queues a first full pass. setUser and setClick store their value, raise a
 * dirty bit under the instance lock and request a rebind. executeBindings later snapshots and
 * clears those bits, derives display text and visibilities from the user, and pushes them to the
 * views. Each dispatcher routes back into _internalCallbackOnClick, which forwards the click to
 * whatever listener is stored at that moment.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.R;

/**
 * Implements the callback Listener interface so that each of its own dispatchers can hand a click
 * back to this instance together with a small integer source id.
 */
public class MeFragmentBindingImpl extends MeFragmentBinding implements com.solvotix.lovebirds.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id rather than by tag;
        // R.id.line lands in slot 23, which the constructor passes on as the plain View argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the label whose text is one of two fixed strings chosen by user sex.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Only its visibility is bound: INVISIBLE when sex is 1, otherwise VISIBLE.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Field numbers differ from source ids: each callback's id is its number minus twelve, so
     * mCallback23 dispatches id 11, and executeBindings attaches it to clInviteAward.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree into a 24-slot array, placing tagged views by their tag
     * index and id-only views by the sViewsWithIds table.
     */
    public MeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's tags, not the argument order, so the casts must match
        // the layout; a mismatched view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
            , (android.view.View) bindings[23]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // Tags used to locate views during mapping are cleared once each view is held in a field.
        this.clChatCard.setTag(null);
        this.clCustomer.setTag(null);
        this.clEarnAward.setTag(null);
        this.clIncome.setTag(null);
        this.clInviteAward.setTag(null);
        this.clSetting.setTag(null);
        this.clTryCardCount.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.swVideochatCard.setTag(null);
        this.tvAge.setTag(null);
        this.tvCardCount.setTag(null);
        this.tvFansCount.setTag(null);
        this.tvFansDes.setTag(null);
        this.tvFollowCount.setTag(null);
        this.tvFollowDes.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        this.tvSweetCount.setTag(null);
        this.tvSweetDes.setTag(null);
        this.viewMeInfo.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 3);
        // Each dispatcher keeps this binding and a fixed source id; clicks come back through
        // _internalCallbackOnClick with that id.
        mCallback23 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 12);
        mCallback17 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 13);
        mCallback13 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 14);
        mCallback22 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 6);
        // Called last so that every callback field is already set before the first pass attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4 rather than OR-ing it in; that single bit drives both blocks of
     * executeBindings, because the user mask 0x5 includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true for any raised bit, including 0x2 from setClick, even though no view block
     * depends on that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 is the user and 2 the click listener; a value of the wrong type throws
     * ClassCastException in the cast, and any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setUser((com.solvotix.common.component.User) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is raised, so the pass triggered here reads the new
     * user; null is allowed and makes the next pass show zero counts and default visibilities.
     */
    @Override
    public void setUser(@Nullable com.solvotix.common.component.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but no view needs rewiring: the dispatchers read mClick at click time, so the
     * new listener takes effect on the next click.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are tracked; the constructor passes a local field
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass raises fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the user is null; for example tvId then shows "ID:0" and
        // tvName gets null.
        int userFansCounts = 0;
        int userVideoCardCount = 0;
        java.lang.String userName = null;
        int userIsVideoCardOn = 0;
        int userSexEquals1ViewGONEViewVISIBLE = 0;
        com.solvotix.common.component.User user = mUser;
        boolean userIsVideoCardOnEquals1BooleanTrueBooleanFalse = false;
        java.lang.String userYearTvAgeResourcesGetStringYear = null;
        java.lang.String stringValueOfUserFocusCounts = null;
        java.lang.String userUserPic = null;
        java.lang.String userVideoCardCountString = null;
        java.lang.String stringFormatUserUserId = null;
        int userSexEquals1ViewINVISIBLEViewVISIBLE = 0;
        int userYear = 0;
        java.lang.String stringValueOfUserSweetCounts = null;
        int userSexEquals1ViewVISIBLEViewGONE = 0;
        int userFocusCounts = 0;
        int userSweetCounts = 0;
        int userUserId = 0;
        int userSexEquals1ViewVISIBLEViewINVISIBLE = 0;
        java.lang.String stringValueOfUserFansCounts = null;
        java.lang.String userSexEquals1String = null;
        int userSex = 0;
        android.view.View.OnClickListener click = mClick;

        // Mask 0x5 covers the setUser bit 0x1 and the full-invalidate bit 0x4, so user-derived
        // values are recomputed on either.
        if ((dirtyFlags & 0x5L) != 0) {

                // Strings are built even for a null user: userId 1234 formats as "ID:1234" using
                // the default locale, videoCardCount 3 becomes "3" plus a fixed suffix, and year
                // 25 becomes "25" plus the R.string.year text read through tvAge's resources.
                if (user != null) {
                    // read user.fansCounts
                    userFansCounts = user.getFansCounts();
                    // read user.videoCardCount
                    userVideoCardCount = user.getVideoCardCount();
                    // read user.name
                    userName = user.getName();
                    // read user.isVideoCardOn
                    userIsVideoCardOn = user.getIsVideoCardOn();
                    // read user.userPic
                    userUserPic = user.getUserPic();
                    // read user.year
                    userYear = user.getYear();
                    // read user.focusCounts
                    userFocusCounts = user.getFocusCounts();
                    // read user.sweetCounts
                    userSweetCounts = user.getSweetCounts();
                    // read user.userId
                    userUserId = user.getUserId();
                    // read user.sex
                    userSex = user.getSex();
                }
                // read String.valueOf(user.fansCounts)
                stringValueOfUserFansCounts = java.lang.String.valueOf(userFansCounts);
                // read (user.videoCardCount) + ("张")
                userVideoCardCountString = (userVideoCardCount) + ("张");
                // read (user.isVideoCardOn) == (1)
                boolean userIsVideoCardOnInteger1 = (userIsVideoCardOn) == (1);
                // read (user.year) + (tvAge.getResources().getString(R.string.year))
                userYearTvAgeResourcesGetStringYear = (userYear) + (this.tvAge.getResources().getString(R.string.year));
                // read String.valueOf(user.focusCounts)
                stringValueOfUserFocusCounts = java.lang.String.valueOf(userFocusCounts);
                // read String.valueOf(user.sweetCounts)
                stringValueOfUserSweetCounts = java.lang.String.valueOf(userSweetCounts);
                // read String.format("ID:%d", user.userId)
                stringFormatUserUserId = java.lang.String.format("ID:%d", userUserId);
                // read (user.sex) == (1)
                boolean userSexEquals1 = (userSex) == (1);
            // The switch is checked only when isVideoCardOn is exactly 1; 0, 2 or any other value
            // leaves it unchecked.
            if((dirtyFlags & 0x5L) != 0) {
                if(userIsVideoCardOnInteger1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Sex exactly 1 hides clChatCard and clEarnAward (GONE), shows clTryCardCount and
            // tvCardCount, makes mboundView14 INVISIBLE and picks the first label; any other
            // value, including 0 for a null user, gives the opposite.
            if((dirtyFlags & 0x5L) != 0) {
                if(userSexEquals1) {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                }
            }

                // read (user.isVideoCardOn) == (1) ? true : false
                userIsVideoCardOnEquals1BooleanTrueBooleanFalse = userIsVideoCardOnInteger1;
                // read (user.sex) == (1) ? View.GONE : View.VISIBLE
                userSexEquals1ViewGONEViewVISIBLE = ((userSexEquals1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (user.sex) == (1) ? View.INVISIBLE : View.VISIBLE
                userSexEquals1ViewINVISIBLEViewVISIBLE = ((userSexEquals1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read (user.sex) == (1) ? View.VISIBLE : View.GONE
                userSexEquals1ViewVISIBLEViewGONE = ((userSexEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (user.sex) == (1) ? View.VISIBLE : View.INVISIBLE
                userSexEquals1ViewVISIBLEViewINVISIBLE = ((userSexEquals1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (user.sex) == (1) ? "购买能量" : "我的收益"
                userSexEquals1String = ((userSexEquals1) ? ("购买能量") : ("我的收益"));
        }
        // Bit 0x4 comes only from invalidateAll, so listeners are attached on the first pass and
        // not again on setUser or setClick.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: viewMeInfo 1, tvSweetCount 2, tvFollowCount 3, tvFansCount 4,
            // tvSweetDes 5, tvFollowDes 6, tvFansDes 7, clIncome 8, clTryCardCount 9, clEarnAward
            // 10, clInviteAward 11, clChatCard 12, clCustomer 13, clSetting 14.
            this.clChatCard.setOnClickListener(mCallback24);
            this.clCustomer.setOnClickListener(mCallback25);
            this.clEarnAward.setOnClickListener(mCallback22);
            this.clIncome.setOnClickListener(mCallback20);
            this.clInviteAward.setOnClickListener(mCallback23);
            this.clSetting.setOnClickListener(mCallback26);
            this.clTryCardCount.setOnClickListener(mCallback21);
            this.tvFansCount.setOnClickListener(mCallback16);
            this.tvFansDes.setOnClickListener(mCallback19);
            this.tvFollowCount.setOnClickListener(mCallback15);
            this.tvFollowDes.setOnClickListener(mCallback18);
            this.tvSweetCount.setOnClickListener(mCallback14);
            this.tvSweetDes.setOnClickListener(mCallback17);
            this.viewMeInfo.setOnClickListener(mCallback13);
        }
        // clCustomer, clIncome, clInviteAward, clSetting and viewMeInfo get no visibility binding.
        // INVISIBLE keeps a view's space in the layout while GONE removes it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.clChatCard.setVisibility(userSexEquals1ViewGONEViewVISIBLE);
            this.clEarnAward.setVisibility(userSexEquals1ViewGONEViewVISIBLE);
            this.clTryCardCount.setVisibility(userSexEquals1ViewVISIBLEViewGONE);
            // The URL is handed to the helper as is, null when there is no user.
            com.solvotix.common.component.util.Binding.bindImgUrl(this.ivHead, userUserPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userSexEquals1String);
            this.mboundView14.setVisibility(userSexEquals1ViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swVideochatCard, userIsVideoCardOnEquals1BooleanTrueBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, userYearTvAgeResourcesGetStringYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardCount, userVideoCardCountString);
            this.tvCardCount.setVisibility(userSexEquals1ViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansCount, stringValueOfUserFansCounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowCount, stringValueOfUserFocusCounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, stringFormatUserUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSweetCount, stringValueOfUserSweetCounts);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Every case does the same thing: it forwards the clicked view to the listener stored now,
        // and does nothing if none is set. The listener must tell the views apart by the view
        // argument; ids outside 1 to 14 are ignored.
        switch(sourceId) {
            // Id 1 comes from viewMeInfo.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                android.view.View.OnClickListener click1 = mClick;


                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {



                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from tvSweetCount.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull2 = false;
                // click
                android.view.View.OnClickListener click2 = mClick;


                clickJavaLangObjectNull2 = (click2) != (null);
                if (clickJavaLangObjectNull2) {



                    click2.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from tvFollowCount.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull3 = false;
                // click
                android.view.View.OnClickListener click3 = mClick;


                clickJavaLangObjectNull3 = (click3) != (null);
                if (clickJavaLangObjectNull3) {



                    click3.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from tvFansCount.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull4 = false;
                // click
                android.view.View.OnClickListener click4 = mClick;


                clickJavaLangObjectNull4 = (click4) != (null);
                if (clickJavaLangObjectNull4) {



                    click4.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from tvSweetDes.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull5 = false;
                // click
                android.view.View.OnClickListener click5 = mClick;


                clickJavaLangObjectNull5 = (click5) != (null);
                if (clickJavaLangObjectNull5) {



                    click5.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from tvFollowDes.
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull6 = false;
                // click
                android.view.View.OnClickListener click6 = mClick;


                clickJavaLangObjectNull6 = (click6) != (null);
                if (clickJavaLangObjectNull6) {



                    click6.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from tvFansDes.
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull7 = false;
                // click
                android.view.View.OnClickListener click7 = mClick;


                clickJavaLangObjectNull7 = (click7) != (null);
                if (clickJavaLangObjectNull7) {



                    click7.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from clIncome.
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull8 = false;
                // click
                android.view.View.OnClickListener click8 = mClick;


                clickJavaLangObjectNull8 = (click8) != (null);
                if (clickJavaLangObjectNull8) {



                    click8.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from clTryCardCount.
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull9 = false;
                // click
                android.view.View.OnClickListener click9 = mClick;


                clickJavaLangObjectNull9 = (click9) != (null);
                if (clickJavaLangObjectNull9) {



                    click9.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from clEarnAward.
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull10 = false;
                // click
                android.view.View.OnClickListener click10 = mClick;


                clickJavaLangObjectNull10 = (click10) != (null);
                if (clickJavaLangObjectNull10) {



                    click10.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from clInviteAward.
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull11 = false;
                // click
                android.view.View.OnClickListener click11 = mClick;


                clickJavaLangObjectNull11 = (click11) != (null);
                if (clickJavaLangObjectNull11) {



                    click11.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from clChatCard.
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull12 = false;
                // click
                android.view.View.OnClickListener click12 = mClick;


                clickJavaLangObjectNull12 = (click12) != (null);
                if (clickJavaLangObjectNull12) {



                    click12.onClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from clCustomer.
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull13 = false;
                // click
                android.view.View.OnClickListener click13 = mClick;


                clickJavaLangObjectNull13 = (click13) != (null);
                if (clickJavaLangObjectNull13) {



                    click13.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from clSetting.
            case 14: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull14 = false;
                // click
                android.view.View.OnClickListener click14 = mClick;


                clickJavaLangObjectNull14 = (click14) != (null);
                if (clickJavaLangObjectNull14) {



                    click14.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}

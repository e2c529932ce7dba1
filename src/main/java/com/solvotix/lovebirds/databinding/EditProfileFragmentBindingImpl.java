/*
 * Binds the edit-profile screen's views to three variables: a sex value, a BindInfo record and one
 * click listener. Each typed setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, then pushes only the affected
 * text and visibility values into the views. Seven row containers each get a forwarding listener
 * that reports a numeric source id, and _internalCallbackOnClick sends every one of them to
 * whatever mClick holds at click time. invalidateAll sets the full-pass bit, so the constructor's
 * call makes the first pass both wire the listeners and fill every view.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.R;

public class EditProfileFragmentBindingImpl extends EditProfileFragmentBinding implements com.solvotix.lovebirds.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression get slots 14 to 21 in the bindings array,
        // after slots 0 to 13 used by bound views, which is why mapBindings in the public
        // constructor is sized 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 14);
        sViewsWithIds.put(R.id.tv_nickname_text, 15);
        sViewsWithIds.put(R.id.tv_nickname, 16);
        sViewsWithIds.put(R.id.cl_sex, 17);
        sViewsWithIds.put(R.id.cl_id, 18);
        sViewsWithIds.put(R.id.tv_id, 19);
        sViewsWithIds.put(R.id.tv_birthday, 20);
        sViewsWithIds.put(R.id.v_line_one, 21);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bit 0x1 marks sex, 0x2 bindInfo, 0x4 click and 0x8 a full pass; the initial -1 has every bit
     * set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public EditProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 22-slot array, bound views by their layout index and
        // the other id-bearing views by the sViewsWithIds entries; sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EditProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the superclass in its parameter order, which is not array
        // order (bindings[4] comes first, bindings[1] sixth); each cast must match the real view
        // type in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags removes the markers used to find bound views during mapping, now that
        // each view is held in a field.
        this.clAge.setTag(null);
        this.clBindPhone.setTag(null);
        this.clBindRenzheng.setTag(null);
        this.clBindWechat.setTag(null);
        this.clChangeBankCard.setTag(null);
        this.clHead.setTag(null);
        this.clNickname.setTag(null);
        // The root ScrollView has no superclass field, so this class keeps it from slot 0 itself.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBankNumber.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvRealname.setTag(null);
        this.tvSex.setTag(null);
        this.tvWxname.setTag(null);
        this.vLineTwo.setTag(null);
        // Attaches this binding to root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 3);
        // Each wrapper carries a source id from 1 to 7 that comes back through
        // _internalCallbackOnClick; executeBindings pairs them with rows, e.g. id 1 with clHead,
        // id 3 with clAge and id 7 with clChangeBankCard.
        mCallback43 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 7);
        mCallback42 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 6);
        mCallback37 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.solvotix.lovebirds.generated.callback.OnClickListener(this, 5);
        // Schedules the first pass only after the seven wrappers exist, because the full pass is
        // what installs them on the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending per-variable bits are dropped safely
                // because 0x8 is inside both the 0x9 and 0xa masks, so the full pass recomputes
                // every value anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 click bit that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes numeric variable ids to the typed setters; an unknown id returns false and
        // changes nothing, while a value of the wrong type throws ClassCastException at the cast.
        if (12 == variableId) {
            setSex((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setBindInfo((com.solvotix.lovebirds.entity.BindInfo) variable);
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
    public void setSex(@Nullable java.lang.Integer Sex) {
        // The field is written before the bit is set, so the pass that this bit triggers reads the
        // new value; observers are notified before the rebind is queued.
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setBindInfo(@Nullable com.solvotix.lovebirds.entity.BindInfo BindInfo) {
        this.mBindInfo = BindInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Bit 0x4 is not tested by any mask in executeBindings; the row wrappers read mClick on
        // every click, so a new listener takes effect without rewiring any view.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local observable fields, so there is never an observed
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock; a setter that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sex = mSex;
        com.solvotix.lovebirds.entity.BindInfo bindInfo = mBindInfo;
        java.lang.String sexInt1TvSexAndroidStringBoyTvSexAndroidStringGirl = null;
        int sexInt1ViewGONEViewVISIBLE = 0;
        java.lang.String bindInfoMobile = null;
        java.lang.String bindInfoRealName = null;
        java.lang.String bindInfoBankCard = null;
        java.lang.String bindInfoWxNickName = null;
        int bindInfoBankStatusInt1ViewVISIBLEViewGONE = 0;
        int bindInfoBankStatus = 0;
        android.view.View.OnClickListener click = mClick;

        // Runs when sex changed or on a full pass. safeUnbox turns a null sex into 0, so null acts
        // like any value other than 1: sex 1 gives the boy string and hides clBindRenzheng, while
        // sex 0 or null gives the girl string and shows it.
        if ((dirtyFlags & 0x9L) != 0) {
                // read sex == 1
                boolean sexInt1 = androidx.databinding.ViewDataBinding.safeUnbox(sex) == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(sexInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read sex == 1 ? View.GONE : View.VISIBLE
                sexInt1ViewGONEViewVISIBLE = ((sexInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read sex == 1 ? tvSex.getResources().getString(R.string.boy) : tvSex.getResources().getString(R.string.girl)
                sexInt1TvSexAndroidStringBoyTvSexAndroidStringGirl = ((sexInt1) ? (tvSex.getResources().getString(R.string.boy)) : (tvSex.getResources().getString(R.string.girl)));
        }
        // Runs when bindInfo changed or on a full pass. With a null bindInfo, all four strings
        // stay null and bankStatus stays 0, hiding the bank row; bankStatus 1 shows it, and any
        // other value such as 2 hides it.
        if ((dirtyFlags & 0xaL) != 0) {
                if (bindInfo != null) {
                    // read bindInfo.mobile
                    bindInfoMobile = bindInfo.getMobile();
                    // read bindInfo.realName
                    bindInfoRealName = bindInfo.getRealName();
                    // read bindInfo.bankCard
                    bindInfoBankCard = bindInfo.getBankCard();
                    // read bindInfo.wxNickName
                    bindInfoWxNickName = bindInfo.getWxNickName();
                    // read bindInfo.bankStatus
                    bindInfoBankStatus = bindInfo.getBankStatus();
                }
                // read bindInfo.bankStatus == 1
                boolean bindInfoBankStatusInt1 = bindInfoBankStatus == 1;
            if((dirtyFlags & 0xaL) != 0) {
                if(bindInfoBankStatusInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read bindInfo.bankStatus == 1 ? View.VISIBLE : View.GONE
                bindInfoBankStatusInt1ViewVISIBLEViewGONE = ((bindInfoBankStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full pass, since the wrappers never change; a setClick
        // call alone never reaches this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clAge.setOnClickListener(mCallback39);
            this.clBindPhone.setOnClickListener(mCallback41);
            this.clBindRenzheng.setOnClickListener(mCallback42);
            this.clBindWechat.setOnClickListener(mCallback40);
            this.clChangeBankCard.setOnClickListener(mCallback43);
            this.clHead.setOnClickListener(mCallback37);
            this.clNickname.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // clBindRenzheng's visibility follows sex, not bindInfo.
            this.clBindRenzheng.setVisibility(sexInt1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, sexInt1TvSexAndroidStringBoyTvSexAndroidStringGirl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The bank row and the vLineTwo divider share one visibility value, so they always
            // appear and disappear together.
            this.clChangeBankCard.setVisibility(bindInfoBankStatusInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankNumber, bindInfoBankCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhonenumber, bindInfoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealname, bindInfoRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWxname, bindInfoWxNickName);
            this.vLineTwo.setVisibility(bindInfoBankStatusInt1ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id does the same thing: it reads mClick once into a local and forwards the
        // clicked view only if that local is non-null, so a setClick(null) between the check and
        // the call cannot cause a NullPointerException. An id outside 1 to 7 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from the clChangeBankCard wrapper, and that row can only be clicked while
            // bankStatus 1 keeps it visible.
            case 7: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

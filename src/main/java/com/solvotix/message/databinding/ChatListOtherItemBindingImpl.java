/*
 * Turns the unread count into the state of three views in a chat list row: the text and text
 * colour of tvNotifyContent, and the visibility of tvNotifyStatus and tvNotifyTime. setUnreadCount
 * and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock, then writes the views. Bit 0x1 marks the count as
 * changed and bit 0x2 asks for a full refresh, so executeBindings acts when either is set.
 */
package com.solvotix.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.BR;
import com.solvotix.message.R;

public class ChatListOtherItemBindingImpl extends ChatListOtherItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id only and carry no expressions. The numbers are their slots
        // in the bindings array: ivNotifyHead sits at 4 and tvNotifyTitle at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notify_head, 4);
        sViewsWithIds.put(R.id.tv_notify_title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatListOtherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots. Slot 0 is the root layout, slots 1 to 3 hold
        // tvNotifyTime, tvNotifyContent and tvNotifyStatus, and slots 4 and 5 hold the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatListOtherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root and on each view that carries an expression. The id-only
        // views ivNotifyHead and tvNotifyTitle keep theirs.
        this.mboundView0.setTag(null);
        this.tvNotifyContent.setTag(null);
        this.tvNotifyStatus.setTag(null);
        this.tvNotifyTime.setTag(null);
        setRootTag(root);
        // The initializer has already set mDirtyFlags to all ones before this body runs.
        // invalidateAll narrows it to the full-refresh bit and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending count bit is folded into the full
                // refresh, which recomputes every view anyway.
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
        // Any id other than BR.unreadCount returns false and changes nothing. A value that is not
        // an Integer fails the cast with ClassCastException.
        if (BR.unreadCount == variableId) {
            setUnreadCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnreadCount(@Nullable java.lang.Integer UnreadCount) {
        // The views are not touched here. They change when executeBindings runs after the rebind
        // requested below.
        this.mUnreadCount = UnreadCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unreadCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (its local field count is 0), so it never has a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits while holding the lock means a setter running during this pass
            // sets fresh bits and gets its own later pass, instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer unreadCount = mUnreadCount;
        boolean unreadCountEqualsZero = false;
        boolean unreadCountEqualsZeroJavaLangObjectNullTvNotifyStatusAndroidStringNotifyContentString = false;
        int tvNotifyContentAndroidColorNofitycontentcolorTvNotifyContentAndroidColorColorAccent = 0;
        int unreadCountEqualsZeroVTvNotifyStatusAndroidVISIBLETvNotifyStatusAndroidGONE = 0;
        int unreadCountEqualsZeroVTvNotifyTimeAndroidINVISIBLETvNotifyTimeAndroidVISIBLE = 0;
        java.lang.String stringValueOfUnreadCountUnreadCountStringValueOfUnreadCount = null;
        boolean unreadCountBox = false;

        // Entered when the count changed (0x1) or a full refresh was asked for (0x2). safeUnbox
        // turns a null count into 0, so null takes the zero branch in every choice below.
        if ((dirtyFlags & 0x3L) != 0) {



                // read unreadCount == 0
                unreadCountEqualsZero = (androidx.databinding.ViewDataBinding.safeUnbox(unreadCount)) == (0);
                // read ((unreadCount) > (0))
                unreadCountBox = (androidx.databinding.ViewDataBinding.safeUnbox(unreadCount)) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(unreadCountEqualsZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(unreadCountBox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read if (unreadCount == 0)  {  tvNotifyContent.setTextColor(@color/text_999999);}  else  {  tvNotifyContent.setTextColor(@color/text_ff506c);}
            unreadCountEqualsZeroJavaLangObjectNullTvNotifyStatusAndroidStringNotifyContentString = unreadCountEqualsZero;
            // read unreadCount > 0 ? View.VISIBLE : View.GONE
            // read unreadCount == 0 ? View.INVISIBLE : View.VISIBLE

            tvNotifyContentAndroidColorNofitycontentcolorTvNotifyContentAndroidColorColorAccent = unreadCountEqualsZeroJavaLangObjectNullTvNotifyStatusAndroidStringNotifyContentString ? getColorFromResource(tvNotifyContent, R.color.text_999999) : getColorFromResource(tvNotifyContent, R.color.text_ff506c);
            // A count of zero or null shows one fixed message. Any other count is followed by a
            // fixed suffix, so 5 gives "5" plus that suffix and -2 gives "-2" plus it.
            stringValueOfUnreadCountUnreadCountStringValueOfUnreadCount = unreadCountEqualsZero ? "\u6ca1\u6709\u65b0\u7684\u901a\u77e5" : ((java.lang.String.valueOf(unreadCount))+("\u6761\u901a\u77e5"));
            // This value is driven by unreadCount > 0, not by the zero test. A count of 3 gives
            // VISIBLE, while 0, null or -1 give GONE.
            unreadCountEqualsZeroVTvNotifyStatusAndroidVISIBLETvNotifyStatusAndroidGONE = unreadCountBox ? View.VISIBLE : View.GONE;
            // INVISIBLE keeps the time view's space in the layout when the count is zero or null.
            // A negative count is non-zero here, so the time view stays VISIBLE.
            unreadCountEqualsZeroVTvNotifyTimeAndroidINVISIBLETvNotifyTimeAndroidVISIBLE = unreadCountEqualsZero ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For a count of 3, the content shows "3" plus the suffix in text_ff506c, and the
            // status and time views are both VISIBLE. For 0 or null, the content shows the fixed
            // message in text_999999, the status view is GONE and the time view is INVISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotifyContent, stringValueOfUnreadCountUnreadCountStringValueOfUnreadCount);
            this.tvNotifyContent.setTextColor(tvNotifyContentAndroidColorNofitycontentcolorTvNotifyContentAndroidColorColorAccent);
            this.tvNotifyStatus.setVisibility(unreadCountEqualsZeroVTvNotifyStatusAndroidVISIBLETvNotifyStatusAndroidGONE);
            this.tvNotifyTime.setVisibility(unreadCountEqualsZeroVTvNotifyTimeAndroidINVISIBLETvNotifyTimeAndroidVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

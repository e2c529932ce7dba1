/*
 * Keeps three tab views and an unread badge in step with three values. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings then drains the bits and updates only the views whose inputs changed. The click
 * listener goes straight onto the three tab views, tabId picks which of them is selected, and
 * unreadCount drives the badge's text and visibility. invalidateAll sets 0x8, which every mask
 * includes, so a full refresh reapplies all three groups.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * The three tab views send their clicks to click; tabId (0 home, 1 messages, 2 me) selects one of
 * them, and the badge shows unreadCount only while it is above 0.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has no binding expression, so it alone is looked up by id, at index
        // 5; the text views at indices 1 to 4 are found through their layout tags.
        sViewsWithIds.put(R.id.fl_main_container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTabHome.setTag(null);
        this.tvTabMe.setTag(null);
        this.tvTabMessage.setTag(null);
        this.tvUnreadCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards pending bits, but nothing is lost, because 0x8 already
                // satisfies the 0x9, 0xa and 0xc masks.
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
        // The ids 2, 8 and 6 match the notifyPropertyChanged calls in the three setters; an
        // unknown id returns false and changes nothing.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setTabId((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setUnreadCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // This listener is copied onto the views inside executeBindings, so a new one reaches them
        // only after the requested rebind runs.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTabId(@Nullable java.lang.Integer TabId) {
        this.mTabId = TabId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setUnreadCount(@Nullable java.lang.Integer UnreadCount) {
        this.mUnreadCount = UnreadCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Integer tabId = mTabId;
        java.lang.Integer unreadCount = mUnreadCount;
        boolean tabIdInt0 = false;
        boolean tabIdInt1 = false;
        boolean tabIdInt2 = false;
        boolean unreadCountInt0 = false;
        int unreadCountInt0ViewVISIBLEViewGONE = 0;
        java.lang.String stringValueOfUnreadCount = null;

        // 0xa is the tabId bit plus the full-refresh bit 0x8. safeUnbox turns a null tabId into 0,
        // so an unset tab selects home. A tabId of 1 selects the message tab and 2 the me tab; any
        // other value leaves all three unselected.
        if ((dirtyFlags & 0xaL) != 0) {

                // read tabId == 0
                tabIdInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(tabId)) == (0);
                // read tabId == 1
                tabIdInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(tabId)) == (1);
                // read tabId == 2
                tabIdInt2 = (androidx.databinding.ViewDataBinding.safeUnbox(tabId)) == (2);
        }
        // 0xc is the unreadCount bit plus 0x8. A count of 5 shows the text "5" and sets VISIBLE. A
        // count of 0, a negative count or null sets GONE, and a null count also sets the hidden
        // text to "null".
        if ((dirtyFlags & 0xcL) != 0) {

                // read unreadCount > 0
                unreadCountInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(unreadCount)) > (0);
                // read unreadCount > 0 ? View.VISIBLE : View.GONE
                unreadCountInt0ViewVISIBLEViewGONE = unreadCountInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read String.valueOf(unreadCount)
                stringValueOfUnreadCount = java.lang.String.valueOf(unreadCount);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.tvTabHome.setOnClickListener(click);
            this.tvTabMe.setOnClickListener(click);
            this.tvTabMessage.setOnClickListener(click);
        }
        // The view update uses the same mask as the computation above, so the booleans are never
        // applied with the default false left by a skipped computation.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.tvTabHome.setSelected(tabIdInt0);
            this.tvTabMessage.setSelected(tabIdInt1);
            this.tvTabMe.setSelected(tabIdInt2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnreadCount, stringValueOfUnreadCount);
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            this.tvUnreadCount.setVisibility(unreadCountInt0ViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): tabId
        flag 2 (0x4L): unreadCount
        flag 3 (0x8L): null
    flag mapping end*/
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

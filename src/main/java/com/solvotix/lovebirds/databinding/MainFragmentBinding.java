/*
 * Declares typed handles to the views of R.layout.main_fragment, a container and four text views.
 * It also holds three bindable values: a click listener, the selected tab id and the unread count.
 * The setters are abstract and a concrete binding supplies them, while each getter returns
 * whatever was last stored. The static inflate and bind factories all pass R.layout.main_fragment
 * to the ViewDataBinding helpers and cast the binding they get back.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMe;

  @NonNull
  public final TextView tvTabMessage;

  @NonNull
  public final TextView tvUnreadCount;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Boxed Integers can be left unset, so the getters return null until a setter has run.
   */
  @Bindable
  protected Integer mTabId;

  @Bindable
  protected Integer mUnreadCount;

  /**
   * Views are passed by position; swapping two TextView arguments would compile but bind the wrong
   * views.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMainContainer,
      TextView tvTabHome,
      TextView tvTabMe,
      TextView tvTabMessage,
      TextView tvUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMainContainer = flMainContainer;
    this.tvTabHome = tvTabHome;
    this.tvTabMe = tvTabMe;
    this.tvTabMessage = tvTabMessage;
    this.tvUnreadCount = tvUnreadCount;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setTabId(@Nullable Integer tabId);

  @Nullable
  public Integer getTabId() {
    return mTabId;
  }

  public abstract void setUnreadCount(@Nullable Integer unreadCount);

  @Nullable
  public Integer getUnreadCount() {
    return mUnreadCount;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overloads let a caller pass
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_fragment layout; the cast throws
   * ClassCastException if a binding of another type comes back.
   */
  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}

/*
 * Declares the four buttons and the single bindable click variable of the login layout, and builds
 * the concrete binding by inflating R.layout.login_fragment or by binding a view already inflated
 * from it. The subclass implements setClick by storing the listener in mClick and scheduling a
 * rebind. getClick returns that field, possibly null. Overloads without a component forward
 * DataBindingUtil's default component to their deprecated twins.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * Binding for R.layout.login_fragment: the phone login button and the WeChat, Facebook and Google
 * buttons, all sharing one click listener.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btFacebook;

  @NonNull
  public final Button btGoogle;

  @NonNull
  public final Button btPhoneLogin;

  @NonNull
  public final Button btWechat;

  /**
   * Returned as stored by getClick; when it is null, button clicks do nothing.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Stores the buttons; the subclass supplies them from bindings indices 2, 3, 4 and 1, in that
   * order.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFacebook,
      Button btGoogle,
      Button btPhoneLogin,
      Button btWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFacebook = btFacebook;
    this.btGoogle = btGoogle;
    this.btPhoneLogin = btPhoneLogin;
    this.btWechat = btWechat;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * root supplies layout parameters, and the view is attached to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  /**
   * Attaches to an existing login_fragment view instead of inflating a new one.
   */
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}

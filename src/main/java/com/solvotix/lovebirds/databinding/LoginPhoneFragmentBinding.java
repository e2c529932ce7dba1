/*
 * Declares typed handles to the views of R.layout.login_phone_fragment and one bindable click
 * listener, leaving its setter abstract for a concrete binding to supply. Callers get an instance
 * through the static inflate or bind factories. Each factory passes the same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. The view fields
 * are fixed in the constructor, while mClick is stored by the setter and read back through
 * getClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * Binding for R.layout.login_phone_fragment: phone number and SMS code fields, and one click
 * listener for back, get code and login.
 */
public abstract class LoginPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Holds the listener last passed to setClick and stays null until then; getClick returns this
   * reference.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The view arguments are positional, so a subclass must pass them in this exact order or the
   * fields end up holding the wrong views.
   */
  protected LoginPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin,
      EditText etCode,
      EditText etPhone,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * A parent given with attachToRoot false lets the root's layout params come from that parent
   * without adding the view to it.
   */
  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPhoneFragmentBinding>inflateInternal(inflater, R.layout.login_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginPhoneFragmentBinding>inflateInternal(inflater, R.layout.login_phone_fragment, null, false, component);
  }

  public static LoginPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginPhoneFragmentBinding)bind(component, view, R.layout.login_phone_fragment);
  }
}

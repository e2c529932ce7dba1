/*
 * Declares the nickname layout's button, its text field and its single bindable click variable,
 * and creates the concrete binding by inflating R.layout.input_nickname_fragment or by binding a
 * view already inflated from it. The subclass implements setClick by storing the listener in
 * mClick and scheduling a rebind. getClick returns the stored value, possibly null. Overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * Binding for R.layout.input_nickname_fragment: the nickname field, and one click listener for
 * back, skip and next.
 */
public abstract class InputNicknameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  /**
   * Found by id only; no binding expression touches its text.
   */
  @NonNull
  public final EditText etInputNickname;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Stores both views; the subclass takes them from its bindings array by index.
   */
  protected InputNicknameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext,
      EditText etInputNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.etInputNickname = etInputNickname;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * root supplies layout parameters and receives the new view only if attachToRoot is true.
   */
  @NonNull
  public static InputNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InputNicknameFragmentBinding>inflateInternal(inflater, R.layout.input_nickname_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InputNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InputNicknameFragmentBinding>inflateInternal(inflater, R.layout.input_nickname_fragment, null, false, component);
  }

  /**
   * Attaches to an existing input_nickname_fragment view rather than inflating one.
   */
  public static InputNicknameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputNicknameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InputNicknameFragmentBinding)bind(component, view, R.layout.input_nickname_fragment);
  }
}

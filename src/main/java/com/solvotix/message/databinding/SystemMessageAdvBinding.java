/*
 * Wraps the six views of system_message_adv in one binding object: four TextView fields, the
 * ImageView ivGo and the plain View vvSystemLine. Inflation and binding both route to
 * ViewDataBinding with that layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Unlike the chat bindings, it holds no CircleImageView or
 * ProgressBar.
 */
package com.solvotix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.R;

public abstract class SystemMessageAdvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvSystemSimpleContent;

  @NonNull
  public final TextView tvSystemTip;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as View rather than a widget subclass, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View vvSystemLine;

  /**
   * Hands the component, root and observed-field count to the base class, then keeps each view as
   * passed.
   */
  protected SystemMessageAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGo, TextView tvSystemSimpleContent, TextView tvSystemTip, TextView tvSystemTitle,
      TextView tvTime, View vvSystemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGo = ivGo;
    this.tvSystemSimpleContent = tvSystemSimpleContent;
    this.tvSystemTip = tvSystemTip;
    this.tvSystemTitle = tvSystemTitle;
    this.tvTime = tvTime;
    this.vvSystemLine = vvSystemLine;
  }

  @NonNull
  public static SystemMessageAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemMessageAdvBinding>inflateInternal(inflater, R.layout.system_message_adv, root, attachToRoot, component);
  }

  @NonNull
  public static SystemMessageAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and without parent
    // layout params.
    return ViewDataBinding.<SystemMessageAdvBinding>inflateInternal(inflater, R.layout.system_message_adv, null, false, component);
  }

  public static SystemMessageAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemMessageAdvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a system_message_adv layout.
    return (SystemMessageAdvBinding)bind(component, view, R.layout.system_message_adv);
  }
}

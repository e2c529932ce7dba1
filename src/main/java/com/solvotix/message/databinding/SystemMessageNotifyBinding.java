/*
 * Holds the three TextView fields of system_message_notify: tvSystemTitle, tvSystemSimpleContent
 * and tvTime, the smallest field set among these bindings. Every public inflate and bind call
 * reaches ViewDataBinding with R.layout.system_message_notify. The overloads lacking a component
 * supply DataBindingUtil.getDefaultComponent() through the deprecated ones. The fields are final
 * and assigned once by the protected constructor.
 */
package com.solvotix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.R;

public abstract class SystemMessageNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSystemSimpleContent;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * The first three arguments go to ViewDataBinding; the TextView arguments are stored without
   * null checks.
   */
  protected SystemMessageNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSystemSimpleContent, TextView tvSystemTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSystemSimpleContent = tvSystemSimpleContent;
    this.tvSystemTitle = tvSystemTitle;
    this.tvTime = tvTime;
  }

  /**
   * With a parent and attachToRoot false, the parent shapes the root's layout params but does not
   * receive the view.
   */
  @NonNull
  public static SystemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemMessageNotifyBinding>inflateInternal(inflater, R.layout.system_message_notify, root, attachToRoot, component);
  }

  @NonNull
  public static SystemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SystemMessageNotifyBinding>inflateInternal(inflater, R.layout.system_message_notify, null, false, component);
  }

  public static SystemMessageNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemMessageNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast requires view to come from system_message_notify.
    return (SystemMessageNotifyBinding)bind(component, view, R.layout.system_message_notify);
  }
}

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

/**
 * Binding for R.layout.system_msg_des, which exposes a single text view.
 */
public abstract class SystemMsgDesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSystemDes;

  protected SystemMsgDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSystemDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSystemDes = tvSystemDes;
  }

  @NonNull
  public static SystemMsgDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingUtil component, then delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.system_msg_des, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static SystemMsgDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to system_msg_des, so the tvSystemDes field always matches that
    // layout.
    return ViewDataBinding.<SystemMsgDesBinding>inflateInternal(inflater, R.layout.system_msg_des, root, attachToRoot, component);
  }

  @NonNull
  public static SystemMsgDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.system_msg_des, null, false, component)
   */
  @Deprecated
  @NonNull
  public static SystemMsgDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false. With no parent, the root's
    // layout params are not applied until the caller adds the view.
    return ViewDataBinding.<SystemMsgDesBinding>inflateInternal(inflater, R.layout.system_msg_des, null, false, component);
  }

  public static SystemMsgDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SystemMsgDesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from system_msg_des.
    return (SystemMsgDesBinding)bind(component, view, R.layout.system_msg_des);
  }
}

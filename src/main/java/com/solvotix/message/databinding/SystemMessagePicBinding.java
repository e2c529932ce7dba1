/*
 * Holds typed references to the views of the system_message_pic layout (two ImageViews, four
 * TextViews and one plain View) and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each non-deprecated factory supplies
 * DataBindingUtil's default component and forwards to its deprecated overload, which takes the
 * component as Object and calls into ViewDataBinding with R.layout.system_message_pic. The
 * instance returned is a concrete subclass whose constructor receives the views that were found.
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

/**
 * Abstract: instances come only from the inflate and bind factories below, never from direct
 * construction.
 */
public abstract class SystemMessagePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivSystemPic;

  @NonNull
  public final TextView tvSystemSimpleContent;

  @NonNull
  public final TextView tvSystemTip;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vvSystemLine;

  /**
   * Each view reference is assigned once here and is final afterwards, so callers may keep the
   * fields for the binding's whole lifetime.
   */
  protected SystemMessagePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGo, ImageView ivSystemPic, TextView tvSystemSimpleContent, TextView tvSystemTip,
      TextView tvSystemTitle, TextView tvTime, View vvSystemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGo = ivGo;
    this.ivSystemPic = ivSystemPic;
    this.tvSystemSimpleContent = tvSystemSimpleContent;
    this.tvSystemTip = tvSystemTip;
    this.tvSystemTitle = tvSystemTitle;
    this.tvTime = tvTime;
    this.vvSystemLine = vvSystemLine;
  }

  /**
   * With attachToRoot true the new layout is added to root. A null root gives the inflated top
   * view no layout parameters from a parent.
   */
  @NonNull
  public static SystemMessagePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.system_message_pic, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static SystemMessagePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemMessagePicBinding>inflateInternal(inflater, R.layout.system_message_pic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static SystemMessagePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.system_message_pic, null, false, component)
   */
  @Deprecated
  @NonNull
  public static SystemMessagePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SystemMessagePicBinding>inflateInternal(inflater, R.layout.system_message_pic, null, false, component);
  }

  /**
   * No inflation takes place; the given view becomes the root of the returned binding.
   */
  public static SystemMessagePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SystemMessagePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (SystemMessagePicBinding)bind(component, view, R.layout.system_message_pic);
  }
}

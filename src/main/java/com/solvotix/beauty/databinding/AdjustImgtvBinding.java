/*
 * Gives typed access to the image and text views of the adjust_imgtv layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the shorter ones fill
 * in the default binding component. The bind methods wrap a view tree that was already inflated
 * from the same layout.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.beauty.R;

public abstract class AdjustImgtvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBeautyPicture;

  @NonNull
  public final TextView tvBeautyDes;

  /**
   * Protected, so instances come from a library subclass that is reached through the static
   * factories below, with both views already found in the inflated tree.
   */
  protected AdjustImgtvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBeautyPicture, TextView tvBeautyDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBeautyPicture = ivBeautyPicture;
    this.tvBeautyDes = tvBeautyDes;
  }

  @NonNull
  public static AdjustImgtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdjustImgtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params, and the new tree is not added to
    // it.
    return ViewDataBinding.<AdjustImgtvBinding>inflateInternal(inflater, R.layout.adjust_imgtv, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustImgtvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdjustImgtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is inflated without parent layout params and stays
    // detached.
    return ViewDataBinding.<AdjustImgtvBinding>inflateInternal(inflater, R.layout.adjust_imgtv, null, false, component);
  }

  public static AdjustImgtvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustImgtvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adjust_imgtv tree for the returned binding to match this
    // type.
    return (AdjustImgtvBinding)bind(component, view, R.layout.adjust_imgtv);
  }
}

/*
 * Wraps one item of the edit_head_adapter layout as a data binding: a circular head image and a
 * selection-marker image. No bindable variables are declared, so callers drive the item only
 * through these two final view fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.edit_head_adapter. Overloads lacking a component
 * substitute DataBindingUtil's default component.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.lovebirds.R;

public abstract class EditHeadAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Both images are assigned once here and never replaced, so a binding stays tied to the item
   * views it was created for.
   */
  protected EditHeadAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, ImageView ivSelected) {
    // The base class receives the root view and the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivSelected = ivSelected;
  }

  @NonNull
  public static EditHeadAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditHeadAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout params; the item is not
    // attached to it.
    return ViewDataBinding.<EditHeadAdapterBinding>inflateInternal(inflater, R.layout.edit_head_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static EditHeadAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditHeadAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the item starts detached with default layout params.
    return ViewDataBinding.<EditHeadAdapterBinding>inflateInternal(inflater, R.layout.edit_head_adapter, null, false, component);
  }

  public static EditHeadAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditHeadAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The id tells the binding framework to build the binding for edit_head_adapter; view should
    // be that layout's root for the cast to fit.
    return (EditHeadAdapterBinding)bind(component, view, R.layout.edit_head_adapter);
  }
}

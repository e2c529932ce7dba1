/*
 * Gives typed access to the two LinearLayouts of mirror_layout and to one bindable click listener.
 * Instances come from the static inflate and bind methods, which all end in ViewDataBinding with
 * R.layout.mirror_layout; overloads without a component pass DataBindingUtil's default one.
 * setClick has no body here, so a concrete subclass decides how the listener reaches the views.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.beauty.R;

/**
 * Binding for R.layout.mirror_layout: the open and close buttons, both routed to one click
 * listener.
 */
public abstract class MirrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBeautyMirrorClose;

  @NonNull
  public final LinearLayout llBeautyMirrorOpen;

  /**
   * Protected so a subclass's setClick can store the listener; getClick only reads it back and may
   * return null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives views already found in the inflated tree and keeps each in a final field, so they
   * never change afterwards.
   */
  protected MirrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBeautyMirrorClose, LinearLayout llBeautyMirrorOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBeautyMirrorClose = llBeautyMirrorClose;
    this.llBeautyMirrorOpen = llBeautyMirrorOpen;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static MirrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MirrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params for the root view.
    return ViewDataBinding.<MirrorLayoutBinding>inflateInternal(inflater, R.layout.mirror_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MirrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MirrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root params are not resolved against a container and the
    // view stays unattached.
    return ViewDataBinding.<MirrorLayoutBinding>inflateInternal(inflater, R.layout.mirror_layout, null, false, component);
  }

  public static MirrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MirrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a mirror_layout inflation.
    return (MirrorLayoutBinding)bind(component, view, R.layout.mirror_layout);
  }
}

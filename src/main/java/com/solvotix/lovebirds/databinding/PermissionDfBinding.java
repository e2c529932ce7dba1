/*
 * Declares the typed view references and the bindable click listener for the permission_df layout,
 * and offers static factories that inflate or bind that layout through the data binding library.
 * The concrete subclass fills the view fields through the constructor and implements setClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * Callers reach the layout's views through these final fields, which are set once in the
 * constructor.
 */
public abstract class PermissionDfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass setClick, which also schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable fields the library must track for this binding.
   */
  protected PermissionDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCamera, ImageView ivLogo, ImageView ivMicrophone, ImageView ivNotice,
      TextView tvCamera, TextView tvContent, TextView tvMicrophone, TextView tvNotice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivLogo = ivLogo;
    this.ivMicrophone = ivMicrophone;
    this.ivNotice = ivNotice;
    this.tvCamera = tvCamera;
    this.tvContent = tvContent;
    this.tvMicrophone = tvMicrophone;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the library's default component; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static PermissionDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionDfBinding>inflateInternal(inflater, R.layout.permission_df, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static PermissionDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionDfBinding>inflateInternal(inflater, R.layout.permission_df, null, false, component);
  }

  /**
   * The view must be the root of a permission_df layout, because the library selects the binding
   * by that layout id.
   */
  public static PermissionDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionDfBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionDfBinding)bind(component, view, R.layout.permission_df);
  }
}

/*
 * Gives typed access to the ImageView and LinearLayout of tiepaper_adapter_layout, kept in final
 * fields that the constructor sets once. It declares no bindable variable, so a caller only
 * inflates or binds it and then works on the two views. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.tiepaper_adapter_layout, and those without a component pass
 * DataBindingUtil's default one.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.beauty.R;

/**
 * Binding for R.layout.tiepaper_adapter_layout: one sticker picture in a frame that shows the
 * selection.
 */
public abstract class TiepaperAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTiepaper;

  @NonNull
  public final LinearLayout llTiepaper;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the two views arrive already found in the
   * inflated tree.
   */
  protected TiepaperAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTiepaper, LinearLayout llTiepaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTiepaper = ivTiepaper;
    this.llTiepaper = llTiepaper;
  }

  @NonNull
  public static TiepaperAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TiepaperAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<TiepaperAdapterLayoutBinding>inflateInternal(inflater, R.layout.tiepaper_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TiepaperAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TiepaperAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root's layout params are not resolved against a container and the view is
    // left unattached.
    return ViewDataBinding.<TiepaperAdapterLayoutBinding>inflateInternal(inflater, R.layout.tiepaper_adapter_layout, null, false, component);
  }

  public static TiepaperAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TiepaperAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tiepaper_adapter_layout inflation.
    return (TiepaperAdapterLayoutBinding)bind(component, view, R.layout.tiepaper_adapter_layout);
  }
}

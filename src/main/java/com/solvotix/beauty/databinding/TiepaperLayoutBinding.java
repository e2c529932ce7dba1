/*
 * Gives typed access to the LoadMoreRecyclerView of tiepaper_layout, the only view this binding
 * exposes. It declares no bindable variable; callers inflate or bind it and then set up the list
 * through rvBeautyTiepaper. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.tiepaper_layout, and those without a component pass DataBindingUtil's default one.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.beauty.R;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;

/**
 * Binding for R.layout.tiepaper_layout, which holds the sticker list, assigned once and never
 * null.
 */
public abstract class TiepaperLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView rvBeautyTiepaper;

  /**
   * The list view arrives already found in the inflated tree and is stored once in a final field.
   */
  protected TiepaperLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView rvBeautyTiepaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBeautyTiepaper = rvBeautyTiepaper;
  }

  @NonNull
  public static TiepaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TiepaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<TiepaperLayoutBinding>inflateInternal(inflater, R.layout.tiepaper_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TiepaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TiepaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root's layout params are not resolved against a container and the view is
    // left unattached.
    return ViewDataBinding.<TiepaperLayoutBinding>inflateInternal(inflater, R.layout.tiepaper_layout, null, false, component);
  }

  public static TiepaperLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TiepaperLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tiepaper_layout inflation.
    return (TiepaperLayoutBinding)bind(component, view, R.layout.tiepaper_layout);
  }
}

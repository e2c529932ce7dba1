package com.solvotix.onetonechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.R;

/**
 * Binding for R.layout.float_sit_waiting: the floating window's video container.
 */
public abstract class FloatSitWaitingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bigVideoViewContainer;

  protected FloatSitWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bigVideoViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideoViewContainer = bigVideoViewContainer;
  }

  @NonNull
  public static FloatSitWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FloatSitWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatSitWaitingBinding>inflateInternal(inflater, R.layout.float_sit_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static FloatSitWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FloatSitWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatSitWaitingBinding>inflateInternal(inflater, R.layout.float_sit_waiting, null, false, component);
  }

  public static FloatSitWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FloatSitWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatSitWaitingBinding)bind(component, view, R.layout.float_sit_waiting);
  }
}

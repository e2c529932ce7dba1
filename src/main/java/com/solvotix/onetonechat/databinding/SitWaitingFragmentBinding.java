package com.solvotix.onetonechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.R;

/**
 * Binding for R.layout.sit_waiting_fragment, with the click variable for its float and close buttons.
 */
public abstract class SitWaitingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bigVideoViewContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFloatWindow;

  @Bindable
  protected View.OnClickListener mClick;

  protected SitWaitingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bigVideoViewContainer, ImageView ivClose, ImageView ivFloatWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideoViewContainer = bigVideoViewContainer;
    this.ivClose = ivClose;
    this.ivFloatWindow = ivFloatWindow;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static SitWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static SitWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SitWaitingFragmentBinding>inflateInternal(inflater, R.layout.sit_waiting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SitWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SitWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SitWaitingFragmentBinding>inflateInternal(inflater, R.layout.sit_waiting_fragment, null, false, component);
  }

  public static SitWaitingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static SitWaitingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SitWaitingFragmentBinding)bind(component, view, R.layout.sit_waiting_fragment);
  }
}

/*
 * Gives typed access to a TabLayout and a ViewPager from the beauty_board_layout layout. Inflation
 * goes through the static factories, which pass that layout id and a binding component to
 * ViewDataBinding, using the default component unless one is given. The bind methods attach to a
 * tree already inflated from that layout.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvotix.beauty.R;
import com.google.android.material.tabs.TabLayout;

public abstract class BeautyBoardLayoutBinding extends ViewDataBinding {
  /**
   * This is the tab strip of the layout; nothing here connects it to vpBeauty.
   */
  @NonNull
  public final TabLayout tabBeauty;

  @NonNull
  public final ViewPager vpBeauty;

  protected BeautyBoardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabBeauty, ViewPager vpBeauty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBeauty = tabBeauty;
    this.vpBeauty = vpBeauty;
  }

  @NonNull
  public static BeautyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which DataBindingUtil returns as set globally and
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params and, when attachToRoot is true, also serves as the parent the
    // tree is added to.
    return ViewDataBinding.<BeautyBoardLayoutBinding>inflateInternal(inflater, R.layout.beauty_board_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautyBoardLayoutBinding>inflateInternal(inflater, R.layout.beauty_board_layout, null, false, component);
  }

  public static BeautyBoardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyBoardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeautyBoardLayoutBinding)bind(component, view, R.layout.beauty_board_layout);
  }
}

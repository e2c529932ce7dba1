/*
 * Exposes the views of the home layout and its two bindable variables, click and sex, and creates
 * the implementation by inflating or binding R.layout.home_fragment. Writes go through the
 * abstract setters, which the implementation backs with mClick and mSex before it schedules a
 * rebind. The getters return those fields unchanged, possibly null. Each overload without a
 * component forwards to its deprecated twin with DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvotix.lovebirds.R;

/**
 * Six views are exposed as fields; tabLayout and viewPager are located by id alone, and no
 * expression drives them.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSitWaiting;

  @NonNull
  public final ImageView ivSwitchSex;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Read with safeUnbox, so null behaves exactly like 0.
   */
  @Bindable
  protected Integer mSex;

  /**
   * Stores the six views; the subclass fills them from its bindings array by index.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivSitWaiting,
      ImageView ivSwitchSex,
      TabLayout tabLayout,
      TextView tvCountry,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivSitWaiting = ivSitWaiting;
    this.ivSwitchSex = ivSwitchSex;
    this.tabLayout = tabLayout;
    this.tvCountry = tvCountry;
    this.viewPager = viewPager;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setSex(@Nullable Integer sex);

  @Nullable
  public Integer getSex() {
    return mSex;
  }

  /**
   * root supplies layout parameters, and the new view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Attaches to an already inflated home_fragment view instead of inflating a new one.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}

/*
 * Gives typed access to the single RecyclerView in filter_layout. The inflate overloads pass that
 * layout id, the optional parent, the attach flag and a binding component to ViewDataBinding,
 * using the default component when none is given. The bind methods wrap a view already inflated
 * from that layout.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.beauty.R;

public abstract class FilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBeautyFilter;

  /**
   * Only the RecyclerView is stored, and no adapter or layout manager is set here.
   */
  protected FilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBeautyFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBeautyFilter = rvBeautyFilter;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FilterLayoutBinding>inflateInternal(inflater, R.layout.filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterLayoutBinding>inflateInternal(inflater, R.layout.filter_layout, null, false, component);
  }

  public static FilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a filter_layout tree for the result to be this type.
    return (FilterLayoutBinding)bind(component, view, R.layout.filter_layout);
  }
}

/*
 * Binds the third_fragment layout to a typed object that exposes its paging list and its
 * pull-to-refresh container as final fields. Callers get an instance either by inflating the
 * layout or by binding a view that already holds it. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.third_fragment.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.lovebirds.R;

public abstract class ThirdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives views already located in the inflated hierarchy. No bindable variables are declared,
   * so these two references are all this class keeps.
   */
  protected ThirdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThirdFragmentBinding>inflateInternal(inflater, R.layout.third_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is returned unattached, and the root's layout_ attributes have
    // no container to be resolved against.
    return ViewDataBinding.<ThirdFragmentBinding>inflateInternal(inflater, R.layout.third_fragment, null, false, component);
  }

  public static ThirdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a third_fragment hierarchy.
    return (ThirdFragmentBinding)bind(component, view, R.layout.third_fragment);
  }
}

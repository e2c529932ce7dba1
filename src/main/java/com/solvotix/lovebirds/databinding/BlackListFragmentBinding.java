/*
 * Wraps the black_list_fragment layout as a data binding, exposing its paging list, its
 * pull-to-refresh container and one bindable flag. Instances come only from inflate or bind, which
 * pass R.layout.black_list_fragment to the ViewDataBinding helpers. The overloads without a
 * component argument look up DataBindingUtil's default component and forward to the deprecated
 * forms that take one. The two views are final fields set once in the constructor. The flag is
 * written through the abstract setHaveData and read back through getHaveData.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.lovebirds.R;

public abstract class BlackListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected Boolean mHaveData;

  protected BlackListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells the base class how many observable values the layout watches; it must
    // match the layout's expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract: the concrete binding returned by inflate or bind stores the value for getHaveData
   * and refreshes the layout expressions that read it.
   */
  public abstract void setHaveData(@Nullable Boolean haveData);

  @Nullable
  public Boolean getHaveData() {
    return mHaveData;
  }

  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // inflated view is left unattached.
    return ViewDataBinding.<BlackListFragmentBinding>inflateInternal(inflater, R.layout.black_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching means the view gets default layout params until the caller
    // places it somewhere.
    return ViewDataBinding.<BlackListFragmentBinding>inflateInternal(inflater, R.layout.black_list_fragment, null, false, component);
  }

  public static BlackListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding framework which binding to build for view, so view should be
    // the root of an inflated black_list_fragment.
    return (BlackListFragmentBinding)bind(component, view, R.layout.black_list_fragment);
  }
}

/*
 * Holds the list and pull-to-refresh container of the follow_fragment layout, plus one bindable
 * Boolean, haveData. A subclass implements setHaveData, and getHaveData returns the stored field.
 * The static inflate and bind overloads mirror each other: the short forms fill in the default
 * binding component and delegate to the deprecated forms that carry the layout id.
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

public abstract class FollowFragmentBinding extends ViewDataBinding {
  /**
   * Starts null until setHaveData supplies a value; being a Boolean, it has three states, so
   * callers that unbox getHaveData must handle null.
   */
  @Bindable
  protected Boolean mHaveData;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FollowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // Stores the two views only after the superclass has recorded the root and the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setHaveData(@Nullable Boolean haveData);

  @Nullable
  public Boolean getHaveData() {
    // Returns the field as is, so null means no value has been set yet or null was set.
    return mHaveData;
  }

  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FollowFragmentBinding>inflateInternal(inflater, R.layout.follow_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is unattached, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FollowFragmentBinding>inflateInternal(inflater, R.layout.follow_fragment, null, false, component);
  }

  public static FollowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one; the layout id picks the
    // binding class.
    return (FollowFragmentBinding)bind(component, view, R.layout.follow_fragment);
  }
}

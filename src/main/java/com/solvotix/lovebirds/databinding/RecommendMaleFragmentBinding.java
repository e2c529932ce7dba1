/*
 * Gives typed access to the two views of the recommend_male_fragment layout, a
 * LoadMoreRecyclerView and a SwipeRefreshLayout, and declares no bindable variables. Callers get
 * an instance from an inflate overload, which creates the view tree, or from bind, which wraps a
 * view inflated earlier. The overloads without a component forward with the default binding
 * component.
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

public abstract class RecommendMaleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only stores the resolved views; with no variables declared, nothing in this class schedules a
   * rebind.
   */
  protected RecommendMaleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static RecommendMaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendMaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendMaleFragmentBinding>inflateInternal(inflater, R.layout.recommend_male_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendMaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendMaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view gets no parent layout parameters and
    // adding binding.getRoot() to a parent is left to the caller.
    return ViewDataBinding.<RecommendMaleFragmentBinding>inflateInternal(inflater, R.layout.recommend_male_fragment, null, false, component);
  }

  public static RecommendMaleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendMaleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recommend_male_fragment.
    return (RecommendMaleFragmentBinding)bind(component, view, R.layout.recommend_male_fragment);
  }
}

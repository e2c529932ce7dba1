/*
 * Exposes the four views of the relation_child_fragment layout, an EmptyLayout, a
 * PointConstraintLayout, a LoadMoreRecyclerView and a SwipeRefreshLayout, together with one
 * bindable Boolean, haveData. setHaveData is abstract, so a subclass decides how the value reaches
 * the views, while getHaveData just returns what was stored. Instances come from the inflate
 * overloads, which build the layout, or from bind, which wraps an existing view of it.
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

import com.solvotix.common.component.base.view.EmptyLayout;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.lovebirds.R;
import com.solvotix.message.view.PointConstraintLayout;

public abstract class RelationChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final PointConstraintLayout pointConstraintLayout;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Boxed Boolean, so it can be null as well as true or false; code that unboxes the result of
   * getHaveData must check for null first or get a NullPointerException.
   */
  @Bindable
  protected Boolean mHaveData;

  /**
   * Stores the four resolved views unchanged in final fields after ViewDataBinding has set up the
   * root.
   */
  protected RelationChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, PointConstraintLayout pointConstraintLayout,
      LoadMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.pointConstraintLayout = pointConstraintLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implemented by a subclass, which owns how a change reaches the views.
   */
  public abstract void setHaveData(@Nullable Boolean HaveData);

  @Nullable
  public Boolean getHaveData() {
    return mHaveData;
  }

  @NonNull
  public static RelationChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.relation_child_fragment; root and attachToRoot follow LayoutInflater
    // rules, root giving layout parameters and attachToRoot deciding whether the view is added to
    // it.
    return ViewDataBinding.<RelationChildFragmentBinding>inflateInternal(inflater, R.layout.relation_child_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RelationChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelationChildFragmentBinding>inflateInternal(inflater, R.layout.relation_child_fragment, null, false, component);
  }

  public static RelationChildFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelationChildFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from relation_child_fragment.
    return (RelationChildFragmentBinding)bind(component, view, R.layout.relation_child_fragment);
  }
}

/*
 * Binds the system_msg_fragment layout. It exposes the layout's LoadMoreRecyclerView and
 * SwipeRefreshLayout as final fields, plus one bindable Boolean property, haveData, and offers the
 * same inflate and bind factories as the other bindings in this package. The non-deprecated
 * factories pass DataBindingUtil's default component to the deprecated Object-typed overloads,
 * which hand R.layout.system_msg_fragment to ViewDataBinding. Writing haveData goes through the
 * abstract setter, so the concrete subclass decides how a new value reaches the layout; reading it
 * returns the protected field directly.
 */
package com.solvotix.message.databinding;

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
import com.solvotix.message.R;

public abstract class SystemMsgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Boxed Boolean, so it has three states: null until a value is set, then true or false. Code
   * that unboxes the getter's result must handle null.
   */
  @Bindable
  protected Boolean mHaveData;

  protected SystemMsgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract here; the concrete subclass supplies the body, so any change notification for this
   * property lives there rather than in this class.
   */
  public abstract void setHaveData(@Nullable Boolean haveData);

  @Nullable
  public Boolean getHaveData() {
    return mHaveData;
  }

  @NonNull
  public static SystemMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.system_msg_fragment, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static SystemMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemMsgFragmentBinding>inflateInternal(inflater, R.layout.system_msg_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the caller to place getRoot() in a hierarchy.
   */
  @NonNull
  public static SystemMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.system_msg_fragment, null, false, component)
   */
  @Deprecated
  @NonNull
  public static SystemMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SystemMsgFragmentBinding>inflateInternal(inflater, R.layout.system_msg_fragment, null, false, component);
  }

  public static SystemMsgFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SystemMsgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SystemMsgFragmentBinding)bind(component, view, R.layout.system_msg_fragment);
  }
}

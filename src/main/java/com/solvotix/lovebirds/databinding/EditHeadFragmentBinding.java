/*
 * Wraps the edit_head_fragment layout as a data binding whose only exposed view is a RecyclerView.
 * With no bindable variables, the binding serves as typed access to that list. Every inflate
 * overload finishes in ViewDataBinding.inflateInternal with R.layout.edit_head_fragment. The
 * overloads without a component argument use DataBindingUtil's default component, and bind
 * attaches the same wrapper to an already inflated view.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.lovebirds.R;

public abstract class EditHeadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list view is stored once and cannot be reassigned for the life of the binding.
   */
  protected EditHeadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static EditHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root contributes only layout params and does not receive
    // the view.
    return ViewDataBinding.<EditHeadFragmentBinding>inflateInternal(inflater, R.layout.edit_head_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent gives the root default layout params until it is placed.
    return ViewDataBinding.<EditHeadFragmentBinding>inflateInternal(inflater, R.layout.edit_head_fragment, null, false, component);
  }

  public static EditHeadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditHeadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from edit_head_fragment, because the layout id
    // decides which binding type the framework produces.
    return (EditHeadFragmentBinding)bind(component, view, R.layout.edit_head_fragment);
  }
}

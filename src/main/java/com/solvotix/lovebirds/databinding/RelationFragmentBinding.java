/*
 * Holds the TabLayout and ViewPager of the relation_fragment layout in final fields and declares
 * no bindable variables; this class does not link the tabs to the pager. The inflate overloads
 * build the layout and bind wraps an existing view of it, each overload without a component
 * forwarding to its deprecated counterpart with DataBindingUtil.getDefaultComponent().
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvotix.lovebirds.R;
import com.google.android.material.tabs.TabLayout;

public abstract class RelationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Keeps the two resolved views as passed in; no state besides them and the base class fields.
   */
  protected RelationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RelationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.relation_fragment with the given component; root supplies layout
    // parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<RelationFragmentBinding>inflateInternal(inflater, R.layout.relation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RelationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelationFragmentBinding>inflateInternal(inflater, R.layout.relation_fragment, null, false, component);
  }

  /**
   * Uses the default component to wrap a view already inflated from relation_fragment.
   */
  public static RelationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RelationFragmentBinding)bind(component, view, R.layout.relation_fragment);
  }
}

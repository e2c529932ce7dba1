/*
 * Wraps the single RadioButton of the report_adapter layout and declares no bindable variables, so
 * callers read and set the button directly through the radioButton field. Instances come from the
 * inflate overloads or from bind on an existing view, with the component-free overloads passing
 * the default component.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

public abstract class ReportAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  /**
   * Stores the one resolved view in a final field once ViewDataBinding has set up the root.
   */
  protected ReportAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @NonNull
  public static ReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new item view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ReportAdapterBinding>inflateInternal(inflater, R.layout.report_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view has no layout parameters from a container.
    return ViewDataBinding.<ReportAdapterBinding>inflateInternal(inflater, R.layout.report_adapter, null, false, component);
  }

  public static ReportAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from report_adapter.
    return (ReportAdapterBinding)bind(component, view, R.layout.report_adapter);
  }
}

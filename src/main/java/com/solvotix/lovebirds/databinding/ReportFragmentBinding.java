/*
 * Holds typed references to the four views of the report_fragment layout and a bindable click
 * listener, and offers static factories that either inflate that layout or wrap a root view that
 * is already inflated. Every inflate and bind overload ends in a ViewDataBinding helper called
 * with R.layout.report_fragment. The overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass stores the listener and routes view clicks to it.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.lovebirds.R;
import com.google.android.material.button.MaterialButton;

public abstract class ReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btReport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvWarn;

  /**
   * Listener that clicks are forwarded to; it may be null, and the subclass then ignores the
   * click.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btReport, RecyclerView recyclerView, TextView tvStandard, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReport = btReport;
    this.recyclerView = recyclerView;
    this.tvStandard = tvStandard;
    this.tvWarn = tvWarn;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters, and with attachToRoot true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is attached nowhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.report_fragment, null, false, component);
  }

  public static ReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a report_fragment layout; the result is cast to this type.
    return (ReportFragmentBinding)bind(component, view, R.layout.report_fragment);
  }
}

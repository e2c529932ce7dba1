/*
 * Wraps one row of the country_adapter layout as a data binding, holding a country-name label and
 * a selection-marker image. There are no bindable variables, so every change to the row's text or
 * marker goes through these two view fields. Each inflate overload ends at
 * ViewDataBinding.inflateInternal with R.layout.country_adapter. The overloads without a component
 * first fill in DataBindingUtil's default one. The bind overloads attach the same wrapper to a row
 * view that already exists.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

public abstract class CountryAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCountySelect;

  @NonNull
  public final TextView tvCountyName;

  /**
   * Views arrive positionally, so the argument order must match the field assignments below.
   */
  protected CountryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCountySelect, TextView tvCountyName) {
    // No bindable variables exist here, so the count passed on describes only what the layout
    // itself observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountySelect = ivCountySelect;
    this.tvCountyName = tvCountyName;
  }

  @NonNull
  public static CountryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends its layout params; the row is not added
    // to it.
    return ViewDataBinding.<CountryAdapterBinding>inflateInternal(inflater, R.layout.country_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static CountryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row falls back to default layout params.
    return ViewDataBinding.<CountryAdapterBinding>inflateInternal(inflater, R.layout.country_adapter, null, false, component);
  }

  public static CountryAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a country_adapter inflation for the cast to match the binding
    // built for that layout.
    return (CountryAdapterBinding)bind(component, view, R.layout.country_adapter);
  }
}

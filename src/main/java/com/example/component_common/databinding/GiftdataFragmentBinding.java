/*
 * Holds the LinearLayout and ViewPager of the giftdata_fragment layout and offers static factories
 * for that layout. Overloads without a component take DataBindingUtil's default component and
 * forward to the deprecated overloads. Those either inflate R.layout.giftdata_fragment through
 * inflateInternal or bind an existing view. A subclass hands both views to the protected
 * constructor.
 */
package com.example.component_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.component_common.R;

public abstract class GiftdataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final ViewPager vpGiftdata;

  protected GiftdataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPoints, ViewPager vpGiftdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPoints = llPoints;
    this.vpGiftdata = vpGiftdata;
  }

  @NonNull
  public static GiftdataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which keeps the given
    // root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftdataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftdataFragmentBinding>inflateInternal(inflater, R.layout.giftdata_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GiftdataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftdataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftdataFragmentBinding>inflateInternal(inflater, R.layout.giftdata_fragment, null, false, component);
  }

  public static GiftdataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftdataFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made for giftdata_fragment.
    return (GiftdataFragmentBinding)bind(component, view, R.layout.giftdata_fragment);
  }
}

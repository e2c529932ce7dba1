/*
 * Exposes the nine child views of the giftdata_adapter layout, six ImageViews and three TextViews,
 * and provides static factories that inflate or bind R.layout.giftdata_adapter. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones,
 * which call inflateInternal or bind with the layout id. Subclasses pass every view to the
 * protected constructor, which keeps each one in a final field.
 */
package com.example.component_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.R;

public abstract class GiftdataAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGiftContinuous;

  @NonNull
  public final ImageView ivGiftDiscount;

  /**
   * This field is typed as a TextView despite its iv prefix, so callers use TextView methods on
   * it.
   */
  @NonNull
  public final TextView ivGiftFloorcount;

  @NonNull
  public final ImageView ivGiftLimitcount;

  @NonNull
  public final ImageView ivGiftNew;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivGiftStar;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * Argument order must match the subclass's call. Many of the arguments share a type, so swapping
   * two ImageViews would still compile.
   */
  protected GiftdataAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftContinuous, ImageView ivGiftDiscount, TextView ivGiftFloorcount,
      ImageView ivGiftLimitcount, ImageView ivGiftNew, ImageView ivGiftPic, ImageView ivGiftStar,
      TextView tvGiftName, TextView tvGiftPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftContinuous = ivGiftContinuous;
    this.ivGiftDiscount = ivGiftDiscount;
    this.ivGiftFloorcount = ivGiftFloorcount;
    this.ivGiftLimitcount = ivGiftLimitcount;
    this.ivGiftNew = ivGiftNew;
    this.ivGiftPic = ivGiftPic;
    this.ivGiftStar = ivGiftStar;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @NonNull
  public static GiftdataAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftdataAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftdataAdapterBinding>inflateInternal(inflater, R.layout.giftdata_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static GiftdataAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftdataAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned view is unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<GiftdataAdapterBinding>inflateInternal(inflater, R.layout.giftdata_adapter, null, false, component);
  }

  public static GiftdataAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftdataAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made for giftdata_adapter.
    return (GiftdataAdapterBinding)bind(component, view, R.layout.giftdata_adapter);
  }
}

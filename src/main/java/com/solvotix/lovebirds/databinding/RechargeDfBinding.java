/*
 * Declares the view handles and click-listener property for the recharge_df layout, and offers the
 * static entry points that inflate that layout or attach to it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.recharge_df, and bind hands an existing view to
 * the same layout id. Callers therefore receive a concrete subclass that fills the final view
 * fields through the protected constructor. The listener is held in mClick, read through getClick
 * and written only through the abstract setClick, which the subclass implements to record the
 * change and request a rebind.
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
import com.solvotix.lovebirds.view.RechargeTabLayout;
import com.google.android.material.button.MaterialButton;

public abstract class RechargeDfBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btRecharge;

  @NonNull
  public final RechargeTabLayout rechargeTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBalanceTip;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * One listener serves the layout's clickable views; it stays null until setClick assigns it, and
   * the subclass reads it each time a click arrives.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Views arrive already resolved from the inflated hierarchy; _localFieldCount tells the base
   * class how many observable local fields to track.
   */
  protected RechargeDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btRecharge, RechargeTabLayout rechargeTabLayout, RecyclerView recyclerView,
      TextView tvAgreement, TextView tvBalanceTip, TextView tvDiamondCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRecharge = btRecharge;
    this.rechargeTabLayout = rechargeTabLayout;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvBalanceTip = tvBalanceTip;
    this.tvDiamondCount = tvDiamondCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static RechargeDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RechargeDfBinding>inflateInternal(inflater, R.layout.recharge_df, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<RechargeDfBinding>inflateInternal(inflater, R.layout.recharge_df, null, false, component);
  }

  public static RechargeDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeDfBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup result; view is expected to be the root of an inflated recharge_df
    // layout.
    return (RechargeDfBinding)bind(component, view, R.layout.recharge_df);
  }
}

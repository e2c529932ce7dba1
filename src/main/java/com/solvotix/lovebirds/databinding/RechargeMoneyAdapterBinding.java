/*
 * Holds the view handles of the recharge_money_adapter layout and the static entry points that
 * inflate it or attach to it. No bindable variables are declared, so callers fill ivSelected,
 * tvCoin, tvLabel, tvMoney and viewBg directly after obtaining an instance. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.recharge_money_adapter, and bind wraps an
 * already inflated root of that layout.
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

public abstract class RechargeMoneyAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Fields are final and set only here, so each handle refers to the same view for the life of the
   * binding.
   */
  protected RechargeMoneyAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected, TextView tvCoin, TextView tvLabel, TextView tvMoney, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.tvCoin = tvCoin;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.viewBg = viewBg;
  }

  @NonNull
  public static RechargeMoneyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the deprecated overload below performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeMoneyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RechargeMoneyAdapterBinding>inflateInternal(inflater, R.layout.recharge_money_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeMoneyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeMoneyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached for the caller to
    // place.
    return ViewDataBinding.<RechargeMoneyAdapterBinding>inflateInternal(inflater, R.layout.recharge_money_adapter, null, false, component);
  }

  public static RechargeMoneyAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeMoneyAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; view should be the root of an inflated recharge_money_adapter layout.
    return (RechargeMoneyAdapterBinding)bind(component, view, R.layout.recharge_money_adapter);
  }
}

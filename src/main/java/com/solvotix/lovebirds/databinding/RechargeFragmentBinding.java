/*
 * Declares the view handles and click-listener property for the recharge_fragment layout. These
 * include a notice area (flNotice, tvNotice, ivCloseNotice), a background image, balance labels, a
 * tab bar, a list and action texts. All inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.recharge_fragment, and bind attaches to an already inflated root. Either way
 * callers get the concrete subclass, whose constructor fills these final fields. mClick is exposed
 * through getClick and changed only through the abstract setClick, which the subclass implements
 * to record the change and request a rebind.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class RechargeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btRecharge;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final RechargeTabLayout rechargeTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConsumer;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvMyDiamond;

  @NonNull
  public final TextView tvNotice;

  /**
   * One listener is shared by every clickable view in the layout; it is null until setClick
   * assigns it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Takes eleven views in a fixed order, which the subclass must match argument by argument when
   * casting its mapped array.
   */
  protected RechargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btRecharge, FrameLayout flNotice, ImageView ivBg, ImageView ivCloseNotice,
      RechargeTabLayout rechargeTabLayout, RecyclerView recyclerView, TextView tvAgreement,
      TextView tvConsumer, TextView tvDiamondCount, TextView tvMyDiamond, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRecharge = btRecharge;
    this.flNotice = flNotice;
    this.ivBg = ivBg;
    this.ivCloseNotice = ivCloseNotice;
    this.rechargeTabLayout = rechargeTabLayout;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvConsumer = tvConsumer;
    this.tvDiamondCount = tvDiamondCount;
    this.tvMyDiamond = tvMyDiamond;
    this.tvNotice = tvNotice;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static RechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RechargeFragmentBinding>inflateInternal(inflater, R.layout.recharge_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and the caller must add it to a container.
    return ViewDataBinding.<RechargeFragmentBinding>inflateInternal(inflater, R.layout.recharge_fragment, null, false, component);
  }

  public static RechargeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated recharge_fragment layout.
    return (RechargeFragmentBinding)bind(component, view, R.layout.recharge_fragment);
  }
}

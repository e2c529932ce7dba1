/*
 * Declares the binding for the gift board layout: it holds the tab strip, pager, option group,
 * action text views and divider views as final fields, and carries two bindable variables, a click
 * listener and an int scene. The setters are abstract, so the concrete subclass built by
 * DataBinderMapperImpl for tag layout/gift_board_0 decides how new values reach the views, while
 * the getters here only read the stored fields. Static inflate and bind overloads resolve to
 * R.layout.gift_board, filling in DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.example.component_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.component_common.R;
import com.google.android.material.tabs.TabLayout;

public abstract class GiftBoardBinding extends ViewDataBinding {
  /**
   * Backing field for the click variable; protected so the concrete subclass can write it and then
   * update the bound views.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Backing field for the scene variable, an int, so it reads 0 until a value is stored.
   */
  @Bindable
  protected int mScene;

  @NonNull
  public final LinearLayout llGiftMore;

  @NonNull
  public final RadioGroup rgGiftMore;

  @NonNull
  public final TabLayout tabGiftType;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvContinueSend;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager vpGift;

  @NonNull
  public final View vvLine1;

  @NonNull
  public final View vvLine2;

  /**
   * The subclass passes in the ten views it found in the inflated layout together with its
   * observed field count for ViewDataBinding.
   */
  protected GiftBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGiftMore, RadioGroup rgGiftMore, TabLayout tabGiftType, TextView tvCharge,
      TextView tvContinueSend, TextView tvEnergy, TextView tvSend, ViewPager vpGift, View vvLine1,
      View vvLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGiftMore = llGiftMore;
    this.rgGiftMore = rgGiftMore;
    this.tabGiftType = tabGiftType;
    this.tvCharge = tvCharge;
    this.tvContinueSend = tvContinueSend;
    this.tvEnergy = tvEnergy;
    this.tvSend = tvSend;
    this.vpGift = vpGift;
    this.vvLine1 = vvLine1;
    this.vvLine2 = vvLine2;
  }

  /**
   * Abstract; the concrete binding supplies how a listener is stored and applied, and a null
   * listener is allowed.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setScene(int scene);

  /**
   * Reads mScene directly, so it returns 0 if no value has been stored there yet.
   */
  public int getScene() {
    return mScene;
  }

  @Nullable
  public View.OnClickListener getClick() {
    // Reads mClick directly; null until a listener is stored.
    return mClick;
  }

  /**
   * Resolves the root's layout params against the given parent, adding the root to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static GiftBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GiftBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftBoardBinding>inflateInternal(inflater, R.layout.gift_board, root, attachToRoot, component);
  }

  @NonNull
  public static GiftBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GiftBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<GiftBoardBinding>inflateInternal(inflater, R.layout.gift_board, null, false, component);
  }

  /**
   * For a root already inflated from gift_board; a mismatched tag makes the mapper throw
   * IllegalArgumentException.
   */
  public static GiftBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GiftBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // For R.layout.gift_board the mapper returns GiftBoardBindingImpl, so the cast to this
    // abstract type holds.
    return (GiftBoardBinding)bind(component, view, R.layout.gift_board);
  }
}

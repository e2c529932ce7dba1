/*
 * Holds the two views of the gift_winning layout, a MaterialButton and a TextView, and offers
 * static ways to get a binding for that layout. The inflate overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * inflate R.layout.gift_winning through inflateInternal, while bind wraps a view that is already
 * inflated. The class is abstract, so a subclass supplies the views through the protected
 * constructor.
 */
package com.example.component_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.R;
import com.google.android.material.button.MaterialButton;

public abstract class GiftWinningBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btIKnow;

  @NonNull
  public final TextView tvWinningContent;

  protected GiftWinningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btIKnow, TextView tvWinningContent) {
    // Both views are stored exactly as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.btIKnow = btIKnow;
    this.tvWinningContent = tvWinningContent;
  }

  @NonNull
  public static GiftWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftWinningBinding>inflateInternal(inflater, R.layout.gift_winning, root, attachToRoot, component);
  }

  @NonNull
  public static GiftWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<GiftWinningBinding>inflateInternal(inflater, R.layout.gift_winning, null, false, component);
  }

  public static GiftWinningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftWinningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made for gift_winning.
    return (GiftWinningBinding)bind(component, view, R.layout.gift_winning);
  }
}

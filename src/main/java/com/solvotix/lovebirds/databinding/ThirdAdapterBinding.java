/*
 * Holds typed references to the card and head image of the third_adapter layout, with static
 * factories that inflate that layout or bind an existing root. No variable is declared, so the
 * binding only gives view access. Every overload ends in a ViewDataBinding helper called with
 * R.layout.third_adapter. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

public abstract class ThirdAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivHead;

  protected ThirdAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivHead = ivHead;
  }

  @NonNull
  public static ThirdAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters. Pass attachToRoot as false when a list adapter adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThirdAdapterBinding>inflateInternal(inflater, R.layout.third_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ThirdAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ThirdAdapterBinding>inflateInternal(inflater, R.layout.third_adapter, null, false, component);
  }

  public static ThirdAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a third_adapter layout; the result is cast to this type.
    return (ThirdAdapterBinding)bind(component, view, R.layout.third_adapter);
  }
}

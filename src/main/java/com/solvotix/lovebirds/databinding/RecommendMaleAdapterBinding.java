/*
 * Holds typed references to the four views of the recommend_male_adapter layout, a CardView, a
 * CircleImageView and two TextViews, and declares no bindable variables, so callers fill those
 * views directly through the public fields. The inflate overloads create the view tree from the
 * layout, and bind wraps a view that was already inflated. Each overload without a component
 * argument forwards to the one with it, passing DataBindingUtil.getDefaultComponent().
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.lovebirds.R;

public abstract class RecommendMaleAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSweetValue;

  /**
   * The views arrive already resolved from the layout and are kept in final fields, so an instance
   * stays tied to one inflated view tree.
   */
  protected RecommendMaleAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CircleImageView ivHead, TextView tvNickname, TextView tvSweetValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.tvSweetValue = tvSweetValue;
  }

  @NonNull
  public static RecommendMaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendMaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // new view is not added to it.
    return ViewDataBinding.<RecommendMaleAdapterBinding>inflateInternal(inflater, R.layout.recommend_male_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendMaleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendMaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendMaleAdapterBinding>inflateInternal(inflater, R.layout.recommend_male_adapter, null, false, component);
  }

  public static RecommendMaleAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendMaleAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recommend_male_adapter.
    return (RecommendMaleAdapterBinding)bind(component, view, R.layout.recommend_male_adapter);
  }
}

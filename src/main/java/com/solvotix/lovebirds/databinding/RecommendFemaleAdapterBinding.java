/*
 * Holds the view handles of the recommend_female_adapter layout: a card, a PhotoView for the head
 * image, a StateLayout and a nickname text. No bindable variables are declared, so the views are
 * filled directly through these fields. All inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.recommend_female_adapter. bind wraps an existing
 * root of that layout.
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

import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.view.StateLayout;

public abstract class RecommendFemaleAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final PhotoView ivHead;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvNickname;

  /**
   * The four views are assigned once here and stay fixed for the binding's lifetime.
   */
  protected RecommendFemaleAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, PhotoView ivHead, StateLayout stateLayout,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivHead = ivHead;
    this.stateLayout = stateLayout;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static RecommendFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendFemaleAdapterBinding>inflateInternal(inflater, R.layout.recommend_female_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; adding it to a parent is left to the caller.
    return ViewDataBinding.<RecommendFemaleAdapterBinding>inflateInternal(inflater, R.layout.recommend_female_adapter, null, false, component);
  }

  public static RecommendFemaleAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendFemaleAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated recommend_female_adapter layout.
    return (RecommendFemaleAdapterBinding)bind(component, view, R.layout.recommend_female_adapter);
  }
}

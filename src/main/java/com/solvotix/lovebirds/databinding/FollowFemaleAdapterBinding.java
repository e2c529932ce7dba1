/*
 * Exposes four views of the follow_female_adapter layout as fields: a card, a head image, a
 * StateLayout and a nickname text. Static entry points either inflate that layout or look up the
 * binding of a view already inflated from it. The short inflate and bind overloads fill in the
 * default binding component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.view.StateLayout;

public abstract class FollowFemaleAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvNickname;

  protected FollowFemaleAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView ivHead, StateLayout stateLayout, TextView tvNickname) {
    // Subclasses pass in views already located under _root; this constructor only stores them
    // after the superclass records the root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivHead = ivHead;
    this.stateLayout = stateLayout;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static FollowFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FollowFemaleAdapterBinding>inflateInternal(inflater, R.layout.follow_female_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FollowFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowFemaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is unattached, so the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<FollowFemaleAdapterBinding>inflateInternal(inflater, R.layout.follow_female_adapter, null, false, component);
  }

  public static FollowFemaleAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFemaleAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view instead of creating one; the layout id tells the lookup
    // which binding class to build.
    return (FollowFemaleAdapterBinding)bind(component, view, R.layout.follow_female_adapter);
  }
}

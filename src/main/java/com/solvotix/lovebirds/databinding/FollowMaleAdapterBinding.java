/*
 * Exposes four views of the follow_male_adapter layout as fields: a card, a circular head image, a
 * nickname text and a sweet-value text. Static entry points either inflate that layout or look up
 * the binding of a view already inflated from it. The short inflate and bind overloads fill in the
 * default binding component and delegate to the deprecated forms, which pass the layout id to
 * ViewDataBinding.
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

public abstract class FollowMaleAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSweetValue;

  protected FollowMaleAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CircleImageView ivHead, TextView tvNickname, TextView tvSweetValue) {
    // Subclasses pass views already located under _root; they are stored only after the superclass
    // records the root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.tvSweetValue = tvSweetValue;
  }

  @NonNull
  public static FollowMaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowMaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FollowMaleAdapterBinding>inflateInternal(inflater, R.layout.follow_male_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FollowMaleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowMaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is unattached, so the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<FollowMaleAdapterBinding>inflateInternal(inflater, R.layout.follow_male_adapter, null, false, component);
  }

  public static FollowMaleAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowMaleAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one; the layout id picks the
    // binding class.
    return (FollowMaleAdapterBinding)bind(component, view, R.layout.follow_male_adapter);
  }
}

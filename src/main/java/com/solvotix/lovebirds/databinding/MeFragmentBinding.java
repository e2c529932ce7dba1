/*
 * Declares typed handles to the views of R.layout.me_fragment, from the profile header and its
 * count and description pairs to the switch and the row containers. It also holds two bindable
 * values: a User and a click listener. Every view field is final and is filled once by the
 * constructor. The two values are written only through abstract setters that a concrete binding
 * supplies, and are read back through plain getters. The static inflate and bind factories pass
 * R.layout.me_fragment to the ViewDataBinding helpers and cast what comes back.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.lovebirds.R;

/**
 * Binding for R.layout.me_fragment: the profile header, the three counts, the card switch and the
 * menu rows, with a User and one shared click listener.
 */
public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatCard;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ConstraintLayout clEarnAward;

  @NonNull
  public final ConstraintLayout clIncome;

  @NonNull
  public final ConstraintLayout clInviteAward;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clTryCardCount;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * line and viewMeInfo are plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Switch swVideochatCard;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCardCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFansDes;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowDes;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSweetCount;

  @NonNull
  public final TextView tvSweetDes;

  @NonNull
  public final View viewMeInfo;

  /**
   * Holds the User last given to setUser, or null before that; getUser returns this same
   * reference.
   */
  @Bindable
  protected User mUser;

  /**
   * Holds the listener last given to setClick, or null before that.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * All twenty-one views arrive by position. Seven ConstraintLayouts and ten TextViews share
   * types, so a swapped argument still compiles but binds the wrong view.
   */
  protected MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChatCard,
      ConstraintLayout clCustomer,
      ConstraintLayout clEarnAward,
      ConstraintLayout clIncome,
      ConstraintLayout clInviteAward,
      ConstraintLayout clSetting,
      ConstraintLayout clTryCardCount,
      CircleImageView ivHead,
      View line,
      Switch swVideochatCard,
      TextView tvAge,
      TextView tvCardCount,
      TextView tvFansCount,
      TextView tvFansDes,
      TextView tvFollowCount,
      TextView tvFollowDes,
      TextView tvId,
      TextView tvName,
      TextView tvSweetCount,
      TextView tvSweetDes,
      View viewMeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatCard = clChatCard;
    this.clCustomer = clCustomer;
    this.clEarnAward = clEarnAward;
    this.clIncome = clIncome;
    this.clInviteAward = clInviteAward;
    this.clSetting = clSetting;
    this.clTryCardCount = clTryCardCount;
    this.ivHead = ivHead;
    this.line = line;
    this.swVideochatCard = swVideochatCard;
    this.tvAge = tvAge;
    this.tvCardCount = tvCardCount;
    this.tvFansCount = tvFansCount;
    this.tvFansDes = tvFansDes;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowDes = tvFollowDes;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSweetCount = tvSweetCount;
    this.tvSweetDes = tvSweetDes;
    this.viewMeInfo = viewMeInfo;
  }

  /**
   * Abstract here; the concrete binding decides how a new User reaches the views.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Hands the parent and the attach flag to the inflater, so attachToRoot true adds the inflated
   * root to that parent.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, null, false, component);
  }

  /**
   * Expects the root view of an inflated me_fragment layout; a binding of another type makes the
   * cast throw ClassCastException.
   */
  public static MeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MeFragmentBinding)bind(component, view, R.layout.me_fragment);
  }
}

/*
 * Binds the user_center_fragment layout to a typed object that exposes its buttons, images, text
 * views, constraint helpers and background view as final fields. It also declares two bindable
 * variables: a UserInfo and a click listener. The setters are abstract, so storing a value,
 * marking it dirty and requesting a rebind belong to a concrete subclass; the getters here just
 * return the stored fields. Instances come from the inflate overloads, which all end in
 * inflateInternal with R.layout.user_center_fragment, or from bind on an existing root view.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.lovebirds.R;
import com.google.android.material.button.MaterialButton;

public abstract class UserCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btFollow;

  @NonNull
  public final MaterialButton btPrivateChat;

  @NonNull
  public final MaterialButton btVideoChat;

  /**
   * Also a ConstraintLayout helper, used to change the visibility of the views it references
   * together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeText;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoEvaluate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkText;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSweetValue;

  @NonNull
  public final View viewUserinfoBg;

  @Bindable
  protected UserInfo mUserInfo;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Each view argument is assigned, in order, to the field of the same name. Swapping two
   * same-typed arguments here would silently bind the wrong widget.
   */
  protected UserCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton btFollow, MaterialButton btPrivateChat,
      MaterialButton btVideoChat, Group group, ImageView ivBack, ImageView ivCover,
      CircleImageView ivHead, ImageView ivMore, TextView tvAge, TextView tvCountry,
      TextView tvGrade, TextView tvGradeText, TextView tvLabel1, TextView tvLabel2,
      TextView tvLabel3, TextView tvName, TextView tvNoEvaluate, TextView tvRemark,
      TextView tvRemarkText, TextView tvState, TextView tvSweetValue, View viewUserinfoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btFollow = btFollow;
    this.btPrivateChat = btPrivateChat;
    this.btVideoChat = btVideoChat;
    this.group = group;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvGrade = tvGrade;
    this.tvGradeText = tvGradeText;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvName = tvName;
    this.tvNoEvaluate = tvNoEvaluate;
    this.tvRemark = tvRemark;
    this.tvRemarkText = tvRemarkText;
    this.tvState = tvState;
    this.tvSweetValue = tvSweetValue;
    this.viewUserinfoBg = viewUserinfoBg;
  }

  public abstract void setUserInfo(@Nullable UserInfo UserInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract like setUserInfo. How the listener is wired to the buttons is left to the subclass.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, giving the same result as calling the
    // four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCenterFragmentBinding>inflateInternal(inflater, R.layout.user_center_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and its layout_ attributes are not resolved
    // against a container.
    return ViewDataBinding.<UserCenterFragmentBinding>inflateInternal(inflater, R.layout.user_center_fragment, null, false, component);
  }

  public static UserCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a user_center_fragment hierarchy.
    return (UserCenterFragmentBinding)bind(component, view, R.layout.user_center_fragment);
  }
}

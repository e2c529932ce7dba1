/*
 * Wraps the edit_profile_fragment layout as a data binding. It exposes nine ConstraintLayout rows,
 * a circular head image, ten labels and two divider views, plus three bindable values: a click
 * listener, a sex code and a BindInfo record. The values go in only through the abstract setters
 * and come back through the matching getters. Layout expressions that read them are refreshed
 * after each set. As in the other bindings, every inflate overload ends at
 * ViewDataBinding.inflateInternal with R.layout.edit_profile_fragment, and the short overloads
 * fill in DataBindingUtil's default component.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.entity.BindInfo;

public abstract class EditProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAge;

  @NonNull
  public final ConstraintLayout clBindPhone;

  @NonNull
  public final ConstraintLayout clBindRenzheng;

  @NonNull
  public final ConstraintLayout clBindWechat;

  @NonNull
  public final ConstraintLayout clChangeBankCard;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clId;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameText;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWxname;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  /**
   * Null until setClick runs. A single listener object serves every view the layout wires to it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Boxed Integer, so null means the sex has not been set and stays distinct from any numeric
   * code.
   */
  @Bindable
  protected Integer mSex;

  /**
   * Holds whatever BindInfo was last set; null before the first setBindInfo, and expressions
   * reading it see null until then.
   */
  @Bindable
  protected BindInfo mBindInfo;

  /**
   * Twenty-one views arrive positionally. Many share a type (nine ConstraintLayouts, ten
   * TextViews), so a misordered argument compiles silently and puts the wrong view into a field.
   * The order must match the assignments below exactly.
   */
  protected EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAge, ConstraintLayout clBindPhone, ConstraintLayout clBindRenzheng,
      ConstraintLayout clBindWechat, ConstraintLayout clChangeBankCard, ConstraintLayout clHead,
      ConstraintLayout clId, ConstraintLayout clNickname, ConstraintLayout clSex,
      CircleImageView ivHead, TextView tvBankNumber, TextView tvBirthday, TextView tvId,
      TextView tvNickname, TextView tvNicknameText, TextView tvPhonenumber, TextView tvRealname,
      TextView tvSex, TextView tvWxname, View vLineOne, View vLineTwo) {
    // The base class receives the root view and the count of observable values the layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAge = clAge;
    this.clBindPhone = clBindPhone;
    this.clBindRenzheng = clBindRenzheng;
    this.clBindWechat = clBindWechat;
    this.clChangeBankCard = clChangeBankCard;
    this.clHead = clHead;
    this.clId = clId;
    this.clNickname = clNickname;
    this.clSex = clSex;
    this.ivHead = ivHead;
    this.tvBankNumber = tvBankNumber;
    this.tvBirthday = tvBirthday;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvNicknameText = tvNicknameText;
    this.tvPhonenumber = tvPhonenumber;
    this.tvRealname = tvRealname;
    this.tvSex = tvSex;
    this.tvWxname = tvWxname;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
  }

  /**
   * Abstract: the concrete binding stores the listener and hands it to the views bound to it in
   * the layout.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Stores the sex value for getSex and re-evaluates the expressions that read it.
   */
  public abstract void setSex(@Nullable Integer sex);

  @Nullable
  public Integer getSex() {
    return mSex;
  }

  /**
   * Stores the BindInfo for getBindInfo and refreshes the layout fields that depend on it.
   */
  public abstract void setBindInfo(@Nullable BindInfo bindInfo);

  @Nullable
  public BindInfo getBindInfo() {
    return mBindInfo;
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params only; the profile view is not
    // added to it.
    return ViewDataBinding.<EditProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated profile view starts detached with default layout params.
    return ViewDataBinding.<EditProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_profile_fragment, null, false, component);
  }

  public static EditProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the framework builds, so view should be the root of an
    // edit_profile_fragment inflation for this cast to match.
    return (EditProfileFragmentBinding)bind(component, view, R.layout.edit_profile_fragment);
  }
}

/*
 * Holds typed references to the views of the videochat_asked_waiting_fragment layout, plus two
 * bindable variables: a user info response and a click listener. Every static inflate and bind
 * method ends in ViewDataBinding's inflateInternal or bind with that same layout id. When no
 * component is passed, the default binding component is used, so callers receive whatever concrete
 * subclass the data-binding runtime maps to the layout. Subclasses must supply setUser and
 * setClick, and the getters only return the protected fields those setters write.
 */
package com.solvotix.onetonechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;
import com.google.android.material.button.MaterialButton;

public abstract class VideochatAskedWaitingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bigVideochatAskedViewCameracloseLayer;

  @NonNull
  public final FrameLayout bigVideochatAskedViewContainer;

  @NonNull
  public final MaterialButton btDialogIknow;

  @NonNull
  public final ConstraintLayout clLayerContainer;

  /**
   * Binding of the included communication layout rather than a plain view; the constructor
   * registers it with setContainedBinding so it is treated as part of this binding.
   */
  @NonNull
  public final VideochatAskedComunicationFragmentBinding includeVideochatAskedComunication;

  @NonNull
  public final ImageView ivVideochatAskedWaitAccept;

  @NonNull
  public final ImageView ivVideochatAskedWaitHangup;

  @NonNull
  public final CircleImageView ivVideochatAskedWaitUserpic;

  @NonNull
  public final TextView tvLayerTip;

  @NonNull
  public final TextView tvVideochatAskedTrycardTip;

  @NonNull
  public final TextView tvVideochatAskedWaitAccept;

  @NonNull
  public final TextView tvVideochatAskedWaitCancel;

  @NonNull
  public final TextView tvVideochatAskedWaitTip;

  @NonNull
  public final TextView tvVideochatAskedWaitUsername;

  @NonNull
  public final View vvVideochatAskedWaitingLayer;

  /**
   * Declared bindable so a subclass can announce changes through notifyPropertyChanged with the
   * matching BR id; getUser returns this field as last assigned.
   */
  @Bindable
  protected HttpGetUserInfoResponse mUser;

  /**
   * Listener that the subclass forwards to views and to the included binding; getClick simply
   * returns it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the view arguments are stored in the order they are declared here.
   */
  protected VideochatAskedWaitingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bigVideochatAskedViewCameracloseLayer,
      FrameLayout bigVideochatAskedViewContainer, MaterialButton btDialogIknow,
      ConstraintLayout clLayerContainer,
      VideochatAskedComunicationFragmentBinding includeVideochatAskedComunication,
      ImageView ivVideochatAskedWaitAccept, ImageView ivVideochatAskedWaitHangup,
      CircleImageView ivVideochatAskedWaitUserpic, TextView tvLayerTip,
      TextView tvVideochatAskedTrycardTip, TextView tvVideochatAskedWaitAccept,
      TextView tvVideochatAskedWaitCancel, TextView tvVideochatAskedWaitTip,
      TextView tvVideochatAskedWaitUsername, View vvVideochatAskedWaitingLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideochatAskedViewCameracloseLayer = bigVideochatAskedViewCameracloseLayer;
    this.bigVideochatAskedViewContainer = bigVideochatAskedViewContainer;
    this.btDialogIknow = btDialogIknow;
    this.clLayerContainer = clLayerContainer;
    this.includeVideochatAskedComunication = includeVideochatAskedComunication;
    // Links the included binding to this one right after it is assigned, so rebinding and
    // pending-binding checks of the container can reach it.
    setContainedBinding(this.includeVideochatAskedComunication);
    this.ivVideochatAskedWaitAccept = ivVideochatAskedWaitAccept;
    this.ivVideochatAskedWaitHangup = ivVideochatAskedWaitHangup;
    this.ivVideochatAskedWaitUserpic = ivVideochatAskedWaitUserpic;
    this.tvLayerTip = tvLayerTip;
    this.tvVideochatAskedTrycardTip = tvVideochatAskedTrycardTip;
    this.tvVideochatAskedWaitAccept = tvVideochatAskedWaitAccept;
    this.tvVideochatAskedWaitCancel = tvVideochatAskedWaitCancel;
    this.tvVideochatAskedWaitTip = tvVideochatAskedWaitTip;
    this.tvVideochatAskedWaitUsername = tvVideochatAskedWaitUsername;
    this.vvVideochatAskedWaitingLayer = vvVideochatAskedWaitingLayer;
  }

  /**
   * Abstract because the concrete class decides how a new user value is marked dirty and pushed
   * into views.
   */
  public abstract void setUser(@Nullable HttpGetUserInfoResponse user);

  @Nullable
  public HttpGetUserInfoResponse getUser() {
    return mUser;
  }

  /**
   * Abstract for the same reason as setUser: the subclass records the change and schedules the
   * rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the inflated
   * tree is also added to root.
   */
  @NonNull
  public static VideochatAskedWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideochatAskedWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the fixed
    // layout id.
    return ViewDataBinding.<VideochatAskedWaitingFragmentBinding>inflateInternal(inflater, R.layout.videochat_asked_waiting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideochatAskedWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideochatAskedWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated tree is neither attached nor given parent
    // layout parameters.
    return ViewDataBinding.<VideochatAskedWaitingFragmentBinding>inflateInternal(inflater, R.layout.videochat_asked_waiting_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static VideochatAskedWaitingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideochatAskedWaitingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from videochat_asked_waiting_fragment; bind looks
    // the binding up by that layout id.
    return (VideochatAskedWaitingFragmentBinding)bind(component, view, R.layout.videochat_asked_waiting_fragment);
  }
}

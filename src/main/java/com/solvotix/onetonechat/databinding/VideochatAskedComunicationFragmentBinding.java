/*
 * Declares the views of the videochat_asked_comunication_fragment layout as final fields,
 * including the nested chatmsg binding. It also holds two bindable values, a user info response
 * and a click listener, whose setters a subclass supplies. The static inflate and bind methods
 * create or attach an instance for that layout, and fall back to the default binding component
 * when none is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.core.entity.HttpGetUserInfoResponse;

/**
 * Binding for R.layout.videochat_asked_comunication_fragment, the callee's in-call panel, with user and click variables.
 */
public abstract class VideochatAskedComunicationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GiftControlLayout giftControlLayout;

  /**
   * Binding of the included chatmsg layout. The subclass invalidates it, rebinds it and passes the
   * lifecycle owner to it along with this binding.
   */
  @NonNull
  public final ChatmsgBinding includeChatmsg;

  @NonNull
  public final ImageView ivVideochatAskedBeauty;

  @NonNull
  public final ImageView ivVideochatAskedCameraSwitch;

  @NonNull
  public final ImageView ivVideochatAskedClosed;

  @NonNull
  public final ImageView ivVideochatAskedMessage;

  @NonNull
  public final ImageView ivVideochatAskedSetting;

  /**
   * Mapped by id only; no value or listener is bound to it.
   */
  @NonNull
  public final View smallVideochatAskedViewCameracloseLayer;

  /**
   * This container also takes the shared click listener, as callback source 7 in the subclass.
   */
  @NonNull
  public final FrameLayout smallVideochatAskedViewContainer;

  /**
   * Visible while the user's isFocus is not 1, and made INVISIBLE (keeping its space) when it is
   * 1. It also forwards taps to the click listener.
   */
  @NonNull
  public final TextView tvVideochatAskedFacous;

  /**
   * Shows the user's sweet count, or "99+" once the count is above 99.
   */
  @NonNull
  public final TextView tvVideochatAskedSweetValue;

  /**
   * Found by id only; no bound value sets its text.
   */
  @NonNull
  public final TextView tvVideochatAskedTime;

  @NonNull
  public final TextView tvVideochatAskedUsername;

  /**
   * Set only through setUser in the subclass, which marks it dirty and notifies BR.user.
   */
  @Bindable
  protected HttpGetUserInfoResponse mUser;

  /**
   * One listener serves every clickable view of the panel. The subclass calls it with the tapped
   * view, so it must branch on that view.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected VideochatAskedComunicationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, GiftControlLayout giftControlLayout, ChatmsgBinding includeChatmsg, ImageView ivVideochatAskedBeauty, ImageView ivVideochatAskedCameraSwitch, ImageView ivVideochatAskedClosed, ImageView ivVideochatAskedMessage, ImageView ivVideochatAskedSetting, View smallVideochatAskedViewCameracloseLayer, FrameLayout smallVideochatAskedViewContainer, TextView tvVideochatAskedFacous, TextView tvVideochatAskedSweetValue, TextView tvVideochatAskedTime, TextView tvVideochatAskedUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftControlLayout = giftControlLayout;
    this.includeChatmsg = includeChatmsg;
    // Registers the include as contained in this binding right after it is assigned.
    setContainedBinding(this.includeChatmsg);
    this.ivVideochatAskedBeauty = ivVideochatAskedBeauty;
    this.ivVideochatAskedCameraSwitch = ivVideochatAskedCameraSwitch;
    this.ivVideochatAskedClosed = ivVideochatAskedClosed;
    this.ivVideochatAskedMessage = ivVideochatAskedMessage;
    this.ivVideochatAskedSetting = ivVideochatAskedSetting;
    this.smallVideochatAskedViewCameracloseLayer = smallVideochatAskedViewCameracloseLayer;
    this.smallVideochatAskedViewContainer = smallVideochatAskedViewContainer;
    this.tvVideochatAskedFacous = tvVideochatAskedFacous;
    this.tvVideochatAskedSweetValue = tvVideochatAskedSweetValue;
    this.tvVideochatAskedTime = tvVideochatAskedTime;
    this.tvVideochatAskedUsername = tvVideochatAskedUsername;
  }

  public abstract void setUser(@Nullable HttpGetUserInfoResponse user);

  @Nullable
  public HttpGetUserInfoResponse getUser() {
    return mUser;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static VideochatAskedComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VideochatAskedComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.videochat_asked_comunication_fragment into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<VideochatAskedComunicationFragmentBinding>inflateInternal(inflater, R.layout.videochat_asked_comunication_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideochatAskedComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VideochatAskedComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated unattached, so its root layout params are not resolved
    // against any container.
    return ViewDataBinding.<VideochatAskedComunicationFragmentBinding>inflateInternal(inflater, R.layout.videochat_asked_comunication_fragment, null, false, component);
  }

  public static VideochatAskedComunicationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static VideochatAskedComunicationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the view came from it.
    return (VideochatAskedComunicationFragmentBinding)bind(component, view, R.layout.videochat_asked_comunication_fragment);
  }
}

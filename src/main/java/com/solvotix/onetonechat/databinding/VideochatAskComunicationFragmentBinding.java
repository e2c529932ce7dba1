/*
 * Holds typed references to the views of the videochat_ask_comunication_fragment layout, plus two
 * bindable variables: a HttpCheckIsVideoResponse user and one click listener for the layout. The
 * static factories either inflate the layout or wrap a view that is already inflated. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * overload, which calls ViewDataBinding.inflateInternal or bind with this layout's id. A subclass
 * supplies setUser and setClick, which store the value and schedule a rebind; the getters only
 * return the stored fields.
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
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

public abstract class VideochatAskComunicationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GiftControlLayout giftControlLayout;

  /**
   * Nested binding for the included chatmsg layout. The constructor registers it with
   * setContainedBinding, so it is tied to this binding instead of standing alone.
   */
  @NonNull
  public final ChatmsgBinding includeChatmsg;

  @NonNull
  public final ImageView ivVideochatBeauty;

  @NonNull
  public final ImageView ivVideochatCameraSwitch;

  @NonNull
  public final ImageView ivVideochatClosed;

  @NonNull
  public final ImageView ivVideochatGift;

  @NonNull
  public final ImageView ivVideochatMessage;

  @NonNull
  public final ImageView ivVideochatSetting;

  @NonNull
  public final FrameLayout smallVideoViewContainer;

  @NonNull
  public final View smallVideochatAskViewCameracloseLayer;

  @NonNull
  public final TextView tvVideochatFacous;

  @NonNull
  public final TextView tvVideochatSweetValue;

  @NonNull
  public final TextView tvVideochatTime;

  @NonNull
  public final TextView tvVideochatUsername;

  /**
   * Backing field for the user variable. Only the subclass setUser writes it, and getUser returns
   * it as stored, including null.
   */
  @Bindable
  protected HttpCheckIsVideoResponse mUser;

  /**
   * A single listener shared by every clickable view in the layout; the subclass decides how taps
   * reach it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives views the caller has already resolved from the layout. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed local fields from it.
   */
  protected VideochatAskComunicationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GiftControlLayout giftControlLayout, ChatmsgBinding includeChatmsg,
      ImageView ivVideochatBeauty, ImageView ivVideochatCameraSwitch, ImageView ivVideochatClosed,
      ImageView ivVideochatGift, ImageView ivVideochatMessage, ImageView ivVideochatSetting,
      FrameLayout smallVideoViewContainer, View smallVideochatAskViewCameracloseLayer,
      TextView tvVideochatFacous, TextView tvVideochatSweetValue, TextView tvVideochatTime,
      TextView tvVideochatUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftControlLayout = giftControlLayout;
    this.includeChatmsg = includeChatmsg;
    // Has to come after the assignment above because it registers the field's current value;
    // placed earlier, it would register null.
    setContainedBinding(this.includeChatmsg);
    this.ivVideochatBeauty = ivVideochatBeauty;
    this.ivVideochatCameraSwitch = ivVideochatCameraSwitch;
    this.ivVideochatClosed = ivVideochatClosed;
    this.ivVideochatGift = ivVideochatGift;
    this.ivVideochatMessage = ivVideochatMessage;
    this.ivVideochatSetting = ivVideochatSetting;
    this.smallVideoViewContainer = smallVideoViewContainer;
    this.smallVideochatAskViewCameracloseLayer = smallVideochatAskViewCameracloseLayer;
    this.tvVideochatFacous = tvVideochatFacous;
    this.tvVideochatSweetValue = tvVideochatSweetValue;
    this.tvVideochatTime = tvVideochatTime;
    this.tvVideochatUsername = tvVideochatUsername;
  }

  /**
   * Implementations store the value in mUser and schedule a rebind, so the views change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setUser(@Nullable HttpCheckIsVideoResponse user);

  @Nullable
  public HttpCheckIsVideoResponse getUser() {
    return mUser;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Inflates a new copy of the layout. attachToRoot follows LayoutInflater: with true the new tree
   * is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static VideochatAskComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VideochatAskComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to this binding's layout so the
    // result matches the declared type.
    return ViewDataBinding.<VideochatAskComunicationFragmentBinding>inflateInternal(inflater, R.layout.videochat_ask_comunication_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideochatAskComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VideochatAskComunicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view is neither attached nor given parent layout parameters;
    // the caller has to add it to a container.
    return ViewDataBinding.<VideochatAskComunicationFragmentBinding>inflateInternal(inflater, R.layout.videochat_ask_comunication_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view is expected to be the root of this
   * layout, whose id is passed along with it.
   */
  public static VideochatAskComunicationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static VideochatAskComunicationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideochatAskComunicationFragmentBinding)bind(component, view, R.layout.videochat_ask_comunication_fragment);
  }
}

/*
 * Holds typed references to the views of the videochat_ask_waiting_fragment layout. It embeds a
 * complete VideochatAskComunicationFragmentBinding as a contained binding, so a single inflate
 * yields both this layout's views and those of the nested layout. Like that binding, it keeps a
 * nullable user and a click listener behind abstract setters that a subclass implements. Its
 * factories pass DataBindingUtil.getDefaultComponent() on when no component is given, and end in
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse;

public abstract class VideochatAskWaitingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bigVideoViewContainer;

  @NonNull
  public final View bigVideochatAskViewCameracloseLayer;

  /**
   * Binding of the included layout, with all of its views, its own user and click variables, and
   * its own nested chatmsg binding. The constructor registers it as a contained binding.
   */
  @NonNull
  public final VideochatAskComunicationFragmentBinding includeVideochatComunication;

  @NonNull
  public final ImageView ivVideochatWaitHangup;

  @NonNull
  public final CircleImageView ivVideochatWaitUserpic;

  @NonNull
  public final TextView tvVideochatWaitAcceptTip;

  @NonNull
  public final TextView tvVideochatWaitCancel;

  @NonNull
  public final TextView tvVideochatWaitUsername;

  /**
   * Backing field for this binding's user variable. It is written only by the subclass setUser and
   * may be null.
   */
  @Bindable
  protected HttpCheckIsVideoResponse mUser;

  /**
   * Listener for this layout's clickable views, stored by the subclass setClick.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already resolved. _localFieldCount goes to ViewDataBinding to size its
   * tracking of observed local fields.
   */
  protected VideochatAskWaitingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bigVideoViewContainer,
      View bigVideochatAskViewCameracloseLayer,
      VideochatAskComunicationFragmentBinding includeVideochatComunication,
      ImageView ivVideochatWaitHangup, CircleImageView ivVideochatWaitUserpic,
      TextView tvVideochatWaitAcceptTip, TextView tvVideochatWaitCancel,
      TextView tvVideochatWaitUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideoViewContainer = bigVideoViewContainer;
    this.bigVideochatAskViewCameracloseLayer = bigVideochatAskViewCameracloseLayer;
    this.includeVideochatComunication = includeVideochatComunication;
    // Follows the assignment so that the registered binding is the one passed in, not null.
    setContainedBinding(this.includeVideochatComunication);
    this.ivVideochatWaitHangup = ivVideochatWaitHangup;
    this.ivVideochatWaitUserpic = ivVideochatWaitUserpic;
    this.tvVideochatWaitAcceptTip = tvVideochatWaitAcceptTip;
    this.tvVideochatWaitCancel = tvVideochatWaitCancel;
    this.tvVideochatWaitUsername = tvVideochatWaitUsername;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views update on the next binding
   * pass rather than during this call.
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
   * Inflates a new tree. With attachToRoot true it is added to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static VideochatAskWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static VideochatAskWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here, with this layout's id fixed so the result has the declared
    // type.
    return ViewDataBinding.<VideochatAskWaitingFragmentBinding>inflateInternal(inflater, R.layout.videochat_ask_waiting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideochatAskWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VideochatAskWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to add the returned root view to a container.
    return ViewDataBinding.<VideochatAskWaitingFragmentBinding>inflateInternal(inflater, R.layout.videochat_ask_waiting_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view, expected to be this layout's root, instead of inflating a new
   * one.
   */
  public static VideochatAskWaitingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static VideochatAskWaitingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id along with the view and casts the returned ViewDataBinding to this
    // type.
    return (VideochatAskWaitingFragmentBinding)bind(component, view, R.layout.videochat_ask_waiting_fragment);
  }
}

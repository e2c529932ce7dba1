/*
 * Holds typed references to the five views of chat_message_left_pic, two of them, ivHead and
 * ivPic, typed as CircleImageView. Inflation and binding both go through ViewDataBinding with this
 * single layout id. Each overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() before delegating. The references are fixed once the
 * protected constructor runs.
 */
package com.solvotix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.message.R;

public abstract class ChatMessageLeftPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views exactly as given after the base class is set up with the component, root view
   * and observed-field count; no argument is checked for null.
   */
  protected ChatMessageLeftPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivError, CircleImageView ivHead, CircleImageView ivPic, ProgressBar progressBar,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.progressBar = progressBar;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ChatMessageLeftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload only to add the default component, so
    // both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessageLeftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatMessageLeftPicBinding>inflateInternal(inflater, R.layout.chat_message_left_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageLeftPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessageLeftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the attachToRoot flag has no effect, and the root receives no layout
    // params from any parent.
    return ViewDataBinding.<ChatMessageLeftPicBinding>inflateInternal(inflater, R.layout.chat_message_left_pic, null, false, component);
  }

  public static ChatMessageLeftPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageLeftPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatMessageLeftPicBinding)bind(component, view, R.layout.chat_message_left_pic);
  }
}

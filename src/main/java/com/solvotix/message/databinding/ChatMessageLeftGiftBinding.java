/*
 * Gives typed access to the nine views of the chat_message_left_gift layout, so callers avoid
 * repeated view lookups. Every factory method resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that same layout id. The short overloads only fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take a component.
 * The class is abstract: a concrete subclass hands the views to the protected constructor, which
 * stores them in final fields that never change afterwards, and callers obtain instances through
 * inflate and bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.message.R;

public abstract class ChatMessageLeftGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMessageInfo;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvTime;

  protected ChatMessageLeftGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMessageInfo, ImageView ivError, ImageView ivGiftPic,
      CircleImageView ivHead, ProgressBar progressBar, TextView tvGiftCount, TextView tvGiftName,
      TextView tvPersonInfo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMessageInfo = clMessageInfo;
    this.ivError = ivError;
    this.ivGiftPic = ivGiftPic;
    this.ivHead = ivHead;
    this.progressBar = progressBar;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvPersonInfo = tvPersonInfo;
    this.tvTime = tvTime;
  }

  /**
   * Passing a parent with attachToRoot false lets LayoutInflater produce layout params for the
   * root view from that parent without adding the view to it.
   */
  @NonNull
  public static ChatMessageLeftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessageLeftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatMessageLeftGiftBinding>inflateInternal(inflater, R.layout.chat_message_left_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageLeftGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessageLeftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false leaves the root detached and without
    // parent layout params.
    return ViewDataBinding.<ChatMessageLeftGiftBinding>inflateInternal(inflater, R.layout.chat_message_left_gift, null, false, component);
  }

  public static ChatMessageLeftGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageLeftGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from chat_message_left_gift, the layout id passed down
    // to the base bind.
    return (ChatMessageLeftGiftBinding)bind(component, view, R.layout.chat_message_left_gift);
  }
}

/*
 * Gives typed access to the five views of chat_message_right_text, among them the TextView fields
 * tvContent and tvTime. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload in ViewDataBinding.bind, always with R.layout.chat_message_right_text. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The fields
 * are final and set once in the protected constructor.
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

public abstract class ChatMessageRightTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * The base class receives the component, root and observed-field count; the view arguments
   * become the public fields with no null check.
   */
  protected ChatMessageRightTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivError, CircleImageView ivHead, ProgressBar progressBar, TextView tvContent,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.ivHead = ivHead;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ChatMessageRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessageRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the new view to root;
    // the binding is returned in both cases.
    return ViewDataBinding.<ChatMessageRightTextBinding>inflateInternal(inflater, R.layout.chat_message_right_text, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessageRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a root view with no parent and no parent layout params.
    return ViewDataBinding.<ChatMessageRightTextBinding>inflateInternal(inflater, R.layout.chat_message_right_text, null, false, component);
  }

  public static ChatMessageRightTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageRightTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts without checking, so view must be the root of this layout.
    return (ChatMessageRightTextBinding)bind(component, view, R.layout.chat_message_right_text);
  }
}

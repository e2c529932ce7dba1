/*
 * Holds the six view references of one chat-list row and offers static factories that either
 * inflate the chat_list_adapter layout or attach to a row that is already inflated. Each inflate
 * or bind overload without a component forwards to its component-taking twin with
 * DataBindingUtil's default component. That twin hands the layout id to ViewDataBinding, which
 * builds the concrete binding for that layout.
 */
package com.solvotix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.message.R;

/**
 * Binding for R.layout.chat_list_adapter, one row of the chat list.
 */
public abstract class ChatListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSweetValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  /**
   * Subclasses pass in views already looked up from the row; the fields are final, so these
   * references stay fixed for the binding's lifetime.
   */
  protected ChatListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, TextView tvContent, TextView tvNickname, TextView tvSweetValue,
      TextView tvTime, TextView tvUnread) {
    // _localFieldCount sizes the superclass's table of observed fields; ChatListAdapterBindingImpl
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvSweetValue = tvSweetValue;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public static ChatListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row takes its layout params from root but
    // is not added to it.
    return ViewDataBinding.<ChatListAdapterBinding>inflateInternal(inflater, R.layout.chat_list_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params written on the row's root element in XML are not
    // applied.
    return ViewDataBinding.<ChatListAdapterBinding>inflateInternal(inflater, R.layout.chat_list_adapter, null, false, component);
  }

  public static ChatListAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a chat_list_adapter inflation, since the lookup
    // is keyed by that layout id.
    return (ChatListAdapterBinding)bind(component, view, R.layout.chat_list_adapter);
  }
}

package com.solvotix.onetonechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvotix.onetonechat.R;

/**
 * Binding for R.layout.chatmsg: the in-call message list and its input board.
 */
public abstract class ChatmsgBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btMessageSend;

  @NonNull
  public final EditText etMessageInput;

  @NonNull
  public final LinearLayout llInputboard;

  @NonNull
  public final RecyclerView lmrMessageList;

  protected ChatmsgBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btMessageSend, EditText etMessageInput, LinearLayout llInputboard, RecyclerView lmrMessageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMessageSend = btMessageSend;
    this.etMessageInput = etMessageInput;
    this.llInputboard = llInputboard;
    this.lmrMessageList = lmrMessageList;
  }

  @NonNull
  public static ChatmsgBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ChatmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatmsgBinding>inflateInternal(inflater, R.layout.chatmsg, root, attachToRoot, component);
  }

  @NonNull
  public static ChatmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ChatmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatmsgBinding>inflateInternal(inflater, R.layout.chatmsg, null, false, component);
  }

  public static ChatmsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ChatmsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatmsgBinding)bind(component, view, R.layout.chatmsg);
  }
}

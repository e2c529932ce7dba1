/*
 * Exposes the chat list screen's views and its click listener variable, and offers static
 * factories that inflate or attach to the chat_list_fragment layout. The included row is held as
 * its own ChatListOtherItemBinding and is registered as a contained binding, so its rebind
 * requests go through this binding. setClick is left to the concrete class, which stores the
 * listener in mClick and schedules the rebind that puts it on tvOpenNotice. getClick only returns
 * the stored value.
 */
package com.solvotix.message.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.message.R;

/**
 * Binding for R.layout.chat_list_fragment: the notice tip, the included system-notice row and the
 * chat list. The click variable is the listener of tv_open_notice.
 */
public abstract class ChatListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoticeTip;

  @NonNull
  public final ChatListOtherItemBinding includeMessageSystemNotify;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOpenNotice;

  @Bindable
  protected View.OnClickListener mClick;

  protected ChatListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoticeTip, ChatListOtherItemBinding includeMessageSystemNotify,
      RecyclerView recyclerView, TextView tvOpenNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoticeTip = clNoticeTip;
    this.includeMessageSystemNotify = includeMessageSystemNotify;
    // This must follow the field assignment because it works on the stored reference; from then on
    // the child routes its rebind requests to this binding instead of scheduling its own.
    setContainedBinding(this.includeMessageSystemNotify);
    this.recyclerView = recyclerView;
    this.tvOpenNotice = tvOpenNotice;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns whatever setClick last stored, or null before any call.
    return mClick;
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the screen takes layout params from root but is
    // not added to it.
    return ViewDataBinding.<ChatListFragmentBinding>inflateInternal(inflater, R.layout.chat_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the root element are not applied.
    return ViewDataBinding.<ChatListFragmentBinding>inflateInternal(inflater, R.layout.chat_list_fragment, null, false, component);
  }

  public static ChatListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a chat_list_fragment inflation.
    return (ChatListFragmentBinding)bind(component, view, R.layout.chat_list_fragment);
  }
}

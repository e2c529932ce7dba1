/*
 * Holds the views of the chat_list_other_item layout as final fields, plus one bindable value, the
 * unread count. The static inflate methods create that layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that was already inflated
 * from it. The count is changed through the abstract setUnreadCount and read back with
 * getUnreadCount. The implementation turns the count into the text, colour and visibility of the
 * row's views.
 */
package com.solvotix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.R;

public abstract class ChatListOtherItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotifyHead;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyStatus;

  @NonNull
  public final TextView tvNotifyTime;

  @NonNull
  public final TextView tvNotifyTitle;

  /**
   * Last value passed to setUnreadCount. It is null until a caller sets it, and the implementation
   * reads it on each rebind.
   */
  @Bindable
  protected Integer mUnreadCount;

  protected ChatListOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotifyHead, TextView tvNotifyContent, TextView tvNotifyStatus,
      TextView tvNotifyTime, TextView tvNotifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotifyHead = ivNotifyHead;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyStatus = tvNotifyStatus;
    this.tvNotifyTime = tvNotifyTime;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  /**
   * Implementations store the count in mUnreadCount and ask for a rebind, so the views change
   * later, not inside this call. Null is accepted.
   */
  public abstract void setUnreadCount(@Nullable Integer unreadCount);

  @Nullable
  public Integer getUnreadCount() {
    return mUnreadCount;
  }

  @NonNull
  public static ChatListOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ChatListOtherItemBinding>inflateInternal(inflater, R.layout.chat_list_other_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ChatListOtherItemBinding>inflateInternal(inflater, R.layout.chat_list_other_item, null, false, component);
  }

  public static ChatListOtherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListOtherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from chat_list_other_item, because the result is cast to this type.
    return (ChatListOtherItemBinding)bind(component, view, R.layout.chat_list_other_item);
  }
}

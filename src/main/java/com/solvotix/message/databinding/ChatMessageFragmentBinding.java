/*
 * Holds the views of the chat_message_fragment layout as final fields, among them MaterialButtons,
 * ImageViews, an EditText, a LoadMoreRecyclerView and two TextViews. It also keeps three bindable
 * values, me, user and click. Each value is stored by an abstract setter in the implementation and
 * read back here through a plain getter. The static inflate methods create the layout from
 * R.layout.chat_message_fragment, and the bind methods attach to a view that was already inflated
 * from it.
 */
package com.solvotix.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.message.R;
import com.google.android.material.button.MaterialButton;

public abstract class ChatMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btMessageFacous;

  @NonNull
  public final MaterialButton btMessageSend;

  @NonNull
  public final EditText etMessageInput;

  @NonNull
  public final ImageView imgMessageBack;

  @NonNull
  public final ImageView imgMessageGift;

  @NonNull
  public final ImageView imgMessageMore;

  @NonNull
  public final ImageView imgMessagePicture;

  @NonNull
  public final ImageView imgMessageVideo;

  @NonNull
  public final LoadMoreRecyclerView lmrMessageList;

  @NonNull
  public final TextView tvMessageSweet;

  @NonNull
  public final TextView tvMessageUsername;

  /**
   * Bound as me. The implementation reads only getSex() from it, to decide whether imgMessageGift
   * and imgMessageVideo are shown. It is null until set.
   */
  @Bindable
  protected User mMe;

  /**
   * Bound as user. It supplies the name, the sweet-star text and the follow state shown on screen.
   * It is null until set.
   */
  @Bindable
  protected UserInfo mUser;

  /**
   * One listener shared by all seven clickable views. The implementation reads it at the moment of
   * each tap, so it may be set before or after the first bind.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ChatMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btMessageFacous, MaterialButton btMessageSend, EditText etMessageInput,
      ImageView imgMessageBack, ImageView imgMessageGift, ImageView imgMessageMore,
      ImageView imgMessagePicture, ImageView imgMessageVideo,
      LoadMoreRecyclerView lmrMessageList, TextView tvMessageSweet, TextView tvMessageUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMessageFacous = btMessageFacous;
    this.btMessageSend = btMessageSend;
    this.etMessageInput = etMessageInput;
    this.imgMessageBack = imgMessageBack;
    this.imgMessageGift = imgMessageGift;
    this.imgMessageMore = imgMessageMore;
    this.imgMessagePicture = imgMessagePicture;
    this.imgMessageVideo = imgMessageVideo;
    this.lmrMessageList = lmrMessageList;
    this.tvMessageSweet = tvMessageSweet;
    this.tvMessageUsername = tvMessageUsername;
  }

  /**
   * Implementations store the value, set a dirty bit and ask for a rebind, so the views are not
   * updated inside the call itself.
   */
  public abstract void setMe(@Nullable User me);

  @Nullable
  public User getMe() {
    return mMe;
  }

  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ChatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ChatMessageFragmentBinding>inflateInternal(inflater, R.layout.chat_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no parent layout
    // parameters until the caller places it.
    return ViewDataBinding.<ChatMessageFragmentBinding>inflateInternal(inflater, R.layout.chat_message_fragment, null, false, component);
  }

  public static ChatMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from chat_message_fragment, because the result is cast to this type.
    return (ChatMessageFragmentBinding)bind(component, view, R.layout.chat_message_fragment);
  }
}

/*
 * Holds typed references to the close and start images, the background image and the title of the
 * sit_wait_introduce_df layout, plus a bindable click listener. It offers static factories that
 * inflate that layout or bind an existing root. Every overload ends in a ViewDataBinding helper
 * called with R.layout.sit_wait_introduce_df, and the overloads without a component fall back to
 * DataBindingUtil's default component. The concrete subclass stores the listener and forwards
 * clicks on the close and start images to it.
 */
package com.solvotix.lovebirds.databinding;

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

import com.solvotix.lovebirds.R;

public abstract class SitWaitIntroduceDfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivWaitBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Listener shared by both clickable images; when it is null the subclass ignores clicks.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected SitWaitIntroduceDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivStart, ImageView ivWaitBg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivStart = ivStart;
    this.ivWaitBg = ivWaitBg;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation records the listener, marks it dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static SitWaitIntroduceDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SitWaitIntroduceDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SitWaitIntroduceDfBinding>inflateInternal(inflater, R.layout.sit_wait_introduce_df, root, attachToRoot, component);
  }

  @NonNull
  public static SitWaitIntroduceDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SitWaitIntroduceDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SitWaitIntroduceDfBinding>inflateInternal(inflater, R.layout.sit_wait_introduce_df, null, false, component);
  }

  public static SitWaitIntroduceDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SitWaitIntroduceDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sit_wait_introduce_df layout; the result is cast to this
    // type.
    return (SitWaitIntroduceDfBinding)bind(component, view, R.layout.sit_wait_introduce_df);
  }
}

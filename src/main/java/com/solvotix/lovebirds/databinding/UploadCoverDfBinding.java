/*
 * Binds the upload_cover_df layout, exposing its button, its image views (one of them circular)
 * and three text views as final fields, plus one bindable click listener. The listener is stored
 * in mClick by a subclass's setClick and read back through getClick. How it reaches the views
 * depends on that subclass. Instances come from the inflate overloads, which all end in
 * inflateInternal with R.layout.upload_cover_df, or from bind on an existing root view.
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

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.lovebirds.R;
import com.google.android.material.button.MaterialButton;

public abstract class UploadCoverDfBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btUploadCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final TextView tvCoverTip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The view arguments arrive already cast from the inflated hierarchy and are kept as they are.
   * The constructor attaches no listener.
   */
  protected UploadCoverDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btUploadCover, ImageView ivClose, CircleImageView ivCover, ImageView ivPass,
      TextView tvCoverTip, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUploadCover = btUploadCover;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPass = ivPass;
    this.tvCoverTip = tvCoverTip;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can mark the variable dirty and schedule a rebind as well as
   * storing it.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static UploadCoverDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadCoverDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as its child. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<UploadCoverDfBinding>inflateInternal(inflater, R.layout.upload_cover_df, root, attachToRoot, component);
  }

  @NonNull
  public static UploadCoverDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadCoverDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadCoverDfBinding>inflateInternal(inflater, R.layout.upload_cover_df, null, false, component);
  }

  public static UploadCoverDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadCoverDfBinding bind(@NonNull View view, @Nullable Object component) {
    return (UploadCoverDfBinding)bind(component, view, R.layout.upload_cover_df);
  }
}

/*
 * Exposes the beautyface_layout tree as typed fields: four nested AdjustSeekbarBinding objects,
 * four nested AdjustImgtvBinding objects, and the LinearLayout that holds the image-and-text
 * group. The constructor links each nested binding to this one, so a rebind asked for by a child
 * runs through the parent. The static factories create the concrete class through ViewDataBinding
 * using that layout id.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.beauty.R;

public abstract class BeautyfaceLayoutBinding extends ViewDataBinding {
  /**
   * These are the nested bindings for the included seek bar rows, and each one exposes its own
   * sbAdjust and tvAdjustName.
   */
  @NonNull
  public final AdjustSeekbarBinding includeAdjust1;

  @NonNull
  public final AdjustSeekbarBinding includeAdjust2;

  @NonNull
  public final AdjustSeekbarBinding includeAdjust3;

  @NonNull
  public final AdjustSeekbarBinding includeAdjust4;

  /**
   * These are the nested bindings for the included image-and-text items, and all of them are
   * placed inside llBeautySelect.
   */
  @NonNull
  public final AdjustImgtvBinding includeBeautyLevel1;

  @NonNull
  public final AdjustImgtvBinding includeBeautyLevel2;

  @NonNull
  public final AdjustImgtvBinding includeBeautyLevel3;

  @NonNull
  public final AdjustImgtvBinding includeBeautyLevel4;

  /**
   * This is a plain view, not a nested binding, so the constructor does not register it as
   * contained.
   */
  @NonNull
  public final LinearLayout llBeautySelect;

  protected BeautyfaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdjustSeekbarBinding includeAdjust1, AdjustSeekbarBinding includeAdjust2,
      AdjustSeekbarBinding includeAdjust3, AdjustSeekbarBinding includeAdjust4,
      AdjustImgtvBinding includeBeautyLevel1, AdjustImgtvBinding includeBeautyLevel2,
      AdjustImgtvBinding includeBeautyLevel3, AdjustImgtvBinding includeBeautyLevel4,
      LinearLayout llBeautySelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAdjust1 = includeAdjust1;
    // setContainedBinding makes this binding the container of the nested one, so the child's
    // requestRebind is forwarded here and its views refresh during this binding's pass.
    setContainedBinding(this.includeAdjust1);
    this.includeAdjust2 = includeAdjust2;
    setContainedBinding(this.includeAdjust2);
    this.includeAdjust3 = includeAdjust3;
    setContainedBinding(this.includeAdjust3);
    this.includeAdjust4 = includeAdjust4;
    setContainedBinding(this.includeAdjust4);
    this.includeBeautyLevel1 = includeBeautyLevel1;
    setContainedBinding(this.includeBeautyLevel1);
    this.includeBeautyLevel2 = includeBeautyLevel2;
    setContainedBinding(this.includeBeautyLevel2);
    this.includeBeautyLevel3 = includeBeautyLevel3;
    setContainedBinding(this.includeBeautyLevel3);
    this.includeBeautyLevel4 = includeBeautyLevel4;
    setContainedBinding(this.includeBeautyLevel4);
    this.llBeautySelect = llBeautySelect;
  }

  @NonNull
  public static BeautyfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautyfaceLayoutBinding>inflateInternal(inflater, R.layout.beautyface_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root of the result is not attached, so the caller must add getRoot() to its container.
    return ViewDataBinding.<BeautyfaceLayoutBinding>inflateInternal(inflater, R.layout.beautyface_layout, null, false, component);
  }

  public static BeautyfaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyfaceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from beautyface_layout, and the nested
    // bindings come with it because the whole tree is mapped at construction.
    return (BeautyfaceLayoutBinding)bind(component, view, R.layout.beautyface_layout);
  }
}

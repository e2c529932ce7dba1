/*
 * Gives typed access to the seek bar and its label text in the adjust_seekbar layout. The
 * non-deprecated inflate and bind overloads add the default binding component and delegate to
 * their deprecated twins. Those twins pass R.layout.adjust_seekbar to the library.
 */
package com.solvotix.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.beauty.R;

public abstract class AdjustSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar sbAdjust;

  @NonNull
  public final TextView tvAdjustName;

  /**
   * The library subclass passes in the seek bar and label after mapping the inflated tree, and
   * both stay fixed for the binding's lifetime.
   */
  protected AdjustSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar sbAdjust, TextView tvAdjustName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAdjust = sbAdjust;
    this.tvAdjustName = tvAdjustName;
  }

  @NonNull
  public static AdjustSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdjustSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustSeekbarBinding>inflateInternal(inflater, R.layout.adjust_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdjustSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustSeekbarBinding>inflateInternal(inflater, R.layout.adjust_seekbar, null, false, component);
  }

  public static AdjustSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from adjust_seekbar yields a binding of this type.
    return (AdjustSeekbarBinding)bind(component, view, R.layout.adjust_seekbar);
  }
}

/*
 * Declares the binding for the single-button dialog layout: the title text, content text and
 * confirm button views are exposed as final fields, and static factories create or attach the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialogfragment_single_button, and bind ends in the superclass bind with that same id,
 * which DataBinderMapperImpl turns into DialogfragmentSingleButtonBindingImpl after checking the
 * root tag. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.example.component_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogfragmentSingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btDialogSure;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Called by the concrete subclass, which locates the three views and passes the count of
   * observed local fields on to ViewDataBinding.
   */
  protected DialogfragmentSingleButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btDialogSure, TextView tvDialogContent,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDialogSure = btDialogSure;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Passing a parent lets the root's layout params be resolved against it; attachToRoot decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static DialogfragmentSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogfragmentSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentSingleButtonBinding>inflateInternal(inflater, R.layout.dialogfragment_single_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogfragmentSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and its layout
    // attributes aren't resolved against a parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.<DialogfragmentSingleButtonBinding>inflateInternal(inflater, R.layout.dialogfragment_single_button, null, false, component);
  }

  /**
   * For a view already inflated from this layout; its root must carry the tag
   * layout/dialogfragment_single_button_0 or the mapper throws.
   */
  public static DialogfragmentSingleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogfragmentSingleButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For this layout id the mapper builds a DialogfragmentSingleButtonBindingImpl, so the
    // ViewDataBinding it returns is cast down to this type.
    return (DialogfragmentSingleButtonBinding)bind(component, view, R.layout.dialogfragment_single_button);
  }
}

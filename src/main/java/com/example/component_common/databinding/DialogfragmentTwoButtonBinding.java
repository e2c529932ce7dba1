/*
 * Declares the binding for the two-button dialog layout, exposing cancel and confirm buttons plus
 * title and content text views as final fields. Each static factory resolves to
 * R.layout.dialogfragment_two_button: the inflate overloads through
 * ViewDataBinding.inflateInternal, and bind through the superclass bind, whose mapper builds
 * DialogfragmentTwoButtonBindingImpl once the root tag matches. When no component is given,
 * DataBindingUtil.getDefaultComponent() is supplied.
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

public abstract class DialogfragmentTwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btDialogCancel;

  @NonNull
  public final MaterialButton btDialogSure;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The concrete subclass finds the four views in the inflated tree and hands them here along with
   * its observed field count.
   */
  protected DialogfragmentTwoButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btDialogCancel, MaterialButton btDialogSure,
      TextView tvDialogContent, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDialogCancel = btDialogCancel;
    this.btDialogSure = btDialogSure;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * The parent gives the root its layout params; attachToRoot true also adds the root to that
   * parent.
   */
  @NonNull
  public static DialogfragmentTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogfragmentTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentTwoButtonBinding>inflateInternal(inflater, R.layout.dialogfragment_two_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogfragmentTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false leaves the root unattached and its layout attributes
    // unresolved; the caller places it, for example as a dialog's content view.
    return ViewDataBinding.<DialogfragmentTwoButtonBinding>inflateInternal(inflater, R.layout.dialogfragment_two_button, null, false, component);
  }

  /**
   * The view must already be the root of this layout, tagged layout/dialogfragment_two_button_0,
   * or DataBinderMapperImpl throws IllegalArgumentException.
   */
  public static DialogfragmentTwoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogfragmentTwoButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper returns a DialogfragmentTwoButtonBindingImpl for this layout id, which is why the
    // downcast holds.
    return (DialogfragmentTwoButtonBinding)bind(component, view, R.layout.dialogfragment_two_button);
  }
}

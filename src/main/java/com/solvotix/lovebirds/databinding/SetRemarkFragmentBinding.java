/*
 * Holds typed references to the text input and the character count tip of the set_remark_fragment
 * layout, with static factories that inflate that layout or bind an existing root. No variable is
 * declared, so any count shown in the tip has to be written by the caller. Each overload ends in a
 * ViewDataBinding helper called with R.layout.set_remark_fragment. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

public abstract class SetRemarkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView charCountTip;

  @NonNull
  public final EditText etContent;

  protected SetRemarkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charCountTip, EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charCountTip = charCountTip;
    this.etContent = etContent;
  }

  @NonNull
  public static SetRemarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters, and with attachToRoot true the view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetRemarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetRemarkFragmentBinding>inflateInternal(inflater, R.layout.set_remark_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetRemarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetRemarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<SetRemarkFragmentBinding>inflateInternal(inflater, R.layout.set_remark_fragment, null, false, component);
  }

  public static SetRemarkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetRemarkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a set_remark_fragment layout; the result is cast to this type.
    return (SetRemarkFragmentBinding)bind(component, view, R.layout.set_remark_fragment);
  }
}

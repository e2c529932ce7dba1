/*
 * Wraps the edit_nickname_fragment layout as a data binding that exposes a text input and a close
 * image. No bindable variables exist, so reading or clearing the typed text goes straight through
 * etContent. Every inflate path passes R.layout.edit_nickname_fragment to
 * ViewDataBinding.inflateInternal. The short overloads supply DataBindingUtil's default component
 * to the deprecated ones.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

public abstract class EditNicknameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * The views are positional: etContent first, then ivClose, matching the assignments below.
   */
  protected EditNicknameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivClose) {
    // The base class takes the root view and the number of observable values the layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClose = ivClose;
  }

  @NonNull
  public static EditNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params; the view stays unattached.
    return ViewDataBinding.<EditNicknameFragmentBinding>inflateInternal(inflater, R.layout.edit_nickname_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller decides where the view goes.
    return ViewDataBinding.<EditNicknameFragmentBinding>inflateInternal(inflater, R.layout.edit_nickname_fragment, null, false, component);
  }

  public static EditNicknameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditNicknameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an edit_nickname_fragment inflation, since that id picks the
    // binding the cast expects.
    return (EditNicknameFragmentBinding)bind(component, view, R.layout.edit_nickname_fragment);
  }
}

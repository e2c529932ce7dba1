/*
 * Gives typed access to the four views of the adapter_blackmenu_fragment layout: a remove button,
 * a round head image, and nickname and time text. It also offers the usual inflate and bind entry
 * points. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to their deprecated counterparts, which pass the layout id to ViewDataBinding. The
 * class is abstract, so a concrete subclass must supply the four views through the protected
 * constructor.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.lovebirds.R;
import com.google.android.material.button.MaterialButton;

public abstract class AdapterBlackmenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btRemove;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * The views are stored exactly as passed, so a subclass must supply them in this parameter
   * order; the first three arguments go to ViewDataBinding unchanged.
   */
  protected AdapterBlackmenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btRemove, CircleImageView ivHead, TextView tvNickname, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRemove = btRemove;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterBlackmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBlackmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBlackmenuFragmentBinding>inflateInternal(inflater, R.layout.adapter_blackmenu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBlackmenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBlackmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree whose root has no
    // parent-derived layout parameters.
    return ViewDataBinding.<AdapterBlackmenuFragmentBinding>inflateInternal(inflater, R.layout.adapter_blackmenu_fragment, null, false, component);
  }

  /**
   * Use this for a view that was already inflated, for example an item view, instead of inflating
   * the layout again.
   */
  public static AdapterBlackmenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBlackmenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an adapter_blackmenu_fragment layout, because the
    // lookup is keyed by that layout id.
    return (AdapterBlackmenuFragmentBinding)bind(component, view, R.layout.adapter_blackmenu_fragment);
  }
}

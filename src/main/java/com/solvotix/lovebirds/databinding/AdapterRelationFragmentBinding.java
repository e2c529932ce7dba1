/*
 * Gives typed access to the four views of the adapter_relation_fragment layout: a round head image
 * and nickname, sweet-value and time text. It has the same three entry styles as the other layout
 * bindings: inflate into a parent, inflate detached, or bind an existing view. Each non-deprecated
 * method fetches DataBindingUtil's default component and calls the deprecated overload that takes
 * a component explicitly. That overload passes R.layout.adapter_relation_fragment on to
 * ViewDataBinding.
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

public abstract class AdapterRelationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSweetValue;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass must pass the views in this order; a swapped TextView would still compile but
   * would point at the wrong text on screen.
   */
  protected AdapterRelationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivHead, TextView tvNickname, TextView tvSweetValue,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.tvSweetValue = tvSweetValue;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterRelationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; otherwise the inflated layout has nothing
    // to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRelationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRelationFragmentBinding>inflateInternal(inflater, R.layout.adapter_relation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRelationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRelationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<AdapterRelationFragmentBinding>inflateInternal(inflater, R.layout.adapter_relation_fragment, null, false, component);
  }

  public static AdapterRelationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRelationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from adapter_relation_fragment, since the binding
    // is found by that layout id.
    return (AdapterRelationFragmentBinding)bind(component, view, R.layout.adapter_relation_fragment);
  }
}

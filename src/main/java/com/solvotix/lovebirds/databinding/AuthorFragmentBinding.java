/*
 * Gives typed access to the views of the author_fragment layout. These are a next button, a number
 * input and six text views, plus three plain View fields, vvAuthorLineOne to vvAuthorLineThree.
 * Callers get an instance through inflate or bind; the overloads that take no component use
 * DataBindingUtil's default one and delegate to the deprecated overloads, which pass
 * R.layout.author_fragment to ViewDataBinding. AuthorFragmentBindingImpl is the concrete subclass
 * that finds these views and passes them to the protected constructor.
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
import com.google.android.material.button.MaterialButton;

public abstract class AuthorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAuthorNext;

  @NonNull
  public final EditText etAuthorNumber;

  @NonNull
  public final TextView tvAuthorSex;

  @NonNull
  public final TextView tvAuthorTip;

  @NonNull
  public final TextView tvAuthorTipNumber;

  @NonNull
  public final TextView tvAuthorTipSex;

  @NonNull
  public final TextView tvAuthorTipTwo;

  @NonNull
  public final TextView tvAuthorTitleType;

  /**
   * Typed as plain View, so only View methods are available on these three line fields without a
   * cast.
   */
  @NonNull
  public final View vvAuthorLineOne;

  @NonNull
  public final View vvAuthorLineThree;

  @NonNull
  public final View vvAuthorLineTwo;

  /**
   * Eleven views arrive positionally; the parameters are alphabetical, not in layout order, so a
   * subclass must map each resolved view to its matching parameter.
   */
  protected AuthorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAuthorNext, EditText etAuthorNumber, TextView tvAuthorSex,
      TextView tvAuthorTip, TextView tvAuthorTipNumber, TextView tvAuthorTipSex,
      TextView tvAuthorTipTwo, TextView tvAuthorTitleType, View vvAuthorLineOne,
      View vvAuthorLineThree, View vvAuthorLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAuthorNext = btAuthorNext;
    this.etAuthorNumber = etAuthorNumber;
    this.tvAuthorSex = tvAuthorSex;
    this.tvAuthorTip = tvAuthorTip;
    this.tvAuthorTipNumber = tvAuthorTipNumber;
    this.tvAuthorTipSex = tvAuthorTipSex;
    this.tvAuthorTipTwo = tvAuthorTipTwo;
    this.tvAuthorTitleType = tvAuthorTitleType;
    this.vvAuthorLineOne = vvAuthorLineOne;
    this.vvAuthorLineThree = vvAuthorLineThree;
    this.vvAuthorLineTwo = vvAuthorLineTwo;
  }

  @NonNull
  public static AuthorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component here keeps callers independent of any custom
    // component setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root at once or only measured
    // against root's layout parameters.
    return ViewDataBinding.<AuthorFragmentBinding>inflateInternal(inflater, R.layout.author_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root has no container until the caller adds it.
    return ViewDataBinding.<AuthorFragmentBinding>inflateInternal(inflater, R.layout.author_fragment, null, false, component);
  }

  public static AuthorFragmentBinding bind(@NonNull View view) {
    // Binds an existing author_fragment root view without inflating again, for example after
    // another inflater created it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from author_fragment, since the lookup is keyed by that
    // layout id.
    return (AuthorFragmentBinding)bind(component, view, R.layout.author_fragment);
  }
}

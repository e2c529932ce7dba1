/*
 * Abstract binding for the evaluation screen layout. It holds eight views found at inflate time
 * and one click variable, mClick. EvaluateFragmentBindingImpl implements its setter by applying
 * the listener to the close and submit buttons. Every static inflate and bind overload ends in
 * inflateInternal or bind with R.layout.evaluate_fragment; the short forms fill in the default
 * binding component.
 */
package com.solvotix.onetonechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.onetonechat.R;

/**
 * Binding for R.layout.evaluate_fragment, with the click variable for its close and submit buttons.
 */
public abstract class EvaluateFragmentBinding extends ViewDataBinding {
  /**
   * Receives mClick as its click listener when bindings execute.
   */
  @NonNull
  public final MaterialButton btEvaluate;

  @NonNull
  public final EditText etInputEvaluate;

  /**
   * Also receives mClick, so one listener serves both close and submit and can tell them apart by
   * the view passed to onClick.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @Bindable
  protected View.OnClickListener mClick;

  protected EvaluateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btEvaluate, EditText etInputEvaluate, ImageView ivClose, CircleImageView ivHead, RatingBar ratingBar, RecyclerView recyclerView, TextView tvDesc, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEvaluate = btEvaluate;
    this.etInputEvaluate = etInputEvaluate;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind rather than
   * touching the views at once.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static EvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static EvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<EvaluateFragmentBinding>inflateInternal(inflater, R.layout.evaluate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static EvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout params and is
    // not attached.
    return ViewDataBinding.<EvaluateFragmentBinding>inflateInternal(inflater, R.layout.evaluate_fragment, null, false, component);
  }

  public static EvaluateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static EvaluateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast assumes the view came
    // from R.layout.evaluate_fragment.
    return (EvaluateFragmentBinding)bind(component, view, R.layout.evaluate_fragment);
  }
}

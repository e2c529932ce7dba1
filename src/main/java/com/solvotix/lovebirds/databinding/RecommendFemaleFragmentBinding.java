/*
 * Declares the typed holder for the recommend_female_fragment layout: a RecommendControlLayout,
 * four RecommendLayout slots, and two bindable variables, a click listener and a list of Anchor
 * entries. The static inflate and bind factories produce instances. A subclass such as
 * RecommendFemaleFragmentBindingImpl passes the already resolved views to the constructor and
 * implements both setters, so a change can be flagged and pushed to the views. The getters here
 * just return the stored fields.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.view.RecommendControlLayout;
import com.solvotix.lovebirds.component.view.RecommendLayout;
import com.solvotix.lovebirds.entity.Anchor;

import java.util.List;

public abstract class RecommendFemaleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecommendControlLayout recommendControlLayout;

  @NonNull
  public final RecommendLayout recommendLayout1;

  @NonNull
  public final RecommendLayout recommendLayout2;

  @NonNull
  public final RecommendLayout recommendLayout3;

  @NonNull
  public final RecommendLayout recommendLayout4;

  /**
   * Listener that slot clicks are forwarded to; null is allowed, and
   * RecommendFemaleFragmentBindingImpl then drops the clicks.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Anchors for the four slots by position, index 0 for recommendLayout1; in
   * RecommendFemaleFragmentBindingImpl a null or short list gives the uncovered slots null data.
   */
  @Bindable
  protected List<Anchor> mDatalist;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by it;
   * the view arguments are kept unchanged in final fields.
   */
  protected RecommendFemaleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecommendControlLayout recommendControlLayout, RecommendLayout recommendLayout1,
      RecommendLayout recommendLayout2, RecommendLayout recommendLayout3,
      RecommendLayout recommendLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendControlLayout = recommendControlLayout;
    this.recommendLayout1 = recommendLayout1;
    this.recommendLayout2 = recommendLayout2;
    this.recommendLayout3 = recommendLayout3;
    this.recommendLayout4 = recommendLayout4;
  }

  /**
   * Left abstract so the implementation can mark the change dirty and schedule a rebind, not just
   * store the value.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setDatalist(@Nullable List<Anchor> Datalist);

  @Nullable
  public List<Anchor> getDatalist() {
    return mDatalist;
  }

  /**
   * Inflates with the default DataBindingComponent; root supplies layout parameters and, when
   * attachToRoot is true, also receives the new view.
   */
  @NonNull
  public static RecommendFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendFemaleFragmentBinding>inflateInternal(inflater, R.layout.recommend_female_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendFemaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendFemaleFragmentBinding>inflateInternal(inflater, R.layout.recommend_female_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from recommend_female_fragment rather than creating a new view
   * tree.
   */
  public static RecommendFemaleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendFemaleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendFemaleFragmentBinding)bind(component, view, R.layout.recommend_female_fragment);
  }
}

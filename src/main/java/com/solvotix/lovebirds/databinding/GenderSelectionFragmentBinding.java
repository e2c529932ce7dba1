/*
 * Declares the typed views and the two bindable variables of the gender selection layout, and
 * creates the concrete binding by inflating that layout or by binding a view already inflated from
 * it. Callers change click and male only through the abstract setters, which the subclass backs
 * with mClick and mMale before it schedules a rebind. The getters just read those fields back.
 * Every overload without a component forwards to its deprecated twin with DataBindingUtil's
 * default component, so all routes reach the same layout resource.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * Binding for R.layout.gender_selection_fragment: the click listener shared by the sex choices,
 * the birthday, back and next, and the male flag (1 male selected, 2 female selected).
 */
public abstract class GenderSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGenderTip;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The subclass reads this through safeUnbox, which turns null into 0, so null or any value other
   * than 1 or 2 leaves both sex choices unselected.
   */
  @Bindable
  protected Integer mMale;

  /**
   * Only stores the three views; the subclass takes them out of its bindings array by index and
   * passes a local field count of 0.
   */
  protected GenderSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, TextView tvBirthday, TextView tvGenderTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.tvBirthday = tvBirthday;
    this.tvGenderTip = tvGenderTip;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setMale(@Nullable Integer male);

  @Nullable
  public Integer getMale() {
    return mMale;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, but the inflated view is not
   * added to it.
   */
  @NonNull
  public static GenderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenderSelectionFragmentBinding>inflateInternal(inflater, R.layout.gender_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GenderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenderSelectionFragmentBinding>inflateInternal(inflater, R.layout.gender_selection_fragment, null, false, component);
  }

  /**
   * Attaches to a view already inflated from gender_selection_fragment instead of inflating a new
   * one.
   */
  public static GenderSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenderSelectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GenderSelectionFragmentBinding)bind(component, view, R.layout.gender_selection_fragment);
  }
}

/*
 * Wraps the dialog_country_selection layout as a data binding: a country list, a confirm label, a
 * title label and one bindable click listener. The listener goes in through the abstract setClick
 * and comes back out through getClick. Layout expressions that reference the listener are
 * re-evaluated after each set. Creation always passes R.layout.dialog_country_selection to the
 * ViewDataBinding helpers. The short overloads supply DataBindingUtil's default component, and the
 * deprecated overloads take an explicit one.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.lovebirds.R;

public abstract class DialogCountrySelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCountryselectionList;

  @NonNull
  public final TextView tvCountryselectionSure;

  @NonNull
  public final TextView tvCountryselectionTitle;

  /**
   * Stays null until setClick runs, so getClick returns null on a fresh binding.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The three views are passed in the same order as the fields they fill. Swapping the two
   * TextView arguments would still compile but would put the confirm and title labels into each
   * other's fields.
   */
  protected DialogCountrySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCountryselectionList, TextView tvCountryselectionSure,
      TextView tvCountryselectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCountryselectionList = rvCountryselectionList;
    this.tvCountryselectionSure = tvCountryselectionSure;
    this.tvCountryselectionTitle = tvCountryselectionTitle;
  }

  /**
   * Abstract: the concrete binding stores the listener and pushes it to whichever views the layout
   * wires to it; passing null clears it for them.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the dialog content takes root's layout params
    // but is not added to root.
    return ViewDataBinding.<DialogCountrySelectionBinding>inflateInternal(inflater, R.layout.dialog_country_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the content view detached and with default layout params.
    return ViewDataBinding.<DialogCountrySelectionBinding>inflateInternal(inflater, R.layout.dialog_country_selection, null, false, component);
  }

  public static DialogCountrySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCountrySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view requires that view to be the root of a dialog_country_selection
    // layout, since the id selects the binding type cast to here.
    return (DialogCountrySelectionBinding)bind(component, view, R.layout.dialog_country_selection);
  }
}

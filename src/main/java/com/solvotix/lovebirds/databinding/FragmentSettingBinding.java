/*
 * Declares the views of the settings layout as public fields and holds the click listener that its
 * subclass wires to the clickable rows. The static inflate overloads create a binding by inflating
 * the layout, and bind attaches one to a view that is already inflated. The overloads without a
 * component use DataBindingUtil's default one. Only setClick is abstract, so the subclass decides
 * how a new listener reaches the views.
 */
package com.solvotix.lovebirds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.R;

/**
 * Binding for R.layout.fragment_setting: version, chat sound switch, cache size and the four rows
 * that share one click listener.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCheckUpdate;

  @NonNull
  public final ConstraintLayout clSettingBlackMenu;

  @NonNull
  public final ConstraintLayout clSettingClearCache;

  @NonNull
  public final ConstraintLayout clSettingExitLogin;

  @NonNull
  public final Switch swSettingMessageMusicTip;

  @NonNull
  public final TextView tvSettingCacheSize;

  @NonNull
  public final TextView tvSettingVersionCode;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives the views already found in the inflated tree and passes the count of watched fields
   * to ViewDataBinding.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCheckUpdate,
      ConstraintLayout clSettingBlackMenu,
      ConstraintLayout clSettingClearCache,
      ConstraintLayout clSettingExitLogin,
      Switch swSettingMessageMusicTip,
      TextView tvSettingCacheSize,
      TextView tvSettingVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckUpdate = clCheckUpdate;
    this.clSettingBlackMenu = clSettingBlackMenu;
    this.clSettingClearCache = clSettingClearCache;
    this.clSettingExitLogin = clSettingExitLogin;
    this.swSettingMessageMusicTip = swSettingMessageMusicTip;
    this.tvSettingCacheSize = tvSettingCacheSize;
    this.tvSettingVersionCode = tvSettingVersionCode;
  }

  /**
   * Stores the listener that row taps are sent to; while it is null, taps go nowhere.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_setting and returns the binding created for it.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the fragment_setting layout on the view and casts it to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}

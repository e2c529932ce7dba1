/*
 * Base dialog fragment that builds a title-less dialog with a transparent window background, shows
 * itself under a tag equal to its class simple name, and reports each dismissal by that name.
 * Window changes such as gravity, size and dim act on the dialog's window, so they only take
 * effect once the dialog exists, after onCreateDialog. A dismissal goes first to the host activity
 * when it implements OnDismissListener, then to the listeners registered here.
 */
package com.solvotix.common.component.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.util.WindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DialogFragment 基础类
 */
public class BaseDF extends DialogFragment {

    /**
     * Created on the first add and null until then, which onDismiss treats as having no listeners.
     */
    private List<OnDismissListener> mOnDismissListeners;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent, so only the inflated layout's own background is drawn around the
            // content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void show(FragmentManager manager) {
        // Returns early when the dialog is already on screen, so repeated calls do not add this
        // fragment twice.
        if (manager == null || isShowing()) {
            return;
        }
        // The tag is the class simple name, so this method adds at most one instance of a given
        // subclass to a manager. The same name is what onDismiss reports.
        String tag = this.getClass().getSimpleName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        // State loss is allowed, so showing after the host has saved its state does not throw.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void setGravityBottom() {
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFullScreen() {
        WindowUtil.setWindowSize(getDialog().getWindow(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    //设置背景
    public void setBackgroundDrawableResource(@DrawableRes int backgroundRes) {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(backgroundRes);
        }
    }

    // 窗口的重力，宽度，高度
    public void setWindowAttr(int gravity, final int width, final int height) {
        // Has no effect before the dialog is created, so callers use it from onStart or later.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowUtil.setWindowGravity(window, gravity);
        WindowUtil.setWindowSize(window, width, height);
    }

    // 窗口的遮罩(背景)的透明度
    public void setWindowDimAmount(final float dimAmount) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setDimAmount(dimAmount);
    }

    //适配刘海屏
    protected void displayShortEdges(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older versions keep their default
        // cutout behaviour.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss-tolerant path, so it can be called after
        // onSaveInstanceState without throwing.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        String dfName = this.getClass().getSimpleName();
        FragmentActivity activity = getActivity();
        // The host activity is notified before the registered listeners, with the class simple
        // name as the tag.
        if (activity instanceof OnDismissListener) {
            ((OnDismissListener) activity).onDismiss(dfName);
        }
        if (mOnDismissListeners == null) {
            return;
        }

        // Iterates over a copy, so a listener may remove itself or others during the callback
        // without a ConcurrentModificationException.
        for (OnDismissListener listener : new ArrayList<>(mOnDismissListeners)) {
            if (listener == null) {
                continue;
            }
            listener.onDismiss(dfName);
        }
    }

    /**
     * 添加dismiss监听
     *
     * @param listener {@link OnDismissListener}
     */
    public void addOnDismissListener(OnDismissListener listener) {
        if (mOnDismissListeners == null) {
            mOnDismissListeners = new ArrayList<>();
        }
        // Duplicates and nulls are stored as given. A listener added twice is called twice, and
        // nulls are skipped when dismissal is reported.
        mOnDismissListeners.add(listener);
    }

    /**
     * 移除dismiss监听
     *
     * @param listener {@link OnDismissListener}
     */
    public void removeOnDismissListener(OnDismissListener listener) {
        if (mOnDismissListeners == null) {
            return;
        }
        mOnDismissListeners.remove(listener);
    }
}

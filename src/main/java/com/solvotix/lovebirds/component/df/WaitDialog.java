/*
 * Non-cancellable loading dialog with an endlessly spinning icon and an optional tip line.
 * onCreateDialog builds the views, dims the background and starts a one-second linear rotation
 * that repeats until stopAnim or dismissal cancels it. setTip can be called before or after
 * creation, because the text is cached in mTip and applied when the views are built. setIcon and
 * dismissDelayed do nothing until the views exist. Showing and dismissing both allow state loss,
 * so they can run after the host has saved its state.
 */
package com.solvotix.lovebirds.component.df;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvotix.lovebirds.R;

public class WaitDialog extends DialogFragment {
    private ImageView mIvIcon;
    private TextView mTipView;
    /**
     * Caches a tip set before onCreateDialog so it can be applied when the view is built.
     */
    private String mTip;
    private ObjectAnimator animator;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wait_loading_layout,null);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mTipView = view.findViewById(R.id.tip);
        // With an empty tip, the layout's own text is kept.
        if (!TextUtils.isEmpty(mTip)){
            mTipView.setText(mTip);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if(window != null ) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The background behind the dialog is dimmed to half strength.
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, the dialog cannot be closed by an outside touch or by the
        // back key.
        setCancelable(false);
        // Turns 0 to 360 degrees once per second at a constant speed and restarts at 0 each cycle,
        // with no end.
        animator = ObjectAnimator.ofFloat(mIvIcon,"rotation",0,360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        // onAnimationEnd also fires after cancel, so stopping the spin always leaves the icon
        // upright.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvIcon.setRotation(0);
            }
        });
        animator.start();


        return dialog;
    }

    public void show(FragmentManager supportFragmentManager) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(this, "WaitDialog");
        // Adds the fragment synchronously, so it is attached when show returns.
        ft.commitNowAllowingStateLoss();
    }

    public void setTip(String tip) {
        mTip = tip;
        if (mTipView != null){
            mTipView.setText(tip);
        }
    }

    public TextView getTipTextView(){
        return mTipView;
    }

    public void stopAnim() {
        if (animator != null && animator.isRunning()){
            animator.cancel();
        }
    }

    public void setIcon(int resId) {
        // A call made before the view exists is dropped, not stored.
        if(mIvIcon == null) return;
        mIvIcon.setImageResource(resId);
    }

    public void dismissDelayed(long delayed) {
        if (mIvIcon ==null) {
            return;
        }
        // After the given number of milliseconds, a dismiss is posted to the icon's view.
        mIvIcon.postDelayed(this::dismissAllowingStateLoss,delayed);
    }

    @Override
    public void dismiss(){
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the endless rotation once the dialog closes.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public boolean isShowing(){
        Dialog dialog = getDialog();
        // Returns false before the dialog is created and after it is gone.
        return dialog != null && dialog.isShowing();
    }
}

/*
 * Confirmation dialog with either one button or two, built on BaseDF. createInstance stores the
 * style in the arguments, onCreate reads it back, onCreateView inflates the matching data-binding
 * layout, and initViews fills that layout from values set through the chained setters. Those
 * setters only store fields, which are read when the dialog and view are built, so they must be
 * called before show. onStart then centres the window at 77 percent of the screen width, with the
 * height wrapping the content. Without a listener each button just dismisses the dialog; with one,
 * dismissing is left to the listener.
 */
package com.solvotix.common.component.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.component_common.R;
import com.example.component_common.databinding.DialogfragmentSingleButtonBinding;
import com.example.component_common.databinding.DialogfragmentTwoButtonBinding;

/**
 * @describe 自定义样式dialog
 */
public class DailogFragmentStyle extends BaseDF {
    /**
     * Only the binding for the chosen style is inflated and the other stays null. initViews
     * branches on the same style, so it touches only the inflated one.
     */
    private DialogfragmentSingleButtonBinding mSingleBinding;
    private DialogfragmentTwoButtonBinding mTwoBinding;
    private String title;
    /**
     * Held as a CharSequence so styled text can be shown; both setContent overloads write here.
     */
    private CharSequence content;
    private String singButtonText;
    private String cancelButtonText;
    private String sureButtonText;
    public static final int SINGLE_BUTTON = 1;
    public static final int TWO_BUTTON = 2;
    /**
     * Any value other than SINGLE_BUTTON, including the default TWO_BUTTON, selects the two-button
     * layout.
     */
    private int dialogStyle = TWO_BUTTON;
    private boolean canceledOnTouchOutside = true;//点击窗口外是否关闭，默认关闭

    public static DailogFragmentStyle createInstance(int dialogStyle) {
        // Instances are expected to come from this factory, because onCreate reads the style from
        // the arguments and replaces the field default with it.
        DailogFragmentStyle fragment = new DailogFragmentStyle();
        Bundle args = new Bundle();
        args.putInt("dialogStyle", dialogStyle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogStyle = getArguments().getInt("dialogStyle");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (dialogStyle == SINGLE_BUTTON) {
            mSingleBinding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_single_button, container, false);
            return mSingleBinding.getRoot();
        } else {
            mTwoBinding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_two_button, container, false);
            return mTwoBinding.getRoot();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        if (dialogStyle == SINGLE_BUTTON) {
            // An empty or null title hides the title view rather than leaving a blank line. The
            // content follows the same rule.
            if (!TextUtils.isEmpty(title)) {
                mSingleBinding.tvDialogTitle.setText(title);
            } else {
                mSingleBinding.tvDialogTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                mSingleBinding.tvDialogContent.setText(content);
            } else {
                mSingleBinding.tvDialogContent.setVisibility(View.GONE);
            }
            // Empty button text keeps the label defined in the layout.
            if (!TextUtils.isEmpty(singButtonText)) {
                mSingleBinding.btDialogSure.setText(singButtonText);
            }
            mSingleBinding.btDialogSure.setOnClickListener(v -> {
                // A listener replaces the default dismiss, so it must dismiss the dialog itself if
                // the dialog should close.
                if (onClickSingleButtonListener != null) {
                    onClickSingleButtonListener.onClick(DailogFragmentStyle.this);
                } else {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            if (!TextUtils.isEmpty(title)) {
                mTwoBinding.tvDialogTitle.setText(title);
            } else {
                mTwoBinding.tvDialogTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                mTwoBinding.tvDialogContent.setText(content);
            } else {
                mTwoBinding.tvDialogContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cancelButtonText)) {
                mTwoBinding.btDialogCancel.setText(cancelButtonText);
            }
            if (!TextUtils.isEmpty(sureButtonText)) {
                mTwoBinding.btDialogSure.setText(sureButtonText);
            }
            mTwoBinding.btDialogCancel.setOnClickListener(v -> {
                if (onClickTwoButtonListener != null) {
                    onClickTwoButtonListener.onCancleClick(DailogFragmentStyle.this);
                } else {
                    dismissAllowingStateLoss();
                }
            });
            mTwoBinding.btDialogSure.setOnClickListener(v -> {
                if (onClickTwoButtonListener != null) {
                    onClickTwoButtonListener.onSureClick(DailogFragmentStyle.this);
                } else {
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is the screen width times 0.77, truncated to an int; for example, 1080 pixels
        // gives 831. It is set in onStart because BaseDF's window settings need the dialog to
        // exist.
        setWindowAttr(Gravity.CENTER, (int) (ScreenUtils.getScreenWidth() * 0.77), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This runs after BaseDF's onCreateDialog, so this value replaces the outside-touch
        // setting of true made there.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // Read only here, so calling setDimAmount after the dialog is created does not change
            // it.
            window.setDimAmount(dimAmount);
        }
        return dialog;
    }

    public DailogFragmentStyle setTitle(String title) {
        this.title = title;
        return this;
    }

    public DailogFragmentStyle setContent(String content) {
        this.content = content;
        return this;
    }

    public DailogFragmentStyle setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public DailogFragmentStyle setSingButtonText(String singButtonText) {
        this.singButtonText = singButtonText;
        return this;
    }

    public DailogFragmentStyle setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public DailogFragmentStyle setSureButtonText(String sureButtonText) {
        this.sureButtonText = sureButtonText;
        return this;
    }

    /**
     * 设置单个按钮的点击事件
     */
    public DailogFragmentStyle setOnClickSingleButtonListener(OnClickSingleButtonListener onClickSingleButtonListener) {
        this.onClickSingleButtonListener = onClickSingleButtonListener;
        return this;
    }

    /**
     * 设置两个按钮的点击事件
     */
    public DailogFragmentStyle setOnClickTwoButtonListener(OnClickTwoButtonListener onClickTwoButtonListener) {
        this.onClickTwoButtonListener = onClickTwoButtonListener;
        return this;
    }

    public DailogFragmentStyle setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * Set through the chained setters and read when a button is clicked.
     */
    private OnClickSingleButtonListener onClickSingleButtonListener;
    private OnClickTwoButtonListener onClickTwoButtonListener;

    public interface OnClickSingleButtonListener {
        void onClick(DailogFragmentStyle dialog);
    }

    public interface OnClickTwoButtonListener {
        void onCancleClick(DailogFragmentStyle dialog);

        void onSureClick(DailogFragmentStyle dialog);
    }

    /**
     * The default dim behind the window, applied in onCreateDialog.
     */
    private float dimAmount = 0.4f;

    public DailogFragmentStyle setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }
}

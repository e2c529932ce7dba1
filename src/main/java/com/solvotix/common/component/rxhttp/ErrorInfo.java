package com.solvotix.common.component.rxhttp;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as the screens see it: the server's error code and message when the server
 * answered with a non-zero code, otherwise code -1 and no message.
 */
public class ErrorInfo {

    private int errorCode = -1;
    private String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof ParseException) {
            try {
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException ignored) {
            }
            errorMsg = throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Toasts the server's message, or the throwable's own message when there is none.
     */
    public void show() {
        ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? String.valueOf(throwable.getMessage()) : errorMsg);
    }

    /**
     * Toasts the server's message, or standbyMsg when the server sent none (e.g. no connection).
     */
    public void show(String standbyMsg) {
        ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? standbyMsg : errorMsg);
    }

    public void toast() {
        show();
    }
}

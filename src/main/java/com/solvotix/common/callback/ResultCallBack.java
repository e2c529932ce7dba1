/*
 * Generic callback that delivers either a typed result through onSuccess or an error message
 * string through onFailed.
 */
package com.solvotix.common.callback;

public interface ResultCallBack<T> {
    void onSuccess(T data);

    void onFailed(String errorMsg);
}

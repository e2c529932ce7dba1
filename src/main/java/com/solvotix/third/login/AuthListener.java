/*
 * Callback each login helper uses: LoginParam on success, string resource ID on failure.
 */
package com.solvotix.third.login;

/**
 * 授权回调
 */
public interface AuthListener {

    void onAuthSuccess(LoginParam loginParam);

    void onAuthFail(int stringId);

}

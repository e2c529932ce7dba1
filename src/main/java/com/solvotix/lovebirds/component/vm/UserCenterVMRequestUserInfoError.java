/*
 * A stateless OnError reachable only through INSTANCE; its onError forwards each ErrorInfo
 * unchanged to UserCenterVM.handleRequestUserInfoError, so one object can be reused wherever that
 * handler is wanted.
 */
package com.solvotix.lovebirds.component.vm;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class UserCenterVMRequestUserInfoError implements OnError {

    public static final UserCenterVMRequestUserInfoError INSTANCE = new UserCenterVMRequestUserInfoError();

    private UserCenterVMRequestUserInfoError() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        UserCenterVM.handleRequestUserInfoError(error);
    }

}

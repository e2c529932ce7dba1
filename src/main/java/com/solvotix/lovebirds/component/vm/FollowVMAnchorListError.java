/*
 * A stateless OnError with one shared INSTANCE that passes each ErrorInfo it gets, unchanged, to
 * FollowVM.handleAnchorListError; the private constructor stops any other instance being made.
 */
package com.solvotix.lovebirds.component.vm;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FollowVMAnchorListError implements OnError {

    public static final FollowVMAnchorListError INSTANCE = new FollowVMAnchorListError();

    private FollowVMAnchorListError() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        FollowVM.handleAnchorListError(error);
    }

}

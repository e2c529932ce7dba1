package com.solvotix.common.component.util;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final /* synthetic */ class _$$Lambda$Kj__gUPSuRy0RVZyd1oXldhvOcM implements OnError {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final /* synthetic */ _$$Lambda$Kj__gUPSuRy0RVZyd1oXldhvOcM INSTANCE = new _$$Lambda$Kj__gUPSuRy0RVZyd1oXldhvOcM();

    private /* synthetic */ _$$Lambda$Kj__gUPSuRy0RVZyd1oXldhvOcM() {
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) {
        // Errors are only shown to the user; nothing is rethrown.
        errorInfo.show();
    }
}

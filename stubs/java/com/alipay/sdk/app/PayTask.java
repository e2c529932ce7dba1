// Stand-in for the Alipay SDK's PayTask (billing service, no Alipay app here): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The real task hands the signed order to the Alipay app and waits for the payer. There is no
 * Alipay here, so every order stays unpaid: the answer is resultStatus 4000 (payment failed).
 */
public class PayTask {

    public static final String STATUS_UNPAID = "4000";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_UNPAID);
        result.put("result", "");
        result.put("memo", "订单未支付");
        return result;
    }
}

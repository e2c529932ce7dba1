/*
 * Receives payment results from the WeChat Open SDK and republishes them as an EventPay on the
 * default EventBus. onCreate and onNewIntent both pass the current intent to the SDK, which calls
 * onResp. Only pay-type responses produce an event, but the activity finishes after any response.
 */
package com.norratia.lbvideochat.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.entity.EventPay;
import com.solvotix.third.MetaData;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the separate WEIXIN_PAY_ID meta-data key, and unlike the login entry does not call
        // registerApp.
        String wxId = MetaData.getMetaData(this, "WEIXIN_PAY_ID");
        api = WXAPIFactory.createWXAPI(this, wxId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing but still reach finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventPay pay = new EventPay();
            // result: 1 = success, 2 = failure, 3 = cancelled by user
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    pay.setResult(1);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    pay.setResult(3);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    pay.setResult(2);
                    break;
                // Any code not listed, such as an auth denial, is reported as failure (2).
                default:
                    pay.setResult(2);
                    break;
            }
            EventBus.getDefault().post(pay);
        }
        finish();
    }

}

/*
 * Receives callbacks from the WeChat Open SDK and passes their outcome to the rest of the app over
 * the default EventBus. onCreate and onNewIntent both give the current intent to the SDK, which
 * calls back onReq or onResp. Login responses are posted unchanged, while share responses become
 * an EventShare with a numeric result; either kind finishes the activity.
 */
package com.norratia.lbvideochat.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.entity.EventShare;
import com.solvotix.third.MetaData;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and reused by onNewIntent, then detached by onResp after each response.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String wxId = MetaData.getMetaData(this, "WEIXIN_ID");
        // The app id comes from the WEIXIN_ID meta-data key; false turns off the SDK's signature
        // check.
        api = WXAPIFactory.createWXAPI(this, wxId, false);
        api.registerApp(wxId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // Posted as the raw response, so a subscriber reads the auth result from it
                // directly.
                EventBus.getDefault().post(baseResp);
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                onRespShare(baseResp);
                break;
            default:
                break;

        }
        // Runs for every response type, including ones that leave the activity open.
        api.detach();
    }

    private void onRespShare(BaseResp baseResp) {
        EventShare event = new EventShare();
        event.setType(1);
        // result: 1 = success, 2 = failure, 3 = cancelled by user
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                event.setResult(1);
                break;
            // A denied share counts as failure (2), the same as a failed send or any unlisted
            // code.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                event.setResult(2);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                event.setResult(3);
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                event.setResult(2);
                break;
            default:
                event.setResult(2);
                break;
        }
        EventBus.getDefault().post(event);
        finish();
    }
}

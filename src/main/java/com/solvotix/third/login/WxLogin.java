/*
 * Starts WeChat authorization and turns the response, delivered as an EventBus event, into an
 * AuthListener call. The constructor registers this object on the default EventBus and creates the
 * API client with the app ID from manifest meta-data, so release must be called to unregister it.
 * login and bind send the same authorization request, differing only in the state string.
 */
package com.solvotix.third.login;

import android.content.Context;
import android.widget.Toast;

import com.solvotix.third.MetaData;
import com.solvotix.third.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WxLogin {
    private AuthListener listener;
    private IWXAPI wxApi;
    private Context mContext;
    private String wxId;

    public WxLogin(Context context, AuthListener authListener) {
        mContext = context;
        EventBus.getDefault().register(this);
        wxId = MetaData.getMetaData(context, MetaData.WEIXIN_ID);
        wxApi = WXAPIFactory.createWXAPI(context, wxId, true);
        this.listener = authListener;
    }

    /**
     * Returns false after a toast when WeChat is not installed; true only means the request was
     * sent, and the result arrives later through onEvent.
     */
    public boolean login() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.register_weixin_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        wxApi.registerApp(wxId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        wxApi.sendReq(req);
        return true;
    }

    public boolean bind() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.register_weixin_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        wxApi.registerApp(wxId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind";
        wxApi.sendReq(req);
        return true;
    }

    //释放对象
    public void release() {
        EventBus.getDefault().unregister(this);
        listener = null;
    }

    @Subscribe
    public void onEvent(SendAuth.Resp baseResp) {
        switch (baseResp.errCode) {
            case 0: // ok
                listener.onAuthSuccess(new LoginParam("", baseResp.code, null));
                break;
            case -2: // user canceled
                listener.onAuthFail(R.string.auth_canceled);
                break;
            default:
                listener.onAuthFail(R.string.auth_fail);
                break;
        }
    }
}

/*
 * Shares one piece of content to WeChat through its open SDK. The constructor reads the app id
 * from the WEIXIN_ID metadata entry, creates the API with signature checking and registers the
 * app. share then checks that WeChat is installed, builds a request for the chosen scene and sends
 * it. The message holds a media object chosen by the content type, plus the title, summary and
 * thumbnail.
 */
package com.solvotix.third.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.solvotix.third.MetaData;
import com.solvotix.third.R;
import com.solvotix.third.entity.Share;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXShare {
    private Share mShare;
    private IWXAPI mApi;
    private Context mContext;

    public WXShare(Context context, Share share) {
        mContext = context;
        mShare = share;

        String wxAppId = MetaData.getMetaData(context, "WEIXIN_ID");
        boolean checkSignature = true;
        mApi = WXAPIFactory.createWXAPI(context, wxAppId, checkSignature);
        mApi.registerApp(wxAppId);
    }

    /**
     * @param toMoment 非0:发送朋友圈，0:发送给朋友
     */
    public boolean share(int toMoment) {
        if (!mApi.isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.register_weixin_fail, Toast.LENGTH_SHORT).show();
            // Returns false after a short toast when WeChat is not installed; the true below only
            // means the request was handed to the SDK.
            return false;
        }

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string for this request.
        request.transaction = String.valueOf(System.currentTimeMillis());
        // Any non-zero value, e.g. 1 or -1, picks WXSceneTimeline; only 0 picks WXSceneSession.
        int value = toMoment == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        request.scene = value;
        WXMediaMessage messgae = getMediaMessage(mShare);
        request.message = messgae;
        mApi.sendReq(request);
        return true;
    }

    private WXMediaMessage getMediaMessage(Share share) {
        WXMediaMessage.IMediaObject mediaObject = getIMediaObject(share);
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = share.getTitle();
        msg.description = share.getSummary();
        Bitmap thumb = share.getBitmap();
        // The same bitmap serves as the thumbnail for every type, and for type 2 also as the image
        // itself.
        msg.setThumbImage(thumb);
        return msg;
    }

    // 类型 2 为图片，3 为视频，其余按网页分享
    private WXMediaMessage.IMediaObject getIMediaObject(Share share) {
        WXMediaMessage.IMediaObject mediaObject;
        switch (share.getType()) {
            case 2:
                WXImageObject imgObj = new WXImageObject(share.getBitmap());
                mediaObject = imgObj;
                break;
            case 3:
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = share.getUrl();
                mediaObject = video;
                break;
            default:
                WXWebpageObject web = new WXWebpageObject();
                web.webpageUrl = share.getUrl();
                mediaObject = web;
        }
        return mediaObject;
    }
}

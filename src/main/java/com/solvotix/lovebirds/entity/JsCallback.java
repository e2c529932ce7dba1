/*
 * Bridges a WebView's JavaScript to native code. Pages call OpenOtherActivity to close the host
 * activity, or jsCallLocal with a JSON message whose name picks a handler. onRealCertify runs
 * RPSDK verification on the UI thread and, unless the result is AUDIT_NOT, loads the page-supplied
 * URL in the same WebView. contentShare builds a Share from the arg fields and hands it to
 * WXShare.
 */
package com.solvotix.lovebirds.entity;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.third.entity.Share;
import com.solvotix.third.share.WXShare;

import javax.validation.constraints.NotNull;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallback {

    public static final String JS_PRE = "lovebirds://";

    private Activity activity;

    private WebView webView;

    public JsCallback(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void OpenOtherActivity(String uri) {
        if (uri.equals(JS_PRE + "back")) {
            this.activity.finish();
        }
    }

    /**
     * 页面传入 {"name": ..., "arg": {...}}，按 name 分发
     */
    @JavascriptInterface
    public void jsCallLocal(String string) {
        String name = null;
        JSONObject object = null;
        try {
            JSONObject jsonObject = new JSONObject(string);
            name = jsonObject.optString("name", "");
            object = jsonObject.optJSONObject("arg");
        }catch (JSONException e){}
        // A missing or non-object arg also ends here. A missing name becomes an empty string,
        // which matches neither handler.
        if (name == null || object == null) return;
        if ("onRealCertify".equals(name)){
            onRealCertify(object);
        }else if ("contentShare".equals(name)){
            onShare(object);
        }
    }

    private void onRealCertify(@NotNull JSONObject jsonObject) {
        String token = jsonObject.optString("token");
        String url = jsonObject.optString("url");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) return;
        // Requires an http or https URL. An empty token or url, or any other scheme, returns
        // without starting verification.
        if (!URLUtil.isNetworkUrl(url)) return;
        // Posted to the UI thread because JavascriptInterface methods run on a background thread,
        // not the main thread.
        activity.runOnUiThread(() -> RPSDK.start(token, activity, (audit, s, s1) -> {
            if (audit != RPSDK.AUDIT.AUDIT_NOT) {
                webView.loadUrl(url);
            } else {
                ToastUtils.showShort("未认证");
            }
        }));
    }

    private void onShare(JSONObject json) {
        Share share = new Share.Builder().title(json.optString("title"))
                .url(json.optString("url")).summary(json.optString("desc"))
                .photo(json.optString("pic")).type(1).build();
        // The page's type value is passed to WXShare's share method; a missing type gives 0.
        new WXShare(activity, share).share(json.optInt("type"));
    }
}

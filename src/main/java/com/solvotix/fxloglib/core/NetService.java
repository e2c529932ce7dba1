/*
 * Sends form-encoded POST requests to the log server on one shared OkHttp client. The outcome is
 * reduced to onSuccess with the body text or a bare onFailure. The full URL is the configured base
 * address followed directly by path, with no separator added.
 */
package com.solvotix.fxloglib.core;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form posts to the log server, whose address is FxLogConfig's logUpLoadBaseUrl.
 */
public class NetService {

    private static final OkHttpClient sClient = new OkHttpClient();

    public interface ResponseCallBack {
        void onFailure();

        void onSuccess(String body);
    }

    /**
     * Posts asynchronously; the callback runs on OkHttp's thread. A failed request or a status
     * other than 2xx ends in onFailure.
     */
    public static void postForm(String path, Map<String, String> params, final ResponseCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // FormBody.Builder.add does not accept a null value, so a null map value is sent as an
            // empty field.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder()
                .url(FxLogConfig.getInstance().getBaseUrl() + path)
                .post(body.build())
                .build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory as text.
                        callBack.onSuccess(response.body().string());
                    } else {
                        callBack.onFailure();
                    }
                } finally {
                    // Closing in finally releases the connection whether the callback returns or
                    // throws.
                    response.close();
                }
            }
        });
    }
}

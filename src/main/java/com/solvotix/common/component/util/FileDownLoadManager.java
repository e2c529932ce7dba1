/*
 * Downloads a URL to a local path on OkHttp's background thread with one shared client. The body
 * is streamed into a temporary sibling file that is renamed into place at the end. Both outcomes
 * are posted through a main-looper Handler, so the listener never runs on the network thread.
 */
package com.solvotix.common.component.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to a file. The listener is called on the main thread.
 */
public class FileDownLoadManager {

    /**
     * One client serves every download, so connection pools and dispatcher threads are shared.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public interface OnDownLoadListener {
        void onCompleted(String filePath);

        void onError(Throwable e);
    }

    /**
     * The body goes to filePath + ".tmp" first and is renamed when complete, so filePath never
     * holds a partial file.
     */
    public static void downLoad(String url, String filePath, OnDownLoadListener listener) {
        sClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sMainHandler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(filePath);
                File tmp = new File(filePath + ".tmp");
                // try-with-resources closes the response, and with it the body, on every exit,
                // including the IOExceptions thrown below.
                try (Response r = response) {
                    // A non-2xx status becomes an IOException, so it takes the same cleanup and
                    // onError path as a read failure; a 404 reports "HTTP 404 for " plus the url.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " for " + url);
                    }
                    File parent = file.getParentFile();
                    if (parent != null) {
                        // The mkdirs result is ignored; if the directory can't be made, opening
                        // tmp below fails with a FileNotFoundException, which is an IOException.
                        parent.mkdirs();
                    }
                    try (InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // renameTo returns false rather than throwing, so the failure is turned into
                    // an IOException that sends control to the catch, where tmp is deleted.
                    if (!tmp.renameTo(file)) {
                        throw new IOException("can't rename " + tmp + " to " + file);
                    }
                    sMainHandler.post(() -> listener.onCompleted(filePath));
                } catch (IOException e) {
                    // Removes the partial temp file; the result of delete is ignored.
                    tmp.delete();
                    sMainHandler.post(() -> listener.onError(e));
                }
            }
        });
    }
}

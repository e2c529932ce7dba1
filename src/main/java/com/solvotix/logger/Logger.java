package com.solvotix.logger;

import com.solvotix.common.component.Url;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Text log files in one directory: writeLog appends a line, uploadFile sends a session's file
 * (videochat_<sid>.txt) to Url.UPDATE_VIDEOCHAT_LOG.
 */
public class Logger {

    private static final OkHttpClient sClient = new OkHttpClient();

    private final File mDir;

    public Logger(String dir) {
        mDir = new File(dir);
    }

    public synchronized void writeLog(String fileName, String content) {
        mDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(mDir, fileName), true)) {
            out.write((content + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the form sid, fileName and content (the file's text) in the background. Nothing is
     * sent when the session has no log file.
     */
    public void uploadFile(String sid) {
        File file = new File(mDir, "videochat_" + sid + ".txt");
        String content;
        try {
            content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return;
        }
        FormBody body = new FormBody.Builder()
                .add("sid", sid)
                .add("fileName", file.getName())
                .add("content", content)
                .build();
        sClient.newCall(new Request.Builder().url(Url.UPDATE_VIDEOCHAT_LOG).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}

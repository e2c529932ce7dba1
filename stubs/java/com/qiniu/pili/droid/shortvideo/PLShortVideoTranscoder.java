// Stand-in for Qiniu short-video SDK (not available here): "transcodes" by copying the source file to the destination on a thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    /** Error code reported when the source can't be read or the destination written. */
    public static final int ERROR_IO = -4;

    private final String mSrcFilePath;
    private final String mDstFilePath;
    private volatile boolean mCanceled;
    private Thread mThread;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        mSrcFilePath = srcFilePath;
        mDstFilePath = dstFilePath;
    }

    /**
     * Size, bitrate and reverse are not applied: the file is copied as it is. Callbacks come on a
     * worker thread. Returns false while a previous transcode is still running.
     */
    public synchronized boolean transcode(int width, int height, int bitrate, boolean reverse, PLVideoSaveListener listener) {
        if (mThread != null && mThread.isAlive()) {
            return false;
        }
        mCanceled = false;
        mThread = new Thread(() -> copy(listener), "PLShortVideoTranscoder");
        mThread.start();
        return true;
    }

    private void copy(PLVideoSaveListener listener) {
        File src = new File(mSrcFilePath);
        File dst = new File(mDstFilePath);
        long total = Math.max(1, src.length());
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (mCanceled) {
                    break;
                }
                out.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate((float) done / total);
            }
        } catch (IOException e) {
            dst.delete();
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        if (mCanceled) {
            dst.delete();
            listener.onSaveVideoCanceled();
        } else {
            listener.onSaveVideoSuccess(mDstFilePath);
        }
    }

    public void cancelTranscode() {
        mCanceled = true;
    }
}

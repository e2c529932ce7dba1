/*
 * Runs the video trim screen. call starts it for a result with a video path, and onCreate passes
 * that path to the trimmer view and registers this activity as its listener. When trimming
 * finishes, onFinishTrim takes a cover frame from the trimmed file and saves it as a JPEG in the
 * external cache. It then transcodes the input video at its own size with PLShortVideoTranscoder.
 * A successful or failed transcode both end in setResultActivity, which returns a cover path and a
 * video path and finishes. Only onStartTrim creates mProgressDialog, so it must run before the
 * transcode callbacks.
 */
package com.example.album.trim;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.example.album.R;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoTrimmerActivity extends AppCompatActivity implements TrimVideoListener {
    private static final String TAG = "VideoTrimmer";
    private static final String VIDEO_PATH_KEY = "video-file-path";
    public static final int VIDEO_TRIM_REQUEST_CODE = 1;

    /**
     * Selected by index through getEncodingBitrateLevel; compressVideoResouce uses index 6, which
     * is 2500000.
     */
    public static final int ENCODING_BITRATE_LEVEL_ARRAY[] = new int[]{500000, 800000, 1000000, 1200000, 1600000, 2000000, 2500000, 4000000, 8000000};

    private ProgressDialog mProgressDialog;


    private VideoTrimmerView trimmerView;

    public static void call(FragmentActivity from,
                            String videoPath) {
        // An empty or null path returns without starting the activity, so no result comes back.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_PATH_KEY, videoPath);

        Intent intent = new Intent(from, VideoTrimmerActivity.class);
        intent.putExtras(bundle);

        from.startActivityForResult(intent, VIDEO_TRIM_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trimmer_layout);

        trimmerView = findViewById(R.id.trimmer_view);
        String path = "";
        //获取Bundle
        Bundle bd = getIntent().getExtras();
        //获取Bundle中的数据
        if (bd != null) {
            path = bd.getString(VIDEO_PATH_KEY);
        }

        trimmerView.setOnTrimVideoListener(this);
        trimmerView.initVideoByURI(Uri.parse(path));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
        trimmerView.setRestoreState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trimmerView.onDestroy();
    }

    @Override
    public void onStartTrim() {
        Log.e("TrimLog", "onStartTrim Thread=" + Thread.currentThread().getName());
        buildDialog(getResources().getString(R.string.trimming)).show();
    }

    @Override
    public void onFinishTrim(String inputVideoPath, File srcFile, final long startMs, final long endMs) {
        // 视频封面
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(this, Uri.fromFile(srcFile));
            Bitmap bitmap = null;
            // Length of the trimmed range in ms; if it is 1 or less the loop never runs, bitmap
            // stays null, and the method returns without setting any result.
            long length = endMs - startMs;
            // Step through the trimmed range in 500 ms steps until a frame can be extracted
            for (long i = 1; i < length; ) {
                i += 500;
                long startTime = i + startMs;
                // getFrameAtTime takes microseconds; with startMs 2000, the first two attempts are
                // at 2501 ms and 3001 ms, passed as 2501000 and 3001000.
                long oneFrameTime = startTime * 1000;
                bitmap = mediaMetadataRetriever.getFrameAtTime(
                        oneFrameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap != null) {
                    break;
                }
            }
            // The retriever is released before the null check, so it is freed whether or not a
            // frame was found.
            mediaMetadataRetriever.release();
            if (bitmap == null) {
                return;
            }

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String imageName = timeStamp + ".jpg";
            // The cover is saved under video-cache-delete in the external cache as
            // yyyyMMdd_HHmmss.jpg, and its absolute path becomes the cover returned to the caller.
            final File file = BitmapUtil.saveBitmap(bitmap, getExternalCacheDir() + "/video-cache-delete/" + imageName);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            //出来视频名称的后缀类型
            final String[] videe_name = new File(inputVideoPath).getName().split("\\.");
            // The output reuses the text after the last dot of the input file name as its
            // extension, or mp4 when the name has no dot.
            final String outVideo = videe_name.length > 1 ? videe_name[videe_name.length - 1] : "mp4";
            final String videoTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            // For an input named clip.final.mov, the output path ends in video-cache-delete/
            // followed by the timestamp and .mov.
            final String videoOutPath = getExternalCacheDir() + "/video-cache-delete/" + videoTimeStamp + "." + outVideo;
            Log.d(TAG, "拿到视频路径：=" + inputVideoPath + "    " + videoOutPath);
            compressVideoResouce(this, srcFile.getAbsolutePath(), file.getAbsolutePath(), inputVideoPath, videoOutPath);
        } catch (Throwable e) {
            // rethrow never returns; the throw only tells the compiler that this path ends, and
            // the original throwable, checked or not, propagates unchanged.
            throw rethrow(e);
        }
    }

    //压缩
    public void compressVideoResouce(Context mContext, String src, final String core, final String filepath, final String outPath) {
        try {
            if (TextUtils.isEmpty(filepath)) {
                return;
            }
            final PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(mContext, filepath, outPath);
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            // Width and height are read from the trimmed file src, while the transcoder reads
            // filepath; the output keeps those dimensions.
            retr.setDataSource(src);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
            retr.release();
            // Missing width or height metadata ends the method with no transcode and no result.
            if (TextUtils.isEmpty(height) || TextUtils.isEmpty(width)) {
                return;
            }
            int transcodingBitrateLevel = 6;
            mShortVideoTranscoder.transcode(Integer.parseInt(width), Integer.parseInt(height),
                    getEncodingBitrateLevel(transcodingBitrateLevel), false, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(final String path) {
                            Log.i(TAG, "onSaveVideoSuccess  =  " + path);
                            mShortVideoTranscoder.cancelTranscode();
                            setResultActivity(core, path);
                        }

                        @Override
                        public void onSaveVideoFailed(final int errorCode) {
                            Log.i(TAG, "onSaveVideoFailed  =  " + errorCode);
                            mShortVideoTranscoder.cancelTranscode();
                            // On failure the untranscoded input filepath is returned instead, so
                            // the caller still receives a video path.
                            setResultActivity(core, filepath);
                        }

                        @Override
                        public void onSaveVideoCanceled() {

                        }

                        @Override
                        public void onProgressUpdate(final float percentage) {
                            Log.i(TAG, "onProgressUpdate  =  " + percentage);
                            // percentage is multiplied by 100 and truncated, so 0.456 shows as 45;
                            // runOnUiThread lets the dialog be updated from whatever thread calls
                            // this.
                            runOnUiThread(() ->
                                    mProgressDialog.setMessage(getResources().getString(R.string.compress_video, (int) (100 * percentage))));
                        }
                    });
        } catch (final Exception e) {
            // Exceptions raised while setting up the transcode are shown as a toast on the UI
            // thread instead of propagating.
            runOnUiThread(() -> Toast.makeText(VideoTrimmerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show());
        }
    }

    /***返回数据给上一个页面****/
    private void setResultActivity(final String core, final String path) {
        runOnUiThread(() -> {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            Intent intent = new Intent();
            // The results go back under the extras cover, the cover image path, and videoPath.
            intent.putExtra("cover", core);
            intent.putExtra("videoPath", path);
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    @Override
    public void onCancel() {
        trimmerView.onDestroy();
        finish();
    }

    private ProgressDialog buildDialog(String msg) {
        if (mProgressDialog == null) {
            // The first call creates and shows the dialog; later calls only change its message,
            // and the caller's show call shows that same dialog again.
            mProgressDialog = ProgressDialog.show(this, "", msg);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

    private int getEncodingBitrateLevel(int position) {
        // Positions outside 0 to 8 throw ArrayIndexOutOfBoundsException.
        return ENCODING_BITRATE_LEVEL_ARRAY[position];
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there;
        // the unchecked cast is erased at run time, and the thrown object keeps its real type.
        throw (T) thrown;
    }
}

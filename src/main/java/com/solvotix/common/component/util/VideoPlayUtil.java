/*
 * Static helpers that drive an Android VideoView through start, pause, stop, resume and release,
 * each acting on the view passed in. The lazily created singleton holds no state of its own.
 */
package com.solvotix.common.component.util;

import android.net.Uri;
import android.widget.VideoView;

public class VideoPlayUtil {
    private VideoPlayUtil() {

    }

    private static VideoPlayUtil videoPlayUtil = null;

    public static VideoPlayUtil getInstance() {
        if (videoPlayUtil == null){
            // 双重校验锁定
            synchronized (VideoPlayUtil.class){
                if (videoPlayUtil == null){
                    videoPlayUtil = new VideoPlayUtil();
                }
            }
        }

        return videoPlayUtil;
    }

    /**
     * VideoView开始播放
     */
    public static void startVideo(VideoView vv, String path,boolean isloop) {
        if (vv != null) {
            // A view that is already playing is left untouched, so a new path is ignored until
            // playback stops.
            if (!vv.isPlaying()) {
                vv.setVideoURI(Uri.parse(path));
                vv.requestFocus();
                vv.start();
                // isloop reaches the MediaPlayer only once the VideoView reports it is prepared.
                vv.setOnPreparedListener((mediaPlayer -> {
                    mediaPlayer.setLooping(isloop);
                }));
            }
        }
    }

    /**
     * VideoView暂停
     */
    public static void pauseVideo(VideoView vv) {
        // This helper has no null check, so a null view throws NullPointerException.
        if (vv.isPlaying()) {
            vv.pause();
        }
    }

    /**
     * VideoView停止
     */
    public static void stopVideo(VideoView vv) {
        if (vv != null) {
            //暂停后的状态效果是从暂停时间开始继续播放,停止状态效果是重新开始播放
            vv.stopPlayback();
        }
    }

    /**
     * VideoView继续
     */
    public static void resumeVideo(VideoView vv) {
        if (vv != null)
            vv.start();
    }

    /**
     * VideoView释放资源
     */
    public static void release(VideoView vv) {
        if (vv != null) {
            // Stops playback, suspends the view, then clears both listeners so the view no longer
            // holds the looping callback set in startVideo.
            vv.stopPlayback();
            vv.suspend();
            vv.setOnCompletionListener(null);
            vv.setOnPreparedListener(null);
        }
    }
}

// Stand-in for the rtmp player: keeps the stream address and the playing state, decodes and renders nothing.
package com.live.rtmpplay.manger;

import android.content.Context;

import com.live.rtmpplay.media.IjkVideoView;

public class PlayerManager {
    /** The listener would hear state 2 once a stream renders; this stand-in renders nothing, so it never calls it. */
    private PlayerStateListener mListener;
    private String mUrl;
    private boolean mPlaying;

    public PlayerManager(Context context, IjkVideoView videoView) {
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        mListener = listener;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public String getUrl() {
        return mUrl;
    }

    public void play(String url) {
        mUrl = url;
        mPlaying = true;
    }

    public void stop() {
        mPlaying = false;
    }

    public interface PlayerStateListener {
        void onStateChanged(int state);
    }
}

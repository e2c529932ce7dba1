/*
 * Card that shows an anchor's cover image, state badge and nickname over a live video player. Data
 * arrives through the data-binding attribute "info", which fills the views and hands the stream
 * URL to play. The PlayerManager's state callback then toggles the cover over the video. Playback
 * is stopped when the URL is empty, when the card is hidden, and when it leaves the window.
 */
package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.BindingAdapter;

import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.entity.Anchor;
import com.example.album.ImageLoader;
import com.live.rtmpplay.manger.PlayerManager;
import com.live.rtmpplay.media.IjkVideoView;

public class RecommendLayout extends CardView {
    private PhotoView mIvCover;
    private StateLayout mStateLayout;
    private PlayerManager playerManager;
    private TextView tvNickname;

    public RecommendLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this card itself. Child lookups happen in onFinishInflate,
        // so the view fields stay null until that runs.
        LayoutInflater.from(context).inflate(R.layout.recommend_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIvCover = findViewById(R.id.iv_cover);
        mStateLayout = findViewById(R.id.state_layout);
        tvNickname = findViewById(R.id.tv_nickname);

        IjkVideoView ijkVideoView = findViewById(R.id.ijk_video_view);
        // The player is bound to the inflated IjkVideoView, and every state it reports is passed
        // to updateStatus.
        playerManager = new PlayerManager(getContext(), ijkVideoView);
        playerManager.setPlayerStateListener((state)->updateStatus(state));
    }

    /**
     * Data binding calls this static adapter whenever an "info" attribute is set on a
     * RecommendLayout in a layout file.
     */
    @BindingAdapter(value = "info")
    public static void setData(RecommendLayout recommendLayout, Anchor info) {
        recommendLayout.setData(info);
    }

    private void setData(Anchor anchor) {
        // A null anchor leaves the previous cover, nickname and playback untouched.
        if (anchor == null) {
            return;
        }
        ImageLoader.load(anchor.getCoverUrl(), mIvCover);
        mStateLayout.setStateLevel(anchor.getState());
        tvNickname.setText(anchor.getNickName());
        play(anchor.getVideoPairStreamUrl());
    }

    public void play(String liveUrl) {
        if (TextUtils.isEmpty(liveUrl)) {
            stop();
            return;
        }
        // There are three cases. If the player is stopped, it is stopped again and the URL is
        // started. If it is playing the same URL, only the cover is hidden. If it is playing a
        // different URL, control falls through and the new URL is started directly.
        PlayerManager manager = this.playerManager;
        if (manager.isPlaying()) {
            //相同地址。不重新播放
            if (manager.getUrl().equals(liveUrl)) {
                mIvCover.setVisibility(GONE);
                return;
            }
            //不相同地址，重新建立连接
        } else {
            manager.stop();
        }
        manager.play(liveUrl);
    }

    public void stop() {
        PlayerManager manager = this.playerManager;
        if (manager.isPlaying()) {
            manager.stop();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only hiding stops playback. Making the card visible again does not restart it, so a new
        // play call is needed.
        if (visibility != VISIBLE) {
            stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private synchronized void updateStatus(int state) {
        // the cover is hidden only while the player reports state 2
        switch (state) {
            case 2:
                mIvCover.setVisibility(GONE);
                break;
            default:
                mIvCover.setVisibility(VISIBLE);
                break;
        }
    }

}

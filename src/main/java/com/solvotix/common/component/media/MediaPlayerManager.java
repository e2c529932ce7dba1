/*
 * Keeps at most one looping ringtone player, shared through a single instance. start creates and
 * starts a player only when none is held. stop stops, releases and forgets it, so start works
 * again afterwards. Both methods lock the instance, so they cannot interleave.
 */
package com.solvotix.common.component.media;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

/**
 * Plays the device's ringtone in a loop while a call rings; stop() ends it. Without a playable
 * ringtone the call stays silent.
 */
public class MediaPlayerManager {

    private static MediaPlayerManager instance;

    private MediaPlayer mMediaPlayer;

    public static synchronized MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    /**
     * Does nothing while already playing.
     */
    public synchronized void start() {
        if (mMediaPlayer != null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(Utils.getApp(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Assigned only after playback started, so a failed attempt leaves null and a later
            // start tries again.
            mMediaPlayer = mediaPlayer;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // Frees whatever the partly set-up player holds; the call then stays silent.
            mediaPlayer.release();
        }
    }

    public synchronized void stop() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.stop();
        mMediaPlayer.release();
        // Clearing the field lets the next start build a new player.
        mMediaPlayer = null;
    }
}

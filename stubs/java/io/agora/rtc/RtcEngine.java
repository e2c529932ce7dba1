// Stand-in for Agora RTC's engine (the SDK can't be had here): joins always succeed, no video flows; callbacks fire on the main looper.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Engines of this process that joined the same channel name see each other: a join is told to the
 * others as user joined and first remote frame, a leave as user offline, a muted camera as user
 * muted video. A preview reports its first local frame.
 */
public class RtcEngine {
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_IN_CHANNEL = -113;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final IRtcEngineEventHandler handler;
    private final long createdAt = SystemClock.elapsedRealtime();
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x360;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean localVideoMuted;
    private boolean previewing;
    private int recordingVolume = 100;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The app ID and context are ignored and nothing is thrown, unlike Agora's create.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null || config.dimensions == null) {
            return ERR_INVALID_ARGUMENT;
        }
        dimensions = config.dimensions;
        return 0;
    }

    /**
     * The canvas is not bound, so no video appears in its view.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * No camera is opened; only the first-frame callback is faked.
     */
    public int startPreview() {
        if (!previewing && videoEnabled && localVideoEnabled) {
            previewing = true;
            final int elapsed = (int) (SystemClock.elapsedRealtime() - createdAt);
            post(() -> handler.onFirstLocalVideoFrame(dimensions.width, dimensions.height, elapsed));
        }
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        // The token is ignored. For uid 0, Agora's server assigns a uid; here it is the uptime in
        // milliseconds masked to a non-negative value, e.g. 5000 after five seconds.
        uid = optionalUid != 0 ? optionalUid : (int) (SystemClock.uptimeMillis() & 0x7fffffff);
        joinedAt = SystemClock.elapsedRealtime();
        List<RtcEngine> members;
        synchronized (CHANNELS) {
            members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            members = new ArrayList<>(members);
            CHANNELS.get(channelName).add(this);
        }
        final int myUid = uid;
        final int elapsed = (int) (joinedAt - createdAt);
        post(() -> handler.onJoinChannelSuccess(channelName, myUid, elapsed));
        for (RtcEngine other : members) {
            other.seeJoined(this);
            seeJoined(other);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            others = new ArrayList<>(members);
        }
        final int myUid = uid;
        for (RtcEngine other : others) {
            post(() -> other.handler.onUserOffline(myUid, USER_OFFLINE_QUIT));
        }
        channel = null;
        post(handler::onLeaveChannel);
        return 0;
    }

    /** 0 mutes the microphone, 100 keeps the level, up to 400 amplifies. */
    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        recordingVolume = volume;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        if (localVideoMuted == muted) {
            return 0;
        }
        localVideoMuted = muted;
        for (RtcEngine other : othersInChannel()) {
            final int myUid = uid;
            post(() -> other.handler.onUserMuteVideo(myUid, muted));
        }
        return 0;
    }

    /**
     * Does nothing; Agora switches between the front and rear camera.
     */
    public int switchCamera() {
        return 0;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        if (url == null || url.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return ERR_NOT_IN_CHANNEL;
        }
        // Nothing is pushed to the address; success (0) is reported at once.
        post(() -> handler.onStreamPublished(url, 0));
        return 0;
    }

    private void seeJoined(RtcEngine other) {
        final int otherUid = other.uid;
        final int elapsed = elapsedInChannel();
        post(() -> handler.onUserJoined(otherUid, elapsed));
        if (other.videoEnabled && other.localVideoEnabled && !other.localVideoMuted) {
            final VideoEncoderConfiguration.VideoDimensions d = other.dimensions;
            post(() -> handler.onFirstRemoteVideoDecoded(otherUid, d.width, d.height, elapsed));
        }
    }

    private List<RtcEngine> othersInChannel() {
        synchronized (CHANNELS) {
            List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            List<RtcEngine> others = members == null ? new ArrayList<>() : new ArrayList<>(members);
            others.remove(this);
            return others;
        }
    }

    private int elapsedInChannel() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    /**
     * Every callback runs on the main thread; Agora calls its handler from its own thread, not the
     * main one.
     */
    private static void post(Runnable r) {
        MAIN.post(r);
    }
}

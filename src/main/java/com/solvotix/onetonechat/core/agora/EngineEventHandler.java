/*
 * Fans six engine callbacks out to every AGEventHandler registered here. WorkerThread passes
 * mRtcEventHandler to RtcEngine.create, so each event goes from the engine to this inner handler
 * and then to each registered handler in the order they were added.
 */
package com.solvotix.onetonechat.core.agora;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the engine's events on to the AGEventHandlers added here.
 */
public class EngineEventHandler {
    /**
     * Copy-on-write: each loop below walks a snapshot, so adding or removing a handler
     * mid-dispatch never throws and only counts from the next event.
     */
    private final CopyOnWriteArrayList<AGEventHandler> mHandlers = new CopyOnWriteArrayList<>();

    public void addEventHandler(AGEventHandler handler) {
        // A handler already present is not added again, so it gets each event once.
        mHandlers.addIfAbsent(handler);
    }

    public void removeEventHandler(AGEventHandler handler) {
        mHandlers.remove(handler);
    }

    /**
     * An exception thrown by one handler ends that loop, so handlers after it miss that event.
     */
    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler h : mHandlers) h.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler h : mHandlers) h.onUserOffline(uid, reason);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            for (AGEventHandler h : mHandlers) h.onFirstLocalVideoFrame(width, height, elapsed);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (AGEventHandler h : mHandlers) h.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            for (AGEventHandler h : mHandlers) h.onUserMuteVideo(uid, muted);
        }

        @Override
        public void onStreamPublished(String url, int error) {
            for (AGEventHandler h : mHandlers) h.onStreamPublished(url, error);
        }
    };
}

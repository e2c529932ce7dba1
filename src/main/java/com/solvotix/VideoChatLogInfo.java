/*
 * A log record for one video chat step, filled through chained setters that each return this.
 * toString serializes the whole object to JSON with GsonUtils, so every field ends up in the log
 * text.
 */
package com.solvotix;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.util.Preferences;

public class VideoChatLogInfo {

    private long time;
    private long callUid;
    private long answerUid;
    private long sessionID;
    private String process;
    private String info;

    public VideoChatLogInfo setTime(long time) {
        // The stored time is the device clock in milliseconds plus the saved "time_difference"
        // times 1000, so that value is taken as seconds. For example, a difference of 5 gives now
        // + 5000 ms; with no saved value the default 0 gives plain now.
        this.time = System.currentTimeMillis() + Preferences.getValue("time_difference", (long) 0) * 1000;
        return this;
    }

    public VideoChatLogInfo setCallUid(long callUid) {
        this.callUid = callUid;
        return this;
    }

    public VideoChatLogInfo setAnswerUid(long answerUid) {
        this.answerUid = answerUid;
        return this;
    }

    public VideoChatLogInfo setSessionID(long sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    public VideoChatLogInfo setProcess(String process) {
        this.process = process;
        return this;
    }

    public VideoChatLogInfo setInfo(String info) {
        this.info = info;
        return this;
    }

    public long getSessionID() {
        return sessionID;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}

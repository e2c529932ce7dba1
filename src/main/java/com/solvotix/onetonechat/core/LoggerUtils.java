/*
 * Writes per-session video chat log files into an lblog folder on external storage and forwards
 * upload requests, all through one shared Logger.
 */
package com.solvotix.onetonechat.core;

import android.os.Environment;

import com.solvotix.VideoChatLogInfo;
import com.solvotix.logger.Logger;

import java.io.File;

public class LoggerUtils {
    private static Logger logger = new Logger(Environment.getExternalStorageDirectory() + File.separator + "lblog");

    public static void writeLog(VideoChatLogInfo logInfo) {
        // Session 42 writes to videochat_42.txt.
        logger.writeLog("videochat_" + logInfo.getSessionID() + ".txt", logInfo.toString());
    }

    public static void uploadFile(String sid) {
        logger.uploadFile(sid);
    }
}

/*
 * Static logging facade. The log* methods record the caller's stack in an ImmediatelyLogBean,
 * queue its string form for upload through ImmediatelyLogManager when the level reaches the
 * configured threshold, and write it to disk through mars xlog when enabled. The first log* call
 * lazily runs init, which opens the xlog appender from FxLogConfig, initialises AppConfig and
 * starts the upload collector. close undoes this and clears the flag, so a later call initialises
 * again. The printLog* methods only echo to Android logcat and only in debug mode.
 * FxLogConfig.with(...) must run before the first log call, because init reads its context.
 */
package com.solvotix.fxloglib.core;

import com.solvotix.fxloglib.bean.ImmediatelyLogBean;
import com.solvotix.fxloglib.config.AppConfig;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public class FxLog {
    /**
     * Set at the end of init and cleared by close. It is volatile so that the unlocked check in
     * log sees an init finished on another thread.
     */
    private static volatile boolean isInit;

    /**
     * Runs under the FxLog class lock from log. All xlog settings are read from FxLogConfig at
     * this moment, so builder changes made later apply only after close and the next log call.
     */
    private static void init() {
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");

        String logPath = FxLogConfig.getInstance().getFxlogDirectory();
        String namePreFix = FxLogConfig.getInstance().getNamePreFix();
        int cacheDays = FxLogConfig.getInstance().getCacheDay();
        long maxFileSize = FxLogConfig.getInstance().getMaxFileSize();
        //mars xlog 初始化
        final String cachePath = FxLogConfig.getInstance().getContext().getFilesDir() + "/fxlog";
        // The debug flag picks different first arguments for appenderOpen and switches xlog's
        // console echo on or off.
        if (FxLogConfig.getInstance().getIsDebug()) {
            Xlog.appenderOpen(1, 0, cachePath, logPath, namePreFix, cacheDays, "");
            Xlog.setConsoleLogOpen(true);
        } else {
            Xlog.appenderOpen(2, 0, cachePath, logPath, namePreFix, cacheDays, "");
            Xlog.setConsoleLogOpen(false);
        }
        // The config default is 0, so a size limit is applied only when a positive size was
        // configured.
        if (maxFileSize > 0) {
            Xlog.setMaxFileSize(maxFileSize);
        }
        Log.setLogImp(new Xlog());

        //应用配置
        AppConfig.getInstance().init(FxLogConfig.getInstance().getContext(), FxLogConfig.getInstance().getApptype());
        //即时日志管理
        ImmediatelyLogManager.getInstance().startCollectLog();

        isInit = true;

    }

    /**
     * Because isInit becomes false, the next log* call reopens the appender and restarts the
     * collector.
     */
    public static void close() {
        Log.appenderClose();
        //即时日志管理
        ImmediatelyLogManager.getInstance().stopCollectLog();
        isInit = false;
    }


    /**
     * logV, logD, logI and logW pass the same fixed exception text. Only logE and logF take it
     * from the caller, and they take it before the message.
     */
    public static void logV(String tag, String log) {
        log(tag, FxLogConfig.LEVEL_VERBOSE_STR, log, "无异常");
    }

    public static void logD(String tag, String log) {
        log(tag, FxLogConfig.LEVEL_DEBUG_STR, log, "无异常");
    }

    public static void logI(String tag, String log) {
        log(tag, FxLogConfig.LEVEL_INFO_STR, log, "无异常");
    }

    public static void logW(String tag, String log) {
        log(tag, FxLogConfig.LEVEL_WARNING_STR, log, "无异常");
    }

    public static void logE(String tag, String exception, String log) {
        log(tag, FxLogConfig.LEVEL_ERROR_STR, log, exception);
    }

    public static void logF(String tag, String exception, String log) {
        log(tag, FxLogConfig.LEVEL_FATAL_STR, log, exception);
    }


    public static void printLogV(String tag, String message) {
        printLog(false, FxLogConfig.LEVEL_VERBOSE, tag, message);
    }

    public static void printLogI(String tag, String message) {
        printLog(false, FxLogConfig.LEVEL_INFO, tag, message);
    }

    public static void printLogW(String tag, String message) {
        printLog(false, FxLogConfig.LEVEL_WARNING, tag, message);
    }

    public static void printLogD(String tag, String message) {
        printLog(false, FxLogConfig.LEVEL_DEBUG, tag, message);
    }

    public static void printLogE(String tag, String message) {
        printLog(false, FxLogConfig.LEVEL_ERROR, tag, message);
    }


    public static void printLogV(boolean isStackTrace, String tag, String message) {
        printLog(isStackTrace, FxLogConfig.LEVEL_VERBOSE, tag, message);
    }

    public static void printLogI(boolean isStackTrace, String tag, String message) {
        printLog(isStackTrace, FxLogConfig.LEVEL_INFO, tag, message);
    }

    public static void printLogW(boolean isStackTrace, String tag, String message) {
        printLog(isStackTrace, FxLogConfig.LEVEL_WARNING, tag, message);
    }

    public static void printLogD(boolean isStackTrace, String tag, String message) {
        printLog(isStackTrace, FxLogConfig.LEVEL_DEBUG, tag, message);
    }

    public static void printLogE(boolean isStackTrace, String tag, String message) {
        printLog(isStackTrace, FxLogConfig.LEVEL_ERROR, tag, message);
    }

    /**
     * Output goes to logcat only, with nothing written to disk or uploaded. A level int that no
     * case matches prints nothing. The stack option appends frames from index 4 on, one per line,
     * which is the same offset that log uses for its caller.
     */
    private static void printLog(boolean isStackTrace, int level, String tag, String message) {
        if (!FxLogConfig.getInstance().getIsDebug()) {
            return;
        }
        if (isStackTrace) {
            StringBuilder stringBuilder = new StringBuilder();
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            for (int i = 4; i < stackTraceElements.length; i++) {
                StackTraceElement stackTraceElement = stackTraceElements[i];
                String stackTraceStr = stackTraceElement.toString();
                stringBuilder.append(stackTraceStr).append("\n");
            }
            message = message + "\n" +stringBuilder.toString();
        }
        switch (level) {
            case FxLogConfig.LEVEL_VERBOSE:
                android.util.Log.v(tag, message);
                break;
            case FxLogConfig.LEVEL_DEBUG:
                android.util.Log.d(tag, message);
                break;
            case FxLogConfig.LEVEL_INFO:
                android.util.Log.i(tag, message);
                break;
            case FxLogConfig.LEVEL_WARNING:
                android.util.Log.w(tag, message);
                break;
            case FxLogConfig.LEVEL_ERROR:
                android.util.Log.e(tag, message);
                break;
            default:
                break;
        }
    }


    /**
     * The level string is turned into an int by getLevelByString, and that int serves both the
     * upload threshold and xlog's write level.
     */
    private static void log(String tag, String level, String log, String exception) {
        if (!isInit) {
            synchronized (FxLog.class) {
                if (!isInit) {
                    init();
                }
            }
        }
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder stringBuilder = new StringBuilder();
        ImmediatelyLogBean logBean = new ImmediatelyLogBean();
        // Frame 4 is taken as the call site. This holds only while exactly one public log* wrapper
        // sits between the caller and this method; another layer would shift the recorded file,
        // class, method and line.
        for (int i = 4; i < stackTraceElements.length; i++) {
            StackTraceElement stackTraceElement = stackTraceElements[i];
            String stackTraceStr = stackTraceElement.toString();
            stringBuilder.append(stackTraceStr).append(" ");
            if (i == 4) {
                logBean.setFile_name(stackTraceElement.getFileName());
                logBean.setClass_name(stackTraceElement.getClassName());
                logBean.setMethod_name(stackTraceElement.getMethodName());
                logBean.setLine(stackTraceElement.getLineNumber());
                logBean.setExceptionName(exception);
            }
        }
        logBean.setTag(tag);
        logBean.setLevel(level);
        logBean.setInfo(log);
        logBean.setStackTraceDetail(stringBuilder.toString());
        //即时日志上传
        if (checkIsImmediatelyLevel(level)) {
            ImmediatelyLogManager.getInstance().produceLog(logBean.toString());
        }
        //写入磁盘
        if (FxLogConfig.getInstance().getIsOpenWriteDisk()) {
            Xlog.logWrite2(FxLogConfig.getInstance().getLevelByString(level), tag, logBean.getFile_name(), logBean.getMethod_name(), logBean.getLine(), 0, 0, 0, logBean.toDiskString());
        }
    }

    /**
     * @param level 控制是否即时上传的优先级
     */
    private static boolean checkIsImmediatelyLevel(String level) {
        // With the default threshold LEVEL_ERROR (4), "warn" maps to 3 and is not uploaded, while
        // "error" (4) and "fatal" (5) are. An unknown string maps to -1 and passes only if the
        // threshold is -1 or lower.
        int levelByString = FxLogConfig.getInstance().getLevelByString(level);
        if (levelByString >= FxLogConfig.getInstance().getImmediatelyLevel()) {
            return true;
        }
        return false;
    }

}

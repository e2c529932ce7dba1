/*
 * Holds the logging settings in a lazily created singleton that a fluent builder fills in.
 * with(context) stores the application context and returns the instance, and each log* setter
 * writes one field and returns the same instance for chaining. FxLog and ImmediatelyLogManager
 * read the values through package-private getters; some are read on every call and others only
 * when logging starts. The class also defines the int and string level constants and maps the
 * strings to the ints.
 */
package com.solvotix.fxloglib.core;

import android.content.Context;
import android.os.Environment;

import com.solvotix.fxloglib.config.UserInfoConfig;

public class FxLogConfig {

    /**
     * LEVEL_ALL and LEVEL_VERBOSE share 0. A larger int means more severe, and the upload
     * threshold comparison relies on that order.
     */
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final String LEVEL_VERBOSE_STR = "verbose";
    public static final String LEVEL_DEBUG_STR = "debug";
    public static final String LEVEL_INFO_STR = "info";
    public static final String LEVEL_WARNING_STR = "warn";
    public static final String LEVEL_ERROR_STR = "error";
    public static final String LEVEL_FATAL_STR = "fatal";

    /**
     * Evaluated once when the class loads, and used as the default log directory.
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String logPath = SDCARD + "/fxlog/log";
    private static volatile FxLogConfig INSTANCE;
    private static Context mContext;

    private String mUrl;
    private String mFxlogDirectory = logPath;
    private String mNamePreFix = "fxlog";
    /**
     * Minimum level sent for immediate upload, compared on every FxLog log call.
     */
    private int mImmediatelyLevel = LEVEL_ERROR;
    /**
     * Both default to 0, and a maxFileSize of 0 makes FxLog.init leave xlog's size limit unset.
     */
    private int mCacheDay;
    private long mMaxFileSize;
    //内存中最大缓存即时日志条数
    private int mMaxCacheImmediatelyLogCount = 500;
    private boolean mIsOpenWriteDisk = true;
    private boolean mIsDebug;
    private String mApptype = "1";



    private FxLogConfig(){

    }

    /**
     * Package-private, so outside code reaches the instance through with. Double-checked locking
     * on the volatile INSTANCE creates a single config.
     */
    static FxLogConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (FxLogConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FxLogConfig();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Only the first context is kept, and it is converted to its application context. Later calls
     * ignore their argument, and a null first argument throws NullPointerException.
     */
    public static FxLogConfig with(Context context){
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        getInstance();
        return INSTANCE;
    }


    public FxLogConfig logUpLoadBaseUrl(String url) {
        INSTANCE.mUrl = url;
        return INSTANCE;
    }


    public FxLogConfig logDirectory(String fxlogDirectory) {
        INSTANCE.mFxlogDirectory = fxlogDirectory;
        return INSTANCE;
    }

    public FxLogConfig logNamePreFix(String namePreFix) {
        INSTANCE.mNamePreFix = namePreFix;
        return INSTANCE;
    }

    public FxLogConfig logImmediatelyLevel(int immediatelyLevel) {
        INSTANCE.mImmediatelyLevel = immediatelyLevel;
        return INSTANCE;
    }

    public FxLogConfig logCacheDay(int cacheDay) {
        INSTANCE.mCacheDay = cacheDay;
        return INSTANCE;
    }

    /**
     * The int is widened to the long field, and FxLog applies it only when it is positive.
     */
    public FxLogConfig logMaxFileSize(int maxFileSize) {
        INSTANCE.mMaxFileSize = maxFileSize;
        return INSTANCE;
    }

    public FxLogConfig logMaxCacheImmediatelyLogCount(int maxCacheImmediatelyLogCount) {
        INSTANCE.mMaxCacheImmediatelyLogCount = maxCacheImmediatelyLogCount;
        return INSTANCE;
    }

    public FxLogConfig logIsOpenWriteDisk(boolean isOpenWriteDisk) {
        INSTANCE.mIsOpenWriteDisk = isOpenWriteDisk;
        return INSTANCE;
    }

    public FxLogConfig logIsDebug(boolean isDebug) {
        INSTANCE.mIsDebug = isDebug;
        return INSTANCE;
    }

    /**
     * The id is not stored here; it goes straight to UserInfoConfig.
     */
    public FxLogConfig logUserId(String userId) {
        UserInfoConfig.getInstance().updateUserId(userId);
        return INSTANCE;
    }

    public FxLogConfig logApptype(String apptype) {
        INSTANCE.mApptype = apptype;
        return INSTANCE;
    }

    String getFxlogDirectory() {
        return mFxlogDirectory;
    }

    String getNamePreFix() {
        return mNamePreFix;
    }

    int getImmediatelyLevel() {
        return mImmediatelyLevel;
    }

    int getCacheDay() {
        return mCacheDay;
    }

    int getMaxCacheImmediatelyLogCount() {
        return mMaxCacheImmediatelyLogCount;
    }

    long getMaxFileSize() {
        return mMaxFileSize;
    }

    boolean getIsOpenWriteDisk() {
        return mIsOpenWriteDisk;
    }

    boolean getIsDebug() {
        return mIsDebug;
    }

    Context getContext() {
        return mContext;
    }

    String getBaseUrl() {
        return mUrl;
    }

    String getApptype() {
        return mApptype;
    }

    /**
     * Maps the *_STR constants back to the ints. Any other string returns -1, and a null string
     * throws NullPointerException from the string switch.
     */
    int getLevelByString(String s) {
        switch (s) {
            case LEVEL_DEBUG_STR:
                return FxLogConfig.LEVEL_DEBUG;
            case LEVEL_INFO_STR:
                return FxLogConfig.LEVEL_INFO;
            case LEVEL_WARNING_STR:
                return FxLogConfig.LEVEL_WARNING;
            case LEVEL_ERROR_STR:
                return FxLogConfig.LEVEL_ERROR;
            case LEVEL_FATAL_STR:
                return FxLogConfig.LEVEL_FATAL;
            case LEVEL_VERBOSE_STR:
                return FxLogConfig.LEVEL_VERBOSE;
        }
        return -1;
    }

}

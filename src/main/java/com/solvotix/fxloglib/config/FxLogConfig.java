/*
 * Singleton holding the logging library's settings, together with the level constants and their
 * string names. config(directory) creates or fetches the instance and sets the log directory, and
 * the other setters chain off it. Each setter writes to INSTANCE rather than this, so all of them
 * change the one shared object. Getters return the current values, and getLevelByString turns a
 * level name back into its number.
 */
package com.solvotix.fxloglib.config;

import android.os.Environment;

public class FxLogConfig {

    /**
     * Levels rise with severity from 0 to 6. Verbose is an alias of ALL, and NONE has no string
     * name.
     */
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = LEVEL_ALL;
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
     * Computed once when the class is initialised, so the default directory below is fixed the
     * first time this class is used.
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String logPath = SDCARD + "/fxlog/log";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile FxLogConfig INSTANCE;

    private String mFxlogDirectory = logPath;
    private String mNamePreFix = "fxlog";
    /**
     * The default is 4, which equals LEVEL_ERROR.
     */
    private int mImmediatelyLevel = 4;
    /**
     * These have no initialiser, so cache days and maximum file size stay 0 until set.
     */
    private int mCacheDay;
    private long mMaxFileSize;
    private int mMaxCacheImmediatelyLogCount = 500;
    private boolean mIsOpenWriteDisk = true;


    public static FxLogConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (FxLogConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FxLogConfig();
                }
            }
        }
        return INSTANCE;

    }

    private FxLogConfig() {
    }

    public static FxLogConfig config(String fxlogDirectory) {
        getInstance();
        INSTANCE.mFxlogDirectory = fxlogDirectory;
        return INSTANCE;
    }

    public FxLogConfig logNamePreFix(String namePreFix) {
        INSTANCE.mNamePreFix = namePreFix;
        return INSTANCE;
    }

    public FxLogConfig logImmediatelyLevel(int level) {
        INSTANCE.mImmediatelyLevel = level;
        return INSTANCE;
    }

    public FxLogConfig logCacheDay(int cacheDay) {
        INSTANCE.mCacheDay = cacheDay;
        return INSTANCE;
    }

    /**
     * The int argument is widened to long, so sizes above Integer.MAX_VALUE cannot be passed in.
     */
    public FxLogConfig logMaxFileSize(int maxFileSize) {
        INSTANCE.mMaxFileSize = maxFileSize;
        return INSTANCE;
    }

    public FxLogConfig logMaxCacheImmediatelyLogCount(int maxCacheCount) {
        INSTANCE.mMaxCacheImmediatelyLogCount = maxCacheCount;
        return INSTANCE;
    }

    public FxLogConfig logIsOpenWriteDisk(boolean isOpen) {
        INSTANCE.mIsOpenWriteDisk = isOpen;
        return INSTANCE;
    }

    public String getFxlogDirectory() {
        return mFxlogDirectory;
    }

    public String getNamePreFix() {
        return mNamePreFix;
    }

    public int getImmediatelyLevel() {
        return mImmediatelyLevel;
    }

    public int getMaxCacheImmediatelyLogCount() {
        return mMaxCacheImmediatelyLogCount;
    }

    /**
     * Matches names exactly and case-sensitively. "warn" gives 3, while "WARN" or any unknown name
     * gives -1. A null argument throws NullPointerException, as any switch on a null String does.
     */
    public int getLevelByString(String level) {
        switch (level) {
            case LEVEL_VERBOSE_STR:
                return LEVEL_VERBOSE;
            case LEVEL_DEBUG_STR:
                return LEVEL_DEBUG;
            case LEVEL_INFO_STR:
                return LEVEL_INFO;
            case LEVEL_WARNING_STR:
                return LEVEL_WARNING;
            case LEVEL_ERROR_STR:
                return LEVEL_ERROR;
            case LEVEL_FATAL_STR:
                return LEVEL_FATAL;
            default:
                return -1;

        }
    }

    public int getCacheDay() {
        return mCacheDay;
    }

    public long getMaxFileSize() {
        return mMaxFileSize;
    }

    public boolean getIsOpenWriteDisk() {
        return mIsOpenWriteDisk;
    }
}

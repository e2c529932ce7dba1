// Stand-in for the mars xlog appender (only the members FxLog calls): writes plain-text log files in Java.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends one line per record to {@code <logDir>/<prefix>_<yyyyMMdd>.xlog}. When a file reaches the
 * maximum size, the next one gets a suffix {@code _1}, {@code _2}, ... Records below the level given
 * to appenderOpen are dropped.
 */
public class Xlog implements Log.LogImp {

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F", "N"};

    private static String sLogDir;
    private static String sPrefix;
    private static int sLevel = 6;
    private static boolean sConsoleLogOpen;
    private static long sMaxFileSize;
    private static boolean sOpen;

    /**
     * The mode, cacheDir, cacheDays and pubkey arguments are ignored: records go straight into
     * logDir as plain UTF-8 text, while mars xlog compresses them and encrypts them when given a
     * public key.
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String nameprefix, int cacheDays, String pubkey) {
        sLevel = level;
        sLogDir = logDir;
        sPrefix = nameprefix;
        new File(logDir).mkdirs();
        sOpen = true;
    }

    public static synchronized void setConsoleLogOpen(boolean isOpen) {
        sConsoleLogOpen = isOpen;
    }

    public static synchronized void setMaxFileSize(long size) {
        sMaxFileSize = size;
    }

    public static synchronized void logWrite2(int level, String tag, String filename, String funcname,
                                              int line, int pid, long tid, long maintid, String log) {
        if (!sOpen || level < sLevel) {
            return;
        }
        Date now = new Date();
        String record = "[" + LEVEL_NAMES[Math.max(0, Math.min(level, 6))] + "]["
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                + pid + ", " + tid + (tid == maintid ? "*" : "") + "][" + tag + "]["
                + filename + ", " + funcname + ", " + line + "][" + log + "\n";
        if (sConsoleLogOpen) {
            android.util.Log.println(Math.max(android.util.Log.VERBOSE, Math.min(level + 2, android.util.Log.ASSERT)), tag, log);
        }
        try (FileOutputStream out = new FileOutputStream(currentFile(now), true)) {
            out.write(record.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File currentFile(Date now) {
        String base = sPrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(sLogDir, base + ".xlog");
        for (int i = 1; sMaxFileSize > 0 && file.length() >= sMaxFileSize; i++) {
            file = new File(sLogDir, base + "_" + i + ".xlog");
        }
        return file;
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            sOpen = false;
        }
    }
}

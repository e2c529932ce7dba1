// Stand-in for the mars xlog Log facade (only the members FxLog calls): holds the installed implementation.
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void appenderClose();
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }
}

/*
 * Java side of the native message-jni library. The static block loads the library when the class
 * is initialised, and every method is native and synchronized, so calls on one instance never
 * overlap.
 */
package com.solvotix.echat.messageutil;

public class NetProxy {

    private long mNativeNetproxy = 0;

    static {
        try {
            System.loadLibrary("message-jni");
        } catch (Exception e) {
        }
    }

    public native synchronized void StartNet();
    public native synchronized void  SetSDKLogLev(int logLevel);
    public native synchronized int   getNetState();
    public native synchronized void  ResetSocket(String ip, int port);
    public native synchronized int   SendNetMsg(byte[] buf);
    public native synchronized byte[]PopNetMsgAsJson();
    public native synchronized boolean initNetProxy();
    public native synchronized void destroyNetProxy();
}

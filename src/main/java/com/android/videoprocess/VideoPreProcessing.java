/*
 * Java entry points to the native library "apm-video-preprocessing". The library is loaded in the
 * static initializer, on the first use of the class, so every native method below needs it to be
 * present. If loading fails, class initialization fails and no method here can be called. All
 * methods are static except enablePreProcessing, which is called on an instance.
 */
package com.android.videoprocess;

public class VideoPreProcessing {

    static {
        System.loadLibrary("apm-video-preprocessing");//加载C/C++代码编译生成的so
    }

    public static native void setLocalYuvCbf(boolean en);
    public static native void setCustomAgoraRender(long user, long stream, long render, int width, int height, int buffered);
    public static native void setFrontCameraRemoteMirror(boolean mirror);
    public static native void shotLocalFrame();
    public static native void shotRemoteFrame(int user);
    public static native void setRecordLocalAudio(boolean b);

    /**
     * The method returns void, so any resized output must come back through the dstSrc array,
     * which the caller supplies.
     */
    public static native void resizeLocalVideo(byte[] inSrc, int w, int h, int degree, int type, boolean mirror, byte[] dstSrc, int outW, int outH);
    public static native void resizeRemoteVideo(byte[] inSrc, int w, int h, int degree, int type, boolean mirror, byte[] dstSrc, int outW, int outH);
    public static native void mergePKVideo(byte[] host, int w, int h, byte[] split, byte[] mask, int outW, int outH, int breathtype);
    public static native void resizeAgoraFrame(byte[] inSrc, int w, int h, int degree, int type, boolean mirror, byte[] dstSrc, int outW, int outH);

    public static native void mergeFrame(byte[] host, int pip, int split, byte[] firstSrc, int start, int w, int h, int rotate);
    public static native void rotateAndMirror(byte[] inSrc, int w, int h, int angle, int type, boolean mirror, byte[] dstSrc);
    /**
     * Unlike the other natives, this one is bound to an instance, so callers need a
     * VideoPreProcessing object.
     */
    public native void enablePreProcessing(boolean enable);
}

// Stand-in for FaceUnity's native wrapper (the SDK can't be had here): set-up needs a valid licence key and this stand-in accepts none, so no item is made and nothing renders.
package com.faceunity.wrapper;

/**
 * The calls FUManager makes. {@link #fuSetup} checks the licence key; no key passes here, so it
 * returns 0 and records {@link #FU_ERR_INVALID_LICENSE}. Without a passed set-up, items can't be
 * made (handle 0), parameters set on a missing item return 0 and rendering draws nothing.
 */
public class faceunity {

    public static final int FU_ERR_NONE = 0;
    /** The licence key is missing or not valid. */
    public static final int FU_ERR_INVALID_LICENSE = 1;
    /** A call that needs a passed set-up came before one. */
    public static final int FU_ERR_NOT_SET_UP = 2;

    private static volatile int sSystemError = FU_ERR_NONE;

    public static int fuCreateEGLContext() {
        // no GL here: there is no context to make
        return 0;
    }

    public static void fuReleaseEGLContext() {
    }

    /**
     * Returns 1 when set up, 0 when refused. The key can't be checked against FaceUnity here, so
     * every key, an empty or missing one included, is refused.
     */
    public static int fuSetup(byte[] v3data, byte[] ardata, byte[] authdata) {
        sSystemError = FU_ERR_INVALID_LICENSE;
        return 0;
    }

    public static int fuGetSystemError() {
        return sSystemError;
    }

    public static String fuGetSystemErrorString(int code) {
        switch (code) {
            case FU_ERR_NONE:
                return "no error";
            case FU_ERR_INVALID_LICENSE:
                return "invalid licence key";
            case FU_ERR_NOT_SET_UP:
                return "not set up";
            default:
                return "unknown error " + code;
        }
    }

    public static int fuSetMaxFaces(int maxFaces) {
        return notSetUp();
    }

    /** The item's handle, 0 when none was made. */
    public static int fuCreateItemFromPackage(byte[] data) {
        return notSetUp();
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return notSetUp();
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return notSetUp();
    }

    public static void fuOnCameraChange() {
    }

    /** Draws the items into the frame; 0 when nothing was drawn. */
    public static int fuRenderToYUVImage(long y, long u, long v, int yStride, int uStride, int vStride,
                                         int width, int height, int frameId, int[] items) {
        return notSetUp();
    }

    public static void fuDestroyItem(int item) {
    }

    public static void fuDestroyAllItems() {
    }

    /** Every call that needs a passed set-up fails; the first error recorded stays. */
    private static int notSetUp() {
        if (sSystemError == FU_ERR_NONE) {
            sSystemError = FU_ERR_NOT_SET_UP;
        }
        return 0;
    }
}

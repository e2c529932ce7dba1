/* Stand-in for the mars xlog native library FxLog loads: it only has to load; com.tencent.mars.xlog.Xlog (stubs/java) writes the log files in Java. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

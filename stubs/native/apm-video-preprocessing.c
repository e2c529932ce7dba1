/* Stand-in for the native video pre-processing library (libapm-video-preprocessing) of
 * com.android.videoprocess.VideoPreProcessing: keeps the switches it is given; frames pass untouched. */
#include <jni.h>

static jboolean local_yuv_cbf, front_mirror, record_local_audio, pre_processing;
static jlong render_user, render_stream, render_target;
static jint render_width, render_height, render_buffered;

#define VP(name) Java_com_android_videoprocess_VideoPreProcessing_##name

JNIEXPORT void JNICALL VP(setLocalYuvCbf)(JNIEnv *env, jclass cls, jboolean en) { local_yuv_cbf = en; }

JNIEXPORT void JNICALL VP(setCustomAgoraRender)(JNIEnv *env, jclass cls, jlong user, jlong stream, jlong render,
                                                jint width, jint height, jint buffered) {
    render_user = user; render_stream = stream; render_target = render;
    render_width = width; render_height = height; render_buffered = buffered;
}

JNIEXPORT void JNICALL VP(setFrontCameraRemoteMirror)(JNIEnv *env, jclass cls, jboolean mirror) { front_mirror = mirror; }
JNIEXPORT void JNICALL VP(shotLocalFrame)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL VP(shotRemoteFrame)(JNIEnv *env, jclass cls, jint user) {}
JNIEXPORT void JNICALL VP(setRecordLocalAudio)(JNIEnv *env, jclass cls, jboolean b) { record_local_audio = b; }

JNIEXPORT void JNICALL VP(resizeLocalVideo)(JNIEnv *env, jclass cls, jbyteArray in, jint w, jint h, jint degree, jint type,
                                            jboolean mirror, jbyteArray dst, jint outW, jint outH) {}
JNIEXPORT void JNICALL VP(resizeRemoteVideo)(JNIEnv *env, jclass cls, jbyteArray in, jint w, jint h, jint degree, jint type,
                                             jboolean mirror, jbyteArray dst, jint outW, jint outH) {}
JNIEXPORT void JNICALL VP(mergePKVideo)(JNIEnv *env, jclass cls, jbyteArray host, jint w, jint h, jbyteArray split,
                                        jbyteArray mask, jint outW, jint outH, jint breathtype) {}
JNIEXPORT void JNICALL VP(resizeAgoraFrame)(JNIEnv *env, jclass cls, jbyteArray in, jint w, jint h, jint degree, jint type,
                                            jboolean mirror, jbyteArray dst, jint outW, jint outH) {}
JNIEXPORT void JNICALL VP(mergeFrame)(JNIEnv *env, jclass cls, jbyteArray host, jint pip, jint split, jbyteArray first,
                                      jint start, jint w, jint h, jint rotate) {}
JNIEXPORT void JNICALL VP(rotateAndMirror)(JNIEnv *env, jclass cls, jbyteArray in, jint w, jint h, jint angle, jint type,
                                           jboolean mirror, jbyteArray dst) {}

JNIEXPORT void JNICALL VP(enablePreProcessing)(JNIEnv *env, jobject self, jboolean enable) { pre_processing = enable; }

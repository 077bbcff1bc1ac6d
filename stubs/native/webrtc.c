/*
 * Stand-in for libwebrtc, which the recorder engine loads before libaudio (Utils.loadNativeLibrary)
 * for its noise suppression. No Java class declares natives of its own here, so the library only
 * has to load; noise reduction is switched by libaudio's stand-in (audio.c).
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

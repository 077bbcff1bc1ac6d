/*
 * Stand-in for the native live-room audio engine (libliveEffect, an oboe-based player/recorder)
 * behind com.google.sample.oboe.liveEffect.LiveEffectEngine. There is no audio device here: the
 * engine keeps its settings, "plays" the beat WAV by the clock (position = time since start,
 * duration = the WAV's data length at its own rate) and captures no microphone data.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <stdint.h>
#include <time.h>

#define F(name) Java_com_google_sample_oboe_liveEffect_LiveEffectEngine_##name

static int api = 1, earBack = 0, reverb = 0, vocal = 100, beat = 100, delayMs = 0, playing = 0;
static long long startMs = 0, durationMs = 0;

static long long nowMs(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

/* Length of a PCM WAV file in ms, read from its fmt and data chunks; 0 when it is not one. */
static long long wavDurationMs(const char *path) {
    FILE *f = fopen(path, "rb");
    unsigned char h[12], c[8];
    uint32_t byteRate = 0;
    long long ms = 0;
    if (!f) return 0;
    if (fread(h, 1, 12, f) == 12 && !memcmp(h, "RIFF", 4) && !memcmp(h + 8, "WAVE", 4)) {
        while (fread(c, 1, 8, f) == 8) {
            uint32_t size = c[4] | c[5] << 8 | c[6] << 16 | (uint32_t) c[7] << 24;
            if (!memcmp(c, "fmt ", 4)) {
                unsigned char fmt[16];
                if (size < 16 || fread(fmt, 1, 16, f) != 16) break;
                byteRate = fmt[8] | fmt[9] << 8 | fmt[10] << 16 | (uint32_t) fmt[11] << 24;
                fseek(f, size - 16, SEEK_CUR);
            } else if (!memcmp(c, "data", 4)) {
                if (byteRate) ms = (long long) size * 1000 / byteRate;
                break;
            } else {
                fseek(f, size, SEEK_CUR);
            }
        }
    }
    fclose(f);
    return ms;
}

JNIEXPORT jboolean JNICALL F(create)(JNIEnv *env, jclass c) { playing = 0; return JNI_TRUE; }
JNIEXPORT jboolean JNICALL F(isAAudioSupported)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL F(isAAudioRecommended)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL F(setAPI)(JNIEnv *env, jclass c, jint a) { api = a; return JNI_TRUE; }
JNIEXPORT void JNICALL F(setEarBack)(JNIEnv *env, jclass c, jboolean on) { earBack = on; }
JNIEXPORT void JNICALL F(setReverb)(JNIEnv *env, jclass c, jint v) { reverb = v; }
JNIEXPORT void JNICALL F(setVocalVolume)(JNIEnv *env, jclass c, jint v) { vocal = v; }
JNIEXPORT void JNICALL F(setBeatVolume)(JNIEnv *env, jclass c, jint v) { beat = v; }
JNIEXPORT void JNICALL F(setDelay)(JNIEnv *env, jclass c, jint v) { delayMs = v; }

JNIEXPORT void JNICALL F(setBeatPath)(JNIEnv *env, jclass c, jstring path) {
    durationMs = 0;
    if (path) {
        const char *p = (*env)->GetStringUTFChars(env, path, NULL);
        durationMs = wavDurationMs(p);
        (*env)->ReleaseStringUTFChars(env, path, p);
    }
}

JNIEXPORT jboolean JNICALL F(start)(JNIEnv *env, jclass c) { playing = 1; startMs = nowMs(); return JNI_TRUE; }
JNIEXPORT void JNICALL F(stop)(JNIEnv *env, jclass c) { playing = 0; }
JNIEXPORT void JNICALL F(resetRing)(JNIEnv *env, jclass c) { }
JNIEXPORT void JNICALL F(destroy)(JNIEnv *env, jclass c) { playing = 0; }

JNIEXPORT jint JNICALL F(getPosition)(JNIEnv *env, jclass c) {
    long long pos;
    if (!playing) return 0;
    pos = nowMs() - startMs;
    return (jint) (durationMs && pos > durationMs ? durationMs : pos);
}

JNIEXPORT jint JNICALL F(getDuration)(JNIEnv *env, jclass c) { return (jint) durationMs; }

JNIEXPORT void JNICALL F(native_1setDefaultStreamValues)(JNIEnv *env, jclass c, jint rate, jint burst, jobject listener) { }

/*
 * Stand-in for the app's native library libAudioVideoCore (no source or build of it exists).
 * - DigitalSignature2.encrypt / encryptForFirebase: the request text as standard Base64, which the
 *   local server (stubs/server) reads back; no key is involved.
 * - Treble, Bass, Freeverb: one effect instance per channel on 32-bit samples. The parameter is
 *   the text of a gain step (-20..20): Treble is a first-order high shelf, Bass a low shelf
 *   (1.5 dB a step), Freeverb a feedback echo whose mix grows with the step.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static jstring base64(JNIEnv *env, jstring value) {
    if (value == NULL) return NULL;
    const char *in = (*env)->GetStringUTFChars(env, value, NULL);
    size_t n = strlen(in);
    char *out = malloc(4 * ((n + 2) / 3) + 1);
    size_t o = 0;
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16;
        if (i + 1 < n) v |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) in[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = i + 1 < n ? B64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? B64[v & 63] : '=';
    }
    out[o] = 0;
    (*env)->ReleaseStringUTFChars(env, value, in);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL Java_zalroria_zalrirex_common_DigitalSignature2_encrypt(JNIEnv *env, jclass c, jstring value) {
    return base64(env, value);
}

JNIEXPORT jstring JNICALL Java_zalroria_zalrirex_common_DigitalSignature2_encryptForFirebase(JNIEnv *env, jclass c, jstring value) {
    return base64(env, value);
}

/* ---- effects ---- */

enum { TREBLE, BASS, ECHO };
#define ECHO_LEN 13230 /* 300 ms at 44100 Hz */

typedef struct {
    int kind;
    double gain;   /* linear gain of the shelf, or echo mix */
    double state;  /* one-pole low-pass state */
    float *echo;
    int pos;
} Effect;

static void configure(JNIEnv *env, Effect *e, jstring param) {
    const char *text = (*env)->GetStringUTFChars(env, param, NULL);
    double step = atof(text);
    (*env)->ReleaseStringUTFChars(env, param, text);
    if (e->kind == ECHO) {
        e->gain = step <= 0 ? 0 : (step > 20 ? 1.0 : step / 20.0) * 0.6;
    } else {
        e->gain = pow(10.0, step * 1.5 / 20.0);
    }
}

static jlong start(JNIEnv *env, int kind, jstring param) {
    Effect *e = calloc(1, sizeof(Effect));
    e->kind = kind;
    if (kind == ECHO) e->echo = calloc(ECHO_LEN, sizeof(float));
    configure(env, e, param);
    return (jlong) (intptr_t) e;
}

static void process(JNIEnv *env, jlong handler, jintArray input, jintArray output) {
    Effect *e = (Effect *) (intptr_t) handler;
    if (e == NULL) return;
    jsize n = (*env)->GetArrayLength(env, input);
    jsize m = (*env)->GetArrayLength(env, output);
    if (m < n) n = m;
    jint *in = (*env)->GetIntArrayElements(env, input, NULL);
    jint *out = (*env)->GetIntArrayElements(env, output, NULL);
    const double a = 0.1; /* low-pass coefficient, about 700 Hz at 44100 Hz */
    for (jsize i = 0; i < n; i++) {
        double x = in[i] / 2147483648.0, y;
        if (e->kind == ECHO) {
            double delayed = e->echo[e->pos];
            y = x + e->gain * delayed;
            e->echo[e->pos] = (float) (x + 0.4 * delayed);
            e->pos = (e->pos + 1) % ECHO_LEN;
        } else {
            e->state += a * (x - e->state);
            double low = e->state, high = x - low;
            y = e->kind == BASS ? low * e->gain + high : low + high * e->gain;
        }
        if (y > 0.9999999) y = 0.9999999;
        if (y < -1.0) y = -1.0;
        out[i] = (jint) (y * 2147483648.0);
    }
    (*env)->ReleaseIntArrayElements(env, input, in, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, output, out, 0);
}

static jint stop(jlong handler) {
    Effect *e = (Effect *) (intptr_t) handler;
    if (e != NULL) {
        free(e->echo);
        free(e);
    }
    return 0;
}

#define EFFECT(NAME, KIND) \
JNIEXPORT void JNICALL Java_co_zalrirex_codec_##NAME##_nativeInit(JNIEnv *env, jclass c) {} \
JNIEXPORT jlong JNICALL Java_co_zalrirex_codec_##NAME##_nativeStart(JNIEnv *env, jclass c, jstring p) { return start(env, KIND, p); } \
JNIEXPORT void JNICALL Java_co_zalrirex_codec_##NAME##_nativeUpdateEffect(JNIEnv *env, jclass c, jlong h, jstring p) { \
    if (h) configure(env, (Effect *) (intptr_t) h, p); } \
JNIEXPORT void JNICALL Java_co_zalrirex_codec_##NAME##_nativeProcess(JNIEnv *env, jclass c, jlong h, jintArray i, jintArray o) { process(env, h, i, o); } \
JNIEXPORT jint JNICALL Java_co_zalrirex_codec_##NAME##_nativeStop(JNIEnv *env, jclass c, jlong h) { return stop(h); }

EFFECT(Treble, TREBLE)
EFFECT(Bass, BASS)
EFFECT(Freeverb, ECHO)

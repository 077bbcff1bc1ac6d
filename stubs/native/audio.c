/*
 * Stand-in for the recorder engine's native library libaudio (IKAudioServer's natives; no source
 * or build of it exists, and there is no sound device here). Each server keeps a playback clock:
 * start/pause/resume/seek move it, getDisplayTimeMs reads it, and the play-end callback fires once
 * the clock passes the accompaniment's duration. The accompaniment must exist (its duration is
 * read from a WAV header, else estimated at 128 kbit/s). On stop, a recorder writes its vocal file
 * as 16-bit WAV of the recorded length, silent since there is no microphone. A latency test
 * measures the round trip of its buffers: two buffers plus the hardware latency given to init.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define ERR_SOURCE 20001   /* source file missing or unreadable */
#define ERR_STATUS 20018   /* status change not allowed in this state */
#define LATENCY_TEST 5     /* IKAudioServerParam.ServerType.LATENCY_TEST */

typedef struct {
    int type, samplerate, channels, bufferSize, hardwareLatency;
    int running, started, ended;
    double clockBase;   /* ms reached before the last start/resume */
    double startedAt;   /* monotonic ms of the last start/resume */
    double aacDuration; /* ms */
    char vocalPath[1024];
    jobject playEnd, error;
} Server;

static double now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000.0 + ts.tv_nsec / 1e6;
}

static Server *get(jlong id) { return (Server *) (intptr_t) id; }

static double position(Server *s) {
    return s->clockBase + (s->running ? now_ms() - s->startedAt : 0);
}

static int call_int(JNIEnv *env, jobject o, const char *name) {
    jclass c = (*env)->GetObjectClass(env, o);
    jmethodID m = (*env)->GetMethodID(env, c, name, "()I");
    return m ? (*env)->CallIntMethod(env, o, m) : 0;
}

static void set_value(JNIEnv *env, jobject o, const char *name, const char *sig, jvalue v) {
    jclass c = (*env)->GetObjectClass(env, o);
    jmethodID m = (*env)->GetMethodID(env, c, name, sig);
    if (m == NULL) { (*env)->ExceptionClear(env); return; }
    (*env)->CallVoidMethodA(env, o, m, &v);
}

/* The source's path (IKSourceParam.getPath) into buf; 0 when there is none. */
static int source_path(JNIEnv *env, jobject param, char *buf, size_t size) {
    jclass c = (*env)->GetObjectClass(env, param);
    jmethodID m = (*env)->GetMethodID(env, c, "getPath", "()Ljava/lang/String;");
    jstring path = (jstring) (*env)->CallObjectMethod(env, param, m);
    if (path == NULL) return 0;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    snprintf(buf, size, "%s", p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return buf[0] != 0;
}

/* Duration in ms of a WAV (from its header) or other compressed file (at 128 kbit/s); -1 if unreadable. */
static double file_duration(const char *path, int *rate, int *channels) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) return -1;
    unsigned char h[44];
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    size_t n = fread(h, 1, 44, f);
    fclose(f);
    *rate = 44100;
    *channels = 2;
    if (n == 44 && memcmp(h, "RIFF", 4) == 0) {
        *channels = h[22];
        *rate = h[24] | h[25] << 8 | h[26] << 16;
        if (*rate <= 0 || *channels <= 0) return -1;
        return (size - 44) * 1000.0 / (2.0 * *channels * *rate);
    }
    return size * 8.0 / 128.0; /* bits / (128 bits per ms) */
}

static void write_wav(const char *path, int rate, int channels, double ms) {
    FILE *f = fopen(path, "wb");
    if (f == NULL) return;
    uint32_t frames = (uint32_t) (ms * rate / 1000.0), data = frames * channels * 2;
    uint32_t v32;
    uint16_t v16;
    fwrite("RIFF", 1, 4, f); v32 = 36 + data; fwrite(&v32, 4, 1, f);
    fwrite("WAVEfmt ", 1, 8, f); v32 = 16; fwrite(&v32, 4, 1, f);
    v16 = 1; fwrite(&v16, 2, 1, f); v16 = channels; fwrite(&v16, 2, 1, f);
    v32 = rate; fwrite(&v32, 4, 1, f); v32 = rate * channels * 2; fwrite(&v32, 4, 1, f);
    v16 = channels * 2; fwrite(&v16, 2, 1, f); v16 = 16; fwrite(&v16, 2, 1, f);
    fwrite("data", 1, 4, f); v32 = data; fwrite(&v32, 4, 1, f);
    char zero[4096] = {0};
    for (uint32_t left = data; left > 0;) {
        uint32_t chunk = left < sizeof zero ? left : sizeof zero;
        fwrite(zero, 1, chunk, f);
        left -= chunk;
    }
    fclose(f);
}

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_lannelor_ikarateam_audio_server_IKAudioServer_##name

FN(jint, nativeGlobalInit)(JNIEnv *env, jclass c, jobject param) { return 0; }

FN(jlong, nativeCreateServer)(JNIEnv *env, jobject self) {
    Server *s = calloc(1, sizeof(Server));
    s->samplerate = 44100;
    s->channels = 2;
    s->aacDuration = -1;
    return (jlong) (intptr_t) s;
}

FN(jint, nativeInit)(JNIEnv *env, jobject self, jlong id, jobject param) {
    Server *s = get(id);
    s->samplerate = call_int(env, param, "getSamplerate");
    s->channels = call_int(env, param, "getChannelCount");
    s->bufferSize = call_int(env, param, "getBufferSize");
    s->hardwareLatency = call_int(env, param, "getHardwareLatency");
    s->type = call_int(env, param, "getServerType");
    if (s->samplerate <= 0 || s->channels <= 0 || s->channels > 2 || s->bufferSize <= 0) return 10001;
    return 0;
}

static jint set_source(JNIEnv *env, jlong id, jobject param, jobject info, int accompaniment) {
    Server *s = get(id);
    char path[1024];
    if (!source_path(env, param, path, sizeof path)) return ERR_SOURCE;
    int rate, channels;
    double duration = file_duration(path, &rate, &channels);
    if (duration < 0) return ERR_SOURCE;
    if (accompaniment) s->aacDuration = duration;
    jvalue v;
    v.d = duration; set_value(env, info, "setDuration", "(D)V", v);
    v.i = rate; set_value(env, info, "setSamplerate", "(I)V", v);
    v.i = channels; set_value(env, info, "setChannels", "(I)V", v);
    v.i = 128000; set_value(env, info, "setBitrate", "(I)V", v);
    return 0;
}

FN(jint, nativeSetAacParam)(JNIEnv *env, jobject self, jlong id, jobject param, jobject info) {
    return set_source(env, id, param, info, 1);
}

FN(jint, nativeSetGuideParam)(JNIEnv *env, jobject self, jlong id, jobject param, jobject info) {
    return set_source(env, id, param, info, 0);
}

/* The vocal is the file the recorder writes: it needs a path, not an existing file. */
FN(jint, nativeSetVocalParam)(JNIEnv *env, jobject self, jlong id, jobject param, jobject info) {
    Server *s = get(id);
    if (!source_path(env, param, s->vocalPath, sizeof s->vocalPath)) return ERR_SOURCE;
    jvalue v;
    v.i = s->samplerate; set_value(env, info, "setSamplerate", "(I)V", v);
    v.i = s->channels; set_value(env, info, "setChannels", "(I)V", v);
    return 0;
}

FN(jint, nativeStart)(JNIEnv *env, jobject self, jlong id) {
    Server *s = get(id);
    if (s->running) return ERR_STATUS;
    s->running = s->started = 1;
    s->ended = 0;
    s->clockBase = 0;
    s->startedAt = now_ms();
    return 0;
}

FN(jint, nativePause)(JNIEnv *env, jobject self, jlong id) {
    Server *s = get(id);
    if (!s->running) return ERR_STATUS;
    s->clockBase = position(s);
    s->running = 0;
    return 0;
}

FN(jint, nativeResume)(JNIEnv *env, jobject self, jlong id) {
    Server *s = get(id);
    if (s->running || !s->started) return ERR_STATUS;
    s->running = 1;
    s->startedAt = now_ms();
    return 0;
}

FN(void, nativeStop)(JNIEnv *env, jobject self, jlong id) {
    Server *s = get(id);
    if (!s->started) return;
    double recorded = position(s);
    s->running = s->started = 0;
    if (s->vocalPath[0] && s->type != LATENCY_TEST) write_wav(s->vocalPath, s->samplerate, s->channels, recorded);
}

FN(jint, nativeSeek)(JNIEnv *env, jobject self, jlong id, jlong seekTime, jlong playTime) {
    Server *s = get(id);
    if (seekTime < 0) return 10002;
    s->clockBase = (double) seekTime;
    s->startedAt = now_ms();
    s->ended = 0;
    return 0;
}

FN(jlong, nativeGetDisplayTimeMs)(JNIEnv *env, jobject self, jlong id) {
    Server *s = get(id);
    if (s->type == LATENCY_TEST) {
        if (!s->started || s->samplerate <= 0) return 0;
        return (jlong) (2.0 * s->bufferSize * 1000.0 / s->samplerate) + s->hardwareLatency;
    }
    double pos = position(s);
    if (s->aacDuration > 0 && pos >= s->aacDuration) {
        pos = s->aacDuration;
        if (!s->ended && s->playEnd != NULL) {
            s->ended = 1;
            jclass c = (*env)->GetObjectClass(env, s->playEnd);
            jmethodID m = (*env)->GetMethodID(env, c, "onPlayEnd", "()V");
            if (m) (*env)->CallVoidMethod(env, s->playEnd, m);
        }
    }
    return (jlong) pos;
}

FN(jint, nativeSetAudioEffect)(JNIEnv *env, jobject self, jlong id, jint index, jobject param) { return index < 0 ? 10003 : 0; }
FN(jint, nativeGetAudioEffectParams)(JNIEnv *env, jobject self, jlong id, jint index, jobject param) { return index < 0 ? 10003 : 0; }
FN(jint, nativeSetAacVolume)(JNIEnv *env, jobject self, jlong id, jint volume) { return volume < 0 ? 10004 : 0; }
FN(jint, nativeSetVocalVolume)(JNIEnv *env, jobject self, jlong id, jint volume) { return volume < 0 ? 10004 : 0; }
FN(jint, nativeSetGuideVolume)(JNIEnv *env, jobject self, jlong id, jint volume) { return volume < 0 ? 10004 : 0; }
FN(jint, nativeSetLatency)(JNIEnv *env, jobject self, jlong id, jint latency) { get(id)->hardwareLatency = latency; return 0; }
FN(jint, nativeSetPlugHeadphone)(JNIEnv *env, jobject self, jlong id, jboolean plugged) { return 0; }
FN(jint, nativeResetIO)(JNIEnv *env, jobject self, jlong id) { return 0; }
FN(jint, nativeSetEarBack)(JNIEnv *env, jobject self, jlong id, jboolean enable) { return 0; }
FN(jint, nativeGetAllScore)(JNIEnv *env, jobject self, jlong id) { return 0; }
FN(jint, nativeSetNoiseReductionEnable)(JNIEnv *env, jobject self, jlong id, jboolean enable) { return 0; }

FN(jint, nativeSetPlayEndCallback)(JNIEnv *env, jobject self, jlong id, jobject callback) {
    Server *s = get(id);
    if (s->playEnd) (*env)->DeleteGlobalRef(env, s->playEnd);
    s->playEnd = callback ? (*env)->NewGlobalRef(env, callback) : NULL;
    return 0;
}

FN(jint, nativeSetErrorCallback)(JNIEnv *env, jobject self, jlong id, jobject callback) {
    Server *s = get(id);
    if (s->error) (*env)->DeleteGlobalRef(env, s->error);
    s->error = callback ? (*env)->NewGlobalRef(env, callback) : NULL;
    return 0;
}

/* No lyric scoring without a microphone: no valid sentence, unit vocal gain. */
FN(jint, nativeGetFinishResult)(JNIEnv *env, jobject self, jlong id, jobject result) {
    jvalue v;
    v.i = 0; set_value(env, result, "setSingedValidSentenceNum", "(I)V", v);
    v.f = 1.0f; set_value(env, result, "setAudioVoiceGain", "(F)V", v);
    return 0;
}

FN(void, nativeDestroyServer)(JNIEnv *env, jobject self, jlong id) {
    Server *s = get(id);
    if (s == NULL) return;
    if (s->playEnd) (*env)->DeleteGlobalRef(env, s->playEnd);
    if (s->error) (*env)->DeleteGlobalRef(env, s->error);
    free(s);
}

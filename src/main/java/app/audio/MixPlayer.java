/*
 * Plays a beat MP3 mixed with an optional vocal track through an AudioTrack. prepareMixAudio opens
 * the decoders, track and buffers, and play then starts a background thread running playLoop. Each
 * pass decodes a beat block and optionally pitch-shifts it. It keeps the vocal decoder at the beat
 * position plus delay, scales both, applies effects to the vocal only, sums them and writes the
 * mix. A Handler runnable reports position every 100 ms. Setting the volatile, thread-shared
 * status string to STOP ends the loop, and stop nulls the decoders, so prepareMixAudio must run
 * before playing again.
 */
package app.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import stream.client.model.AudioEffect;
import stream.client.model.MixerSettings;

import app.media.core.decoder.VocalDecoder;
import c0.a.b.effects.EffectProcessor;

import java.io.File;
import java.util.Iterator;

import co.zalrirex.codec.MP3Decoder;
import co.zalrirex.codec.SoundTouch;

public class MixPlayer {
    public Context           context;
    private AudioTrack       audioTrack;
    private EffectProcessor effects;
    private MixAudioListener mixAudioListener;
    public SoundTouch      soundTouch;

    private byte[]                       buffer         = null;
    private byte[]                       buffer2        = null;
    private float[]                      floatBuffer    = null;
    private float[]                      floatBuffer2   = null;
    private float                        vocalVolume    = 1.0f;
    private float                        beatVolume     = 1.0f;
    private MP3Decoder                  beatDecoder    = null;
    private VocalDecoder                vocalDecoder   = null;
    private int                          delay          = 0;
    private Integer                      error          = null;
    private Thread                       loopThread     = null;
    /**
     * The loop thread reads this on every pass, and any caller setting STOP ends the loop after
     * its current block. It starts as PLAY, so isPlaying is true before any play call.
     */
    public  volatile String              status         = "PLAY";
    /**
     * Holds the last command (ONPLAY, ONPAUSE or ONSTOP), which isDone checks.
     */
    public  String                       statusDo       = "ONSTOP";
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so MixPlayer must be
     * built on a thread that has one, and position updates run there.
     */
    public  final     Handler            sync2PlayerHandler  = new Handler();

     public MixPlayer(Context context) {
        this.context = context;
    }

    /**
     * Reposts itself every 100 ms for as long as vocalDecoder is non-null; removeCallbacks in
     * pause and stop, or stop nulling the decoder, ends the chain.
     */
    public Runnable sync2PlayerRunnable = new Runnable() {
        private long time  = 0;

        @Override
        public void run() {
            if (vocalDecoder != null) {
                if (mixAudioListener != null) {
                    mixAudioListener.updatePosition(getDuration(), getCurrentPosition());
                }
                sync2PlayerHandler.postDelayed(this, 100);
            }
        }
    };

    private void playLoop() {
        // -19 is Android's urgent-audio priority, for the thread that feeds the track.
        android.os.Process.setThreadPriority(-19);
        try {
            audioTrack.play();
            // Starts muted, and volume is raised only after the summed decode results exceed
            // 44100, so the first blocks play silent.
            audioTrack.setStereoVolume(0.0f, 0.0f);
        } catch (Exception ignore) {
        }
        int length = 0;
        while (beatDecoder != null && beatDecoder.positionSample() < beatDecoder.lengthSample()
                && !status.equals("STOP")) {
            // Taken before decode so the vocal lines up with the start of this block; since it is
            // passed to seekMili below, it is in milliseconds.
            int position = beatDecoder.position();
            int length2 = beatDecoder.decode(buffer);
            if (length2 > 0) {
                if (soundTouch != null) {
                    // Pitch shift runs in place, using buffer as both input and output.
                    soundTouch.process(buffer, buffer);
                }
                length += length2;
                if (vocalDecoder != null) {
                    int duration = vocalDecoder.getDuration();
                    // Vocal is mixed only while the shifted position lies inside the vocal. With
                    // delay 500 and the beat at 1000, the vocal plays from 1500 ms; outside that
                    // range the beat block is written unmixed.
                    if (position + delay > 0 &&
                            position + delay < duration) {
                        int voice_length = 0;
                        try {
                            // Seeks only when the vocal drifts more than 10 ms from the target, so
                            // ordinary passes decode sequentially.
                            if (Math.abs(vocalDecoder.getPosition() -
                                    (position + delay)) > 10) {
                                vocalDecoder.seekMili(position + delay);
                            }
                            voice_length = vocalDecoder.decode(buffer2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (voice_length > 0) {
                            AudioSamples.convertBytesToFloats(buffer2, floatBuffer2, vocalVolume);
                            // Volumes are read each pass, so setter changes take effect on the
                            // next block; effects touch only the vocal.
                            AudioSamples.convertBytesToFloats(buffer, floatBuffer, beatVolume);
                            effects.process(floatBuffer2, floatBuffer2);
                            // mixFloatBuffers returns a new array each pass, and sums beyond 1.0
                            // are clamped on conversion, e.g. 0.7 + 0.6 = 1.3 becomes 32767.
                            floatBuffer = AudioSamples.mixFloatBuffers(floatBuffer, floatBuffer2);
                            AudioSamples.convertFloatsToBytes(floatBuffer, buffer);
                            // The peak absolute value of the mixed block, sent as the live level.
                            float max = 0;
                            for (int i = 0; i < floatBuffer.length - 1; i++) {
                                max = Math.max(max, Math.abs(floatBuffer[i]));
                            }
                            if (mixAudioListener != null && !status.equals("STOP")) {
                                mixAudioListener.updateRealVolume(max);
                            }
                        }
                    }
                    try {
                        // Once the beat passes the vocal's end, stop runs on this thread: it skips
                        // the join, nulls beatDecoder so the loop ends, and nulls buffer so the
                        // write below is skipped.
                        if (position + delay > 0 &&
                                position + delay > vocalDecoder.getDuration()) {
                            stop();
                        }
                    } catch (Exception e) {
                        // A failing vocalDecoder call also stops playback and sends the loop to
                        // the error path below.
                        Log.e("ERROR", e.getMessage());
                        stop();
                        error = 1;
                        break;
                    }
                }
                if (buffer != null) {
                    try {
                        if (length > 44100) {
                            audioTrack.setStereoVolume(1.0f, 1.0f);
                        }
                        // In streaming mode write blocks until the track accepts the buffer, which
                        // paces this loop to playback speed.
                        audioTrack.write(buffer, 0, buffer.length);
                    } catch (Exception ignore) {
                    }
                }
            } else if (length2 == 0) {
            } else {
                Log.e("ERROR", "MP3DECODER ERROR CODE: PROBLEM!!!");
                error = 1;
                break;
            }
        }

        // After an error, playback is reset to the start and position updates stop; if stop
        // already nulled beatDecoder, seekTo does nothing.
        if (error != null) {
            seekTo(0);
            status = "STOP";
            statusDo = "ONSTOP";
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            error = null;
            return;
        }
        // At the natural end of the beat, status is normally still PLAY, so seekTo only rewinds
        // and starts no new loop.
        if (beatDecoder != null &&
                beatDecoder.positionSample() >= beatDecoder.lengthSample()) {
            seekTo(0);
            status = "STOP";
            statusDo = "ONSTOP";
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            if (mixAudioListener != null) {
                mixAudioListener.onComplete();
            }
        }
    }

    /**
     * Position and duration come from the vocal decoder; with no vocal track both are 0 and the
     * runnable never reports.
     */
    public int getCurrentPosition() {
        if (vocalDecoder != null) {
            return vocalDecoder.getPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (vocalDecoder != null) {
            return vocalDecoder.getDuration();
        }
        return 0;
    }

    public String getStatusDo() {
        return statusDo;
    }

    /**
     * Also true before the first play, since statusDo starts as ONSTOP.
     */
    public boolean isDone() {
        return statusDo.equals("ONSTOP");
    }

    public boolean isPlaying() {
        return status.equals("PLAY");
    }

    /**
     * Keeps the decoders and the track, so a later play or resume continues from the current
     * decoder position.
     */
    public void pause() {
        status = "STOP";
        statusDo = "ONPAUSE";
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
        if (audioTrack != null) {
            audioTrack.flush();
            audioTrack.stop();
        }
    }

    public void play() {
        // A loop still running, from a pause just before or an earlier play, ends its block first.
        if (loopThread != null && loopThread != Thread.currentThread()) {
            status = "STOP";
            try {
                loopThread.join();
            } catch (InterruptedException ignore) {
            }
        }
        // Status is set only after the old loop has joined, so that loop still sees STOP and
        // exits.
        status = "PLAY";
        statusDo = "ONPLAY";
        if (mixAudioListener != null) {
            mixAudioListener.onPlay();
        }
        // Position updates start here; without a vocal decoder the runnable does not repost
        // itself.
        sync2PlayerHandler.post(sync2PlayerRunnable);
        // Every call starts a new loop thread, once the one before it has ended.
        loopThread = new Thread(() -> playLoop());
        loopThread.start();
    }

    /**
     * Effects come from a KARAOKE entry; if there are several, the last one wins, and
     * Integer.parseInt throws NumberFormatException for a missing or non-numeric ECHO, BASS or
     * TREBLE value.
     */
    public void prepareMixAudio(String beatFilePath, String vocalFilePath, int voiceDelayTime, MixerSettings mixerSetting) throws Exception {
        boolean hasMixer = false;
        Iterator<String> iterator = mixerSetting.effects.keySet().iterator();

        while (iterator.hasNext()) {
            String ecsubList = iterator.next();
            AudioEffect audioEffect = mixerSetting.effects.get(ecsubList);
            if (audioEffect != null && audioEffect.name.compareTo("KARAOKE") == 0) {
                hasMixer = true;
                effects = new EffectProcessor(Integer.parseInt(audioEffect.parameters.get("ECHO")),
                        Integer.parseInt(audioEffect.parameters.get("BASS")),
                        Integer.parseInt(audioEffect.parameters.get("TREBLE")));
                setBeatVolume(mixerSetting.beatVolume);
                setVocalVolume(mixerSetting.vocalVolume);
                if (mixerSetting.toneShift != 0) {
                    // SoundTouch is created only for a nonzero toneShift, so with 0 the beat is
                    // not pitch-processed.
                    soundTouch = new SoundTouch(0, 2, 44100, 2, 1.0f, mixerSetting.toneShift);
                }
            }
        }

        // Without a KARAOKE entry the effect chain gets 50 for each of echo, bass and treble.
        if (!hasMixer) {
            effects = new EffectProcessor(50, 50, 50);
            setBeatVolume(mixerSetting.beatVolume);
            setVocalVolume(mixerSetting.vocalVolume);
        }

        if (beatFilePath != null) {
            // The missing-file checks return early only when a listener is set.
            if (!new File(beatFilePath).exists() && mixAudioListener != null) {
                String error = "File 1 not found";
                mixAudioListener.onError(error);
                return;
            }
            if (vocalFilePath != null && !new File(vocalFilePath).exists() && mixAudioListener != null) {
                String error = "File 2 not found";
                mixAudioListener.onError(error);
                return;
            }
            beatDecoder = new MP3Decoder();
            beatDecoder.open(new File(beatFilePath), 44100, 2);
            // 4608 bytes hold 2304 16-bit samples, that is 1152 stereo frames, which is
            // floatBuffer's size and the same 1152 passed to the vocal decoder.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4608, AudioTrack.MODE_STREAM);
            buffer = new byte[4608];
            floatBuffer = new float[2304];
            // Without a vocal file, buffer2 and the vocal decoder stay null and playLoop writes
            // the beat alone.
            if (vocalFilePath != null) {
                vocalDecoder = new VocalDecoder();
                vocalDecoder.open(new File(vocalFilePath), 1152);
                buffer2 = new byte[4608];
                floatBuffer2 = new float[2304];
                setDelay(voiceDelayTime);
            }
        }
    }

    /**
     * Has the same effect as play, which sets these fields again.
     */
    public void resume() {
        status = "PLAY";
        statusDo = "ONPLAY";
        play();
    }

    /**
     * Only the beat decoder seeks, and the loop's drift check then moves the vocal to match. When
     * not playing, seeking also starts play.
     */
    public void seekTo(long timeMili) {
        if (beatDecoder != null) {
            beatDecoder.seek((int) timeMili);
            if (status.compareTo("PLAY") != 0) {
                play();
            }
        }
    }

    public void setBass(int value) {
        // Effect setters do nothing until prepareMixAudio creates the processor.
        if (effects != null) {
            effects.updateBass(value);
        }
    }

    public void setBeatVolume(int value) {
        // Takes a percentage: 80 gives 0.8, which convertBytesToFloats turns into a gain of about
        // 0.69.
        beatVolume = ((float) value) * 0.01f;
    }

    /**
     * Milliseconds added to the beat position to find the vocal position; with -300 the vocal
     * starts only once the beat reaches 300 ms.
     */
    public void setDelay(int voiceDelayTime) {
        delay = voiceDelayTime;
    }

    public void setEcho(int value) {
        if (effects != null) {
            effects.updateEcho(value);
        }
    }

    public void setMixAudioListener(MixAudioListener mixAudioListener2) {
        mixAudioListener = mixAudioListener2;
    }

    public void setTreble(int value) {
        if (effects != null) {
            effects.updateTreble(value);
        }
    }

    public void setVocalVolume(int value) {
        vocalVolume = ((float) value) * 0.01f;
    }

    /**
     * Fires onComplete even when called from playLoop. Called from another thread, it first waits
     * for the loop thread to end its block. The decoders are closed only if a track exists.
     * Everything is nulled, so replay needs prepareMixAudio again.
     */
    public void stop() {
        status = "STOP";
        statusDo = "ONSTOP";
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
        // When playLoop itself calls stop, the join is skipped so the thread does not wait on
        // itself.
        if (loopThread != null && loopThread != Thread.currentThread()) {
            try {
                loopThread.join();
            } catch (InterruptedException ignore) {
            }
        }
        if (mixAudioListener != null) {
            mixAudioListener.onComplete();
        }
        // Each track call is guarded separately, so one failure does not skip release or closing
        // the decoders.
        if (audioTrack != null) {
            try {
                audioTrack.flush();
            } catch (Exception ignore) {
            }
            try {
                audioTrack.stop();
            } catch (Exception ignore) {
            }
            try {
                audioTrack.release();
            } catch (Exception ignore) {
            }
            if (beatDecoder != null) {
                beatDecoder.close();
            }
            if (vocalDecoder != null) {
                vocalDecoder.close();
            }
        }
        // finish runs whether or not a track existed.
        if (soundTouch != null) {
            soundTouch.finish();
        }
        // Nulling vocalDecoder also makes getDuration and getCurrentPosition return 0.
        audioTrack = null;
        beatDecoder = null;
        vocalDecoder = null;
        soundTouch = null;
        buffer = null;
        buffer2 = null;
    }
}

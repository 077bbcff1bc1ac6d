/*
 * Plays a beat track from an MP3 file through a streaming AudioTrack, optionally mixed in real
 * time with a vocal track from an AAC file. initSongWithoutCamera must run first: it reads effect
 * and volume settings from the current recording, opens the decoders and allocates the shared byte
 * and float buffers. play starts a background decode thread that pulls beat chunks, keeps the
 * vocal decoder aligned to the beat position plus a delay, applies the vocal effects, mixes and
 * writes the result. Meanwhile a main-thread Handler reports the vocal position every 100 ms.
 * pause and stop end the loop through the status string, and stop also releases the track and
 * decoders.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import co.zalrirex.codec.AacFileDecoder;
import co.zalrirex.codec.MP3Decoder;
import co.zalrirex.codec.SoundTouch;
import co.zalrirex.codec.SoxEffects;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.data.session.response.NewEffect;

public class MultiAudioPlayer {
    private AudioTrack audioTrack;
    /**
     * buffer holds the decoded beat chunk and, after mixing, the output chunk; buffer2 holds the
     * vocal chunk. stop nulls both, which the decode loop checks before writing.
     */
    private byte[] buffer = null, buffer2 = null;
    private float floatBuffer[] = null, floatBuffer2[] = null;
    /**
     * Gains applied while converting bytes to floats, read once per chunk, so changes take effect
     * during playback.
     */
    private float vocalVolume = 1.0f, beatVolume = 1.0f;

    private MP3Decoder beatDecoder = null;
    private SoxEffects effects;
    private AacFileDecoder vocalDecoder = null;
    public Context context;
    private OnlineListener updateSeekbarListener;
    /**
     * Offset added to the beat position to find the matching vocal position, in the same units as
     * the vocal decoder's duration and seekMili.
     */
    private int delay = 0;
    /**
     * Set by the decode loop when decoding fails; checked and cleared after the loop ends.
     */
    private Integer error = null;
    /**
     * status ("PLAY" or "STOP") drives the decode loop; statusDo also tells pause ("ONPAUSE")
     * apart from stop ("ONSTOP") for callers.
     */
    public String status = "PLAY";
    String statusDo = "ONSTOP";
    /**
     * Incremented by each play call; a decode thread loops only while its captured value still
     * matches, so a newer play retires the old loop. volatile makes the increment visible to the
     * running thread.
     */
    private volatile int playGeneration = 0;
    private Thread decodeThread;

    public void setUpdateSeekbarListener(OnlineListener updateSeekbarListener) {
        this.updateSeekbarListener = updateSeekbarListener;
    }

    public MultiAudioPlayer(Context context) {
        this.context = context;
    }

    public String getStatusDo() {
        return statusDo;
    }

    SoundTouch soundTouch;

    /**
     * Throws FileNotFoundException if the beat file, or a non-null vocal path, is missing. With a
     * null path2 only the beat plays, and no vocal decoder, delay or second buffers are set up.
     */
    public void initSongWithoutCamera(String path1, String path2, int newDelay, long pitch) throws Exception {
        if (pitch != 0) {
            // Only a non-zero pitch creates a SoundTouch processor; when it is set, the decode
            // loop runs it over each beat chunk in place.
            soundTouch = new SoundTouch(0, 2, 44100, 2, 1.0f, (int) pitch);
        }
        boolean hasKaraoke = false;
        // Looks for an effect named KARAOKE; its ECHO, BASS and TREBLE parameters must parse as
        // integers or init throws. If several match, the last one iterated wins.
        Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
            if (newEffect.name.compareTo("KARAOKE") == 0) {
                hasKaraoke = true;
                effects = new SoxEffects(Integer.parseInt(newEffect.parameters.get("ECHO")), Integer.parseInt(newEffect.parameters.get("BASS")), Integer.parseInt(newEffect.parameters.get("TREBLE")));
                setVolume1(MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume);
                setVolume2(MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume);
            }
        }
        if (!hasKaraoke) {
            // Without a KARAOKE effect the vocal still goes through SoxEffects, with 50 for echo,
            // bass and treble.
            effects = new SoxEffects(50, 50, 50);
            setVolume1(MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume);
            setVolume2(MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume);
        }
        if (!new File(path1).exists()) {
            throw new FileNotFoundException("File 1 not found");
        }
        beatDecoder = new MP3Decoder();
        if (path2 != null) {
            if (!new File(path2).exists()) {
                throw new FileNotFoundException("File 2 not found");
            }
        }
        beatDecoder.open(new File(path1), 44100, 2);
        beatDecoder.pitchShift((int) pitch);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4608, AudioTrack.MODE_STREAM);
        buffer = new byte[4608];
        // One float per 16-bit sample: 4608 bytes become 2304 floats.
        floatBuffer = new float[2304];

        if (path2 != null) {
            vocalDecoder = new AacFileDecoder();
            vocalDecoder.open(new File(path2), 1152);
            buffer2 = new byte[buffer.length];
            floatBuffer2 = new float[floatBuffer.length];
            // setDelay stores the value only once beatDecoder exists, so it must follow the beat
            // decoder's creation.
            setDelay(newDelay);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the player must
     * be built on a Looper thread; the progress runnable runs there.
     */
    final Handler sync2PlayerHandler = new Handler();
    Runnable sync2PlayerRunnable = new Runnable() {
        private long time = 0;

        @Override
        public void run() {
            // Keeps rescheduling only while a vocal decoder exists; after stop nulls it, the
            // runnable ends on its next run.
            if (vocalDecoder != null) {

                if (updateSeekbarListener != null) {
                    updateSeekbarListener.videoPositonOnline(getDuration(), getCurrentPosition());
                }
                sync2PlayerHandler.postDelayed(this, 100);
            }
        }
    };

    public void play() {
        status = "PLAY";
        statusDo = "ONPLAY";
        if (updateSeekbarListener != null) {
            updateSeekbarListener.onStartOnline();
        }
        sync2PlayerHandler.post(sync2PlayerRunnable);
        final int generation = ++playGeneration;
        final Thread previous = decodeThread;
        decodeThread = new Thread(() -> {
            // Waiting for the previous thread keeps two loops off the shared decoders and buffers;
            // the old loop exits because status or generation changed.
            if (previous != null) {
                try {
                    previous.join();
                } catch (InterruptedException ex) {
                }
            }
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            try {
                audioTrack.play();
                // Starts muted so the first chunks after a start or resume are silent until enough
                // data has been decoded.
                audioTrack.setStereoVolume(0, 0);
            } catch (Exception ex) {
            }
            int total = 0;
            // Ends when the beat is fully decoded, when pause or stop sets STOP, when stop nulls
            // beatDecoder, or when a newer play bumps the generation.
            while (beatDecoder != null && beatDecoder.positionSample() < beatDecoder.lengthSample() && !status.equals("STOP") && generation == playGeneration) {
                int positionpos = 0;
                positionpos = beatDecoder.position();
                int result = beatDecoder.decode(buffer);
                if (result > 0) {
                    if (soundTouch != null) {
                        soundTouch.process(buffer, buffer);
                    }
                    // Bytes decoded so far; output stays muted until enough has been written
                    total += result;
                    if (vocalDecoder != null) {
                        int result2 = -1;
                        // Mix the vocal only while the delayed position lies inside the vocal track
                        if (positionpos + delay > 0 && (positionpos + delay) < vocalDecoder.getDuration()) {
                            try {
                                int currentTime = vocalDecoder.getPosition();
                                // Re-seeks only on drift over 10. Example: beat 5000, delay 200,
                                // vocal 5230 gives drift 30, so it seeks to 5200; a vocal at 5205
                                // is left alone.
                                if (Math.abs(currentTime - (delay + positionpos)) > 10) {
                                    vocalDecoder.seekMili(delay + positionpos);
                                }
                                result2 = vocalDecoder.decode(buffer2);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (result2 > 0) {
                                // Effects apply to the vocal only; the mix is written back into
                                // buffer, replacing the beat chunk that gets played.
                                Utils.convertBytesToFloats(buffer2, floatBuffer2, vocalVolume);
                                Utils.convertBytesToFloats(buffer, floatBuffer, beatVolume);
                                effects.process(floatBuffer2, floatBuffer2);
                                floatBuffer = Utils.mixFloatBuffers(floatBuffer, floatBuffer2);
                                Utils.convertFloatsToBytes(floatBuffer, buffer);
                                if (updateSeekbarListener != null) {
                                    float max = 0;
                                    for (int i = 0; i < floatBuffer.length; i++) {
                                        max = Math.max(max, Math.abs(floatBuffer[i]));
                                    }
                                    updateSeekbarListener.updateRealVolume(max);
                                }
                            }
                        }
                        try {
                            // Once the delayed position passes the vocal's end, stop nulls
                            // beatDecoder, so the loop condition fails next pass; an exception
                            // here also stops and flags an error.
                            if ((positionpos + delay) > 0 && (positionpos + delay) > vocalDecoder.getDuration()) {
                                stop();
                            }
                        } catch (Exception e) {
                            stop();
                            error = 1;
                            break;
                        }
                    }
                    // stop may have nulled buffer just above, so the write is skipped; a null
                    // audioTrack makes write throw, which is swallowed.
                    if (buffer != null) {
                        long t = total;
                        try {
                            // total restarts with each play, so with 4608 per decode nine chunks
                            // are written muted and the tenth (46080 > 44100) unmutes.
                            if (t > 44100) {
                                audioTrack.setStereoVolume(1, 1);
                            }
                            audioTrack.write(buffer, 0, buffer.length);
                        } catch (Exception ex) {
                        }
                    }
                } else if (result != 0) {
                    Log.e("ERROR", "MP3DECODER ERROR CODE: PROBLEM!!!");
                    error = 1;
                    break;
                }
            }
            if (error != null) {
                // seekTo runs before status becomes STOP, so while status is still PLAY it only
                // rewinds the beat instead of calling play again.
                seekTo(0);
                status = "STOP";
                statusDo = "ONSTOP";
                sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                error = null;
            } else if (beatDecoder != null && beatDecoder.positionSample() >= beatDecoder.lengthSample()) {
                seekTo(0);
                status = "STOP";
                statusDo = "ONSTOP";
                sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                // Completion is posted to the UI thread only when the context is a RecordActivity.
                if (context instanceof RecordActivity) {
                    ((RecordActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (updateSeekbarListener != null) {
                                updateSeekbarListener.onCompleteOnline();
                            }
                        }
                    });
                }
            }
        });
        decodeThread.start();
    }

    public void pause() {
        // Setting STOP ends the decode loop; decoders stay open, so resume continues from the
        // current beat position.
        status = "STOP";
        statusDo = "ONPAUSE";
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
        if (audioTrack != null) {
            audioTrack.flush();
            audioTrack.stop();
        }
    }

    public void stop() {
        // Also called from the decode thread when the vocal ends, so onCompleteOnline can then run
        // off the UI thread.
        status = "STOP";
        statusDo = "ONSTOP";
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
        if (updateSeekbarListener != null) {
            updateSeekbarListener.onCompleteOnline();
        }
        if (audioTrack != null) {
            try {
                audioTrack.flush();
            } catch (Exception ex) {
            }
            try {
                audioTrack.stop();
            } catch (Exception ex) {
            }
            try {
                audioTrack.release();
            } catch (Exception ex) {
            }
            if (beatDecoder != null) {
                beatDecoder.close();
            }
            if (vocalDecoder != null) {
                vocalDecoder.close();
            }
        }
        // Afterwards play decodes nothing until initSongWithoutCamera runs again.
        audioTrack = null;
        beatDecoder = null;
        vocalDecoder = null;
        buffer = null;
        buffer2 = null;
    }

    public void resume() {
        status = "PLAY";
        statusDo = "ONPLAY";
        play();
    }

    /**
     * Moves only the beat; the decode loop's drift check re-seeks the vocal on the next chunk.
     * When not playing this also starts play.
     */
    public void seekTo(long position) {
        if (beatDecoder != null) {
            beatDecoder.seek((int) (position));
            if (status.compareTo("PLAY") != 0) {
                play();
            }
        }
    }

    /**
     * Duration and position come from the vocal track and are 0 without one.
     */
    public int getDuration() {
        int time = 0;
        if (vocalDecoder != null) {
            time = vocalDecoder.getDuration();
        }
        return time;
    }

    /**
     * Percent to gain: 100 gives 1.0, 50 gives 0.5.
     */
    public void setVolume1(int volume) {
        beatVolume = volume * 0.01f;
    }

    public void setVolume2(int volume) {
        vocalVolume = volume * 0.01f;
    }

    public void setDelay(int newDelay) {
        if (beatDecoder != null) {
            delay = newDelay;
        }
    }

    public int getCurrentPosition() {
        int time = 0;
        if (vocalDecoder != null) {
            time = vocalDecoder.getPosition();
        }
        return time;
    }

    /**
     * The echo, bass and treble setters do nothing until init has created the effects.
     */
    public void setEcho(int progress) {
        if (effects != null) {
            effects.updateEcho(progress);
        }
    }

    public void setBass(int progress) {
        if (effects != null) {
            effects.updateBass(progress);
        }
    }

    public void setTreble(int progress) {
        if (effects != null) {
            effects.updateTreble(progress);
        }
    }

    /**
     * Reflects the status string: false after pause, stop, an error or the end of the beat.
     */
    public boolean isPlaying() {
        try {
            return status.equals("PLAY");
        } catch (IllegalStateException ise) {
            return false;
        }
    }
}

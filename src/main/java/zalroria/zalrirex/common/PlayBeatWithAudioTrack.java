/*
 * Plays an MP3 file through a streaming AudioTrack on a background thread, can pitch-shift each
 * chunk with SoundTouch, and reports progress to an UpdateSeekbarListener. play opens the decoder
 * and starts a thread that decodes, processes and writes 4096-byte chunks until the track ends or
 * stop is called. pause and resume only toggle a flag that the thread polls. The volatile flags
 * are how caller threads control the playback thread, while a Handler runnable polls the position
 * every 100 ms.
 */
package zalroria.zalrirex.common;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

import co.zalrirex.codec.MP3Decoder;
import co.zalrirex.codec.SoundTouch;

import java.io.File;

public class PlayBeatWithAudioTrack {
    private MP3Decoder beatDecoder = null;
    AudioTrack audioTrack;
    SoundTouch soundTouch;
    private Thread playbackPlayer;
    private volatile boolean interrupted = false;
    private volatile boolean pausedPlayer;

    private UpdateSeekbarListener updateSeekbarListener;

    public PlayBeatWithAudioTrack(int nbPitch) {

        beatDecoder = new MP3Decoder();

        // Output is 44.1 kHz 16-bit PCM with a 4096-byte buffer in streaming mode, matching the
        // rate and channel count later passed to the decoder in play.
        this.audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                44100, AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 4096,
                AudioTrack.MODE_STREAM);
        // Pitch processing exists only for a nonzero shift; with 0, decoded chunks go straight to
        // the track.
        if (nbPitch != 0) {
            this.soundTouch = new SoundTouch(0, 2, 44100, 2, 1.0f, nbPitch);
        }
    }

    public void setUpdateSeekbarListener(UpdateSeekbarListener updateSeekbarListener) {
        this.updateSeekbarListener = updateSeekbarListener;
    }

    public void play(String urlBeat) {
        // A second play while the thread is alive is ignored; call stop and let the thread finish
        // first.
        if (playbackPlayer != null && playbackPlayer.isAlive()) {
            System.err.println("it plays yet, before you start again, stop it.");
            return;
        }
        beatDecoder.open(new File(urlBeat), 44100, 2);
        initThreadPlayer();
        playbackPlayer.start();
    }

    private void initThreadPlayer() {
        if (updateSeekbarListener != null) {
            updateSeekbarListener.onPlayRecord();
        }
        sync2PlayerHandler.post(sync2PlayerRunnable);
        interrupted = false;
        playbackPlayer = new Thread(() -> {
            final byte[] myShortArray = new byte[1024 * 4];
            try {
                // A previous run releases the track and sets it to null, so a replay builds a
                // fresh one here.
                if (audioTrack == null) {
                    audioTrack = new AudioTrack(
                            AudioManager.STREAM_MUSIC,
                            44100, AudioFormat.CHANNEL_IN_STEREO,
                            AudioFormat.ENCODING_PCM_16BIT, 4096,
                            AudioTrack.MODE_STREAM);
                }
                audioTrack.play();
                // Stay muted until the first decoded chunk is written
                audioTrack.setStereoVolume(0.0f, 0.0f);
                while (beatDecoder != null && beatDecoder.positionSample() < beatDecoder.lengthSample() && !interrupted) {

                    int rs = beatDecoder.decode(myShortArray);
                    if (rs > 0) {
                        // Read once into a local because pause on another thread can null the
                        // field between the check and the call.
                        SoundTouch currentSoundTouch = soundTouch;
                        if (currentSoundTouch != null) {
                            currentSoundTouch.process(myShortArray, myShortArray);
                        }
                        audioTrack.setStereoVolume(1.0f, 1.0f);
                        audioTrack.write(myShortArray, 0, rs);
                    }
                    // Pausing parks the thread here after the current chunk, polling every 500 ms;
                    // stop also ends the wait.
                    while (pausedPlayer) {
                        Thread.sleep(500);
                        if (interrupted) {
                            break;
                        }
                    }
                }
                // Only a natural end flushes and stops the track and reports completion. After
                // stop() the track is stopped without flushing. The track is then released.
                if (beatDecoder != null && beatDecoder.positionSample() >= beatDecoder.lengthSample()) {
                    audioTrack.flush();
                    audioTrack.stop();
                    if (updateSeekbarListener != null) {
                        updateSeekbarListener.onCompleteRecord();
                    }
                    Thread.currentThread().interrupt();
                }
                if (interrupted) {
                    audioTrack.stop();
                    Thread.currentThread().interrupt();
                }
                // Reached after both the natural end and stop, so the next play relies on the
                // recreation above.
                audioTrack.release();
                audioTrack = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Finishes and drops the SoundTouch instance; nothing here recreates it, so chunks after
     * resume are not pitch-shifted and getDelayWithPitchShift returns 0.
     */
    public void pause() {
        if (soundTouch != null) {
            soundTouch.finish();
            soundTouch = null;
        }
        pausedPlayer = true;
    }

    /**
     * Values beyond int range wrap on the cast.
     */
    public void seekTo(long msec) {
        if (beatDecoder != null) {
            beatDecoder.seek((int) msec);
        }
    }

    public void resume() {
        pausedPlayer = false;
    }


    public void stop() {
        interrupted = true;
    }

    /**
     * Reflects only the pause flag, so it is also true before play and after stop.
     */
    public boolean isPlaying() {
        return !pausedPlayer;
    }

    public int getCurrentPosition() {
        if (beatDecoder != null)
            return beatDecoder.position();
        return 0;
    }

    public int getDuration() {
        if (beatDecoder != null)
            return beatDecoder.length();
        return 0;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, which
     * must have one.
     */
    private final Handler sync2PlayerHandler = new Handler();
    private Runnable sync2PlayerRunnable = new Runnable() {
        private long time = 0;

        @Override
        public void run() {
            // Reposts itself every 100 ms while a listener is set and stops once none is; it keeps
            // running after playback ends as long as a listener remains.
            if (updateSeekbarListener != null) {
                updateSeekbarListener.onUpdatePosition(beatDecoder.position(), beatDecoder.length());
                sync2PlayerHandler.postDelayed(this, 100);
            } else {
                sync2PlayerHandler.removeCallbacks(this);

            }
        }
    };

    /**
     * Sum of the decoder position and the SoundTouch latency; 0 when no pitch processing exists.
     */
    public int getDelayWithPitchShift(){
        if(soundTouch  != null)
            return (int) (beatDecoder.position() + soundTouch.getDelay());
        return 0;
    }
}

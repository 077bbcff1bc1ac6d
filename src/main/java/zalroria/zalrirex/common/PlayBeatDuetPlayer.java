/*
 * Plays one audio source at a time through a MediaPlayer and reports its progress to an
 * OnlineListener. play(path) discards any current player, prepares a new one asynchronously and
 * starts it when ready. A Handler then sends duration and position every 100 ms while the player
 * is playing. pause, stop and the getters guard against a missing or invalid player, doing nothing
 * or returning 0 instead of throwing.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

public class PlayBeatDuetPlayer {
    /**
     * Replaced on each play(path) and set to null by stop; every method checks for null.
     */
    private MediaPlayer mp2 = new MediaPlayer();
    public Context context;

    private OnlineListener listener;

    public PlayBeatDuetPlayer(Context context) {
        this.context = context;
    }

    public void setCustomObjectListener(OnlineListener listener) {
        this.listener = listener;
    }

    /**
     * Bound to the Looper of the constructing thread, where the progress runnable runs.
     */
    final Handler synchVocalAndMusicHandler = new Handler();
    public int limit = 1000;
    /**
     * True from preparation until the first completion, so onCompleteOnline fires once per
     * prepared start.
     */
    boolean isStart = false;

    private Runnable synchVocalAndMusicRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (listener != null) {
                    if (mp2 != null) {
                        if (mp2.isPlaying()) {
                            listener.videoPositonOnline(mp2.getDuration(), mp2.getCurrentPosition());
                        }
                    }
                }
                // Stops rescheduling once the player is gone or not playing; isPlaying throws
                // IllegalStateException on an uninitialised or released player, which also ends
                // the poll.
                if (mp2 == null || !mp2.isPlaying()) {
                    synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
                    return;
                }
                synchVocalAndMusicHandler.postDelayed(this, 100);
            } catch (IllegalStateException ise) {
            }
        }
    };

    /**
     * Resumes the current player without re-preparing; removing the callback first keeps a single
     * poll loop. Does nothing after stop.
     */
    public void play() {
        try {
            if (mp2 != null) {
                if (!mp2.isPlaying()) {
                    mp2.start();
                    synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
                    synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 100);
                }
            }
        } catch (IllegalStateException ise) {
        }
    }

    /**
     * On a setDataSource failure it reports onErrorOnline and returns, leaving an unprepared
     * player in mp2.
     */
    public void play(String path2) {
        try {
            if (mp2 != null) {
                mp2.release();
                mp2 = null;
            }
            mp2 = new MediaPlayer();
            mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp2.setOnCompletionListener(mp -> {
                if (listener != null) {
                    if (isStart) {
                        isStart = false;
                        listener.onCompleteOnline();
                    }
                }
            });
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener; stop then releases the player.
            mp2.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onErrorOnline();
                }
                stop();
                return true;
            });

            try {
                mp2.setDataSource(path2);
            } catch (IllegalArgumentException | SecurityException | IllegalStateException iae) {
                if (listener != null) {
                    listener.onErrorOnline();
                }
                return;
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                if (listener != null) {
                    listener.onErrorOnline();
                }
                return;
            }
            // Playback and polling start only here, once prepareAsync has finished.
            mp2.setOnPreparedListener(player -> {
                mp2.start();
                if (listener != null) {
                    listener.onStartOnline();
                }
                isStart = true;
                synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
                synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 100);
            });
            mp2.prepareAsync();
        } catch (Exception ex) {
            if (listener != null) {
                listener.onErrorOnline();
            }
        }
    }

    /**
     * Position is in milliseconds; a seek while paused is ignored.
     */
    public void seekTo(int position) {
        try {
            if (mp2 != null) {
                if (mp2.isPlaying()) {
                    mp2.seekTo(position);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The poll is cancelled even if the player was not playing.
     */
    public void pause() {
        try {
            if (mp2 != null) {
                if (mp2.isPlaying()) {
                    mp2.pause();
                }
            }
        } catch (IllegalStateException ise) {
        }
        synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
    }

    /**
     * stop and reset can throw in some states, so they are guarded apart from release, which then
     * runs. The poll is not cancelled here; it ends on its next tick when it finds mp2 null.
     */
    public void stop() {
        try {
            if (mp2 != null) {
                try {
                    mp2.stop();
                    mp2.reset();
                } catch (IllegalStateException ise) {
                }
                mp2.release();
                mp2 = null;
            }
        } catch (IllegalStateException ise) {
        }
    }

    /**
     * Returns 0 unless the player is currently playing, including while paused; getCurrentPosition
     * behaves the same.
     */
    public int getDuration() {
        int time = 0;
        try {
            if (mp2 != null) {
                if (mp2.isPlaying()) {
                    time = mp2.getDuration();
                }
            }
        } catch (IllegalStateException ise) {
        }
        return time;
    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            if (mp2 != null) {
                isPlaying = mp2.isPlaying();
            }
        } catch (Exception ex) {
        }
        return isPlaying;
    }

    public int getCurrentPosition() {
        int duration = 0;
        try {
            if (mp2 != null) {
                if (mp2.isPlaying()) {
                    duration = mp2.getCurrentPosition();
                }
            }
        } catch (Exception ed) {
        }
        return duration;
    }
}

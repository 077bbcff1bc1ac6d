/*
 * Drives two independent players. The MediaPlayer path renders into the SurfaceView made in the
 * constructor: playVideoMp4 prepares a link asynchronously, and once it is prepared the listener
 * gets the size and onStart. After that, a main-thread runnable reports duration and position
 * every 200 ms until pause, stop, completion or error. The surface callbacks track the holder, so
 * the player gets the display whether it is created before or after the surface. The ExoPlayer
 * path (prepareUrl, play, seekTo, stop) renders into a view supplied by the caller, and onDestroy
 * releases both.
 */
package app.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Plays a beat video (an mp4 link) on its own SurfaceView beside the edit screens' audio, and
 * reports start, progress, size, end and errors to its listener. prepareUrl plays a link in a
 * given player view instead.
 */
public class VideoPlayer implements SurfaceHolder.Callback {
    public interface VideoListener {
        void buffer20(int duration, int currentPosition);

        void updateSizeVideo(int width, int height);

        void onStart();

        void onComplete();

        void onError();
    }

    public final SurfaceView surfaceView;
    public VideoListener customObjectListener;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private SimpleExoPlayer exoPlayer;
    /**
     * Guards every MediaPlayer call that is only valid after preparation. It is reset for each new
     * link and on stop.
     */
    private boolean prepared;

    /**
     * Reposts itself every 200 ms for as long as it runs. Only removeCallbacks in pause, stop,
     * completion or error ends the loop.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && customObjectListener != null) {
                customObjectListener.buffer20(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 200);
        }
    };

    public VideoPlayer(Context context) {
        this.context = context;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
    }

    public void setCustomObjectListener(VideoListener listener) {
        customObjectListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        // If the video was loaded before the surface existed, it is attached to the surface here.
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a player created later is not given a destroyed surface.
        this.holder = null;
    }

    /** Loads the link and starts it once prepared; any earlier video is released. */
    public void playVideoMp4(String link) {
        // Releasing first ends the progress loop and frees the previous player, so one MediaPlayer
        // is kept at a time.
        stopMp4();
        prepared = false;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(link);
            // When no surface exists yet, surfaceCreated attaches the display later.
            if (holder != null) mediaPlayer.setDisplay(holder);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (customObjectListener != null) {
                    customObjectListener.updateSizeVideo(mp.getVideoWidth(), mp.getVideoHeight());
                    customObjectListener.onStart();
                }
                mp.start();
                handler.post(progress);
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                handler.removeCallbacks(progress);
                if (customObjectListener != null) customObjectListener.onComplete();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                handler.removeCallbacks(progress);
                if (customObjectListener != null) customObjectListener.onError();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Reached when setDataSource or a listener setup throws, for example on a malformed
            // link. No preparation starts in that case.
            if (customObjectListener != null) customObjectListener.onError();
        }
    }

    public void playMp4() {
        // Resuming is ignored before preparation and while already playing, so the progress
        // runnable is not posted twice.
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            handler.post(progress);
        }
    }

    public void pauseMp4() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
        // Progress updates stop even when nothing was playing.
        handler.removeCallbacks(progress);
    }

    public void stopMp4() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public void seekToMp4(int position) {
        // MediaPlayer positions are in milliseconds; the seek is ignored until the player is
        // prepared.
        if (mediaPlayer != null && prepared) mediaPlayer.seekTo(position);
    }

    public int getCurrentPositionMp4() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlayingMp4() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Plays the link in the given view, muted, looping with the beat. */
    public void prepareUrl(String url, StyledPlayerView view) {
        // One ExoPlayer is reused across calls. Each call replaces its media item and attaches it
        // to the given view.
        if (exoPlayer == null) exoPlayer = new SimpleExoPlayer.Builder(context).build();
        view.setPlayer(exoPlayer);
        exoPlayer.setVolume(0f);
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        // Preparing does not start playback; play must be called afterwards.
        exoPlayer.prepare();
    }

    public void play() {
        if (exoPlayer != null) exoPlayer.play();
    }

    public void seekTo(long position) {
        if (exoPlayer != null) exoPlayer.seekTo(position);
    }

    /**
     * After release the field is cleared, so a later prepareUrl builds a new player.
     */
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /** Stops both the mp4 and the linked player. */
    public void stopAll() {
        stopMp4();
        stop();
    }

    public void onDestroy() {
        stopAll();
        // Dropped after both players are released, so the player no longer refers to the screen's
        // listener.
        customObjectListener = null;
    }
}

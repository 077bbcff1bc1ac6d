/*
 * Plays media through two MediaPlayers: mp2 for streams started by play(url) and controlled by the
 * plain methods, and mp1 for video started by playVideoMp4 and controlled by the Mp4 methods,
 * drawn on a SurfaceView. Each player is rebuilt for every new source, prepared asynchronously and
 * started in its prepared callback. While a player runs, a Handler polls it every 100 ms and
 * reports duration and position to the listener. Almost every state change sends a
 * "PLAYSTOPCHANGE" broadcast. The isStart flag is shared by both players and gates completion
 * handling; the replay flag makes finished media start again.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class AudioVideoPlayer implements SurfaceHolder.Callback {

    private MediaPlayer mp1 = new MediaPlayer();
    private MediaPlayer mp2 = new MediaPlayer();
    public SurfaceView surfaceView;
    /**
     * One Handler runs both polling runnables.
     */
    final Handler synchVocalAndMusicHandler = new Handler();
    public int limit = 1000;
    public int widthME = 0;
    public int heightME = 0;
    boolean isStart = false;
    Intent intent;
    public Context context;
    private OnlineListener listener;
    boolean replay;
    public boolean isAddSurface;
    public boolean hideProgress;

    public void setCustomObjectListener(OnlineListener listener) {
        this.listener = listener;
    }

    /**
     * Reports mp2's duration and position in milliseconds while it plays. IllegalStateException
     * from a player in a bad state is swallowed, which also ends the chain.
     */
    Runnable synchVocalAndMusicRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (listener != null && mp2 != null && mp2.isPlaying()) {
                    listener.videoPositon(mp2.getDuration(), mp2.getCurrentPosition());
                }
                // It re-posts first and only then cancels when the player is not playing, so a
                // paused or finished player ends the chain at that tick.
                synchVocalAndMusicHandler.postDelayed(this, 100);

                if (mp2 != null && !mp2.isPlaying()) {
                    synchVocalAndMusicHandler.removeCallbacks(this);
                }

            } catch (IllegalStateException er) {
            }
        }
    };
    /**
     * Same polling as above for mp1, without the exception guard.
     */
    Runnable synchMp4Runnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null && mp1 != null && mp1.isPlaying()) {
                listener.videoPositon(mp1.getDuration(), mp1.getCurrentPosition());
            }
            synchVocalAndMusicHandler.postDelayed(this, 100);
            if (mp1 != null && !mp1.isPlaying()) {
                synchVocalAndMusicHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * surfaceView is always null at this point, so a new SurfaceView is always made. The one
     * Intent is reused by most broadcasts, with its action set before each send.
     */
    public AudioVideoPlayer(Context context) {
        this.context = context;
        if (surfaceView == null) {
            surfaceView = new SurfaceView(context);
        }
        intent = new Intent();
    }

    /**
     * The fallback applies only when both values are zero: (0, 0) stores 320x240, but (0, 480)
     * stores 0 and 480 as given.
     */
    public void setWH(int with, int height) {
        if (with == 0 && height == 0) {
            widthME = 320;
            heightME = 240;
            return;
        }
        widthME = with;
        heightME = height;
    }

    /**
     * Position and duration are MediaPlayer milliseconds; updateSizeVideo receives the video size
     * once prepared.
     */
    public interface OnlineListener {
        void onComplete();

        void onStart();

        void videoPositon(int max, int position);

        void onError();

        void updateSizeVideo(int width, int height);
    }


    /**
     * Resumes mp2 only if it exists and is paused, and restarts the position poll. Does nothing
     * after stop(), which nulls mp2.
     */
    public void play() {
        try {
            if (mp2 != null) {
                if (!mp2.isPlaying()) {
                    mp2.start();
                    synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 100);
                    intent.setAction("PLAYSTOPCHANGE");
                    context.sendBroadcast(intent);
                }
            }
        } catch (IllegalStateException er) {

        }
    }

    /**
     * Any earlier mp2 and its poll are torn down before the new player is built, so only one audio
     * player and one poll chain exist.
     */
    public void play(final String url) {
        try {
            intent.setAction("PLAYSTOPCHANGE");
            context.sendBroadcast(intent);
            if (mp2 != null) {
                synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
                mp2.release();
                mp2 = null;
            }
            mp2 = new MediaPlayer();
            mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Completion runs only while isStart is true, and clears it first, so a repeat
            // completion is ignored. With replay on, the same player restarts and isStart is set
            // again. This path uses its own fresh Intent.
            mp2.setOnCompletionListener(mp -> {
                if (listener != null && isStart) {
                    isStart = false;
                    listener.onComplete();
                    Intent intent = new Intent();
                    intent.setAction("PLAYSTOPCHANGE");
                    context.sendBroadcast(intent);
                    if (replay) {
                        mp.start();
                        isStart = true;
                        listener.onStart();
                        intent.setAction("PLAYSTOPCHANGE");
                        context.sendBroadcast(intent);
                    }
                }
            });
            // Returning true marks the error handled, so MediaPlayer does not then call the
            // completion listener. The app-wide current recording is cleared as well.
            mp2.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onError();
                }

                MainActivity.zalrirexPlayer.currentRecording = null;
                intent.setAction("PLAYSTOPCHANGE");
                context.sendBroadcast(intent);
                return true;
            });
            try {
                // If the source can't be set, the listener's onError is called and the method
                // returns without preparing. IOExceptions are also sent to Crashlytics.
                mp2.setDataSource(url);
            } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                if (listener != null) {
                    listener.onError();
                }
                return;
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                if (listener != null) {
                    listener.onError();
                }
                return;
            }
            // After start, a position saved for a switch (-1 means none) is applied once and reset
            // to -1, so later plays start from zero. isStart and the poll begin only here.
            mp2.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) {
                    listener.onStart();
                }
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getLastPositionPlayerForSwitch() != -1) {
                    mp.seekTo(SharedPreferencesUtils.getSharedPreferencesUtils().getLastPositionPlayerForSwitch());
                    SharedPreferencesUtils.getSharedPreferencesUtils().setLastPositionPlayerForSwitch(-1);
                }
                intent.setAction("PLAYSTOPCHANGE");
                context.sendBroadcast(intent);
                isStart = true;
                synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 100);

            });
            // Returns at once; playback begins in the prepared callback. Any other exception in
            // the method is swallowed.
            mp2.prepareAsync();

        } catch (Exception ignored) {
        }
    }

    /**
     * A network URL is downloaded in 128-byte chunks into a temp file until read returns 0 or
     * less, and mp2 then plays that file; any other string goes straight to setDataSource.
     */
    private void setDataSourceAudio(String data
    ) throws java.io.IOException {
        if (URLUtil.isNetworkUrl(data)) {
            URL url = new URL(data);
            URLConnection cn = url.openConnection();
            cn.connect();
            InputStream stream = cn.getInputStream();
            if (stream == null)
                throw new RuntimeException("stream is null");
            File temp = File.createTempFile("mediaplayertmp", "dat");
            String tempPath = temp.getAbsolutePath();
            FileOutputStream out = new FileOutputStream(temp);
            byte buf[] = new byte[128];
            do {
                int numread = stream.read(buf);
                if (numread <= 0)
                    break;
                out.write(buf, 0, numread);
            } while (true);
            mp2.setDataSource(tempPath);
            try {
                stream.close();
            } catch (IOException ex) {
            }
        } else {
            mp2.setDataSource(data);
        }
    }


    /**
     * Seeks only while playing; a seek on a paused or stopped player is ignored.
     */
    public void seekTo(int progress) {
        try {
            if (mp2 != null) {
                if (mp2.isPlaying()) {

                    mp2.seekTo(progress);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The poll is cancelled even when nothing was playing.
     */
    public void pause() {
        try {
            if (mp2 != null) {
                if (mp2.isPlaying()) {
                    mp2.pause();
                    intent.setAction("PLAYSTOPCHANGE");
                    context.sendBroadcast(intent);
                }
            }
        } catch (IllegalStateException er) {
        }
        synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
    }

    /**
     * Broadcasts before stopping, then releases and nulls mp2, so play() does nothing until
     * play(url) builds a new player.
     */
    public void stop() {
        try {
            if (mp2 != null) {
                intent.setAction("PLAYSTOPCHANGE");
                context.sendBroadcast(intent);
                mp2.stop();
                mp2.reset();
                mp2.release();
                mp2 = null;
            }

        } catch (IllegalStateException er) {
        }
    }

    /**
     * Returns 0 unless mp2 is playing, so a paused player reports zero duration.
     */
    public int getDuration() {
        int duration = 0;
        try {
            if (mp2 != null && mp2.isPlaying())
                duration = mp2.getDuration();
        } catch (IllegalStateException er) {

        }

        return duration;
    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            if (mp2 != null)
                isPlaying = mp2.isPlaying();
        } catch (Exception ignored) {
        }

        return isPlaying;
    }

    /**
     * Like getDuration, a paused player reports position 0.
     */
    public int getCurrentPosition() {
        int position = 0;
        try {
            if (mp2 != null && mp2.isPlaying())
                position = mp2.getCurrentPosition();
        } catch (Exception ignored) {
        }

        return position;
    }

    /**
     * Registered in mp1's prepared callback; when a surface appears later, the video is attached
     * to it here.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mp1 != null) {
            mp1.setDisplay(holder);
        }
    }

    /**
     * Resizes to the current recording's aspect ratio at the surface width; the zero checks keep
     * the division safe. Example: a 1920x1080 video on a 720-wide surface gives 1080*720/1920 =
     * 405, so 720x405.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (MainActivity.zalrirexPlayer.currentRecording == null)
            return;
        int heighV = MainActivity.zalrirexPlayer.currentRecording.heighVideo;
        int widthV = MainActivity.zalrirexPlayer.currentRecording.widthVideo;
        if (widthV != 0 && heighV != 0 && width != 0 && height != 0) {
            // keep the video's aspect ratio at the surface width
            int winHeight = (heighV * width) / widthV;
            holder.setFixedSize(width, winHeight);

            if (width != 0 && winHeight != 0)
                surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(width, winHeight));
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mp1 != null) {
            mp1.setDisplay(null);
        }
    }

    /**
     * Same rebuild, prepare and start pattern as play(url), but for mp1 and its own poll runnable.
     */
    public void playVideoMp4(final String url) {
        intent.setAction("PLAYSTOPCHANGE");
        context.sendBroadcast(intent);
        try {


            if (mp1 != null) {
                synchVocalAndMusicHandler.removeCallbacks(synchMp4Runnable);
                mp1.release();
                mp1 = null;
            }
            mp1 = new MediaPlayer();
            mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp1.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onError();
                }

                MainActivity.zalrirexPlayer.currentRecording = null;
                intent.setAction("PLAYSTOPCHANGE");
                context.sendBroadcast(intent);
                return true;
            });
            // On replay the poll is removed before it is posted again, so restarting never runs
            // two polling chains at once.
            mp1.setOnCompletionListener(mp -> {
                if (listener != null && isStart) {
                    isStart = false;
                    listener.onComplete();
                    intent.setAction("PLAYSTOPCHANGE");
                    context.sendBroadcast(intent);
                    if (replay) {
                        mp.start();
                        synchVocalAndMusicHandler.removeCallbacks(synchMp4Runnable);
                        synchVocalAndMusicHandler.postDelayed(synchMp4Runnable, 100);
                        isStart = true;
                        listener.onStart();
                        intent.setAction("PLAYSTOPCHANGE");
                        context.sendBroadcast(intent);
                    }
                }
            });
            try {
                mp1.setDataSource(url);
            } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                if (listener != null) {
                    listener.onError();
                }
                return;
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                if (listener != null) {
                    listener.onError();
                }
                return;
            }
            mp1.setOnPreparedListener(mp -> {

                // h holds the video width and w the height, so updateSizeVideo receives width then
                // height, matching its parameter order.
                int h = mp.getVideoWidth();
                int w = mp.getVideoHeight();
                Log.e("WHHHHH", "w" + h + " h" + w);
                // The display is set now only if the surface is already valid; otherwise
                // surfaceCreated attaches it later.
                surfaceView.getHolder().addCallback(this);
                if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                    mp.setDisplay(surfaceView.getHolder());
                }
                mp.start();
                isStart = true;
                if (listener != null) {
                    listener.onStart();
                }
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getLastPositionPlayerForSwitch() != -1) {
                    mp.seekTo(SharedPreferencesUtils.getSharedPreferencesUtils().getLastPositionPlayerForSwitch());
                    SharedPreferencesUtils.getSharedPreferencesUtils().setLastPositionPlayerForSwitch(-1);
                }
                intent.setAction("PLAYSTOPCHANGE");
                context.sendBroadcast(intent);
                synchVocalAndMusicHandler.postDelayed(synchMp4Runnable, 100);

                // If the size is unknown, the listener gets width 360 and height 480.
                if (h == 0 || w == 0) {
                    h = 360;
                    w = 480;
                }

                if (listener != null) {
                    listener.updateSizeVideo(h, w);
                }
            });
            mp1.prepareAsync();

        } catch (Exception ignored) {
        }
    }

    /**
     * The mp4 poll is removed whether or not mp1 was playing.
     */
    public void pauseMp4() {
        try {
            if (mp1 != null) {
                if (mp1.isPlaying()) {
                    mp1.pause();
                    intent.setAction("PLAYSTOPCHANGE");
                    context.sendBroadcast(intent);
                }
            }
            synchVocalAndMusicHandler.removeCallbacks(synchMp4Runnable);
        } catch (IllegalStateException er) {
        }
    }

    /**
     * After release mp1 is null, so the surface callbacks and playMp4 do nothing until
     * playVideoMp4 runs again.
     */
    public void stopMp4() {
        try {
            if (mp1 != null) {
                intent.setAction("PLAYSTOPCHANGE");
                context.sendBroadcast(intent);
                mp1.stop();
                mp1.reset();
                mp1.release();
                mp1 = null;
            }

        } catch (IllegalStateException er) {
        }
    }

    /**
     * Sets isStart so the next completion of mp1 is handled.
     */
    public void playMp4() {
        try {
            if (mp1 != null) {
                if (!mp1.isPlaying()) {
                    isStart = true;
                    mp1.start();
                    synchVocalAndMusicHandler.postDelayed(synchMp4Runnable, 100);
                    intent.setAction("PLAYSTOPCHANGE");
                    context.sendBroadcast(intent);

                }
            }
        } catch (IllegalStateException er) {

        }
    }

    /**
     * Seeks only while playing. From API 26 it seeks to the closest frame, not the nearest sync
     * frame. No exception is caught here.
     */
    public void seekToMp4(int progress) {

        if (mp1 != null) {
            if (mp1.isPlaying()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mp1.seekTo(progress, MediaPlayer.SEEK_CLOSEST);
                } else
                    mp1.seekTo(progress);
            }
        }

    }

    /**
     * Returns 0 unless mp1 is playing.
     */
    public int getDurationMp4() {
        int duration = 0;
        try {
            if (mp1 != null && mp1.isPlaying())
                duration = mp1.getDuration();
        } catch (IllegalStateException er) {

        }

        return duration;
    }

    public int getCurrentPositionMp4() {
        int position = 0;
        try {
            if (mp1 != null && mp1.isPlaying())
                position = mp1.getCurrentPosition();
        } catch (Exception ignored) {
        }

        return position;
    }

    public boolean isPlayingMp4() {
        boolean isPlaying = false;
        try {
            if (mp1 != null)
                isPlaying = mp1.isPlaying();
        } catch (Exception ignored) {
        }

        return isPlaying;
    }

    /**
     * Read when a player completes, so it applies to both players, including media already
     * playing.
     */
    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    public void setMaxHeight(int heath) {
    }
}

/*
 * Plays audio through one MediaPlayer (mp2) and video through another (mp1), and reports both to a
 * single OnlineListener. Each play call releases the old player, builds a new one, calls
 * prepareAsync, and starts playback in the prepared callback. While a player runs, a shared
 * Handler re-posts a runnable every 100 ms that sends duration and position to the listener. The
 * runnable stops itself once its player is null or paused. The isStart, statusDo and replay fields
 * are shared by both players. After the video is prepared, this object registers as the surface
 * callback, attaches mp1 to the surface and sizes the view from the current recording's aspect
 * ratio.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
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
import zalroria.zalrirex.data.session.response.Recording;

public class UploadVideoPlayer implements SurfaceHolder.Callback {
    /**
     * Callbacks run on player callback threads or on the Handler's thread; videoPositon receives
     * total duration and current position in milliseconds about every 100 ms while a player is
     * playing.
     */
    public interface OnlineListener {
        public void onStart();

        public void onComplete();

        public void onError();

        public void videoPositon(int total, int current);

        public void updateSizeVideo(int w, int h);
    }

    public static final String DRAGPANEL = "DRAGPANEL";
    public static final String FULLSCREEN = "FULLSCREEN";
    public static final String ONLINE = "ONLINE";
    private OnlineListener listener;
    public Context context;
    /**
     * mp1 is the video player and mp2 the audio player; each is released and replaced on every
     * play call and set to null by its stop method.
     */
    private MediaPlayer mp1 = new MediaPlayer();
    private MediaPlayer mp2 = new MediaPlayer();
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * object, so both position runnables run there.
     */
    final Handler synchVocalAndMusicHandler = new Handler();
    /**
     * Read inside each completion callback, so a change applies to the next time playback
     * finishes.
     */
    boolean replay;
    /**
     * Holds "ONPLAY" or "ONSTOP"; player callbacks, surface callbacks and setStatusDo all
     * overwrite it.
     */
    String statusDo = "ONPLAY";
    public int limit = 1000;
    public SurfaceView surfaceView;
    public int widthME = 0;
    public int heightME = 0;
    /**
     * Completion callbacks notify only while this is true, which gives one onComplete per start;
     * starting mp1 or mp2 sets it.
     */
    boolean isStart = false;
    public boolean isAddSurface;

    public UploadVideoPlayer(Context context) {
        this.context = context;

        // Instance fields without an initializer are null when the constructor runs, so this
        // branch always creates the view.
        if (surfaceView == null) {
            surfaceView = new SurfaceView(context);
        }
    }

    public void setCustomObjectListener(OnlineListener listener) {
        this.listener = listener;
    }

    public void setMaxHeight(int h) {

    }

    /**
     * Only the pair 0, 0 falls back to 320 by 240; setWH(0, 480) stores 0 by 480 as given.
     */
    public void setWH(int w, int h) {
        if (w == 0 && h == 0) {
            this.widthME = 320;
            this.heightME = 240;
        } else {
            this.widthME = w;
            this.heightME = h;
        }
    }

    /**
     * Resumes mp2 only if it exists and is not playing; after stop() mp2 is null and nothing
     * happens until play(uri) builds a new player.
     */
    public void play() {
        try {
            if (mp2 != null && !mp2.isPlaying()) {
                mp2.start();
                synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 100);
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Any earlier audio player is released first, so at most one mp2 exists; playback begins later
     * in onPrepared, not when this returns.
     */
    public void play(String uri) {
        try {
            if (mp2 != null) {
                mp2.release();
                mp2 = null;
            }
            mp2 = new MediaPlayer();
            mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // With replay set, mp2 restarts at once and onStart follows onComplete in the same
            // callback.
            mp2.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        if (isStart) {
                            statusDo = "ONSTOP";
                            isStart = false;
                            listener.onComplete();
                            if (replay) {
                                mp2.start();
                                statusDo = "ONPLAY";
                                isStart = true;
                                listener.onStart();
                            }
                        }
                    }
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mp2.setOnErrorListener(new OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Utils.displayMessage(context, "Không thể chơi bài thu");
                    if (listener != null)
                        listener.onError();
                    statusDo = "ONSTOP";
                    return true;
                }
            });

            // Only IOException is recorded. After any failure here the player is still
            // unconfigured, prepareAsync throws, and the outer catch ends the call with an
            // onError listener callback.
            try {
                mp2.setDataSource(uri);
            } catch (IllegalArgumentException e) {

            } catch (SecurityException e) {

            } catch (IllegalStateException e) {

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            // The first position update is posted after 1000 ms here; play() and the runnable
            // itself use 100 ms.
            mp2.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp2.start();
                    if (listener != null)
                        listener.onStart();
                    statusDo = "ONPLAY";
                    isStart = true;
                    synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 1000);
                }
            });
            // Throws IllegalStateException when setDataSource failed, and the outer catch turns
            // that into onError.
            mp2.prepareAsync();
        } catch (Exception e) {
            statusDo = "ONSTOP";
            if (listener != null)
                listener.onError();
        }
    }

    /**
     * For network URLs, the whole stream is copied into a temp file in 128-byte chunks until read
     * returns end of stream (-1), and the file path becomes the source; other paths are passed
     * straight to mp2.
     */
    private void setDataSourceAudio(String path) throws IOException {
        if (URLUtil.isNetworkUrl(path)) {
            URL url = new URL(path);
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
            mp2.setDataSource(path);
        }
    }

    /**
     * Seeks only while mp2 is playing, so a seek during pause is ignored; time is in milliseconds.
     */
    public void seekTo(int time) {
        try {
            if (mp2 != null && mp2.isPlaying()) {
                mp2.seekTo(time);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The runnable is removed even when nothing was playing, so no position callbacks arrive after
     * a pause.
     */
    public void pause() {
        try {
            if (mp2 != null && mp2.isPlaying()) {
                mp2.pause();
            }
        } catch (IllegalStateException e) {
        }
        synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
    }

    /**
     * The finally block releases and nulls mp2 even when stop() throws in a state where stopping
     * is illegal.
     */
    public void stop() {
        try {
            if (mp2 != null) {
                mp2.stop();
                mp2.reset();
            }
        } catch (IllegalStateException e) {
        } finally {
            if (mp2 != null) {
                mp2.release();
                mp2 = null;
            }
        }
    }

    /**
     * Returns 0 whenever mp2 is missing or paused, not only before preparation.
     */
    public int getDuration() {
        int duration = 0;
        try {
            if (mp2 != null && mp2.isPlaying()) {
                duration = mp2.getDuration();
            }
        } catch (IllegalStateException e) {
        }
        return duration;
    }

    public boolean isPlaying() {
        boolean great = false;
        try {
            if (mp2 != null) {
                great = mp2.isPlaying();
            }
        } catch (Exception e) {

        }
        return great;
    }

    public int getCurrentPosition() {
        int position = 0;
        try {
            if (mp2 != null && mp2.isPlaying()) {
                position = mp2.getCurrentPosition();
            }
        } catch (Exception e) {

        }
        return position;
    }

    /**
     * Runs only after onPrepared has added this callback; it attaches mp1 output to the new
     * surface.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mp1 != null) {
            mp1.setDisplay(holder);
            statusDo = "ONPLAY";
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Aspect ratio comes from the recording selected in MainActivity.zalrirexPlayer, not from
        // mp1. A null recording or any zero dimension leaves the surface untouched and avoids
        // dividing by zero.
        Recording recording = MainActivity.zalrirexPlayer.currentRecording;
        if (recording == null) {
            return;
        }
        int videoHeight = recording.heighVideo;
        int videoWidth = recording.widthVideo;
        if (videoHeight == 0 || videoWidth == 0 || w == 0 || h == 0) {
            return;
        }
        // Keeps the recording's aspect ratio at the given width with integer division: 1280x720 at
        // w=1080 gives 720*1080/1280 = 607.
        int newH = (videoHeight * w) / videoWidth;
        holder.setFixedSize(w, newH);

        // newH can still be 0 for very wide video, such as 2000x1 at w=1000, and then the layout
        // params stay unchanged; the params assume a RelativeLayout parent.
        if (w != 0 && newH != 0)
            surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(w, newH));
    }

    /**
     * Detaches mp1 from the surface being destroyed; playback itself is not paused, only statusDo
     * changes.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("REAL", "W : " + "surfaceDestroyed" + " H : " + "");
        statusDo = "ONSTOP";
        if (mp1 != null) {
            mp1.setDisplay(null);
        }
    }

    public String getStatusDo() {
        return statusDo;
    }

    public void setStatusDo(String s) {
        statusDo = s;
    }

    /**
     * The pending video runnable is removed before release, so the position loop of the previous
     * video ends.
     */
    public void playVideoMp4(String uri) {
        try {
            if (mp1 != null) {
                synchVocalAndMusicHandler.removeCallbacks(synchMp4Runnable);
                mp1.release();
                mp1 = null;
            }
            mp1 = new MediaPlayer();
            mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp1.setOnErrorListener(new OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Utils.displayMessage(context, "Không thể chơi bài thu");
                    if (listener != null)
                        listener.onError();
                    return true;
                }
            });
            // Unlike the audio player, statusDo becomes "ONSTOP" before the isStart check and
            // stays so when replay restarts mp1.
            mp1.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    statusDo = "ONSTOP";
                    if (listener != null)
                        if (isStart) {
                            isStart = false;
                            listener.onComplete();
                            if (replay) {
                                mp.start();
                                isStart = true;
                                listener.onStart();
                            }
                        }
                }
            });
            try {
                mp1.setDataSource(uri);
            } catch (IllegalArgumentException e) {

            } catch (SecurityException e) {

            } catch (IllegalStateException e) {

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            // Reads the decoded video size, which MediaPlayer reports as 0 when it has no video
            // track.
            mp1.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    Log.e("WHHHHH", "w" + videoWidth + " h" + videoHeight);
                    // The surface is hooked up only after preparation, so setDisplay happens in
                    // surfaceCreated, or here when the surface already exists.
                    surfaceView.getHolder().addCallback(UploadVideoPlayer.this);
                    if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid())
                        mp1.setDisplay(surfaceView.getHolder());
                    mp1.start();
                    isStart = true;
                    if (listener != null)
                        listener.onStart();
                    synchVocalAndMusicHandler.postDelayed(synchMp4Runnable, 100);
                    // Falls back to 360 by 480 when either dimension is 0; for 1920x1080 the
                    // listener gets 1920, 1080. widthME and heightME are not changed here.
                    int widthh = 360;
                    int heightt = 480;
                    if (videoWidth != 0 && videoHeight != 0) {
                        widthh = videoWidth;
                        heightt = videoHeight;
                    }
                    if (listener != null)
                        listener.updateSizeVideo(widthh, heightt);
                }
            });
            mp1.prepareAsync();
        } catch (Exception e) {
            if (listener != null)
                listener.onError();
        }
    }

    /**
     * Same download-to-temp-file path as setDataSourceAudio, but it configures mp1.
     */
    private void setDataSourceVideo(String path) throws IOException {
        if (URLUtil.isNetworkUrl(path)) {
            URL url = new URL(path);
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
            mp1.setDataSource(tempPath);

            try {
                stream.close();
            } catch (IOException ex) {
            }

        } else {
            mp1.setDataSource(path);
        }
    }

    /**
     * Pausing also cancels the video position loop; playMp4 posts it again.
     */
    public void pauseMp4() {
        try {
            if (mp1 != null && mp1.isPlaying()) {
                mp1.pause();
            }
            synchVocalAndMusicHandler.removeCallbacks(synchMp4Runnable);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Release in finally runs even if stop() throws; mp1 stays null until playVideoMp4 is called.
     */
    public void stopMp4() {
        try {
            if (mp1 != null) {
                mp1.stop();
                mp1.reset();
            }
        } catch (IllegalStateException e) {
        } finally {
            if (mp1 != null) {
                mp1.release();
                mp1 = null;
            }
        }
    }

    /**
     * Setting isStart here lets the next completion call onComplete again.
     */
    public void playMp4() {
        try {
            if (mp1 != null && !mp1.isPlaying()) {
                isStart = true;
                mp1.start();
                synchVocalAndMusicHandler.postDelayed(synchMp4Runnable, 100);
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * On API 26 and later, SEEK_CLOSEST lands on the requested frame even when it is not a sync
     * frame; older devices use the plain seek. Seeks are ignored unless mp1 is playing.
     */
    public void seekToMp4(int time) {
        if (mp1 != null && mp1.isPlaying()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mp1.seekTo(time, MediaPlayer.SEEK_CLOSEST);
            } else {
                mp1.seekTo(time);
            }
        }
    }

    /**
     * Sets both channel volumes to 0 on the current mp1 only; a player built by a later
     * playVideoMp4 starts at normal volume.
     */
    public void muteMp4() {
        if (mp1 != null)
            mp1.setVolume(0, 0);
    }

    public int getDurationMp4() {
        int duration = 0;
        try {
            if (mp1 != null && mp1.isPlaying()) {
                duration = mp1.getDuration();
            }
        } catch (IllegalStateException e) {
        }
        return duration;
    }

    public int getCurrentPositionMp4() {
        int position = 0;
        try {
            if (mp1 != null && mp1.isPlaying()) {
                position = mp1.getCurrentPosition();
            }
        } catch (Exception e) {

        }
        return position;
    }

    public boolean isPlayingMp4() {
        boolean great = false;
        try {
            if (mp1 != null) {
                great = mp1.isPlaying();
            }
        } catch (Exception e) {

        }
        return great;
    }

    /**
     * Returns the values stored by setWH, not the player's size, so it is 0 by 0 until setWH is
     * called.
     */
    public Point getSizeVideo() {
        return new Point(widthME, heightME);
    }

    /**
     * Reports mp2 progress and re-posts itself every 100 ms; once mp2 is null or paused it returns
     * without re-posting, which ends the loop. An IllegalStateException skips the checks and
     * re-posts anyway.
     */
    Runnable synchVocalAndMusicRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (listener != null && mp2 != null && mp2.isPlaying()) {
                    listener.videoPositon(mp2.getDuration(), mp2.getCurrentPosition());
                }
                if (mp2 == null || !mp2.isPlaying()) {
                    synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
                    return;
                }
            } catch (IllegalStateException e) {

            }
            synchVocalAndMusicHandler.postDelayed(this, 100);
        }
    };
    /**
     * The same 100 ms loop for mp1, but without a catch, so a player state error would propagate
     * on the Handler's thread.
     */
    Runnable synchMp4Runnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null && mp1 != null && mp1.isPlaying()) {
                listener.videoPositon(mp1.getDuration(), mp1.getCurrentPosition());
            }
            if (mp1 == null || !mp1.isPlaying()) {
                synchVocalAndMusicHandler.removeCallbacks(synchMp4Runnable);
                return;
            }
            synchVocalAndMusicHandler.postDelayed(this, 100);
        }
    };

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    public boolean getReplay() {
        return replay;
    }

}

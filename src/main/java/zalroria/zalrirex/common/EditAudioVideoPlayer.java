/*
 * Wraps one MediaPlayer that plays a video link into a SurfaceView it owns, acting as that view's
 * SurfaceHolder.Callback. playVideoMp4 discards any previous player, builds a new one and prepares
 * it asynchronously; once prepared, it starts playback, hooks up the surface and reports start and
 * video size to the registered OnlineListener. The surface callbacks attach or detach the display
 * as the surface comes and goes, and resize the view to portrait 9:16. The pause, play, seek, mute
 * and query methods act on the current player and do nothing, or return 0 or false, once stopMp4
 * has released it.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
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

public class EditAudioVideoPlayer implements SurfaceHolder.Callback {

    /**
     * Replaced by each playVideoMp4 call and set to null by stopMp4, so every method checks it for
     * null first.
     */
    private MediaPlayer mp1;
    public SurfaceView surfaceView;
    public Context context;
    /**
     * Set to "ONPLAY" when a surface is created and to "ONSTOP" when the surface is destroyed or
     * playback completes.
     */
    String statusDo = "ONPLAY";
    public int limit = 1000;
    public int widthME = 0;
    public int heightME = 0;
    /**
     * Set when playback starts and cleared on completion, so onComplete fires once per start.
     */
    boolean isStart = false;
    public boolean isAddSurface = false;

    public EditAudioVideoPlayer(Context context) {
        mp1 = new MediaPlayer();
        this.context = context;
        if (null == surfaceView) {
            surfaceView = new SurfaceView(context);
        }
    }


    private OnlineListener listener;

    public void setCustomObjectListener(OnlineListener listener){
        this.listener = listener;
    }

    /**
     * Both values zero fall back to 320x240; if only one is zero, both are kept as given.
     * getSizeVideo returns these values.
     */
    public void setWH(int mW, int mH){
        if (mW ==0 && mH ==0) {
            widthME = 320;
            heightME = 240;
        } else {
            this.widthME = mW;
            this.heightME = mH;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mp1 != null) {
            mp1.setDisplay(holder);
            statusDo = "ONPLAY";
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The recording's size is used only as a guard: nothing is resized until the shared player
        // has a current recording with non-zero dimensions.
        Recording currentRecording = MainActivity.zalrirexPlayer.currentRecording;
        if (null == currentRecording) return;

        if (currentRecording.heighVideo == 0 || currentRecording.widthVideo == 0 || width == 0 || height == 0){
            return;
        }
        // Portrait 9:16 surface based on the given width
        int newHeight = width * 16/9;

        holder.setFixedSize(width, newHeight);
        if (width != 0 && newHeight != 0){
            surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(width,newHeight));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("REAL", "W : " + "surfaceDestroyed" + " H : " );
        statusDo = "ONSTOP";
        if (mp1 != null) {
            // Detaching the display keeps the player from drawing into a surface that no longer
            // exists; surfaceCreated attaches the new one.
            mp1.setDisplay(null);
        }
    }

    public String getStatusDo() {
        return statusDo;
    }

    public void setStatusDo(String statusDo) {
        this.statusDo = statusDo;
    }

    public void playVideoMp4(final String link) {
        if (link == null){
            if (listener != null) listener.onError();
            return;
        }
        try {
            // The old player is reset and released before a new one is made, so at most one native
            // player is held.
            if (null != mp1) {
                mp1.reset();
                mp1.release();
                mp1 = null;
            }
            mp1 = new MediaPlayer();
            mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    statusDo = "ONSTOP";
                    // With no listener set, completion does nothing, not even the replay restart.
                    if (listener != null && isStart){
                        isStart = false;
                        listener.onComplete();
                        if (replay){
                            // Replay restarts the same prepared player and mutes it.
                            mp1.start();
                            isStart = true;
                            muteMp4();
                        }
                    }
                }
            });
            // Data-source failures report onError and stop here, before any prepared listener is
            // registered.
            try {
                mp1.setDataSource(link);
            } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                if (listener != null) listener.onError();
                return;
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                if (listener != null) listener.onError();
                return;
            }

            mp1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        int w = mp.getVideoWidth();
                        int h = mp.getVideoHeight();
                        Log.e("WHHHHH", "w" + w + " h" + h);
                        surfaceView.getHolder().addCallback(EditAudioVideoPlayer.this);
                        // If the surface is not ready yet, the display is attached later in
                        // surfaceCreated.
                        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                            mp.setDisplay(surfaceView.getHolder());
                        }
                        mp.start();
                        isStart = true;
                        if (listener != null) listener.onStart();
                        // A size of 0 means the media has no video size yet, so the listener gets
                        // 360x480 instead.
                        if (w == 0 || h == 0){
                            w = 360;
                            h= 480;
                        }
                        if (listener != null) listener.updateSizeVideo(w,h);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            });
            // Preparation runs in the background; onPrepared starts playback when it finishes.
            mp1.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError();
        }
    }

    /**
     * Network URLs are downloaded in full into a temp file in 128-byte chunks and played from that
     * file; other URLs are handed to the player unchanged.
     */
    private void setDataSourceVideo(String url) throws IOException {
        if(URLUtil.isNetworkUrl(url))
        {
            URL urll = new URL(url);
            URLConnection cn = urll.openConnection();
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
            }
            catch (IOException ex) {
            }
        }
        else
        {
            mp1.setDataSource(url);
        }

    }

    public void pauseMp4() {
        try {
            if (null != mp1 && mp1.isPlaying()) {
                mp1.pause();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * stop can throw in states such as idle; that is swallowed so reset and release still run and
     * the player is dropped.
     */
    public void stopMp4() {
        try {
            if (null != mp1) {
                try {
                    mp1.stop();
                } catch (IllegalStateException e) {
                }
                mp1.reset();
                mp1.release();
                mp1 = null;
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Resuming sets isStart, so the next completion reports onComplete again.
     */
    public void playMp4() {
        try {
            if (null!=mp1 && !mp1.isPlaying()) {
                isStart = true;
                mp1.start();
            }
        } catch (IllegalStateException e) {
        }

    }

    /**
     * Seeks only while playing. On API 26 and later, SEEK_CLOSEST lands on the exact position
     * rather than the default seek target.
     */
    public void seekToMp4(int i) {
        try {
            if (null!=mp1 && mp1.isPlaying()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mp1.seekTo(i, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mp1.seekTo(i);
                }

            }
        } catch (IllegalStateException e) {
        }

    }

    public void muteMp4() {
        if (null != mp1) {
            mp1.setVolume(0, 0);
        }

    }

    /**
     * Returns 0 when nothing is playing, including while paused.
     */
    public int getDurationMp4() {
        int mdC = 0;
        try {
            if (null != mp1 && mp1.isPlaying()) {
                mdC = mp1.getDuration();
            }
        } catch (IllegalStateException e) {
        }

        return mdC;
    }

    /**
     * Like getDurationMp4, it gives 0 unless the player is playing.
     */
    public int getCurrentPositionMp4() {
        int itC = 0;

        try {
            if (null != mp1 && mp1.isPlaying()) {
                itC = mp1.getCurrentPosition();
            }
        } catch (Exception e) {
        }

        return itC;
    }

    /**
     * Returns false when there is no player or when the query throws.
     */
    public boolean isPlayingMp4() {
        boolean p = false;
        try {
            if (null != mp1) {
                p = mp1.isPlaying();
            }
        } catch (Exception e) {
        }
        return p;
    }

    public Point getSizeVideo(){
        return new Point(widthME, heightME);
    }

    /**
     * playVideoMp4 calls onError for a null link or a failed setup, onStart and updateSizeVideo
     * once prepared, and onComplete when playback ends.
     */
    public interface OnlineListener {
        void videoPositon(int currentPos, int duration);
        void updateSizeVideo(int width, int height);
        void onStart();
        void onComplete();
        void onError();
    }


    public void setMaxHeight(int height){

    }

    /**
     * Read in the completion listener to decide whether to restart playback muted.
     */
    boolean replay;
    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    public boolean getReplay(){
        return replay;
    }
}

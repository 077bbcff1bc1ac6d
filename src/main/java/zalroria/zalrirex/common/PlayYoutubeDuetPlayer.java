/*
 * Wraps one MediaPlayer that plays a video from a URL or path onto a SurfaceView and reports
 * start, size, completion and errors through OnlineListener. playVideoMp4 discards any earlier
 * player, wires listeners and prepares asynchronously; once prepared it registers this object as
 * the surface callback, attaches the display and starts. The surface callbacks attach or detach
 * the display and set statusDo. The pause, seek and query methods tolerate a null or idle player,
 * and the queries return 0 unless it is playing.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Recording;

public class PlayYoutubeDuetPlayer implements SurfaceHolder.Callback {
    public Context context;
    private OnlineListener listener;
    private MediaPlayer mp1 = new MediaPlayer();
    String statusDo = "ONPLAY";
    public boolean isAddSurface;
    public SurfaceView surfaceView;
    public int limit = 1000;
    public int widthME = 0;
    public int heightME = 0;
    boolean replay;
    boolean isStart = false;

    public PlayYoutubeDuetPlayer(Context context) {
        this.context = context;
        if (surfaceView == null)
            surfaceView = new SurfaceView(context);
    }

    public void setCustomObjectListener(OnlineListener listener){
        this.listener = listener;
    }

    /**
     * Only both zero selects the 320x240 default; a single zero dimension is stored as given.
     */
    public void setWH(int w, int h) {
        if (w == 0 && h == 0) {
            widthME = 320;
            heightME = 240;
            return;
        }
        this.widthME = w;
        this.heightME = h;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mp1 != null) {
            mp1.setDisplay(holder);
            statusDo = "ONPLAY";
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Needs the app-wide player's current recording with nonzero stored video sizes; otherwise
        // the surface keeps its current size.
        Recording recording = MainActivity.zalrirexPlayer.currentRecording;
        if (recording == null)
            return;
        if (recording.heighVideo == 0 || recording.widthVideo == 0 || w == 0 || h == 0) {
            return;
        }
        // The incoming height is discarded and derived from the width at 16:9 portrait, e.g. w 720
        // gives h 1280.
        h = (w * 16) / 9;
        holder.setFixedSize(w, h);
        if (w != 0 && h != 0)
            surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("REAL", "W : " + "surfaceDestroyed" + " H : " + "");
        // The player stays alive; only its display is detached, and surfaceCreated attaches the
        // next surface.
        statusDo = "ONSTOP";

        if (mp1 != null) {
            mp1.setDisplay(null);
        }
    }

    public String getStatusDo() {
        return statusDo;
    }

    public void setStatusDo(String statusDo) {
        this.statusDo = statusDo;
    }


    public void playVideoMp4(String urlVideo) {
        // A null URL reports an error and leaves any current player untouched.
        if(urlVideo==null) {
            if(listener!=null)
                listener.onError();
            return;
        }

        try {
            // Each call starts from a fresh player, so listeners and state from the previous video
            // never carry over.
            if (mp1 != null) {
                mp1.reset();
                mp1.release();
                mp1 = null;
            }
            mp1 = new MediaPlayer();
            mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mp1.setOnCompletionListener(mediaPlayer -> {
                        statusDo = "ONSTOP";
                        // isStart gates the report so onComplete fires once per start; with replay
                        // the video restarts muted and the gate is set again.
                        if (listener != null && isStart) {
                            isStart = false;
                            listener.onComplete();
                            if (replay) {
                                mp1.start();
                                isStart = true;
                                muteMp4();
                            }
                        }
                    }
            );

            mp1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (listener != null)
                        listener.onError();
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // reports onComplete only if playback had started.
                    return false;
                }
            });

            try {
                mp1.setDataSource(urlVideo);
            } catch (Exception e) {
                // The failure is reported, but execution still continues to prepareAsync below.
                if(listener != null)
                    listener.onError();
            }
            mp1.setOnPreparedListener(mediaPlayer -> {
                        int mVideoWidth = mediaPlayer.getVideoWidth();
                        int mVideoHeight = mediaPlayer.getVideoHeight();
                        Log.e("WHHHHH", "w" + mVideoWidth + " h" + mVideoHeight);
                        surfaceView.getHolder().addCallback(this);
                        // surfaceCreated does not fire again for a surface that already exists.
                        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid())
                            mp1.setDisplay(surfaceView.getHolder());

                        mp1.start();
                        isStart = true;
                        if(listener != null)
                            listener.onStart();

                        // A zero size, as for a stream with no video track, is reported as
                        // 360x480.
                        if (mVideoWidth == 0 || mVideoHeight == 0) {
                            mVideoWidth = 360;
                            mVideoHeight = 480;
                        }

                        if(listener != null)
                            listener.updateSizeVideo(mVideoWidth, mVideoHeight);
                    }
            );

            // Returns at once; the prepared listener does the start, and any exception thrown
            // synchronously in this block is swallowed.
            mp1.prepareAsync();
        } catch (Exception e) {

        }
    }

    private void setDataSourceVideo(String path) throws IOException {
        // A network path is downloaded whole in 128-byte reads into a temporary file and the
        // player reads that copy; other paths go to the player directly.
        if (URLUtil.isNetworkUrl(path)) {     //check is an network file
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


    public void pauseMp4() {
        try {
            if (mp1 != null && mp1.isPlaying())
                mp1.pause();
        } catch (IllegalStateException e) {

        }
    }


    public void stopMp4() {
        try {
            if (mp1 != null) {
                // stop has its own try so reset and release still run when the player's state
                // rejects stop; afterwards mp1 is null and the other calls do nothing until
                // playVideoMp4.
                try {
                    mp1.stop();
                } catch (IllegalStateException e) {
                }
                mp1.reset();
                mp1.release();
                mp1 = null;
            }
        } catch (Exception e) {
        }
    }

    public void playMp4() {
        try {

            if (mp1 != null && !mp1.isPlaying()) {
                // Setting isStart makes the next completion of this run get reported.
                isStart = true;
                mp1.start();
            }
        } catch (Exception e) {
            Log.e("ssss", String.valueOf(e.getMessage()));
        }
    }

    public void seekToMp4(int msec) {
        // Seeks only while playing; on API 26 and later SEEK_CLOSEST targets the exact time rather
        // than a nearby key frame.
        if (mp1 != null && mp1.isPlaying()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mp1.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
            } else {
                mp1.seekTo(msec);
            }
        }
    }

    public void muteMp4() {
        if (mp1 != null) {
            // Nothing in this class restores the volume.
            mp1.setVolume(0, 0);
        }

    }

    public int getDurationMp4() {
        int l = 0;
        try {
            // Returns 0 while paused as well as when stopped.
            if (mp1 != null && mp1.isPlaying()) {
                l = mp1.getDuration();
            }
        } catch (IllegalStateException e) {

        }
        return l;
    }


    public int getCurrentPositionMp4() {
        int l = 0;
        try {
            if (mp1 != null && mp1.isPlaying())
                l = mp1.getCurrentPosition();
        } catch (Exception e) {
        }

        return l;
    }

    public boolean isPlayingMp4() {
        boolean playing = false;
        try {
            if (mp1 != null)
                playing = mp1.isPlaying();
        } catch (Exception e) {
        }
        return playing;
    }

    /**
     * videoPositon is not invoked by this class; the others come from the player callbacks above.
     */
    public interface OnlineListener {
        void videoPositon(int max, int pos);

        void onError();

        void onComplete();

        void onStart();

        void updateSizeVideo(int widthME, int heightME);
    }

    public void setMaxHeight(int height) {
    }

    /**
     * Returns the sizes from setWH, or 0 by 0 if it was never called.
     */
    public Point getSizeVideo() {
        return new Point(widthME, heightME);
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    public boolean getReplay() {
        return this.replay;
    }
}

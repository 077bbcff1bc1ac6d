/*
 * Wraps one ExoPlayer instance that plays a duet, mix, stream or plain URL video in a
 * StyledPlayerView and reports progress to a MixVideoListener. Each prepare method releases any
 * previous player, builds and starts a new one, and registers a state listener. When playback
 * becomes ready, the listener stores the mixer's effect values, sets the player volume from the
 * beat volume and starts 100 ms polling loops that push position and volume to the listener; when
 * playback ends, it cancels those loops. The isStream flag, the stored effect values and the two
 * handlers are shared by every prepare path, and the public setters take effect only after a
 * prepare call has created a player.
 */
package app.player.exo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import stream.client.model.AudioEffect;
import stream.client.model.MixerSettings;

import java.util.List;

public class ExoVideoPlayer {

    /**
     * The single active player. Every prepare method releases it before replacing it, and most
     * public methods do nothing or return a fallback value while it is null.
     */
    private SimpleExoPlayer player;
    /**
     * Carries the user agent built in the constructor. The duet, mix and stream players read media
     * through it, while prepareUrl uses the builder's default media source factory instead.
     */
    public DataSource.Factory dataSourceFactory;
    /**
     * The ready callbacks read this when the event fires, not when the listener was added. Only
     * prepareStreamVideo sets it to true, and that keeps the position loop from starting.
     */
    public boolean isStream;
    public Context context;
    private MixVideoListener mixVideoListener;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * object. Both polling runnables therefore run on that thread, and this object must be created
     * on a thread that has a Looper.
     */
    private Handler sync2PlayerHandler = new Handler();
    private Handler syncRealVolumeHandler = new Handler();

    public ExoVideoPlayer(Context context, String userAgent) {
        this.context = context;
        // The user agent is computed once here and stays fixed for the lifetime of this object.
        this.dataSourceFactory = new DefaultDataSourceFactory(context, getUserAgent(context, userAgent));
    }

    /**
     * Builds a string of the form name/versionName (Linux;Android release) ExoPlayerLib/2.14.0. It
     * uses "?" as the version when the package manager cannot find this app's own package.
     */
    public String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")" + " ExoPlayerLib/2.14.0";
    }

    /**
     * Loads videoLink through dataSourceFactory, attaches the player to the view with the view's
     * default controller and starts playback once buffered. The mixer settings are applied later,
     * in the ready callback.
     */
    public void prepareDuetVideo(String audioLink, String videoLink, final MixerSettings mixerSettings, int skipBegin, String duetName, int duetId, StyledPlayerView exoPlayerView) {
        if (player != null)
            player.release();
        isStream = false;
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        builder.setMediaSourceFactory(new ProgressiveMediaSource.Factory(dataSourceFactory));
        player = builder.build();
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoLink)));
        player.prepare();
        exoPlayerView.setPlayer(player);
        player.setPlayWhenReady(true);

        // Every transition to READY reruns this block, including those after rebuffering or a
        // seek. The effect values and the volume are therefore reapplied from mixerSettings each
        // time.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case 2: // buffering
                        break;
                    case 3: // ready
                        try {
                            // If several entries are named KARAOKE, each one overwrites the values
                            // of the last, so the final entry in the map's iteration order wins.
                            boolean hasKarakoe = false;
                            for (String key : mixerSettings.effects.keySet()) {
                                AudioEffect audioEffect = mixerSettings.effects.get(key);
                                if (audioEffect.name.compareTo("KARAOKE") == 0) {
                                    hasKarakoe = true;

                                    // Integer.parseInt throws NumberFormatException for a missing
                                    // or non-numeric parameter. The catch below then skips
                                    // starting the loops and the onPlay call, while any values
                                    // already applied stay set.
                                    applyEcho(Integer.parseInt(audioEffect.parameters.get("ECHO")));
                                    applyBass(Integer.parseInt(audioEffect.parameters.get("BASS")));
                                    applyTreble(Integer.parseInt(audioEffect.parameters.get("TREBLE")));
                                    applyBeatVolume(mixerSettings.beatVolume);
                                    applyVocalVolume(mixerSettings.vocalVolume);

                                }

                            }
                            // Without a KARAOKE effect the fixed defaults apply. For example, a
                            // beat volume of 80 sets the player volume to 0.8.
                            if (hasKarakoe == false) {
                                applyEcho(50);
                                applyBass(50);
                                applyTreble(50);
                                applyBeatVolume(80);
                                applyVocalVolume(80);

                            }

                            // Removing before posting keeps only one instance of each loop alive
                            // when READY fires repeatedly. Without it, each ready event would add
                            // another 100 ms loop.
                            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                            if (isStream == false)
                                sync2PlayerHandler.post(sync2PlayerRunnable);
                            syncRealVolumeHandler.post(syncRealVolumeRunnable);
                            if (mixVideoListener != null)
                                mixVideoListener.onPlay();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4: // ended
                        if (mixVideoListener != null)
                            mixVideoListener.onComplete();
                        // After onComplete the loops are cancelled, so the listener gets no more
                        // position or volume updates unless the player becomes ready again.
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                        syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                        break;
                }
            }
        });
    }

    /**
     * Plays a plain URL muted and with no on-screen controls, using the builder's default media
     * source factory. The stored mixer values and realVolume are left as they were.
     */
    public void prepareUrl(String link, StyledPlayerView exoPlayerView) {
        if (player != null)
            player.release();
        Log.d("exoPlayer", "urlVideo " + link);
        isStream = false;

        player = new SimpleExoPlayer.Builder(context).build();
        player.setMediaItem(MediaItem.fromUri(Uri.parse(link)));
        player.prepare();
        exoPlayerView.setPlayer(player);
        exoPlayerView.setUseController(false);
        player.setPlayWhenReady(true);
        // This mutes the player itself. getRealVolume still returns the stored realVolume, not
        // this zero.
        player.setVolume(0f);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Log.d("exoPlayer", "onPlaybackStateChanged " + state);

                switch (state) {
                    case 1: // idle
                        Log.d("exoPlayer", "onPlaybackStateChanged STATE_IDLE");

                        break;
                    case 2: // buffering
                        Log.d("exoPlayer", "onPlaybackStateChanged STATE_BUFFERING");

                        break;
                    case 3: // ready

                        Log.d("exoPlayer", "onPlaybackStateChanged STATE_READY");

                        // Only the position loop starts on this path; the volume loop is not
                        // posted here.
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                        sync2PlayerHandler.post(sync2PlayerRunnable);
                        if (mixVideoListener != null)
                            mixVideoListener.onPlay();
                        break;
                    case 4: // ended
                        Log.d("exoPlayer", "onPlaybackStateChanged STATE_ENDED");

                        if (mixVideoListener != null)
                            mixVideoListener.onComplete();
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                        syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                        break;
                }
            }

            // Errors are only logged; mixVideoListener is not notified from this callback.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // A null message is rendered as "null" by the string concatenation.
                Log.d("exoPlayer", "error " + error.getMessage());
            }
        });

    }

    /**
     * Loads the URI passed as key through dataSourceFactory with the controller hidden. Its ready
     * and ended handling matches prepareDuetVideo's.
     */
    public void prepareMixVideo(String key, String link, final MixerSettings setting, int skipBegin, String duetName, int duetId, StyledPlayerView exoPlayerView) {
        if (player != null)
            player.release();
        isStream = false;
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        builder.setMediaSourceFactory(new ProgressiveMediaSource.Factory(dataSourceFactory));
        player = builder.build();
        player.setMediaItem(MediaItem.fromUri(Uri.parse(key)));
        player.prepare();
        exoPlayerView.setPlayer(player);
        exoPlayerView.setUseController(false);
        player.setPlayWhenReady(true);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case 2: // buffering
                        break;
                    case 3: // ready
                        try {
                            boolean hasKarakoe = false;
                            // Inside this loop, key is each effect's map key. It shadows the
                            // method's key parameter within the anonymous listener.
                            for (String key : setting.effects.keySet()) {
                                AudioEffect audioEffect = setting.effects.get(key);
                                if (audioEffect.name.compareTo("KARAOKE") == 0) {
                                    hasKarakoe = true;

                                    applyEcho(Integer.parseInt(audioEffect.parameters.get("ECHO")));
                                    applyBass(Integer.parseInt(audioEffect.parameters.get("BASS")));
                                    applyTreble(Integer.parseInt(audioEffect.parameters.get("TREBLE")));
                                    applyBeatVolume(setting.beatVolume);
                                    applyVocalVolume(setting.vocalVolume);

                                }

                            }
                            if (hasKarakoe == false) {
                                applyEcho(50);
                                applyBass(50);
                                applyTreble(50);
                                applyBeatVolume(80);
                                applyVocalVolume(80);

                            }

                            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                            if (isStream == false)
                                sync2PlayerHandler.post(sync2PlayerRunnable);
                            syncRealVolumeHandler.post(syncRealVolumeRunnable);
                            if (mixVideoListener != null)
                                mixVideoListener.onPlay();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4: // ended
                        if (mixVideoListener != null)
                            mixVideoListener.onComplete();
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                        syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                        break;
                }
            }
        });
    }

    /**
     * Sets isStream so the shared ready logic skips the position loop; only the volume loop runs
     * for streams.
     */
    public void prepareStreamVideo(String key, final MixerSettings setting, int skipBegin, String duetName, StyledPlayerView exoPlayerView) {
        if (player != null)
            player.release();
        isStream = true;
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        builder.setMediaSourceFactory(new ProgressiveMediaSource.Factory(dataSourceFactory));
        player = builder.build();
        player.setMediaItem(MediaItem.fromUri(Uri.parse(key)));
        player.prepare();
        exoPlayerView.setPlayer(player);
        player.setPlayWhenReady(true);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case 2: // buffering
                        break;
                    case 3: // ready

                        try {
                            boolean hasKarakoe = false;
                            for (String key : setting.effects.keySet()) {
                                AudioEffect audioEffect = setting.effects.get(key);
                                if (audioEffect.name.compareTo("KARAOKE") == 0) {
                                    hasKarakoe = true;

                                    applyEcho(Integer.parseInt(audioEffect.parameters.get("ECHO")));
                                    applyBass(Integer.parseInt(audioEffect.parameters.get("BASS")));
                                    applyTreble(Integer.parseInt(audioEffect.parameters.get("TREBLE")));
                                    applyBeatVolume(setting.beatVolume);
                                    applyVocalVolume(setting.vocalVolume);

                                }

                            }
                            if (hasKarakoe == false) {
                                applyEcho(50);
                                applyBass(50);
                                applyTreble(50);
                                applyBeatVolume(80);
                                applyVocalVolume(80);

                            }

                            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                            if (isStream == false)
                                sync2PlayerHandler.post(sync2PlayerRunnable);
                            syncRealVolumeHandler.post(syncRealVolumeRunnable);
                            if (mixVideoListener != null)
                                mixVideoListener.onPlay();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4: // ended
                        if (mixVideoListener != null)
                            mixVideoListener.onComplete();
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                        syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                        break;
                }
            }
        });
    }

    /**
     * Only sets play-when-ready and leaves the polling loops alone. pause leaves them running, and
     * loops cancelled by stop start again only on the next READY transition.
     */
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Restarts from the beginning by seeking to 0. Play-when-ready is unchanged, so a paused
     * player stays paused at the start.
     */
    public void resume() {
        if (player != null) {
            player.seekTo(0);
        }
    }

    public void pause() {
        if (player != null)
            player.setPlayWhenReady(false);
    }

    /**
     * Stops the player and cancels both loops, so the listener receives no further updates until a
     * READY transition posts them again.
     */
    public void stop() {
        if (player != null) {
            player.stop();
            player.setPlayWhenReady(false);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);

        }
    }

    /**
     * Returns true only in the ENDED state. An idle player, such as one after stop, returns false.
     */
    public boolean isStop() {
        // 4 = ended
        if (player != null && player.getPlaybackState() == Player.STATE_ENDED)
            return true;

        return false;
    }

    /**
     * Delegates to ExoPlayer's isPlaying, which is true only while playback is actually advancing.
     * It is false while buffering, even with play-when-ready set.
     */
    public boolean isPlaying() {
        if (player != null)
            return player.isPlaying();
        else
            return false;
    }

    /**
     * Every 100 ms, sends the duration and position in milliseconds to the listener. When the
     * listener is null, the loop cancels itself and stays stopped until the next READY post.
     */
    private Runnable sync2PlayerRunnable = new Runnable() {
        @Override
        public void run() {

            if (mixVideoListener != null) {
                try {
                    mixVideoListener.updatePosition(ExoVideoPlayer.this.getDuration(), ExoVideoPlayer.this.getCurrentPosition());
                } catch (IllegalStateException e1) {
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                }
                sync2PlayerHandler.postDelayed(this, 100);
            } else
                sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
        }
    };

    /**
     * Reports the stored beat volume on the same 100 ms cadence. With a beat volume of 80, the
     * listener receives 0.8 on each tick.
     */
    private Runnable syncRealVolumeRunnable = new Runnable() {
        @Override
        public void run() {

            if (mixVideoListener != null) {

                mixVideoListener.updateRealVolume(ExoVideoPlayer.this.getRealVolume());
                syncRealVolumeHandler.postDelayed(this, 100);

            } else
                syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
        }
    };

    /**
     * Returns the value last stored by applyBeatVolume, or 1 when there is no player. The player's
     * actual volume can differ, as it does after prepareUrl mutes it.
     */
    public float getRealVolume() {
        if (player != null)
            return realVolume;
        else return 1;
    }

    /**
     * Narrows the long millisecond position to int, which holds positions up to about 24 days of
     * media.
     */
    public int getCurrentPosition() {
        if (player != null)
            return (int) player.getCurrentPosition();
        else
            return 0;
    }

    public int getCurrentPositionPCM() {
        // Scales milliseconds by 44100 × 4 / 1000 in long arithmetic before the int cast. For
        // example, 1000 ms gives 176,400 and 2500 ms gives 441,000. Positions past about 12,174
        // seconds wrap when cast.
        if (player != null)
            return (int) (player.getCurrentPosition() * 44100L * 4 / 1000);
        else
            return 0;
    }

    /**
     * While the duration is unknown, ExoPlayer reports C.TIME_UNSET. The int cast keeps only that
     * value's low 32 bits, which gives 1.
     */
    public int getDuration() {
        if (player != null)
            return (int) player.getDuration();
        else
            return 0;
    }

    /**
     * Seeks when the duration is unknown or mSec is strictly below player.N0(). An equal or
     * larger target, or no player, is ignored without any signal to the caller.
     */
    public void seekTo(long mSec) {

        // With a 60000 ms duration, seekTo(59999) seeks and seekTo(60000) does nothing.
        if (player != null && (player.getDuration() == C.TIME_UNSET || player.getDuration() > mSec))
            player.seekTo(mSec);
    }

    public void seekToPCM(final int skip) {

    }

    /**
     * Like the other public setters below, this drops the value while no player exists. The next
     * ready callback then overwrites it from the mixer settings anyway.
     */
    public void setBass(int bass) {
        if (player != null)
            applyBass(bass);
    }

    public void setMixVideoListener(MixVideoListener mixVideoListener) {
        this.mixVideoListener = mixVideoListener;
    }

    /**
     * The beat volume is the only setting here that changes the sound: 50 sets the player volume
     * to 0.5.
     */
    public void setBeatVolume(int beatVolume) {
        if (player != null)
            applyBeatVolume(beatVolume);
    }

    public void setDelay(int delay) {
        if (player != null)
            applyDelay(delay);
    }

    public void setEcho(int echo) {
        if (player != null)
            applyEcho(echo);
    }

    public void setTreble(int treble) {
        if (player != null)
            applyTreble(treble);
    }

    public void setVocalVolume(int vocalVolume) {
        if (player != null)
            applyVocalVolume(vocalVolume);
    }

    /*
     * The player fork that this class was written for mixes the duet or vocal track into the video's
     * sound and applies echo, bass, treble, delay and the two volumes itself. The served ExoPlayer has
     * no such engine: the values are kept here, the beat volume sets the player's volume, and the
     * level meter reads that volume.
     */
    private int echo, bass, treble, vocalVolume, delay;
    /**
     * Starts at 1 and survives across prepare calls until applyBeatVolume changes it.
     */
    private float realVolume = 1f;

    /**
     * This applier, like those for bass, treble, vocal volume and delay, only stores its value in
     * a field.
     */
    private void applyEcho(int value) {
        echo = value;
    }

    private void applyBass(int value) {
        bass = value;
    }

    private void applyTreble(int value) {
        treble = value;
    }

    private void applyVocalVolume(int value) {
        vocalVolume = value;
    }

    private void applyDelay(int value) {
        delay = value;
    }

    private void applyBeatVolume(int value) {
        // Divides by 100 before storing: 80 becomes 0.8, and 0 mutes the player. The value is
        // stored even when there is no player, though the public setter already returns early in
        // that case.
        realVolume = value / 100f;
        if (player != null) player.setVolume(realVolume);
    }
}

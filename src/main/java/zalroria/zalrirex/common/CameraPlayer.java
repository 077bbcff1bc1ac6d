/*
 * Plays a recording's local video through a SimpleExoPlayer that is built with extra audio inputs
 * (song or duet file, vocal URL, delay, pitch shift), and reports progress to an OnlineListener.
 * Each of play, playDuet and playStream releases the previous player, builds a new one with this
 * object as its listener, prepares an extractor source for localVideoUrl and starts playback. On
 * READY, onPlayerStateChanged applies karaoke effect values from MainActivity.zalrirexPlayer's
 * current recording, or defaults. It then starts two Handler polling loops: position every 500 ms
 * (not for streams) and real volume every 100 ms. ENDED and stop() cancel both loops, and statusDo
 * records "ONPLAY" or "ONSTOP" for isPlaying.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayerofikara.DefaultRenderersFactory;
import com.google.android.exoplayerofikara.ExoPlaybackException;
import com.google.android.exoplayerofikara.ExoPlayer;
import com.google.android.exoplayerofikara.ExoPlayerFactory;
import com.google.android.exoplayerofikara.PlaybackParameters;
import com.google.android.exoplayerofikara.SimpleExoPlayer;
import com.google.android.exoplayerofikara.Timeline;
import com.google.android.exoplayerofikara.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayerofikara.source.ExtractorMediaSource;
import com.google.android.exoplayerofikara.source.MediaSource;
import com.google.android.exoplayerofikara.source.TrackGroupArray;
import com.google.android.exoplayerofikara.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayerofikara.trackselection.DefaultTrackSelector;
import com.google.android.exoplayerofikara.trackselection.TrackSelection;
import com.google.android.exoplayerofikara.trackselection.TrackSelectionArray;
import com.google.android.exoplayerofikara.ui.PlaybackControlView;
import com.google.android.exoplayerofikara.ui.SimpleExoPlayerView;
import com.google.android.exoplayerofikara.upstream.DataSource;
import com.google.android.exoplayerofikara.upstream.DefaultBandwidthMeter;

import java.util.Set;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.Recording;

public class CameraPlayer implements ExoPlayer.EventListener, PlaybackControlView.VisibilityListener {
    /**
     * Must be a BaseActivity whose application is a MyApplication, because buildDataSourceFactory
     * casts it to both.
     */
    Context context;
    /**
     * Becomes "ONPLAY" after any play call and "ONSTOP" after stop, pause or the end of playback;
     * isPlaying reads this field, not the player.
     */
    String statusDo = "ONSTOP";
    /**
     * Each play method sets it, and only playStream sets it true, which keeps the 500 ms position
     * loop from starting on READY.
     */
    boolean isStream;

    public CameraPlayer(Context context) {
        this.context = context;
        // The meter is created before buildDataSourceFactory(true) runs because that call passes
        // BANDWIDTH_METER on; in the other order the data source would receive null.
        BANDWIDTH_METER = new DefaultBandwidthMeter();
        mediaDataSourceFactory = buildDataSourceFactory(true);
        adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
    }

    /**
     * Receives start, completion, position and volume reports. While it is null, both polling
     * loops stop themselves at their next tick, so clearing it also ends them.
     */
    private OnlineListener updateSeekbarListener;

    public void setUpdateSeekbarListener(OnlineListener onlineListener) {
        this.updateSeekbarListener = onlineListener;
    }

    private SimpleExoPlayer player;
    private DataSource.Factory mediaDataSourceFactory;
    DefaultBandwidthMeter BANDWIDTH_METER;
    TrackSelection.Factory adaptiveTrackSelectionFactory;

    /**
     * Empty callbacks like this one only satisfy the two listener interfaces; of the player
     * events, only state changes are acted on.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Ending playback resets the status, tells the listener and cancels both polling loops;
        // the switch below does nothing more for ENDED.
        if (playbackState == com.google.android.exoplayerofikara.ExoPlayer.STATE_ENDED) {
            statusDo = "ONSTOP";
            if (updateSeekbarListener != null)
                updateSeekbarListener.onCompleteOnline();
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
        }
        switch (playbackState) {
            case com.google.android.exoplayerofikara.ExoPlayer.STATE_BUFFERING:
                break;
            case com.google.android.exoplayerofikara.ExoPlayer.STATE_ENDED:
                break;
            case com.google.android.exoplayerofikara.ExoPlayer.STATE_IDLE:
                break;
            // READY can be reported more than once for one player, for example after buffering, so
            // each loop is removed before it is posted to keep a single copy running.
            case com.google.android.exoplayerofikara.ExoPlayer.STATE_READY:
                try {
                    // A null recording or effect map throws here and lands in the empty catch,
                    // which skips the loops and onStartOnline.
                    Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
                    boolean hasKaraoke = false;
                    for (String t : keys) {
                        NewEffect eff = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(t);
                        // Each KARAOKE effect overwrites the settings, so when there are several,
                        // the last one in key-set order wins. ECHO, BASS and TREBLE must be
                        // integer strings; a missing or non-numeric value throws
                        // NumberFormatException, and the rest of the block is skipped.
                        if (eff.name.compareTo("KARAOKE") == 0) {
                            hasKaraoke = true;
                            player.setEcho(Integer.parseInt(eff.parameters.get("ECHO")));
                            player.setBass(Integer.parseInt(eff.parameters.get("BASS")));
                            player.setTreble(Integer.parseInt(eff.parameters.get("TREBLE")));
                            player.setBeatVolume(MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume);
                            player.setVocalVolume(MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume);

                        }
                    }
                    // With no KARAOKE effect: 50 for echo, bass and treble, 80 for beat and vocal
                    // volume.
                    if (!hasKaraoke) {
                        player.setEcho(50);
                        player.setBass(50);
                        player.setTreble(50);
                        player.setBeatVolume(80);
                        player.setVocalVolume(80);
                    }
                    if (!isStream) {
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                        sync2PlayerHandler.post(sync2PlayerRunnable);
                    }
                    syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                    syncRealVolumeHandler.post(syncRealVolumeRunnable);
                    if (updateSeekbarListener != null) {
                        updateSeekbarListener.onStartOnline();
                    }
                } catch (Exception e) {

                }

                break;
            default:
                break;
        }
    }


    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((MyApplication) ((BaseActivity) context).getApplication())
                .buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    /**
     * The factory receives the song's local audio, the recording's delay, the vocal URL and the
     * song's pitch shift narrowed to int. Any earlier player is released first, so a CameraPlayer
     * holds at most one player.
     */
    public void play(Recording recording, SimpleExoPlayerView simpleExoPlayerView) {
        isStream = false;
        statusDo = "ONPLAY";

        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context, null, 0);
// Create the player
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        releasePreviousPlayer();
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, recording.song.localSongUrl, recording.delay, recording.vocalUrl, (int) recording.song.pitchShift);
        // Registering this object routes READY and ENDED to onPlayerStateChanged, which starts and
        // stops the polling loops.
        player.addListener(this);
// This is the MediaSource representing the media to be played.
        Uri[] uri = new Uri[]{Uri.parse(recording.localVideoUrl)};
        MediaSource[] mediaSources = new MediaSource[uri.length];
        for (int i = 0; i < mediaSources.length; i++) {
            mediaSources[i] = buildMediaSource(uri[i]);
        }
        MediaSource mediaSource = mediaSources[0];
// Prepare the player with the source.
        player.prepare(mediaSource, false, false);
        simpleExoPlayerView.setPlayer(player);
        // Effect settings are not set here; they are applied later, in the READY callback.
        player.setPlayWhenReady(true);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Follows the same flow as play, but the factory gets only the delay and the given vocalUrl,
     * with no song file or pitch shift.
     */
    public void playStream(Recording recording, String vocalUrl, SimpleExoPlayerView simpleExoPlayerView) {
        isStream = true;
        statusDo = "ONPLAY";
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context, null, 0);
// Create the player
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        releasePreviousPlayer();
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, recording.delay, vocalUrl);
        player.addListener(this);
// This is the MediaSource representing the media to be played.
        Uri[] uri = new Uri[]{Uri.parse(recording.localVideoUrl)};
        MediaSource[] mediaSources = new MediaSource[uri.length];
        for (int i = 0; i < mediaSources.length; i++) {
            mediaSources[i] = buildMediaSource(uri[i]);
        }
        MediaSource mediaSource = mediaSources[0];
// Prepare the player with the source.
        player.prepare(mediaSource, false, false);
        simpleExoPlayerView.setPlayer(player);
        player.setPlayWhenReady(true);
    }

    /**
     * Same as play except that the audio comes from the recording's duet song file.
     */
    public void playDuet(Recording recording, SimpleExoPlayerView simpleExoPlayerView) {
        isStream = false;
        statusDo = "ONPLAY";
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context, null, 0);
// Create the player
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        releasePreviousPlayer();
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, recording.localDuetSongUrl, recording.delay, recording.vocalUrl, (int) recording.song.pitchShift);
        player.addListener(this);
// This is the MediaSource representing the media to be played.
        Uri[] uri = new Uri[]{Uri.parse(recording.localVideoUrl)};
        MediaSource[] mediaSources = new MediaSource[uri.length];
        for (int i = 0; i < mediaSources.length; i++) {
            mediaSources[i] = buildMediaSource(uri[i]);
        }
        MediaSource mediaSource = mediaSources[0];
// Prepare the player with the source.
        player.prepare(mediaSource, false, false);
        simpleExoPlayerView.setPlayer(player);
        player.setPlayWhenReady(true);
    }

    /**
     * The listener is removed before release so the old player's events do not reach
     * onPlayerStateChanged. Nulling the field makes the delegating methods below treat the player
     * as absent.
     */
    private void releasePreviousPlayer() {
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
        }
    }

    /**
     * The null handler and listener mean the source reports no load events.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new ExtractorMediaSource(uri, mediaDataSourceFactory, new DefaultExtractorsFactory(), null, null);

    }

    /**
     * Pauses and cancels both loops but keeps the player, so play() can resume it; pause below
     * leaves the loops running.
     */
    public void stop() {
        statusDo = "ONSTOP";
        if (player != null) {
            player.setPlayWhenReady(false);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
        }
    }

    public void pause() {
        statusDo = "ONSTOP";
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void play() {
        statusDo = "ONPLAY";
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void seekTo(long positionInMs) {
        if (player != null) {
            player.seekTo(positionInMs);
        }
    }

    public void setBeatVolume(int volume) {
        if (player != null) {
            player.setBeatVolume(volume);
        }
    }

    public void setVocalVolume(int volume) {
        if (player != null) {
            player.setVocalVolume(volume);
        }
    }

    public void setEcho(int echo) {
        if (player != null) {
            player.setEcho(echo);
        }
    }

    public void setBass(int bass) {
        if (player != null) {
            player.setBass(bass);
        }
    }

    public void setTreble(int treble) {
        if (player != null) {
            player.setTreble(treble);
        }
    }

    public void setDelay(int delay) {
        if (player != null) {
            player.setDelay(delay);
        }
    }

    /**
     * Returns 0 without a player; the player's value is narrowed to int.
     */
    public int getCurrentPositionPCM() {
        if (player != null) {
            return (int) player.getCurrentPositionPCM();
        }
        return 0;
    }

    public float getRealVolume() {
        if (player != null) {
            return player.getRealVolume();
        }
        return 1f;
    }

    public void seekToPCM(int positionPCM) {
        if (player != null) {
            player.seekTo(positionPCM);
            player.seekToPCM(positionPCM);
        }
    }

    /**
     * These getters narrow the player's long to int and return 0 without a player; the position
     * loop passes them to the listener.
     */
    public int getCurrentPosition() {
        if (player != null) {
            return (int) player.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (player != null) {
            return (int) player.getDuration();
        }
        return 0;
    }

    @Override
    public void onPositionDiscontinuity() {

    }

    /**
     * Created with the object, so Handler() binds to the constructing thread's Looper. That thread
     * must have one, and both loops run on it.
     */
    private Handler sync2PlayerHandler = new Handler();
    /**
     * An IllegalStateException from the listener or the getters ends this loop without
     * rescheduling.
     */
    private Runnable sync2PlayerRunnable = new Runnable() {
        public void run() {
            if (updateSeekbarListener != null) {
                try {
                    updateSeekbarListener.videoPositonOnline(getDuration(), getCurrentPosition());
                } catch (IllegalStateException e) {
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    return;
                }
                sync2PlayerHandler.postDelayed(this, 500);
            } else {
                sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            }
        }
    };

    private Handler syncRealVolumeHandler = new Handler();
    /**
     * Reports getRealVolume, which is 1f once no player exists, until the listener becomes null.
     */
    private Runnable syncRealVolumeRunnable = new Runnable() {
        public void run() {
            if (updateSeekbarListener != null) {
                updateSeekbarListener.updateRealVolume(getRealVolume());
                syncRealVolumeHandler.postDelayed(this, 100);
            } else {
                syncRealVolumeHandler.removeCallbacks(this);
            }
        }
    };

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    public String getStatusDo() {
        return statusDo;
    }

    /**
     * Accepts any string; isPlaying is true only for exactly "ONPLAY".
     */
    public void setStatusDo(String statusDo) {
        this.statusDo = statusDo;
    }

    public boolean isPlaying() {
        if (getStatusDo().equals("ONPLAY")) {
            return true;
        }
        return false;
    }
}

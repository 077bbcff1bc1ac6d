package app.player.exo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import j.l.a.c.a3.u_2;
import j.l.a.c.b3.c0_2;
import j.l.a.c.b3.y_2;
import j.l.a.c.i2;
import j.l.a.c.k1;
import j.l.a.c.k2;
import j.l.a.c.l1;
import j.l.a.c.o2.p_2;
import j.l.a.c.o2.r_2;
import j.l.a.c.q2.c;
import j.l.a.c.t1;
import j.l.a.c.v1;
import j.l.a.c.v2.l0;
import j.l.a.c.v2.w0;
import j.l.a.c.w1;
import j.l.a.c.x1;
import j.l.a.c.x2.l_2;
import j.l.a.c.y0;
import j.l.a.c.z2.m_2;
import j.l.a.c.z2.t_2;
import stream.client.model.AudioEffect;
import stream.client.model.MixerSettings;

import java.util.List;

/**
 * Holds one player at a time in player. Each prepare method replaces it and registers its own
 * listener. Two polling loops, one for duration and position and one for getRealVolume, report to
 * mixVideoListener every 100 ms. They stop on the ended state, on stop(), or when the listener is
 * cleared.
 */
public class ExoVideoPlayer {

    private i2 player;
    public m_2.a dataSourceFactory;
    public boolean isStream;
    public Context context;
    private MixVideoListener mixVideoListener;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread. This object must
     * therefore be built on a thread that has one, normally the main thread, and both polling
     * loops run on that thread.
     */
    private Handler sync2PlayerHandler = new Handler();
    private Handler syncRealVolumeHandler = new Handler();


    public ExoVideoPlayer(Context context, String userAgent) {
        this.context = context;
        // Built once and shared by the duet, mix and stream players; prepareUrl does not use it.
        // The field is public, so replacing it affects only players prepared afterwards.
        this.dataSourceFactory = new t_2(context, getUserAgent(context, userAgent));
    }

    /**
     * Example: applicationName "App", versionName "1.2" and Android release "11" give "App/1.2
     * (Linux;Android 11) ExoPlayerLib/2.14.0". If the package lookup fails, the version part
     * becomes "?".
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
     * videoLink becomes the media item, while audioLink goes into the builder with skipBegin,
     * duetName and duetId. isStream is cleared so the ready handler starts the position loop.
     */
    public void prepareDuetVideo(String audioLink, String videoLink, final MixerSettings mixerSettings, int skipBegin, String duetName, int duetId, StyledPlayerView exoPlayerView) {
        isStream = false;
        i2.b builder = new i2.b(context);
        builder.C(true);
        builder.B(new l0.b(dataSourceFactory));
        player = builder.x(audioLink, skipBegin, duetName, duetId);
        player.b(k1.b(Uri.parse(videoLink)));
        player.g();
        exoPlayerView.setPlayer(player);
        player.t(true);

        player.M(new v1.e_2() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                w1.c(this, isLoading);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // 4 = ended
                if (state == 4) {
                    if (mixVideoListener != null)
                        mixVideoListener.onComplete();
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                }
                // State numbers follow the comments: 1 idle, 2 buffering, 3 ready, 4 ended.
                switch (state) {
                    case 2: // buffering
                        break;
                    case 3: // ready
                        // This runs on every transition into ready, including after buffering
                        // ends. Each time, it overwrites values set through setEcho, setBass,
                        // setTreble, setBeatVolume and setVocalVolume with the effect's values or
                        // the defaults below. setDelay is not touched here.
                        try {
                            boolean hasKarakoe = false;
                            // Only an effect whose name is exactly "KARAOKE" counts, compared
                            // case-sensitively. If more than one matches, the last one in the
                            // map's iteration order wins.
                            for (String key : mixerSettings.effects.keySet()) {
                                AudioEffect audioEffect = mixerSettings.effects.get(key);
                                if (audioEffect.name.compareTo("KARAOKE") == 0) {
                                    hasKarakoe = true;


                                    // ECHO, BASS and TREBLE must be decimal strings. A missing key
                                    // gives null, and a null or non-numeric value throws here. The
                                    // catch below then swallows it, so neither polling loop is
                                    // posted and onPlay is not sent for this ready event. Calls
                                    // made before the throw stay applied.
                                    player.a1(Integer.parseInt(audioEffect.parameters.get("ECHO")));
                                    player.X0(Integer.parseInt(audioEffect.parameters.get("BASS")));
                                    player.d1(Integer.parseInt(audioEffect.parameters.get("TREBLE")));
                                    player.Y0(mixerSettings.beatVolume);
                                    player.g1(mixerSettings.vocalVolume);


                                }


                            }
                            // Used when no KARAOKE effect exists, including an empty effects map.
                            // The calls that setEcho, setBass and setTreble use get 50, and the
                            // ones that setBeatVolume and setVocalVolume use get 80.
                            if (hasKarakoe == false) {
                                player.a1(50);
                                player.X0(50);
                                player.d1(50);
                                player.Y0(80);
                                player.g1(80);

                            }


                            // isStream is read when the ready event fires, not when this listener
                            // was registered. A later prepare call on this object therefore
                            // changes the outcome for any earlier listener still attached to its
                            // player.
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

            @Override
            public void onAvailableCommandsChanged(v1.b availableCommands) {
                w1.a(this, availableCommands);
            }


            @Override
            public void onEvents(v1 player, v1.d_2 events) {
                w1.b(this, player, events);
            }

            @Override
            public void onMediaItemTransition(k1 mediaItem, int reason) {
                w1.f(this, mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(l1 mediaMetadata) {
                w1.g(this, mediaMetadata);
            }

            @Override
            public void onPlaybackParametersChanged(t1 playbackParameters) {
                w1.i(this, playbackParameters);
            }

            @Override
            public void onTimelineChanged(k2 oldTimeline, int oldPeriodIndex) {
                w1.t(this, oldTimeline, oldPeriodIndex);
            }

            @Override
            @Deprecated
            public void onPositionDiscontinuity(int reason) {
                w1.n(this, reason);
            }

            @Override
            public void onPositionDiscontinuity(v1.f_2 oldPosition, v1.f_2 newPosition, int reason) {
                w1.o(this, oldPosition, newPosition, reason);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                w1.p(this, repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                w1.r(this, shuffleModeEnabled);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                w1.h(this, playWhenReady, reason);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                w1.k(this, playbackSuppressionReason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                w1.d(this, isPlaying);
            }


            @Override
            public void onPlayerError(y0 error) {
                w1.l(this, error);
            }

            @Override
            public void onTracksChanged(w0 trackGroups, l_2 trackSelections) {
                w1.v(this, trackGroups, trackSelections);
            }

            @Override
            public void onStaticMetadataChanged(List<j.l.a.c.u2.a> metadataList) {
                w1.s(this, metadataList);
            }

            @Override
            public void onCues(List<j.l.a.c.w2.b> cues) {
                x1.a(this, cues);
            }

            @Override
            public void onMetadata(j.l.a.c.u2.a metadata) {
                x1.b(this, metadata);
            }

            @Override
            @Deprecated
            public void onLoadingChanged(boolean isLoading) {
                w1.e(this, isLoading);
            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                w1.m(this, playWhenReady, playbackState);
            }

            @Override
            @Deprecated
            public void onTimelineChanged(k2 timeline, Object manifest, int reason) {
                w1.u(this, timeline, manifest, reason);
            }

            @Override
            @Deprecated
            public void onSeekProcessed() {
                w1.q(this);
            }

            @Override
            public void onVideoSizeChanged(c0_2 videoSize) {
                y_2.d(this, videoSize);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                y_2.b(this, width, height);
            }

            @Override
            public void onRenderedFirstFrame() {
                y_2.a(this);
            }

            @Override
            @Deprecated
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                y_2.c(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onVolumeChanged(float volume) {
                r_2.d(this, volume);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                r_2.c(this, skipSilenceEnabled);
            }

            public void onAudioSessionIdChanged(int audioSessionId) {
                r_2.b(this, audioSessionId);
            }

            public void onAudioAttributesChanged(p_2 audioAttributes) {
                r_2.a(this, audioAttributes);
            }
            @Override
            public void onDeviceInfoChanged(j.l.a.c.q2.b deviceInfo) {
                c.a(this, deviceInfo);
            }
            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                c.b(this, volume, muted);
            }

        });
    }

    /**
     * Plain URL playback: the controller is hidden and no dataSourceFactory or mixer settings are
     * applied. On ready, only the position loop starts; the volume loop is never posted from this
     * method.
     */
    public void prepareUrl(String link, StyledPlayerView exoPlayerView) {
        u_2.c("exoPlayer", "urlVideo " + link);
        isStream = false;

        player = new i2.b(context).A();
        player.b(k1.b(Uri.parse(link)));
        player.g();
        exoPlayerView.setPlayer(player);
        exoPlayerView.setUseController(false);
        player.t(true);
        player.h1(0);

        player.M(new v1.e_2() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                w1.c(this, isLoading);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                u_2.c("exoPlayer", "onPlaybackStateChanged " + state);

                // 4 = ended
                if (state == 4) {
                    if (mixVideoListener != null)
                        mixVideoListener.onComplete();
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                }
                switch (state) {
                    case 1: // idle
                        u_2.c("exoPlayer", "onPlaybackStateChanged STATE_IDLE");

                        break;
                    case 2: // buffering
                        u_2.c("exoPlayer", "onPlaybackStateChanged STATE_BUFFERING");

                        break;
                    case 3: // ready

                        u_2.c("exoPlayer", "onPlaybackStateChanged STATE_READY");

                        // No isStream check is needed because this method always clears it.
                        sync2PlayerHandler.post(sync2PlayerRunnable);
                        if (mixVideoListener != null)
                            mixVideoListener.onPlay();
                        break;
                    case 4: // ended
                        u_2.c("exoPlayer", "onPlaybackStateChanged STATE_ENDED");

                        if (mixVideoListener != null)
                            mixVideoListener.onComplete();
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                        syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                        break;
                }
            }

            @Override
            public void onAvailableCommandsChanged(v1.b availableCommands) {
                w1.a(this, availableCommands);
            }


            @Override
            public void onEvents(v1 player, v1.d_2 events) {
                w1.b(this, player, events);
            }

            @Override
            public void onMediaItemTransition(k1 mediaItem, int reason) {
                w1.f(this, mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(l1 mediaMetadata) {
                w1.g(this, mediaMetadata);
            }

            @Override
            public void onPlaybackParametersChanged(t1 playbackParameters) {
                w1.i(this, playbackParameters);
            }

            @Override
            public void onTimelineChanged(k2 oldTimeline, int oldPeriodIndex) {
                w1.t(this, oldTimeline, oldPeriodIndex);
            }

            @Override
            @Deprecated
            public void onPositionDiscontinuity(int reason) {
                w1.n(this, reason);
            }

            @Override
            public void onPositionDiscontinuity(v1.f_2 oldPosition, v1.f_2 newPosition, int reason) {
                w1.o(this, oldPosition, newPosition, reason);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                w1.p(this, repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                w1.r(this, shuffleModeEnabled);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                w1.h(this, playWhenReady, reason);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                w1.k(this, playbackSuppressionReason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                w1.d(this, isPlaying);
            }


            @Override
            public void onPlayerError(y0 error) {
                w1.l(this, error);
                // Logs after forwarding. A null message is rendered as "null" by the string
                // concatenation.
                u_2.c("exoPlayer", "error " + error.getMessage());
            }

            @Override
            public void onTracksChanged(w0 trackGroups, l_2 trackSelections) {
                w1.v(this, trackGroups, trackSelections);
            }

            @Override
            public void onStaticMetadataChanged(List<j.l.a.c.u2.a> metadataList) {
                w1.s(this, metadataList);
            }

            @Override
            public void onCues(List<j.l.a.c.w2.b> cues) {
                x1.a(this, cues);
            }

            @Override
            public void onMetadata(j.l.a.c.u2.a metadata) {
                x1.b(this, metadata);
            }

            @Override
            @Deprecated
            public void onLoadingChanged(boolean isLoading) {
                w1.e(this, isLoading);
            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                w1.m(this, playWhenReady, playbackState);
            }

            @Override
            @Deprecated
            public void onTimelineChanged(k2 timeline, Object manifest, int reason) {
                w1.u(this, timeline, manifest, reason);
            }

            @Override
            @Deprecated
            public void onSeekProcessed() {
                w1.q(this);
            }

            @Override
            public void onVideoSizeChanged(c0_2 videoSize) {
                y_2.d(this, videoSize);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                y_2.b(this, width, height);
            }

            @Override
            public void onRenderedFirstFrame() {
                y_2.a(this);
            }

            @Override
            @Deprecated
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                y_2.c(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onVolumeChanged(float volume) {
                r_2.d(this, volume);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                r_2.c(this, skipSilenceEnabled);
            }

            public void onAudioSessionIdChanged(int audioSessionId) {
                r_2.b(this, audioSessionId);
            }

            public void onAudioAttributesChanged(p_2 audioAttributes) {
                r_2.a(this, audioAttributes);
            }
            @Override
            public void onDeviceInfoChanged(j.l.a.c.q2.b deviceInfo) {
                c.a(this, deviceInfo);
            }
            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                c.b(this, volume, muted);
            }
        });


    }

    /**
     * key is the media item URI, and link goes to the builder with skipBegin, duetName and duetId.
     * Inside the listener below, the loop variable named key shadows this parameter.
     */
    public void prepareMixVideo(String key, String link, final MixerSettings setting, int skipBegin, String duetName, int duetId, StyledPlayerView exoPlayerView) {
        isStream = false;
        i2.b builder = new i2.b(context);
        builder.C(true);
        builder.B(new l0.b(dataSourceFactory));
        player = builder.y(link, skipBegin, duetName, duetId);
        player.b(k1.b(Uri.parse(key)));
        player.g();
        exoPlayerView.setPlayer(player);
        exoPlayerView.setUseController(false);
        player.t(true);

        player.M(new v1.e_2() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                w1.c(this, isLoading);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // 4 = ended
                if (state == 4) {
                    if (mixVideoListener != null)
                        mixVideoListener.onComplete();
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                }
                switch (state) {
                    case 2: // buffering
                        break;
                    case 3: // ready
                        try {
                            boolean hasKarakoe = false;
                            // This key is a map key of setting.effects, not the media URI passed
                            // to the method.
                            for (String key : setting.effects.keySet()) {
                                AudioEffect audioEffect = setting.effects.get(key);
                                if (audioEffect.name.compareTo("KARAOKE") == 0) {
                                    hasKarakoe = true;


                                    player.a1(Integer.parseInt(audioEffect.parameters.get("ECHO")));
                                    player.X0(Integer.parseInt(audioEffect.parameters.get("BASS")));
                                    player.d1(Integer.parseInt(audioEffect.parameters.get("TREBLE")));
                                    player.Y0(setting.beatVolume);
                                    player.g1(setting.vocalVolume);


                                }


                            }
                            if (hasKarakoe == false) {
                                player.a1(50);
                                player.X0(50);
                                player.d1(50);
                                player.Y0(80);
                                player.g1(80);

                            }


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

            @Override
            public void onAvailableCommandsChanged(v1.b availableCommands) {
                w1.a(this, availableCommands);
            }


            @Override
            public void onEvents(v1 player, v1.d_2 events) {
                w1.b(this, player, events);
            }

            @Override
            public void onMediaItemTransition(k1 mediaItem, int reason) {
                w1.f(this, mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(l1 mediaMetadata) {
                w1.g(this, mediaMetadata);
            }

            @Override
            public void onPlaybackParametersChanged(t1 playbackParameters) {
                w1.i(this, playbackParameters);
            }

            @Override
            public void onTimelineChanged(k2 oldTimeline, int oldPeriodIndex) {
                w1.t(this, oldTimeline, oldPeriodIndex);
            }

            @Override
            @Deprecated
            public void onPositionDiscontinuity(int reason) {
                w1.n(this, reason);
            }

            @Override
            public void onPositionDiscontinuity(v1.f_2 oldPosition, v1.f_2 newPosition, int reason) {
                w1.o(this, oldPosition, newPosition, reason);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                w1.p(this, repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                w1.r(this, shuffleModeEnabled);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                w1.h(this, playWhenReady, reason);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                w1.k(this, playbackSuppressionReason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                w1.d(this, isPlaying);
            }


            @Override
            public void onPlayerError(y0 error) {
                w1.l(this, error);
            }

            @Override
            public void onTracksChanged(w0 trackGroups, l_2 trackSelections) {
                w1.v(this, trackGroups, trackSelections);
            }

            @Override
            public void onStaticMetadataChanged(List<j.l.a.c.u2.a> metadataList) {
                w1.s(this, metadataList);
            }

            @Override
            public void onCues(List<j.l.a.c.w2.b> cues) {
                x1.a(this, cues);
            }

            @Override
            public void onMetadata(j.l.a.c.u2.a metadata) {
                x1.b(this, metadata);
            }

            @Override
            @Deprecated
            public void onLoadingChanged(boolean isLoading) {
                w1.e(this, isLoading);
            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                w1.m(this, playWhenReady, playbackState);
            }

            @Override
            @Deprecated
            public void onTimelineChanged(k2 timeline, Object manifest, int reason) {
                w1.u(this, timeline, manifest, reason);
            }

            @Override
            @Deprecated
            public void onSeekProcessed() {
                w1.q(this);
            }

            @Override
            public void onVideoSizeChanged(c0_2 videoSize) {
                y_2.d(this, videoSize);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                y_2.b(this, width, height);
            }

            @Override
            public void onRenderedFirstFrame() {
                y_2.a(this);
            }

            @Override
            @Deprecated
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                y_2.c(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onVolumeChanged(float volume) {
                r_2.d(this, volume);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                r_2.c(this, skipSilenceEnabled);
            }

            public void onAudioSessionIdChanged(int audioSessionId) {
                r_2.b(this, audioSessionId);
            }

            public void onAudioAttributesChanged(p_2 audioAttributes) {
                r_2.a(this, audioAttributes);
            }
            @Override
            public void onDeviceInfoChanged(j.l.a.c.q2.b deviceInfo) {
                c.a(this, deviceInfo);
            }
            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                c.b(this, volume, muted);
            }

        });
    }

    /**
     * Sets isStream so the shared ready logic skips the position loop; only the volume loop runs
     * for streams. Unlike the duet and mix setups, builder.C(true) is not called and no duet id is
     * passed to the builder.
     */
    public void prepareStreamVideo(String key, final MixerSettings setting, int skipBegin, String duetName, StyledPlayerView exoPlayerView) {
        isStream = true;
        i2.b builder = new i2.b(context);
        builder.B(new l0.b(dataSourceFactory));
        player = builder.z(skipBegin, duetName);
        player.b(k1.b(Uri.parse(key)));
        player.g();
        exoPlayerView.setPlayer(player);
        player.t(true);

        player.M(new v1.e_2() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                w1.c(this, isLoading);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // 4 = ended
                if (state == 4) {
                    if (mixVideoListener != null)
                        mixVideoListener.onComplete();
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
                }
                switch (state) {
                    case 2: // buffering
                        break;
                    case 3: // ready

                        try {
                            boolean hasKarakoe = false;
                            // This key is a map key of setting.effects, not the media URI passed
                            // to the method.
                            for (String key : setting.effects.keySet()) {
                                AudioEffect audioEffect = setting.effects.get(key);
                                if (audioEffect.name.compareTo("KARAOKE") == 0) {
                                    hasKarakoe = true;


                                    player.a1(Integer.parseInt(audioEffect.parameters.get("ECHO")));
                                    player.X0(Integer.parseInt(audioEffect.parameters.get("BASS")));
                                    player.d1(Integer.parseInt(audioEffect.parameters.get("TREBLE")));
                                    player.Y0(setting.beatVolume);
                                    player.g1(setting.vocalVolume);


                                }


                            }
                            if (hasKarakoe == false) {
                                player.a1(50);
                                player.X0(50);
                                player.d1(50);
                                player.Y0(80);
                                player.g1(80);

                            }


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

            @Override
            public void onAvailableCommandsChanged(v1.b availableCommands) {
                w1.a(this, availableCommands);
            }


            @Override
            public void onEvents(v1 player, v1.d_2 events) {
                w1.b(this, player, events);
            }

            @Override
            public void onMediaItemTransition(k1 mediaItem, int reason) {
                w1.f(this, mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(l1 mediaMetadata) {
                w1.g(this, mediaMetadata);
            }

            @Override
            public void onPlaybackParametersChanged(t1 playbackParameters) {
                w1.i(this, playbackParameters);
            }

            @Override
            public void onTimelineChanged(k2 oldTimeline, int oldPeriodIndex) {
                w1.t(this, oldTimeline, oldPeriodIndex);
            }

            @Override
            @Deprecated
            public void onPositionDiscontinuity(int reason) {
                w1.n(this, reason);
            }

            @Override
            public void onPositionDiscontinuity(v1.f_2 oldPosition, v1.f_2 newPosition, int reason) {
                w1.o(this, oldPosition, newPosition, reason);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                w1.p(this, repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                w1.r(this, shuffleModeEnabled);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                w1.h(this, playWhenReady, reason);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                w1.k(this, playbackSuppressionReason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                w1.d(this, isPlaying);
            }


            @Override
            public void onPlayerError(y0 error) {
                w1.l(this, error);
            }

            @Override
            public void onTracksChanged(w0 trackGroups, l_2 trackSelections) {
                w1.v(this, trackGroups, trackSelections);
            }

            @Override
            public void onStaticMetadataChanged(List<j.l.a.c.u2.a> metadataList) {
                w1.s(this, metadataList);
            }

            @Override
            public void onCues(List<j.l.a.c.w2.b> cues) {
                x1.a(this, cues);
            }

            @Override
            public void onMetadata(j.l.a.c.u2.a metadata) {
                x1.b(this, metadata);
            }

            @Override
            @Deprecated
            public void onLoadingChanged(boolean isLoading) {
                w1.e(this, isLoading);
            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                w1.m(this, playWhenReady, playbackState);
            }

            @Override
            @Deprecated
            public void onTimelineChanged(k2 timeline, Object manifest, int reason) {
                w1.u(this, timeline, manifest, reason);
            }

            @Override
            @Deprecated
            public void onSeekProcessed() {
                w1.q(this);
            }

            @Override
            public void onVideoSizeChanged(c0_2 videoSize) {
                y_2.d(this, videoSize);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                y_2.b(this, width, height);
            }

            @Override
            public void onRenderedFirstFrame() {
                y_2.a(this);
            }

            @Override
            @Deprecated
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                y_2.c(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onVolumeChanged(float volume) {
                r_2.d(this, volume);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                r_2.c(this, skipSilenceEnabled);
            }

            public void onAudioSessionIdChanged(int audioSessionId) {
                r_2.b(this, audioSessionId);
            }

            public void onAudioAttributesChanged(p_2 audioAttributes) {
                r_2.a(this, audioAttributes);
            }
            @Override
            public void onDeviceInfoChanged(j.l.a.c.q2.b deviceInfo) {
                c.a(this, deviceInfo);
            }
            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                c.b(this, volume, muted);
            }
        });
    }

    /**
     * Each control method does nothing until a prepare method has created a player.
     */
    public void play() {
        if (player != null) {
            player.t(true);
        }
    }

    /**
     * Uses the same call as seekTo, with position 0.
     */
    public void resume() {
        if (player != null) {
            player.a0(0);
        }
    }

    public void pause() {
        if (player != null)
            player.t(false);
    }

    /**
     * Removing both callbacks ends the polling loops. They start again only when an attached
     * listener sees a new ready state.
     */
    public void stop() {
        if (player != null) {
            player.i1();
            player.t(false);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);

        }
    }

    /**
     * True only for state 4. Idle, buffering, ready and no player all return false.
     */
    public boolean isStop() {
        // 4 = ended
        if (player != null && player.h() == 4)
            return true;

        return false;
    }

    public boolean isPlaying() {
        if (player != null)
            return player.R();
        else
            return false;
    }

    /**
     * Reports duration and position ten times a second. Clearing mixVideoListener ends the loop at
     * the next tick, because the run then neither reports nor re-posts itself.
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
     * Same 100 ms cadence as the position loop, reporting getRealVolume. It also stops on its own
     * once mixVideoListener is null.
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
     * Returns 1 when no player exists, so a listener reading it before any prepare call sees 1,
     * not 0.
     */
    public float getRealVolume() {
        if (player != null)
            return player.Q0();
        else return 1;
    }

    /**
     * The long result is narrowed to int. Values above 2,147,483,647 wrap to negative; counted in
     * milliseconds, that limit is about 24.8 days.
     */
    public int getCurrentPosition() {
        if (player != null)
            return (int) player.C();
        else
            return 0;
    }

    /**
     * Narrowed to int like getCurrentPosition, with the same wrap above 2,147,483,647. Returns 0
     * when no player exists.
     */
    public int getCurrentPositionPCM() {
        if (player != null)
            return (int) player.O0();
        else
            return 0;
    }

    /**
     * Returns 0 with no player. The position loop passes this value as the first argument to
     * updatePosition.
     */
    public int getDuration() {
        if (player != null)
            return (int) player.k();
        else
            return 0;
    }

    /**
     * Seeks only when mSec is strictly below player.N0(). An equal or larger target, or no player,
     * is ignored without any signal to the caller.
     */
    public void seekTo(long mSec) {

        if (player != null && player.N0() > mSec)
            player.a0(mSec);
    }

    public void seekToPCM(final int skip) {


    }

    /**
     * This and the beat, echo, treble and vocal setters last only until the next ready event,
     * which reapplies the KARAOKE values or the defaults.
     */
    public void setBass(int bass) {
        if (player != null)
            player.X0(bass);
    }

    /**
     * Passing null ends both polling loops at their next tick. The listener field is read on every
     * tick, so swapping it takes effect within 100 ms.
     */
    public void setMixVideoListener(MixVideoListener mixVideoListener) {
        this.mixVideoListener = mixVideoListener;
    }

    public void setBeatVolume(int beatVolume) {
        if (player != null)
            player.Y0(beatVolume);
    }

    /**
     * Z0 is not called by the ready handler, so a delay set here survives later ready events.
     */
    public void setDelay(int delay) {
        if (player != null)
            player.Z0(delay);
    }

    public void setEcho(int echo) {
        if (player != null)
            player.a1(echo);
    }

    public void setTreble(int treble) {
        if (player != null)
            player.d1(treble);
    }

    public void setVocalVolume(int vocalVolume) {
        if (player != null)
            player.g1(vocalVolume);
    }
}

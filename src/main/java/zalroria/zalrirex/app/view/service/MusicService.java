/*
 * Handles command intents sent to this service by their action string, drives the shared
 * MainActivity.zalrirexPlayer and mirrors its state in a notification. Every command first
 * rebuilds the RemoteViews and the Notification from scratch. A switch on the action then either
 * sets the play/pause icon and re-posts the notification under NOTIFICATION_ID, or cancels it.
 * showNotification wires the play button back to this same service with the play action, so a tap
 * re-enters onStartCommand and toggles playback. After the switch, a broadcast with action
 * NOTIFICATION and no content is sent.
 */
package zalroria.zalrirex.app.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.NotificationTarget;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.ZalrirexPlayer;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;

/**
 * Started service that keeps one custom notification with a play/pause button for
 * MainActivity.zalrirexPlayer's current recording, and sends a broadcast after each command it
 * handles.
 */
public class MusicService extends Service {
    /**
     * Action of the broadcast sent by publishResults after each handled command; it carries no
     * extras, so receivers only learn that some command was handled.
     */
    public static final String NOTIFICATION = "zalroria.zalrirex.musicservices";
    // Declare variable RemoteViews
    RemoteViews views;
    /**
     * Replaced on every onStartCommand call together with views, so nothing set on an earlier
     * instance carries over.
     */
    Notification notification;
    NotificationCompat.Builder status;
    private NotificationManager mNotificationManager;
    public static final String ANDROID_CHANNEL_ID = "zalroria.zalrirex.musicservices.ID";
    /**
     * The same ID is used for notify, cancel and the Glide NotificationTarget, so every command
     * updates or removes the same notification.
     */
    public static final int NOTIFICATION_ID = 101;

    public MusicService() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // With a player that has no current recording, the command is dropped before any
            // notification work or broadcast; a null player does not return here and continues.
            if (MainActivity.zalrirexPlayer != null) {
                if (MainActivity.zalrirexPlayer.currentRecording == null) {
                    return START_STICKY;
                }
            }
            // Calling RemoteViews constructor
            views = new RemoteViews(getPackageName(), R.layout.status_bar);
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android 8.0 (API 26) and later a notification must belong to a channel; creating
            // the channel again with the same ID on later commands leaves the existing one in
            // place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID, "yokara", NotificationManager.IMPORTANCE_DEFAULT);
                androidChannel.enableLights(true);
                androidChannel.enableVibration(true);
                androidChannel.setLightColor(Color.GREEN);
                androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                mNotificationManager.createNotificationChannel(androidChannel);
                Notification.Builder builder = new Notification.Builder(this, ANDROID_CHANNEL_ID)
                        .setCustomContentView(views)
                        .setColor(ContextCompat.getColor(this, R.color.blue_sky))
                        .setSmallIcon(R.drawable.player_view_gray)
                        .setOnlyAlertOnce(true);
                notification = builder.build();
                // FLAG_AUTO_CANCEL removes the notification when the user taps its body;
                // setOnlyAlertOnce keeps re-posts under the same ID from sounding or vibrating
                // again.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                // build notification
                status = new NotificationCompat.Builder(this);
                status.setContent(views);
                status.setColor(ContextCompat.getColor(this, R.color.blue_sky));
                status.setSmallIcon(R.drawable.player_view_gray);
                status.setOnlyAlertOnce(true);
                notification = status.build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }
            // A null intent or action makes this throw; the catch below absorbs it, so no
            // broadcast is sent for that call.
            String action = intent.getAction();
            switch (action) {
                case "vnapp.zalrirex.action.playuser": {
                    if (views == null) {
                        showNotification();
                    } else {
                        // The fresh RemoteViews starts from the layout's default image, so each
                        // case sets the play/pause icon explicitly before posting.
                        views.setImageViewResource(R.id.status_bar_play, R.drawable.localplayer_pause);
                        showNotification();
                    }
                    break;
                }
                case "vnapp.zalrirex.action.startforeground": {
                    // Posts the notification only if either the video or the audio player is
                    // playing; otherwise nothing is shown, though the broadcast below still goes
                    // out.
                    if (MainActivity.zalrirexPlayer.audioVideoPlayer.isPlayingMp4() || MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying()) {
                        views.setImageViewResource(R.id.status_bar_play, R.drawable.localplayer_pause);
                        showNotification();
                    }
                    break;
                }
                case "vnapp.zalrirex.action.pauseuser": {
                    // Only removes the notification; playback is not touched here.
                    mNotificationManager.cancel(NOTIFICATION_ID);
                    break;
                }
                // Reached from the notification's play button. It toggles the video player when
                // mixedRecordingVideoUrl is set and the audio player otherwise, then shows the
                // icon for the next action: the pause icon while playing, the play icon while
                // paused.
                case "vnapp.zalrirex.action.play": {
                    Recording currentRecording = MainActivity.zalrirexPlayer.currentRecording;
                    if (currentRecording != null) {
                        if (currentRecording.mixedRecordingVideoUrl != null) {
                            if (MainActivity.zalrirexPlayer.audioVideoPlayer.isPlayingMp4()) {
                                MainActivity.zalrirexPlayer.audioVideoPlayer.pauseMp4();
                                views.setImageViewResource(R.id.status_bar_play, R.drawable.localplayer_play);
                            } else {
                                MainActivity.zalrirexPlayer.audioVideoPlayer.playMp4();
                                views.setImageViewResource(R.id.status_bar_play, R.drawable.localplayer_pause);
                            }
                        } else {
                            if (MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying()) {
                                MainActivity.zalrirexPlayer.audioVideoPlayer.pause();
                                views.setImageViewResource(R.id.status_bar_play, R.drawable.localplayer_play);
                            } else {
                                MainActivity.zalrirexPlayer.audioVideoPlayer.play();
                                views.setImageViewResource(R.id.status_bar_play, R.drawable.localplayer_pause);
                            }
                        }
                        showNotification();
                        // The in-app recording list is refreshed so its play state matches the
                        // change made from the notification.
                        MainActivity.zalrirexPlayer.refreshRecordingTableView();
                    }
                    break;
                }
                case "vnapp.zalrirex.action.complete": {
                    // Playback finished, so the button reverts to the play icon.
                    views.setImageViewResource(R.id.status_bar_play, R.drawable.localplayer_play);
                    showNotification();
                    break;
                }
                case "vnapp.zalrirex.action.stopforeground": {
                    mNotificationManager.cancel(NOTIFICATION_ID);
                    break;
                }
            }
            // Reached after every action, including unknown ones that match no case.
            publishResults();
        } catch (Exception e) {
            // do nothing...
        }
        // START_STICKY asks the system to recreate the service if it is killed; the recreated call
        // may deliver a null intent, which the catch above absorbs.
        return START_STICKY;
    }

    /**
     * Must run after onStartCommand has assigned views, notification and mNotificationManager for
     * this command. Request code 0 with no flags means every call yields the same PendingIntent,
     * which targets this service with the play action.
     */
    private void showNotification() {
        Intent play = new Intent(this, MusicService.class);
        play.setAction("vnapp.zalrirex.action.play");
        PendingIntent pplay = PendingIntent.getService(this, 0, play, 0);
        views.setOnClickPendingIntent(R.id.status_bar_play, pplay);
        NotificationTarget notificationTarget = new NotificationTarget(
                this,
                R.id.status_bar_icon,
                views,
                notification,
                NOTIFICATION_ID);
        // Glide's load is posted to the main thread, where player and recording are re-read and
        // null-checked because they may change before the runnable runs. NotificationTarget later
        // writes the bitmap into status_bar_icon and re-posts the notification under
        // NOTIFICATION_ID.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZalrirexPlayer player = MainActivity.zalrirexPlayer;
                if (player == null) {
                    return;
                }
                Recording currentRecording = player.currentRecording;
                if (currentRecording == null) {
                    return;
                }
                // Thumbnail fallback: the recording's image, then the song's, then an empty string
                // when both are missing or the song is null.
                String url = currentRecording.thumbnailImageUrl;
                if (url == null) {
                    if (currentRecording.song != null) {
                        url = currentRecording.song.thumbnailUrl;
                        if (url == null) {
                            url = "";
                        }
                    } else {
                        url = "";
                    }
                }
                GlideApp.with(MusicService.this).asBitmap().load(url).into(notificationTarget);
            }
        });
        // Text is set synchronously before notify, so the first post already shows it. song and
        // owner are read without checks, and a null one throws to onStartCommand's catch before
        // anything is posted.
        views.setTextViewText(R.id.status_bar_track_name, MainActivity.zalrirexPlayer.currentRecording.song.songName);
        views.setTextViewText(R.id.status_bar_artist_name, MainActivity.zalrirexPlayer.currentRecording.owner.name);
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }

    private void publishResults() {
        Intent intent = new Intent(NOTIFICATION);
        sendBroadcast(intent);
    }
}

package zalroria.zalrirex.app.view.chatroom;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.GsonUtils;
import com.facebook.CallbackManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.AddUserOnlineResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Screen for one live karaoke room. It joins the room through the presenter, follows the room's
 * Firebase nodes, and drives the shared player in MainActivity.zalrirexPlayer, which can stay
 * connected to a room after this screen closes.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements
        LiveStreamPlayer.LiveStreamListener,
        GetMicrophoneData, ChatRoomsView {
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser;
    @BindView(R.id.rlRecording)
    RelativeLayout rlRecording;
    @BindView(R.id.tvNameSong)
    TextView tvNameSong;
    @BindView(R.id.lnShowTime)
    LinearLayout lnShowTime;
    @BindView(R.id.lnGift)
    LinearLayout lnGift;
    @BindView(R.id.lnEffect)
    LinearLayout lnEffect;
    @BindView(R.id.lnShare)
    LinearLayout lnShare;
    @BindView(R.id.lnMore)
    LinearLayout lnMore;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.btnOrderSong)
    Button btnOrderSong;
    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;
    @BindView(R.id.rlStop)
    RelativeLayout rlStop;
    @Inject
    public ChatRoomPresenter chatRoomPresenter;
    @BindView(R.id.progressLoadingVideo)
    ProgressBar progressLoadingVideo;
    @BindView(R.id.youtubePlayer)
    LinearLayout youtubePlayer;
    @BindView(R.id.lnLyric)
    LinearLayout lnLyric;
    KaraokeDisplay karaokeDisplay;
    @BindView(R.id.imvFollowUser)
    ImageView imvFollowUser;
    UserOnlineAdapter userOnlineAdapter;
    public LiveRoom liveRoom;
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    private Handler handler = new Handler();
    GetAllUserRoomListener getAllUserRoomListener;
    GetAllCommentRoomListener getAllCommentRoomListener;
    GetAllQueueSongRoomListener getAllQueueSongRoomListener;
    GetBulletinRoomListener getBulletinRoomListener;
    GetQueueSongRoomListener getQueueSongRoomListener;
    GetShowTimeRoomListener getShowTimeRoomListener;
    GetMCInfoRoomListener getMCInfoRoomListener;
    GetOneUserOnlineListener getOneUserOnlineListener;
    GetTotalGiftScoreUserListener getTotalGiftScoreUserListener;
    GetIsMCRoomListener getIsMCRoomListener;
    GetBackgroundRoomListener getBackgroundRoomListener;
    DatabaseReference roomAllUserOnline, roomOneUserOnline, roomShowTime, mcInfo, backgroundId, bulletin;
    Query roomComment, roomQueueSong;

    public Handler sync2PlayerHandler = new Handler();

    private void addUser() {
        chatRoomPresenter.addUserOnline(this, liveRoom);
    }

    private void initFirebase() {
        // The listeners are attached off the main thread, so liveRoom must already be set before
        // this method runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAllUserRoomListener = new GetAllUserRoomListener();
                getOneUserOnlineListener = new GetOneUserOnlineListener();
                getAllCommentRoomListener = new GetAllCommentRoomListener();
                getAllQueueSongRoomListener = new GetAllQueueSongRoomListener();
                getQueueSongRoomListener = new GetQueueSongRoomListener();
                getBulletinRoomListener = new GetBulletinRoomListener();
                getBackgroundRoomListener = new GetBackgroundRoomListener();
                getMCInfoRoomListener = new GetMCInfoRoomListener();
                getTotalGiftScoreUserListener = new GetTotalGiftScoreUserListener();
                getIsMCRoomListener = new GetIsMCRoomListener();
                roomAllUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child(liveRoom.id + "");
                roomAllUserOnline.addValueEventListener(getAllUserRoomListener);
                // This is the same path as roomAllUserOnline. The value listener gets the full
                // list, and this child listener gets each user's individual changes.
                roomOneUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child(liveRoom.id + "");
                roomOneUserOnline.addChildEventListener(getOneUserOnlineListener);
                bulletin = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("bulletin");
                bulletin.addValueEventListener(getBulletinRoomListener);
                backgroundId = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("backgroundId");
                backgroundId.addValueEventListener(getBackgroundRoomListener);
                mcInfo = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("mcInfo");
                mcInfo.addValueEventListener(getMCInfoRoomListener);
                // Only comments whose dateTime is at or after the moment this screen opens are
                // delivered, so older history is never loaded.
                roomComment = FirebaseDatabase.getInstance().getReference("livestream/roomComments").child(liveRoom.id + "").orderByChild("dateTime").startAt((new Date()).getTime());
                roomComment.addValueEventListener(getAllCommentRoomListener);
                roomQueueSong = FirebaseDatabase.getInstance().getReference("livestream/roomQueueSong").child(liveRoom.id + "").orderByChild("dateTime");
                roomQueueSong.addValueEventListener(getAllQueueSongRoomListener);
            }
        }).start();
        handler.postDelayed(runnable, 4000);
    }

    @Override
    public void addUserSuccess(AddUserOnlineResponse object) {
        // The expired-room dialog only offers renewal. The code below still joins and starts
        // streaming whether or not the room is renewed.
        if (object.roomIsExpired) {
            new StandardDialog(ChatRoomActivity.this, getString(R.string.msg_info_room_renew_expired))
                    .setConfirmClickListener(() -> {
                        showProgress();
                        chatRoomPresenter.renewLiveRoom(
                                ChatRoomActivity.this,
                                liveRoom.id);
                    });
        }
        MainActivity.mainUser.roomUserType = object.roomUserType;
        tvNumberUser.setText("" + arrUserOnline.size());
        userOnlineAdapter.setData(arrUserOnline);
        // This room always streams on a fixed port
        if (liveRoom.id == 5800647811530752L) {
            Log.e("ssss", "5800647811530752L");
            initLiveStream(object.domain, 9192);
        } else {
            Log.e("ssss", "port bình thường");

            initLiveStream(object.domain, object.port);

        }

    }

    public void initLiveStream(String domain, int port) {
        // If the shared player is already connected to this room, the connection is reused and
        // only the cover is hidden. Otherwise a new LiveStreamPlayer is built.
        if (MainActivity.zalrirexPlayer.currentLiveRoom != null && MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
            runOnUiThread(() -> layoutCover.setVisibility(View.GONE));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.zalrirexPlayer.liveStreamPlayer = new LiveStreamPlayer(ChatRoomActivity.this);
                    MainActivity.zalrirexPlayer.liveStreamPlayer.setAuthorization(liveRoom.id + "", MainActivity.mainUser.facebookId, domain, port);
                    // currentLiveRoom becomes the same object as liveRoom, so the domain and port
                    // written next also change this screen's liveRoom.
                    MainActivity.zalrirexPlayer.currentLiveRoom = liveRoom;
                    MainActivity.zalrirexPlayer.currentLiveRoom.domain = domain;
                    MainActivity.zalrirexPlayer.currentLiveRoom.port = port;
                }
            }).start();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stream defaults and the latency delay are set before the show-time listener is
                // attached, so the first show-time callback finds the engine configured.
                LiveEffectEngine.setDefaultStreamValues(ChatRoomActivity.this, ChatRoomActivity.this);
                LiveEffectEngine.setDelay((int) SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());
                getShowTimeRoomListener = new GetShowTimeRoomListener();
                roomShowTime = FirebaseDatabase.getInstance().getReference("livestream/roomShowTime").child(liveRoom.id + "");
                roomShowTime.addValueEventListener(getShowTimeRoomListener);
            }
        }).start();
    }

    /**
     * Measures the height of one line of sample text at the given pixel size, wrapped to at most
     * the given width. The height spec is unspecified, so the result is the text's natural height.
     */
    public int getHeight(int size, int width) {
        TextView textView = new TextView(this);
        String text = "Abc";
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        int spec;
        spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), spec);
        return textView.getMeasuredHeight();
    }

    Song songKaraoke;

    public void startLiveStream(Song song) {
        chatRoomPresenter.updateSong(liveRoom.id + "", song);
        // Counters from any previous song are reset before the new one starts.
        sample = 0;
        songKaraoke = song;
        tvNameSong.setText(song.songName);
        btnOrderSong.setVisibility(View.GONE);
        rlStop.setVisibility(View.VISIBLE);
        youtubePlayer.setVisibility(View.VISIBLE);
        rlOrderSong.setVisibility(View.GONE);
        lnGift.setVisibility(View.GONE);
        lnShare.setVisibility(View.GONE);
        lnMore.setVisibility(View.GONE);
        lnEffect.setVisibility(View.VISIBLE);
        rlRecording.setVisibility(View.VISIBLE);
        lnShowTime.setVisibility(View.GONE);
        imvFollowUser.setVisibility(View.GONE);
        if (song.videoId != null) {
            lnLyric.setVisibility(View.GONE);
            // Receiving is stopped before sending starts, so the player is never receiving and
            // sending at the same time.
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStreamSendWithCallback(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND, new LiveStreamPlayer.Send5SecondListener() {
                @Override
                public void send5Second(boolean isERROR) {
                    // A failed send ends the stream. deleteAll runs first, then the screen closes.
                    if (isERROR) {
                        Utils.displayMessage(ChatRoomActivity.this, R.string.msg_error_socket_eror);
                        deleteAll();
                        finish();
                    }
                }
            });
            startLiveStreamEngine();
            // timeFuture is the wall-clock end time in milliseconds. For example, a duration of
            // 180000 gives now plus three minutes. A zero duration leaves the previous value in
            // place.
            if (songKaraoke.duration != 0) {
                timeFuture = (new Date()).getTime() + songKaraoke.duration;
            }
            if (isYoutubeMp4&&!isYoutubeError) {
                addViewYoutube();
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(0);
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playMp4();
            }
            if (isYoutubeError) {
                HashMap<String, String> hashMapBeatWithMp4Link= MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link;
                if (hashMapBeatWithMp4Link!=null){
                    isYoutubeError=false;
                    addYoutubeMp4(hashMapBeatWithMp4Link.get(song.videoId));
                }
            }
            // Player sync begins one second after sending starts.
            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);
        }else{
            // Without a videoId the song plays from lyrics. The engine is started from
            // getLyricSuccess once the lyrics arrive.
            progressLoadingVideo.setVisibility(View.VISIBLE);
            lnLyric.setVisibility(View.VISIBLE);
            karaokeDisplay = new KaraokeDisplay();
            karaokeDisplay.setup(this, youtubePlayer, SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine(), null, null, null, null, true, true, true);
            if (song.selectedLyric != null) {
                chatRoomPresenter.getLyric(ChatRoomActivity.this, song.selectedLyric.key, false);
            }
        }
    }
    boolean isYoutubeError;
    @Override
    protected void onStart() {
        super.onStart();
        callbackManager = CallbackManager.Factory.create();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        LiveEffectEngine.create();
        // API 0 is chosen only when AAudio is both supported and recommended. Otherwise API 1 is
        // used.
        if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
            LiveEffectEngine.setAPI(0);
        } else {
            LiveEffectEngine.setAPI(1);
        }
    }


    @Override
    public void getLyricSuccess(GetLyricResponse object, boolean isPlayNow) {
        try {
            // A response with no content keeps the lyric XML already held by the player.
            if (object != null && object.content != null) {
                MainActivity.zalrirexPlayer.lyricInXml = object.content;
            }
            MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(MainActivity.zalrirexPlayer.lyricInXml, Lyrics.class);
            // Long lyric lines are split at 20 before conversion, so each displayed line stays
            // short.
            MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);
            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
            progressLoadingVideo.setVisibility(View.GONE);
            karaokeDisplay.setLyric((ArrayList) MainActivity.zalrirexPlayer.lyric);
            youtubePlayer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int maxHeightLyric = youtubePlayer.getHeight() / 5;
            // Grow the font in steps of 5 while one line still fits in a fifth of the player
            if (getHeight(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this) + 5, Utils.getSize(this).x) < maxHeightLyric) {
                int sizeLyric = SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this);
                int tempSize = SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this);
                // The loop always tests the stored size first. sizeLyric only moves up to a size
                // whose measured height fits.
                while (tempSize < 200) {
                    if (getHeight(tempSize, Utils.getSize(this).x) <= maxHeightLyric) {
                        sizeLyric = tempSize;
                        tempSize += 5;
                    } else {
                        break;
                    }
                }
                // The chosen size is saved, so the next lyric starts its search from it.
                SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(sizeLyric);
                karaokeDisplay.setFontSize(sizeLyric);
            } else {
                karaokeDisplay.setFontSize(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this));
            }

            // When the lyrics are not for immediate play, the engine starts here. Sync runs after
            // 100 ms, and sending switches on the same way as the video path.
            if (!isPlayNow) {
                startLiveStreamEngine();
                if (songKaraoke.duration != 0) {
                    timeFuture = (new Date()).getTime() + songKaraoke.duration;
                }
                sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100);
                youtubePlayer.setVisibility(View.VISIBLE);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND);
            }
            // A song whose id is missing from the performance-type map throws here. That exception
            // is swallowed by the catch below, so the remaining display setup is skipped.
            if (MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke._id + "").equals("DUET")) {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "DUET");
                karaokeDisplay.setTextColorZalrirex(false, "#ffffff");
                karaokeDisplay.reset();
            } else {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "SOLO");
                karaokeDisplay.setTextColorZalrirex(true, "#ffffff");
                karaokeDisplay.reset();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Configures and starts the audio engine for songKaraoke. songKaraoke must be set before this
     * is called. Any failure stops the live stream.
     */
    void startLiveStreamEngine() {
        try {
            // The API is chosen again here, so the choice holds even if the engine was recreated
            // since onStart.
            if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
                LiveEffectEngine.setAPI(0);
            } else {
                LiveEffectEngine.setAPI(1);
            }
            String link = songKaraoke.videoId;
            // Songs without a videoId use their _id as the beat file name.
            if (link == null) {
                link = songKaraoke._id + "";
            }
            // The resampled WAV is used when the device reports that it needs resampling.
            if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(ChatRoomActivity.this).getNeedResample()) {
                LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(link));
            } else {
                LiveEffectEngine.setBeatPath(Utils.getFileWAV(link));
            }
            // Earback follows the saved setting only while a headset is plugged in. Without a
            // headset it is always off.
            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(ChatRoomActivity.this)) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
                    LiveEffectEngine.setEarBack(true);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                    LiveEffectEngine.setEarBack(false);
                }
            } else {
                LiveEffectEngine.setEarBack(false);
            }
            LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            LiveEffectEngine.start();
        } catch (Exception e) {
            stopLiveStream(true);
        }
    }

    /**
     * Reads the background once. The listener removes itself after the first callback, even when
     * the value is null or empty.
     */
    private class GetBackgroundRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                stringBackGroundId = (String) snapshot.getValue();
                setBackground();
            }
            // The background is only read once
            backgroundId.removeEventListener(this);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * A null value leaves the MC animation's visibility unchanged. Any non-null value is cast to
     * Boolean.
     */
    private class GetIsMCRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null) {
                if ((Boolean) snapshot.getValue()) {
                    lottieMC.setVisibility(View.VISIBLE);
                } else {
                    lottieMC.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * A null or empty bulletin keeps the previous one. The comment list is refreshed in every
     * case.
     */
    private class GetBulletinRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) snapshot.getValue();
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }


    private class GetShowTimeRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            showTime(snapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    @Override
    public void renewLiveRoomSuccess(RenewLiveRoomResponse object) {
        if ("OK".compareTo(object.status) == 0) {
            Utils.displayMessage(this, object.message);
            liveRoom.expiredDate = object.expiredDate;
        } else if (object.status.compareTo("NOTENOUGH") == 0) {
            // Topping up requires a Facebook-linked account. Without one, the connect dialog is
            // shown instead of the wallet.
            new StandardDialog(this, getString(R.string.msg_error_renew_liveroom_not_enough_icoin))
                    .setConfirmClickListener(() -> {
                        if (MainActivity.mainUser.facebookId != null) {
                            startActivity(new Intent(ChatRoomActivity.this, WalletAcitivty.class));
                        } else {
                            new FacebookConnectDialog(ChatRoomActivity.this).show();
                        }
                    });
        } else {
            Utils.displayMessage(this, object.message);
        }
    }

    boolean isYoutubeMp4;
}

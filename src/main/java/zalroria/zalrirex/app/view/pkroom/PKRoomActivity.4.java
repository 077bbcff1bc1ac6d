package zalroria.zalrirex.app.view.pkroom;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * PK room screen. It listens to the room's Firebase nodes, shows the red and blue score race, and
 * switches between listening to the room stream and singing into it.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    @Inject
    public PKRoomPresenter pkRoomPresenter;
    
    public LiveRoom liveRoom;
    
    boolean isYoutubeMp4;
    boolean isYoutubeError;

    UserOnlineAdapter userOnlineAdapter;
    public ArrayList<User> arrUserOnline = new ArrayList<>();

    @BindView(R.id.btnOrderSong)
    Button btnOrderSong;
    @BindView(R.id.imvFollowUser)
    ImageView imvFollowUser;
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser;

    Query contest;
    Query roomQueueSong;
    Query roomQueueSongTemp;
    Query roomComment;

    DatabaseReference roomAllUserOnline;
    DatabaseReference roomOneUserOnline;
    DatabaseReference bulletin;
    DatabaseReference mcInfo;
    DatabaseReference blueScore;
    DatabaseReference redScore;
    DatabaseReference blueTeam;
    DatabaseReference redTeam;
    DatabaseReference statusPk;
    DatabaseReference backgroundId;

    GetStatusPKListener getStatusPKListener;
    GetTotalGiftScoreUserListener getTotalGiftScoreUserListener;
    GetAllUserRoomListener getAllUserRoomListener;
    GetBackgroundRoomListener getBackgroundRoomListener;
    GetBlueTeamListener getBlueTeamListener;
    GetRedTeamListener getRedTeamListener;
    GetIsMCRoomListener getIsMCRoomListener;
    GetBlueScoreListener getBlueScoreListener;
    GetRedScoreListener getRedScoreListener;
    GetMCInfoRoomListener getMCInfoRoomListener;
    GetBulletinRoomListener getBulletinRoomListener;
    GetAllQueueSongRoomListener getAllQueueSongRoomListener;
    GetQueueSongRoomListener getQueueSongRoomListener;
    GetAllQueueSongTempRoomListener getAllQueueSongTempRoomListener;
    GetQueueSongTempRoomListener getQueueSongTempRoomListener;
    GetAllCommentRoomListener getAllCommentRoomListener;
    GetContestListener getContestListener;
    GetOneUserOnlineListener getOneUserOnlineListener;

    Song songKaraoke;

    KaraokeDisplay karaokeDisplay;

    private class GetRedScoreListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {

                // The red side drives the left progress bar. Mapping errors go to
                // Utils.handleException and the bar keeps its old value.
                redUser = dataSnapshot.getValue(User.class);
                if (redUser != null)
                    pkView.setProgressLeft(redUser.totalScore);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetBlueScoreListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {

                // The blue side drives the right progress bar.
                blueUser = dataSnapshot.getValue(User.class);
                if (blueUser != null)
                    pkView.setProgressRight(blueUser.totalScore);


            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetIsMCRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A missing value leaves the MC badge as it is.
            if (dataSnapshot.getValue() != null) {
                boolean isMC = (boolean) dataSnapshot.getValue();
                if (isMC) {
                    lottieMC.setVisibility(View.VISIBLE);

                } else {
                    lottieMC.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetBackgroundRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A null or empty id keeps the current background. The listener is removed after the
            // first callback either way.
            if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("")) {
                stringBackGroundId = ((String) dataSnapshot.getValue());
                setBackground();
            }
            // The background is read only once.
            backgroundId.removeEventListener(this);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetBulletinRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A null or empty bulletin keeps the previous text, but the comment list is refreshed
            // in both cases.
            if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) dataSnapshot.getValue();

            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * liveRoom must be set before this runs, because every path is built from its id. All
     * listeners are created before any of them is attached.
     */
    private void initFirebaseListeners() {
        getAllUserRoomListener = new GetAllUserRoomListener();
        getOneUserOnlineListener = new GetOneUserOnlineListener();
        getAllCommentRoomListener = new GetAllCommentRoomListener();
        getAllQueueSongRoomListener = new GetAllQueueSongRoomListener();
        getAllQueueSongTempRoomListener = new GetAllQueueSongTempRoomListener();
        getQueueSongTempRoomListener = new GetQueueSongTempRoomListener();
        getQueueSongRoomListener = new GetQueueSongRoomListener();
        getBulletinRoomListener = new GetBulletinRoomListener();
        getMCInfoRoomListener = new GetMCInfoRoomListener();
        getBlueScoreListener = new GetBlueScoreListener();
        getRedScoreListener = new GetRedScoreListener();
        getBlueTeamListener = new GetBlueTeamListener();
        getRedTeamListener = new GetRedTeamListener();
        getStatusPKListener = new GetStatusPKListener();
        getIsMCRoomListener = new GetIsMCRoomListener();
        getContestListener = new GetContestListener();
        getBackgroundRoomListener = new GetBackgroundRoomListener();
        getTotalGiftScoreUserListener = new GetTotalGiftScoreUserListener();

        // The same node gets two listeners. The value listener receives the whole list, and the
        // child listener receives each single change.
        roomAllUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child("" + liveRoom.id);
        roomAllUserOnline.addValueEventListener(getAllUserRoomListener);

        // Removing one of these listeners does not remove the other.
        roomOneUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child("" + liveRoom.id);
        roomOneUserOnline.addChildEventListener(getOneUserOnlineListener);

        bulletin = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("bulletin");
        bulletin.addValueEventListener(getBulletinRoomListener);

        mcInfo = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("mcInfo");
        mcInfo.addValueEventListener(getMCInfoRoomListener);

        blueScore = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("blueScore");
        blueScore.addValueEventListener(getBlueScoreListener);

        redScore = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("redScore");
        redScore.addValueEventListener(getRedScoreListener);

        blueTeam = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("blueTeam");
        blueTeam.addValueEventListener(getBlueTeamListener);

        redTeam = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("redTeam");
        redTeam.addValueEventListener(getRedTeamListener);

        // Only the contest with the greatest startTime that is not above the endAt bound is
        // delivered.
        contest = FirebaseDatabase.getInstance().getReference("livestream/roomContest").child("" + liveRoom.id)
                .orderByChild("startTime").limitToLast(1).endAt("999999999999999");
        contest.addValueEventListener(getContestListener);

        statusPk = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("statusPK");
        statusPk.addValueEventListener(getStatusPKListener);

        // Only comments written from now on.
        roomComment = FirebaseDatabase.getInstance().getReference("livestream/roomComments").child("" + liveRoom.id)
                .orderByChild("dateTime").startAt(new Date().getTime());
        roomComment.addValueEventListener(getAllCommentRoomListener);

        backgroundId = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("backgroundId");
        backgroundId.addValueEventListener(getBackgroundRoomListener);

        // The queue is delivered in dateTime order.
        roomQueueSong = FirebaseDatabase.getInstance().getReference("livestream/roomPKQueueSong").child("" + liveRoom.id).orderByChild("dateTime");
        roomQueueSong.addValueEventListener(getAllQueueSongRoomListener);

        roomQueueSongTemp = FirebaseDatabase.getInstance().getReference("livestream/roomPKQueueSongTemp").child("" + liveRoom.id).orderByChild("dateTime");
        roomQueueSongTemp.addValueEventListener(getAllQueueSongTempRoomListener);
    }

    /**
     * The song is reported to the server and the sample counter reset before the UI switches to
     * singer mode.
     */
    public void startLiveStream(Song song) {

        pkRoomPresenter.updateSong(liveRoom.id + "", song);
        sample = 0;

        this.songKaraoke = song;

        rlViewOtherUser.setVisibility(View.GONE);
        btnOrderSong.setVisibility(View.GONE);
        rlStop.setVisibility(View.VISIBLE);
        youtubePlayer.setVisibility(View.VISIBLE);
        Log.e("isYoutubeMp4", "bắt đầu live nên mở view");

        rlOrderSong.setVisibility(View.GONE);
        lnGift.setVisibility(View.GONE);
        lnShare.setVisibility(View.GONE);
        lnMore.setVisibility(View.GONE);
        lnEffect.setVisibility(View.VISIBLE);
        rlRecording.setVisibility(View.VISIBLE);
        imvFollowUser.setVisibility(View.GONE);


        tvNameSong.setText(song.songName);

        if (song.videoId != null) {
            lnLyric.setVisibility(View.GONE);

            // Receiving is stopped before sending is switched on.
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
            // A true result from the send callback means sending failed. The user is told,
            // deleteAll() runs and the screen closes.
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStreamSendWithCallback(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND, new LiveStreamPlayer.Send5SecondListener() {
                @Override
                public void send5Second(boolean b) {
                    if (b) {
                        Utils.displayMessage(PKRoomActivity.this, R.string.msg_error_socket_eror);
                        deleteAll();
                        finish();
                    }
                }
            });
            startLiveStreamEngine();

            // Song duration is added directly to the current epoch milliseconds to get the
            // expected end time.
            timeFuture = new Date().getTime() + songKaraoke.duration;
            Log.e("isYoutubeMp4", "bắt đầu live nên mở view " + isYoutubeMp4);
            if (isYoutubeMp4 && !isYoutubeError) {

                addViewYoutube();
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(0);

                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playMp4();

            }
            // On a flagged error, the flag is cleared and the MP4 link stored for this videoId is
            // loaded instead. This only happens when the link map exists.
            if (isYoutubeError && MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link != null) {
                isYoutubeError = false;

                addYoutubeMp4(MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.get(song.videoId));

            }
            // On the video path the two players are first synced after 1000 ms. The lyric path
            // waits only 100 ms.
            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);

        } else {
            progressLoadingVideo.setVisibility(View.VISIBLE);
            lnLyric.setVisibility(View.VISIBLE);
            karaokeDisplay = new KaraokeDisplay();
            karaokeDisplay.setup(this, youtubePlayer, SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine(), null, null, null, null, true, true, true);
            pkRoomPresenter.getLyric(this, song.selectedLyric.key, false);
        }


    }

    private void showLoadingVideo() {
        progressLoadingVideo.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onStart() {
        super.onStart();



        callbackManager = CallbackManager.Factory.create();
        setVolumeControlStream(
                AudioManager.STREAM_MUSIC
        );

        LiveEffectEngine.create();

        // API 0 is chosen only when AAudio is both supported and recommended. API 1 is used in
        // every other case.
        if (LiveEffectEngine.isAAudioSupported()
                && LiveEffectEngine.isAAudioRecommended()) {
            LiveEffectEngine.setAPI(0);
        } else {
            LiveEffectEngine.setAPI(1);
        }
    }

    @Override
    public void addUserSuccess(AddUserOnlineResponse addUserOnlineResponse) {
        // The renew prompt does not stop this method. Role data is still applied and the stream
        // still starts on an expired room.
        if (addUserOnlineResponse.roomIsExpired){
            new StandardDialog(PKRoomActivity.this,getString(R.string.msg_info_room_renew_expired)).setConfirmClickListener(() -> {
                showProgress();
                pkRoomPresenter.renewLiveRoom(PKRoomActivity.this,liveRoom.id);
            });

        }

        // The room role and candidate flag from the server overwrite the ones held on the shared
        // main user.
        MainActivity.mainUser.roomUserType = addUserOnlineResponse.roomUserType;
        MainActivity.mainUser.isCandidates = addUserOnlineResponse.isCandidates;
        tvNumberUser.setText("" + arrUserOnline.size());

        userOnlineAdapter.setData(arrUserOnline);
        
        // This one room id always connects on port 9192 instead of the port in the response.
        if (liveRoom.id == 5800647811530752L) {
            Log.e("ssss", "5800647811530752L");

            initLiveStream(addUserOnlineResponse.domain, 9192);

        } else {
            Log.e("ssss", "port bình thường");

            initLiveStream(addUserOnlineResponse.domain, addUserOnlineResponse.port);
        }
    }

    @Override
    public void renewLiveRoomSuccess(RenewLiveRoomResponse response) {
        if ("OK".compareTo(response.status) == 0){
            Utils.displayMessage(this,response.message);
            liveRoom.expiredDate = response.expiredDate;

        }else if (response.status.compareTo("NOTENOUGH") == 0){
            new StandardDialog(PKRoomActivity.this,getString(R.string.msg_error_renew_liveroom_not_enough_icoin)).setConfirmClickListener(() -> {
                if (MainActivity.mainUser.facebookId != null) {
                    Intent intent = new Intent(PKRoomActivity.this, WalletAcitivty.class);
                    startActivity(intent);

                } else {
                    FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(PKRoomActivity.this);
                    facebookConnectDialog.show();
                }
            });

        }else
            Utils.displayMessage(this,response.message);
    }

    @Override
    public void getLyricSuccess(GetLyricResponse getLyricResponse, boolean isReset) {

        try {
            // If the response has no content, the lyrics already held in lyricInXml are parsed
            // again.
            if (getLyricResponse != null && getLyricResponse.content != null)
                MainActivity.zalrirexPlayer.lyricInXml = getLyricResponse.content;
            MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(MainActivity.zalrirexPlayer.lyricInXml, Lyrics.class);
            MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);

            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);

            progressLoadingVideo.setVisibility(View.GONE);
            karaokeDisplay.setLyric((ArrayList) MainActivity.zalrirexPlayer.lyric);
            youtubePlayer.measure(0, 0);
            // The limit is a sixth of the player's current height. For example, a 600 px player
            // gives a line budget of 100 px.
            int height = youtubePlayer.getHeight()/6;

            // Grow the lyric font in steps of 5 while a line still fits in a sixth of the player.
            if (getHeight(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this)+5, Utils.getSize(this).x)<height) {

                int sizeOld=SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this);
                int size=SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this);
                // Each pass keeps the last size that still fits and tries 5 more. For example,
                // with a stored size of 40 and a limit where 55 fits but 60 does not, sizes 40,
                // 45, 50 and 55 pass, 60 breaks, and 55 is saved. Sizes of 200 or more are never
                // tried.
                while (size < 200) {

                    if (getHeight(size, Utils.getSize(this).x) > height)
                        break;
                    sizeOld=size;
                    size=size+5;

                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(sizeOld);
                karaokeDisplay.setFontSize(sizeOld);

            } else
                karaokeDisplay.setFontSize(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this));

            // A reset only reloads lyrics. It does not restart the engine, the timer or the
            // stream.
            if (!isReset) {

                timeFuture = new Date().getTime() + songKaraoke.duration;

                startLiveStreamEngine();
                sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100);
                youtubePlayer.setVisibility(View.VISIBLE);

                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND);
            }
            // Only "DUET" takes the first colour mode. Any other type is handled as solo.
            if (MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke._id + "").equals("DUET")) {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "DUET");

                karaokeDisplay.setTextColorZalrirex(false, "#ffffff");
                karaokeDisplay.reset();

            } else {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "SOLO");

                karaokeDisplay.setTextColorZalrirex(true, "#ffffff");
                karaokeDisplay.reset();
            }

        } catch (Exception e) {
        }

    }

    /**
     * Measures a one-line sample text at the given width, with height unconstrained, and returns
     * that line's height. A new TextView is built on every call.
     */
    public int getHeight(int sp,int width){
        TextView textView = new TextView(this);
        textView.setText("Abc");

        // The value passed in is applied as a pixel size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height=textView.getMeasuredHeight();
        return height;
    }
    
    void startLiveStreamEngine() {

        try {
        // The AAudio choice is applied again here so every start uses it, not only onStart.
        if (LiveEffectEngine.isAAudioSupported()
                && LiveEffectEngine.isAAudioRecommended()) {
            LiveEffectEngine.setAPI(0);
        } else {
            LiveEffectEngine.setAPI(1);
        }
        // Songs without a videoId look up their beat WAV by _id.
        String videoId = songKaraoke.videoId;
        if (videoId == null)
            videoId = songKaraoke._id + "";
        // The resampled WAV is used when the device audio needs resampling.
        if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {

            LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(videoId));

        } else {
            LiveEffectEngine.setBeatPath(Utils.getFileWAV(videoId));
        }

        // Ear-back is on only when a headset is plugged in and the saved preference is on. Without
        // a headset it is forced off, but the saved preference is kept.
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
                LiveEffectEngine.setEarBack(true);
            } else {
                SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                LiveEffectEngine.setEarBack(false);
            }
        } else
            LiveEffectEngine.setEarBack(false);
        LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        LiveEffectEngine.start();
        } catch (Exception e) {
            stopLiveStream(true);
        }
    }
}

package zalroria.zalrirex.app.view.pkroom;

import android.animation.Animator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.RingBuffer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.PKQueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.dialog.ContestPrepareDialog;
import zalroria.zalrirex.app.view.dialog.VoiceMCDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {
    public LiveRoom liveRoom;
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public ArrayList<Song> arrQueueSongTemp = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    ContestPrepareDialog contestPrepareDialog;
    LiveRoomContest liveRoomContest;
    Song songKaraoke;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    String stringBackGroundId = "BACKGROUND3";
    CommentRoomAdapter commentAdapter; //adapter của comment
    @BindView(R.id.lvQueueSong)
    RecyclerView lvQueueSong;
    PKQueueSongAdapter queueSongAdapter; //adapter hàng đợi bài hát
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser; //số người online
    @Inject
    public PKRoomPresenter pkRoomPresenter;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.tvHour1)
    TextView tvHour1;
    @BindView(R.id.tvHour2)
    TextView tvHour2;
    @BindView(R.id.tvSecond1)
    TextView tvSecond1;
    @BindView(R.id.tvSecond2)
    TextView tvSecond2;
    @BindView(R.id.tvMinute1)
    TextView tvMinute1;
    @BindView(R.id.tvMinute2)
    TextView tvMinute2;
    @BindView(R.id.seatLeft)
    ImageView seatLeft;
    @BindView(R.id.seatRight)
    ImageView seatRight;
    @BindView(R.id.statusPK)
    ImageView statusPK;
    @BindView(R.id.btnNextRound)
    Button btnNextRound;
    VoiceMCDialog voiceMCDialog;
    @BindView(R.id.avatarUserRed)
    ImageView avatarUserRed;
    @BindView(R.id.avatarUserBlue)
    ImageView avatarUserBlue;
    @BindView(R.id.tvIncreaseGift)
    TextView tvIncreaseGift;
    boolean isAnimationIncreaseGift;
    boolean isResume;
    UserOnlineAdapter userOnlineAdapter;
    private Handler handler = new Handler();
    public Handler sync2PlayerHandler = new Handler();
    long sample = 0;
    byte[] bufferLeft = new byte[2048];
    byte[] bufferRight = new byte[2048];
    byte[] bufferLeftRe = new byte[2048];
    byte[] bufferRightRe = new byte[2048];
    /**
     * 8192 bytes gives room for two 4096-byte outgoing packets.
     */
    RingBuffer tempDataAudio = new RingBuffer(8192);
    long currentRound = 1;
    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();

    @OnClick({R.id.tvNumberUser, R.id.ivListUser})
    void tvNumberUser() {
        showUserOnline();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager gets the result before the room-specific handling below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String message = b.getString("message");
                    String background = b.getString("background");
                    // Only a changed background id triggers a redraw.
                    if (background != null && !stringBackGroundId.equals(background)) {
                        stringBackGroundId = background;
                        setBackground();
                    }
                    // DELETEROOM tears the room down and closes the screen. Any other message,
                    // including null, becomes the room bulletin.
                    if (message != null && message.equals("DELETEROOM")) {
                        deleteAll();
                        finish();
                    } else {
                        liveRoom.bulletin = message;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        initShareDialog();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_VOLUME");
        // Registered on every resume and unregistered in onDestroy.
        registerReceiver(updateVolumeReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateVolumeReceiver);
    }

    @Override
    public void inputPCMData(byte[] buffer, int length) {
        if (voiceMCDialog != null) {
            // Peak of the absolute byte values, from 0 to 128, worked out only while the voice
            // dialog is open. It is broadcast as UPDATE_VOLUME, the action this activity registers
            // for in onResume.
            float max = 0;
            for (int i = 0; i < buffer.length - 1; i++) {
                max = Math.max(max, Math.abs(buffer[i]));
            }
            Intent intent1 = new Intent();
            intent1.setAction("UPDATE_VOLUME");
            intent1.putExtra("KEY", max);
            sendBroadcast(intent1);
        }
        if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {
            // Split interleaved stereo into left/right channels, resample 48 kHz to 44.1 kHz, then interleave again
            for (int i = 0; i < length / 4; i++) {
                bufferLeft[(i * 2)] = buffer[(i * 4)];
                bufferLeft[(i * 2) + 1] = buffer[(i * 4) + 1];
                bufferRight[(i * 2)] = buffer[(i * 4) + 2];
                bufferRight[(i * 2) + 1] = buffer[(i * 4) + 3];

            }
            // reSample always reads the whole 2048-byte buffer, i.e. 1024 samples. At 48000 to
            // 44100 that gives round(1024 / 48000 * 44100) = 941 samples, or 1882 bytes per
            // channel.
            bufferLeftRe = reSample(bufferLeft, 16, 48000, 44100);
            bufferRightRe = reSample(bufferRight, 16, 48000, 44100);
            if (bufferLeftRe.length == bufferRightRe.length) {
                for (int i = 0; i < bufferLeftRe.length / 2; i++) {
                    buffer[(i * 4)] = bufferLeftRe[(i * 2)];
                    buffer[(i * 4) + 1] = bufferLeftRe[(i * 2) + 1];
                    buffer[(i * 4) + 2] = bufferRightRe[(i * 2)];
                    buffer[(i * 4) + 3] = bufferRightRe[(i * 2) + 1];
                }
            } else {
                Log.e("sssss", "kiem tra lai");
            }
            // 941 frames * 4 bytes = 3764 interleaved bytes are queued. Output is only sent in
            // 4096-byte packets, so a packet is sent on some calls and not on others.
            tempDataAudio.write(buffer, bufferLeftRe.length * 2);
            if (tempDataAudio.checkSpace(false) >= 4096) {
                tempDataAudio.read(buffer, 4096);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(buffer, sample);
                // sample counts stereo frames sent: 4096 bytes / 4 bytes per frame = 1024 frames
                // per packet.
                sample = sample + 1024;
            }
        } else {
            // Without resampling, every call sends its buffer as-is and advances sample by the
            // same 1024.
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(buffer, sample);
            sample = sample + 1024;
        }
    }

    short[] amplitudes;

    /**
     * Converts little-endian 16-bit PCM to shorts, resamples, and converts back. amplitudes and
     * bytes are sized on the first call and reused, so every later call must pass the same length.
     * The returned array is that shared field, so the next call overwrites it.
     */
    public byte[] reSample(byte[] pcmData, int bitDepth, int fsIn, int fsOut) {

        int bytesPerSample = bitDepth / 8;

        // The number of samples in this iteration.
        int numSamples = pcmData.length / bytesPerSample;
        if (amplitudes == null) {
            amplitudes = new short[numSamples];
        }
        // Convert to 16 bit pcm sound array
        short[] ampIn;
        int pcm16bitBuffer_i = 0;

        for (int i = 0; i < numSamples; i++) {
            int sampleValue = 0;

            for (int byteValue = 0; byteValue < 2; byteValue++) {
                // The low byte comes first and the high byte is shifted by 8. The short cast below
                // restores the sign.
                sampleValue |= ((pcmData[pcm16bitBuffer_i] & 0xFF) << (byteValue * 8));
                pcm16bitBuffer_i++;
            }

            amplitudes[i] = (short) sampleValue;
        }
        ampIn = amplitudes;

        ampIn = interpolate(fsIn, fsOut, ampIn);

        if (bytes == null) {
            bytes = new byte[2 * ampIn.length];
        }
        for (int i = 0; i < ampIn.length; i++) {
            bytes[i * 2] = (byte) (ampIn[i] & 0xFF);
            bytes[i * 2 + 1] = (byte) ((ampIn[i] >> 8) & 0xFF);
        }
        return bytes;
    }

    byte[] bytes;
    short[] interpolatedSamples;

    /**
     * Linear interpolation between neighbouring input samples. When the rates match, the input
     * array itself is returned. interpolatedSamples is sized once from the first call and then
     * reused.
     */
    public short[] interpolate(int fsIn, int fsOut, short[] dataIn) {

        if (fsIn == fsOut) {
            return dataIn;
        }

        int lengthOut = Math.round(((float) dataIn.length / fsIn) * fsOut);
        if (interpolatedSamples == null) {
            interpolatedSamples = new short[lengthOut];
        }

        // For 1024 samples in and 941 out, ratio is about 0.919, so output i reads from input
        // position i / 0.919.
        float ratio = (float) lengthOut / dataIn.length;
        for (int i = 0; i < lengthOut; i++) {
            float srcI;
            srcI = i / ratio;
            int flo = (int) srcI;
            int ce = flo + 1;
            // Clamps the upper neighbour at the last input sample so the final outputs never index
            // past the end.
            if (ce >= dataIn.length) ce = dataIn.length - 1;
            float dif = dataIn[ce] - dataIn[flo];
            interpolatedSamples[i] = (short) (dataIn[flo] + (dif * (srcI - flo)));
        }

        return interpolatedSamples;
    }

    @Override
    public void onCloseConnect(boolean isCloseByServer) {
        // This touches views and finishes the activity, so it runs on the UI thread. Both handler
        // callbacks are removed before finish so neither runnable fires after the room is left.
        runOnUiThread(() -> {
            Log.e("sssss", "onCloseConnect");
            LiveEffectEngine.destroy();
            pkRoomPresenter.removeUser(liveRoom.id);
            pkRoomPresenter.removeMC(this, "" + liveRoom.id);
            isResume = true;
            MainActivity.zalrirexPlayer.currentLiveRoom = null;
            handler.removeCallbacks(runnable);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            removeFirebase();
            finish();
        });

    }

    @Override
    public void onConnectFail() {
        runOnUiThread(() -> {
            pkRoomPresenter.removeUser(liveRoom.id);
            Utils.displayMessage(PKRoomActivity.this, getString(R.string.msg_error_room_connect));
            LiveEffectEngine.destroy();
            finish();
        });
    }

    @Override
    public void onConnectSuccess() {
        // RECEIVE is sent before the room and user info. Only then is the cover hidden.
        MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.RECEIVE);
        MainActivity.zalrirexPlayer.liveStreamPlayer.moreInfo(MainActivity.zalrirexPlayer.liveStreamPlayer.MOREINFOR, liveRoom.name, MainActivity.mainUser.name);
        runOnUiThread(() -> {
            layoutCover.setVisibility(View.GONE);
        });
    }

    public void updateComment() {
        commentAdapter.setData(MainActivity.zalrirexPlayer.arrComment);
    }

    /**
     * Cập nhật dữ liệu hàng đợi
     */
    private void checkQueueSong(boolean isNext) {
        // Seats are reset to the empty images first, so a seat does not keep the avatar of a user
        // who has left the queue.
        statusPK.setVisibility(View.GONE);
        GlideApp.with(this).load(R.drawable.match_seat_l).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.match_seat_l)).into(seatLeft);

        GlideApp.with(this).load(R.drawable.match_seat_r).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.match_seat_r)).into(seatRight);
        if (arrQueueSong.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lvQueueSong.setVisibility(View.VISIBLE);
            // The first two queued songs fill the left/red and right/blue seats.
            User user1 = arrQueueSong.get(0).owner;
            GlideApp.with(this).load(user1.profileImageLink)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.match_seat_l)).into(seatLeft);
            GlideApp.with(this).load(user1.profileImageLink).apply(new RequestOptions().circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatarUserRed);
            if (arrQueueSong.size() > 1) {
                User user2 = arrQueueSong.get(1).owner;
                GlideApp.with(this).load(user2.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.match_seat_r)).into(seatRight);
                GlideApp.with(this).load(user2.profileImageLink).apply(new RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatarUserBlue);
            }

        } else if (arrQueueSongTemp.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lvQueueSong.setVisibility(View.VISIBLE);
            // The temporary queue fills the seats only while no song is being sung. The current
            // user sees the waiting badge if seated. OWNER or ADMIN see the start badge instead
            // once both seats are taken.
            if (songKaraoke == null) {

                User user1 = arrQueueSongTemp.get(0).owner;
                GlideApp.with(this).load(user1.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.match_seat_l)).into(seatLeft);

                if (MainActivity.mainUser.facebookId.equals(user1.facebookId)) {
                    statusPK.setBackgroundResource(R.drawable.match_waiting);
                    statusPK.setVisibility(View.VISIBLE);
                }
                if (arrQueueSongTemp.size() > 1) {
                    User user2 = arrQueueSongTemp.get(1).owner;
                    GlideApp.with(this).load(user2.profileImageLink)
                            .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.match_seat_r)).into(seatRight);

                    if (MainActivity.mainUser.facebookId.equals(user2.facebookId)) {
                        statusPK.setBackgroundResource(R.drawable.match_waiting);
                        statusPK.setVisibility(View.VISIBLE);
                    }
                    if (MainActivity.mainUser.roomUserType.equals("ADMIN") || MainActivity.mainUser.roomUserType.equals("OWNER")) {
                        statusPK.setBackgroundResource(R.drawable.match_start);
                        statusPK.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            lvQueueSong.setVisibility(View.GONE);
        }
        checkShowNextRound();
        queueSongAdapter.setData(liveRoom, arrQueueSong, arrQueueSongTemp);
    }


    /**
     * Shows next-round only to OWNER or ADMIN, only while the contest status is START, and only
     * when fewer than two temporary-queue songs belong to currentRound, i.e. no pair is left for
     * this round.
     */
    private void checkShowNextRound() {
        int totalSong = 0;
        for (int i = 0; i < arrQueueSongTemp.size(); i++) {
            if (arrQueueSongTemp.get(i).owner.roundContest == currentRound) {
                totalSong = totalSong + 1;
            }
        }
        if (liveRoomContest != null && liveRoomContest.status.equals("START")) {
            if (totalSong < 2 && (MainActivity.mainUser.roomUserType.equals("OWNER") || MainActivity.mainUser.roomUserType.equals("ADMIN"))) {
                btnNextRound.setVisibility(View.VISIBLE);

            } else {
                btnNextRound.setVisibility(View.GONE);
            }
        } else {
            btnNextRound.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.statusPK)
    void statusPK() {
        showProgress();
        // Hidden so it cannot be tapped again while the request runs. startPKFailed shows it
        // again.
        statusPK.setVisibility(View.GONE);
        pkRoomPresenter.startPK(this, liveRoom.id);
    }

    @Override
    public void startPKFailed() {
        statusPK.setVisibility(View.VISIBLE);
    }

    @Override
    public void getFriendsStatusSuccess(GetFriendsStatusResponse response, ArrayList<String> arrValue) {
        try {
            if (response != null && response.friendsStatus != null) {
                // arrValue is read in parallel with friendsStatus: the i-th id gets the i-th
                // status. Any exception skips the adapter update.
                for (int i = 0; i < response.friendsStatus.size(); i++) {
                    for (int j = 0; j < arrUserOnline.size(); j++) {
                        if (arrValue.get(i) != null && arrValue.get(i).equals(arrUserOnline.get(j).facebookId)) {
                            arrUserOnline.get(j).friendStatus = response.friendsStatus.get(i);
                        }
                    }
                }

            }
            userOnlineAdapter.setData(arrUserOnline);
        } catch (Exception e) {

        }
    }

    /**
     * Plays queued gift increments one at a time. The label moves to (46dp, 35dp) over 1 s, then
     * snaps back to (46dp, 55dp) with zero duration. isAnimationIncreaseGift is cleared only when
     * that reset ends.
     */
    void startAnimationIncreaseGift() {
        if (arrValueIncreaseGift.size() > 0) {

            if (!isAnimationIncreaseGift) {
                long value =  arrValueIncreaseGift.get(0);
                tvIncreaseGift.setVisibility(View.VISIBLE);
                tvIncreaseGift.setText("+"+value);
                arrValueIncreaseGift.remove(0);
                isAnimationIncreaseGift = true;
                tvIncreaseGift.animate().setDuration(1000).x(Utils.dpToPx(PKRoomActivity.this, 46)).y(Utils.dpToPx(PKRoomActivity.this, 35)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tvIncreaseGift.setVisibility(View.GONE);
                        tvIncreaseGift.animate().setListener(null);
                        tvIncreaseGift.animate().setDuration(0).x(Utils.dpToPx(PKRoomActivity.this, 46)).y(Utils.dpToPx(PKRoomActivity.this, 55)).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                tvIncreaseGift.animate().setListener(null);
                                isAnimationIncreaseGift = false;

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();
                        startAnimationIncreaseGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

            }
        }


    }

    /**
     * An unknown id leaves the background unchanged.
     */
    private void setBackground() {
        switch (stringBackGroundId) {
            case "BACKGROUND1":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_1);
                break;
            case "BACKGROUND2":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_2);
                break;
            case "BACKGROUND3":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_3);
                break;
            case "BACKGROUND4":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_4);
                break;
        }
    }

    public void startTimer() {
        long currTime = new Date().getTime();
        new CountDownTimer((liveRoomContest.startTime - currTime), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The time left is taken again from the clock on each tick instead of from
                // millisUntilFinished. For example, 3,725,000 ms left gives h = 1, m = 2, s = 5.
                long currTime = new Date().getTime();
                long disTime = liveRoomContest.startTime - currTime;
                int h = (int) (disTime / 3600000);
                int m = (int) (disTime % 3600000 / 60000);
                int s = (int) (disTime % 60000 / 1000);
                if (h >= 10) {
                    tvHour1.setText((h / 10) + "");
                    tvHour2.setText((h % 10) + "");
                } else {
                    tvHour1.setText("0");
                    tvHour2.setText(h + "");
                }

                // m is written to the tvSecond views.
                if (m >= 10) {
                    tvSecond1.setText((m / 10) + "");
                    tvSecond2.setText((m % 10) + "");
                } else {
                    tvSecond1.setText("0");
                    tvSecond2.setText(m + "");
                }

                // s is written to the tvMinute views.
                if (s >= 10) {
                    tvMinute1.setText((s / 10) + "");
                    tvMinute2.setText((s % 10) + "");
                } else {
                    tvMinute1.setText("0");
                    tvMinute2.setText(s + "");
                }

                if(contestPrepareDialog!= null){
                    contestPrepareDialog.startTimer(liveRoomContest);
                }
            }

            @Override
            public void onFinish() {
                // The prepare dialog is closed when the countdown reaches the contest start.
                if(contestPrepareDialog!= null){
                    contestPrepareDialog.dismiss();
                }
            }
        }.start();
    }


}

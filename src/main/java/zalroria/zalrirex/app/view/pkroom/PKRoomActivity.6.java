package zalroria.zalrirex.app.view.pkroom;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.discreteseekbar.DiscreteSeekBar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Screen for a PK room. It takes live stream and microphone callbacks and acts as the presenter's
 * view. Every room action reads liveRoom.id, so liveRoom must be set before any of them run.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {
    @BindView(R.id.btnNextRound)
    Button btnNextRound;
    @BindView(R.id.btnOrderSong)
    Button btnOrderSong;
    @BindView(R.id.lnFooter)
    LinearLayout lnFooter;
    @BindView(R.id.inputBox)
    RelativeLayout inputBox;
    @BindView(R.id.edtComment)
    public EditText edtComment;
    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;
    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;
    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;
    Query roomQueueSong;
    GetQueueSongRoomListener getQueueSongRoomListener;

    Query roomComment;
    GetAllCommentRoomListener getAllCommentRoomListener;

    GetAllQueueSongRoomListener getAllQueueSongRoomListener;

    DatabaseReference bulletin, redScore, blueScore;
    GetBulletinRoomListener getBulletinRoomListener;

    DatabaseReference roomOneUserOnline;
    GetOneUserOnlineListener getOneUserOnlineListener;

    DatabaseReference roomShowTime;
    GetShowTimeRoomListener getShowTimeRoomListener;

    CommentRoomAdapter commentAdapter;


    @Inject
    public PKRoomPresenter pkRoomPresenter;
    public LiveRoom liveRoom;
    LiveRoomContest liveRoomContest;
    User userReply;
    boolean isEnterPassword;
    boolean isResume;

    private class GetBulletinRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // A null or empty bulletin leaves the previous text in place. The adapter is refreshed
            // either way.
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) snapshot.getValue();
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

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

    /**
     * Runnables posted on these handlers are removed in deleteAll. Anything posted elsewhere must
     * be cancelled there too, or it will run after the room is left.
     */
    private Handler handler = new Handler();
    public Handler sync2PlayerHandler = new Handler();

    @BindView(R.id.rlChooseBeat)
    RelativeLayout rlChooseBeat;
    ChooseBeatToPKRoomFragment chooseBeatToChatRoomFragment;

    /**
     * Visibility is set on animation start so the fade-in is visible. onBack treats the chooser as
     * open as soon as this begins.
     */
    public void showChooseBeat() {
        rlChooseBeat.animate().setDuration(200).alpha(1.0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rlChooseBeat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * The view is set to GONE only when the fade ends. Until then it counts as visible, and onBack
     * will still route to the chooser.
     */
    public void hideChooseBeat() {
        rlChooseBeat.animate().setDuration(200).alpha(0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlChooseBeat.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    public void showOptionAdmin(final int position, final Song song, final boolean isTemp) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_admin_queue_song, null);
        final DialogPlus plus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        plus.show();
        LinearLayout lnTop = view.findViewById(R.id.lnTop);
        TextView tvTop = view.findViewById(R.id.tvTop);
        // The "move to top" row is hidden for songs already at the top. In the temp queue that is
        // position 0 only. In the main queue it is positions 0 and 1.
        if (isTemp) {
            if (position == 0) {
                lnTop.setVisibility(View.GONE);
            } else {
                lnTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 0 || position == 1) {
                lnTop.setVisibility(View.GONE);
            } else {
                lnTop.setVisibility(View.VISIBLE);
            }
        }
        lnTop.setOnClickListener(view12 -> {
            setTopSong(song);
            plus.dismiss();
        });
        // The label and its row run the same action, so a tap on either moves the song up.
        tvTop.setOnClickListener(view13 -> {
            setTopSong(song);
            plus.dismiss();
        });
        LinearLayout lnRemove = view.findViewById(R.id.lnRemove);
        lnRemove.setOnClickListener(view1 -> {
            showProgress();
            // isTemp decides which queue the song is removed from.
            if (isTemp) {
                pkRoomPresenter.removeSongTemp(this, "" + liveRoom.id, song);
            } else {
                pkRoomPresenter.removeSong(true, this, "" + liveRoom.id, song);
            }
            plus.dismiss();
        });
    }

    private void setTopSong(Song song) {
        showProgress();
        pkRoomPresenter.setTopSong(this, song, "" + liveRoom.id);
    }

    /**
     * Closing the input clears any reply target and its hint, hides the keyboard and brings back
     * the footer.
     */
    @OnClick(R.id.inputBox)
    void inputBox() {
        userReply = null;
        edtComment.setHint("");
        KeyboardUtils.hideKeyboard(this, edtComment);
        inputBox.setVisibility(View.GONE);
        lnFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Back closes one layer at a time, in this order: beat chooser, order-song panel, online
     * users, gift shop, comment input. Only when none of these is visible does it leave the room.
     */
    private void onBack() {
        if (rlChooseBeat.getVisibility() == View.VISIBLE) {
            if (chooseBeatToChatRoomFragment != null) {
                chooseBeatToChatRoomFragment.btnBack();
            }
        } else if (rlOrderSong.getVisibility() == View.VISIBLE) {
            rlOrderSong.setVisibility(View.GONE);
        } else if (rlAddUserOnline.getVisibility() == View.VISIBLE) {
            hideUserOnline();
        } else if (rlAddGiftShop.getVisibility() == View.VISIBLE) {
            hideGiftShop();
        } else if (inputBox.getVisibility() == View.VISIBLE) {
            inputBox.setVisibility(View.GONE);
            lnFooter.setVisibility(View.VISIBLE);
        } else {
            // In a room entered by password, back finishes directly, with no confirmation and no
            // deleteAll teardown.
            if (isEnterPassword) {
                finish();
            } else {
                StandardDialog standardDialog = new StandardDialog(PKRoomActivity.this, getString(R.string.msg_info_room_exit));
                // Teardown runs before super.onBackPressed so the room records and the shared
                // player are released while this activity still exists.
                standardDialog.setConfirmClickListener(() -> {
                    deleteAll();
                    super.onBackPressed();
                });
            }
        }
    }

    /**
     * Leaves the room. It sends STOPRECEIVE while the shared player is still referenced, then
     * removes this user's status, presence and MC records. After that it destroys the effect
     * engine and closes and clears the shared player and current room on MainActivity. Last, it
     * cancels pending runnables so none of them fire after teardown. All steps share one try, so a
     * throw at any step skips the rest and goes to Utils.handleException.
     */
    void deleteAll() {
        try {
            LiveStreamPlayer liveStreamPlayer = MainActivity.zalrirexPlayer.liveStreamPlayer;
            liveStreamPlayer.sendDataStream(liveStreamPlayer.STOPRECEIVE);
            pkRoomPresenter.removeStatus("" + liveRoom.id);
            pkRoomPresenter.removeUser(liveRoom.id);
            pkRoomPresenter.removeMC(PKRoomActivity.this, "" + liveRoom.id);
            isResume = true;
            LiveEffectEngine.destroy();
            if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                MainActivity.zalrirexPlayer.liveStreamPlayer.onCloseConnect(false);
                MainActivity.zalrirexPlayer.liveStreamPlayer = null;
            }
            MainActivity.zalrirexPlayer.currentLiveRoom = null;
            handler.removeCallbacks(runnable);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            removeFirebase();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    private void removeFirebase() {
        if (roomQueueSong != null && getAllQueueSongRoomListener != null) {
            roomQueueSong.removeEventListener(getQueueSongRoomListener);
        }
        if (roomShowTime != null && getShowTimeRoomListener != null) {
            roomShowTime.removeEventListener(getShowTimeRoomListener);
        }
        if (roomOneUserOnline != null && getOneUserOnlineListener != null) {
            roomOneUserOnline.removeEventListener(getOneUserOnlineListener);
        }
        if (bulletin != null && getBulletinRoomListener != null) {
            bulletin.removeEventListener(getBulletinRoomListener);
        }
        if (redScore != null && getBulletinRoomListener != null) {
            redScore.removeEventListener(getBulletinRoomListener);
        }
        if (blueScore != null && getBulletinRoomListener != null) {
            blueScore.removeEventListener(getBulletinRoomListener);
        }
        if (roomComment != null && getAllCommentRoomListener != null) {
            roomComment.removeEventListener(getAllCommentRoomListener);
        }
        // The comment list lives on the shared player and outlives this screen. It is cleared
        // here, and the adapter is notified afterwards so the list does not show the removed rows.
        MainActivity.zalrirexPlayer.arrComment.clear();
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnOrderSong)
    void btnOrderSong() {
        rlOrderSong.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnChooseSong)
    void btnChooseSong() {
        showChooseBeat();
    }

    @OnClick(R.id.btnNextRound)
    void btnNextRound() {
        StandardDialog standardDialog = new StandardDialog(PKRoomActivity.this, getString(R.string.msg_info_room_next_round));
        standardDialog.setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
            @Override
            public void onClick() {
                // A next round is requested only when a contest is loaded and its status is
                // "START". Otherwise confirming does nothing.
                if (liveRoomContest != null && liveRoomContest.status.equals("START")) {
                    showProgress();
                    pkRoomPresenter.nextRound(PKRoomActivity.this, "" + liveRoom.id, "" + liveRoomContest.id);
                }
            }
        });
    }

    @OnClick({R.id.frEffect, R.id.tvExpand})
    void btnEffect() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_effect_room_dialog, null);
        final DialogPlus plus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        RelativeLayout rlCloseEffect = view.findViewById(R.id.rlCloseEffect);
        rlCloseEffect.setOnClickListener(view1 -> plus.dismiss());
        TextView tvCloseEffect = view.findViewById(R.id.tvCloseEffect);
        tvCloseEffect.setOnClickListener(view12 -> plus.dismiss());
        Switch earbackSwitch = view.findViewById(R.id.swEarBack);
        earbackSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            LiveEffectEngine.setEarBack(b);
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(b);
        });
        // Ear-back is honoured only with a headset plugged in. Without one, the saved preference
        // is forced to false. The listener above is attached before setChecked, so a change of
        // state here also reaches the engine and the preference.
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(PKRoomActivity.this)) {
            earbackSwitch.setChecked(SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream());
        } else {
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
            earbackSwitch.setChecked(false);
        }
        DiscreteSeekBar seekBarVocalVolume = view.findViewById(R.id.seekBarVocalVolume);
        TextView txtVocalVolume = view.findViewById(R.id.txtVocalVolume);
        // Sliders run from 0 to 100. The value goes unchanged to the engine and to preferences,
        // for example progress 70 is applied and stored as 70.
        seekBarVocalVolume.setMax(100);
        // The saved value is restored before the listener is attached, so opening the dialog does
        // not write it back to the engine or to preferences.
        seekBarVocalVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        seekBarVocalVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int volume = seekBar.getProgress();
                txtVocalVolume.setText(String.valueOf(volume));
                LiveEffectEngine.setVocalVolume(volume);
                SharedPreferencesUtils.getSharedPreferencesUtils().setVocalVolumeLiveStream(volume);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        DiscreteSeekBar seekBarBeatVolume = view.findViewById(R.id.seekBarBeatVolume);
        TextView txtBeatVolume = view.findViewById(R.id.txtBeatVolume);
        seekBarBeatVolume.setMax(100);
        seekBarBeatVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        seekBarBeatVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int volume = seekBar.getProgress();
                txtBeatVolume.setText(String.valueOf(volume));
                LiveEffectEngine.setBeatVolume(volume);
                SharedPreferencesUtils.getSharedPreferencesUtils().setBeatVolumeLiveStream(volume);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        DiscreteSeekBar seekBarReverb = view.findViewById(R.id.seekBarEcho);
        TextView echoCounter = view.findViewById(R.id.echoCounter);
        seekBarReverb.setMax(100);
        seekBarReverb.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        echoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        seekBarReverb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int volume = seekBar.getProgress();
                echoCounter.setText(String.valueOf(volume));
                LiveEffectEngine.setReverb(volume);
                SharedPreferencesUtils.getSharedPreferencesUtils().setEchoVolumeLiveStream(volume);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        TextView tvResetEffect2 = view.findViewById(R.id.tvResetEffect2);
        // Every slider change is already saved, so this reapplies the last saved settings to the
        // engine and the controls rather than any defaults. Ear-back comes back on only if it was
        // saved on and a headset is present. The setProgress calls fire the listeners, which store
        // the same values again.
        tvResetEffect2.setOnClickListener(v -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                    LiveEffectEngine.setEarBack(true);
                    earbackSwitch.setChecked(true);
                } else {
                    LiveEffectEngine.setEarBack(false);
                    earbackSwitch.setChecked(false);
                }
            } else {
                LiveEffectEngine.setEarBack(false);
                earbackSwitch.setChecked(false);
            }
            LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            seekBarBeatVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            seekBarVocalVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            seekBarReverb.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            echoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        });
        TextView tvResetEffect1 = view.findViewById(R.id.tvResetEffect1);
        // Same behaviour as the other reset control.
        tvResetEffect1.setOnClickListener(view6 -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(PKRoomActivity.this)) {
                    LiveEffectEngine.setEarBack(true);
                    earbackSwitch.setChecked(true);
                } else {
                    LiveEffectEngine.setEarBack(false);
                    earbackSwitch.setChecked(false);
                }
            } else {
                LiveEffectEngine.setEarBack(false);
                earbackSwitch.setChecked(false);
            }
            LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            seekBarBeatVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            seekBarVocalVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            seekBarReverb.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            echoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        });
        plus.show();
    }

}

package zalroria.zalrirex.app.view.chatroom;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.dialog.ChooseLyricDialogViewRowAdapter;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Chat-room screen: receives stream events and microphone data and acts as the presenter's view.
 * deleteAll releases everything it holds.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {

    @Inject
    public ChatRoomPresenter chatRoomPresenter;

    KaraokeDisplay karaokeDisplay;

    @BindView(R.id.btnOrderSong)
    Button btnOrderSong;

    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;

    public LiveRoom liveRoom;


    CommentRoomAdapter commentAdapter;

    GetAllQueueSongRoomListener getAllQueueSongRoomListener;
    GetQueueSongRoomListener getQueueSongRoomListener;
    GetShowTimeRoomListener getShowTimeRoomListener;
    GetOneUserOnlineListener getOneUserOnlineListener;
    GetBulletinRoomListener getBulletinRoomListener;
    GetAllCommentRoomListener getAllCommentRoomListener;

    Query roomQueueSong;
    DatabaseReference roomShowTime;
    DatabaseReference roomOneUserOnline;

    DatabaseReference bulletin;

    Query roomComment;

    /**
     * These handlers use the looper of the thread that builds the activity. deleteAll cancels
     * their callbacks.
     */
    private android.os.Handler handler = new android.os.Handler();
    public android.os.Handler sync2PlayerHandler = new android.os.Handler();

    boolean isResume;

    Song songKaraoke;

    /**
     * These flags pick the dialog that opens once the lyric options dialog closes.
     */
    boolean isSelect = false;
    boolean isFontsize = false;

    public android.os.Handler syncPositionStreamHandler = new Handler();

    /**
     * Every change to the room's show-time node is passed to showTime. Errors are ignored.
     */
    private class GetShowTimeRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            showTime(snapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }


    private class GetBulletinRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // A null or empty bulletin keeps the one already shown. The adapter is refreshed
            // either way.
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) snapshot.getValue();
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Tears down the room in order: tell the stream to stop receiving, remove this user and the MC
     * entry, destroy the effect engine, close the player, then cancel timers and Firebase
     * listeners. Everything runs in one try block, so an exception at any step skips all later
     * steps and goes to Utils.handleException.
     */
    void deleteAll() {
        try {
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
            chatRoomPresenter.removeUser(liveRoom.id);
            // The room id is passed as a string here, while removeUser takes it as is.
            chatRoomPresenter.removeMC(this, liveRoom.id + "");
            isResume = true;
            LiveEffectEngine.destroy();
            if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                MainActivity.zalrirexPlayer.liveStreamPlayer.onCloseConnect(false);
                MainActivity.zalrirexPlayer.liveStreamPlayer = null;
            }
            MainActivity.zalrirexPlayer.currentLiveRoom = null;
            // Pending runnables are cancelled after the player is set to null, so none of them
            // runs against the closed room afterwards.
            handler.removeCallbacks(runnable);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
            removeFirebase();
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Each listener is removed only when both its reference and its listener were set, so this can
     * run before the room finished attaching them.
     */
    private void removeFirebase() {
        if (roomQueueSong != null && getAllQueueSongRoomListener != null)
            roomQueueSong.removeEventListener(getQueueSongRoomListener);
        if (roomShowTime != null && getShowTimeRoomListener != null)
            roomShowTime.removeEventListener(getShowTimeRoomListener);
        if (roomOneUserOnline != null && getOneUserOnlineListener != null)
            roomOneUserOnline.removeEventListener(getOneUserOnlineListener);
        if (bulletin != null && getBulletinRoomListener != null)
            bulletin.removeEventListener(getBulletinRoomListener);
        if (roomComment != null && getAllCommentRoomListener != null)
            roomComment.removeEventListener(getAllCommentRoomListener);
        // The comment list lives on the shared MainActivity.zalrirexPlayer, not on this activity, so
        // it is cleared here and the adapter is told to redraw the now empty list.
        MainActivity.zalrirexPlayer.arrComment.clear();
        if (commentAdapter != null)
            commentAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.btnOrderSong)
    void btnOrderSong() {
        rlOrderSong.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnChooseSong)
    void btnChooseSong() {
        showChooseBeat();
    }

    @OnClick({R.id.btnEffect, R.id.ivEffectRoom})
    void btnEffect() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_effect_room_dialog, null);

        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();

        RelativeLayout rlCloseEffect = view.findViewById(R.id.rlCloseEffect);
        rlCloseEffect.setOnClickListener(v -> dialog.dismiss());

        TextView tvCloseEffect = view.findViewById(R.id.tvCloseEffect);
        tvCloseEffect.setOnClickListener(v -> dialog.dismiss());

        Switch swEarBack = view.findViewById(R.id.swEarBack);
        // The listener is attached before the initial setChecked below, so a state change there
        // also pushes the value to the engine and saves it.
        swEarBack.setOnCheckedChangeListener((compoundButton, b) -> {
            LiveEffectEngine.setEarBack(b);
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(b);
        });

        // Ear-back is allowed only with a headset plugged in; without one it is forced off and
        // false is saved, even if it was stored as on.
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
            swEarBack.setChecked(SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream());
        } else {
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
            swEarBack.setChecked(false);
        }

        DiscreteSeekBar discreteSeekBar = view.findViewById(R.id.seekBarVocalVolume);
        TextView txtVocalVolume = view.findViewById(R.id.txtVocalVolume);
        discreteSeekBar.setMax(100);
        // The stored value is loaded before the progress listener is attached, so opening the
        // dialog does not write it back or resend it to the engine.
        discreteSeekBar.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        discreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Every move applies the value to the engine immediately and saves it, so the last
                // position stays in effect after the dialog closes.
                int data = seekBar.getProgress();
                txtVocalVolume.setText(String.valueOf(data));
                LiveEffectEngine.setVocalVolume(data);
                SharedPreferencesUtils.getSharedPreferencesUtils().setVocalVolumeLiveStream(data);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });


        DiscreteSeekBar seekBarBeat = view.findViewById(R.id.seekBarBeatVolume);
        TextView txtBeatVolume = view.findViewById(R.id.txtBeatVolume);
        seekBarBeat.setMax(100);
        seekBarBeat.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        seekBarBeat.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int data = seekBar.getProgress();
                txtBeatVolume.setText(String.valueOf(data));
                LiveEffectEngine.setBeatVolume(data);
                SharedPreferencesUtils.getSharedPreferencesUtils().setBeatVolumeLiveStream(data);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });



        DiscreteSeekBar seekBarEcho = view.findViewById(R.id.seekBarEcho);
        TextView txtEchoCounter = view.findViewById(R.id.echoCounter);

        seekBarEcho.setMax(100);
        seekBarEcho.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        txtEchoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());

        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int echo = seekBar.getProgress();
                txtEchoCounter.setText(String.valueOf(echo));
                LiveEffectEngine.setReverb(echo);
                SharedPreferencesUtils.getSharedPreferencesUtils().setEchoVolumeLiveStream(echo);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        TextView tvResetEffect2 = view.findViewById(R.id.tvResetEffect2);
        tvResetEffect2.setOnClickListener(v -> resetEffect(swEarBack, seekBarBeat, txtBeatVolume, discreteSeekBar, txtVocalVolume, seekBarEcho, txtEchoCounter, v));

        TextView tvResetEffect1 = view.findViewById(R.id.tvResetEffect1);
        // Restores the saved settings, not fixed defaults, to both the engine and the controls.
        // Ear-back comes back on only if it was saved on and a headset is still plugged in.
        tvResetEffect1.setOnClickListener(v -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                    LiveEffectEngine.setEarBack(true);
                    swEarBack.setChecked(true);
                } else {
                    LiveEffectEngine.setEarBack(false);
                    swEarBack.setChecked(false);
                }
            } else {
                LiveEffectEngine.setEarBack(false);
                swEarBack.setChecked(false);
            }

            LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            seekBarBeat.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            discreteSeekBar.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            seekBarEcho.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            txtEchoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        });

        dialog.show();
    }

    /**
     * Same restore as the other reset button. The switch and seek bars already have listeners
     * here, so changing them also writes the new values back to preferences.
     */
    private void resetEffect(Switch swEarBack, DiscreteSeekBar seekBarBeat, TextView txtBeatVolume, DiscreteSeekBar discreteSeekBar, TextView txtVocalVolume, DiscreteSeekBar seekBarEcho, TextView txtEchoCounter, View v) {
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                LiveEffectEngine.setEarBack(true);
                swEarBack.setChecked(true);
            } else {
                LiveEffectEngine.setEarBack(false);
                swEarBack.setChecked(false);
            }
        } else {
            LiveEffectEngine.setEarBack(false);
            swEarBack.setChecked(false);
        }
        LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        seekBarBeat.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        discreteSeekBar.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        seekBarEcho.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        txtEchoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
    }


    @OnClick({R.id.btnLyric, R.id.ivLyricRoom})
    void btnLyric() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_lyric_option, null);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                // Once the option dialog closes, open the dialog the user picked
                .setOnDismissListener(dialog1 -> {
                    // The option rows only set a flag and dismiss, and the follow-up dialog opens
                    // here, so two dialogs are never shown at once.
                    if (isSelect) {
                        showChooseLyricDialog();
                    }
                    if (isFontsize) {
                        showFontSizeDialog();
                    }
                    // Both flags are cleared after every dismiss, so closing the options by back
                    // or an outside tap opens nothing.
                    isSelect = false;
                    isFontsize = false;
                })
                .create();
        dialog.show();

        view.findViewById(R.id.lnFontSize).setOnClickListener(v -> {
            isFontsize = true;
            dialog.dismiss();
        });
        view.findViewById(R.id.lnSelect).setOnClickListener(v -> {
            isSelect = true;
            dialog.dismiss();
        });
        // Lyric editing is not offered in the chat room.
        view.findViewById(R.id.lnEdit).setVisibility(View.GONE);
    }

    public void showFontSizeDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_font_size, null);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        dialog.show();

        TextView tvFontSize = view.findViewById(R.id.tvFontSize);
        tvFontSize.setText("" + karaokeDisplay.getFontSize());
        view.findViewById(R.id.lnButton).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.noButton).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.lnMinusFontsize).setOnClickListener(v -> {
            // Each tap moves the size by 5, for example 30 becomes 25, and the new size is saved
            // as the chat-room lyric size.
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            // The display is reset so the lyrics are laid out again at the new size.
            karaokeDisplay.reset();
        });

        // A second control with the same effect as the minus row above.
        view.findViewById(R.id.minusFontsize).setOnClickListener(v -> {
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });

        view.findViewById(R.id.lnPlusFontsize).setOnClickListener(v -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });

        // A second control with the same effect as the plus row above.
        view.findViewById(R.id.plusFontsize).setOnClickListener(v -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
    }

    /**
     * Lets the user switch between the song's lyric versions. The chosen one is stored on
     * songKaraoke and loaded through the presenter.
     */
    public void showChooseLyricDialog() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setAdapter(new ChooseLyricDialogViewRowAdapter(this, songKaraoke.lyrics))
                .setOnItemClickListener((dialog1, item, view, position) -> {
                    songKaraoke.selectedLyric = songKaraoke.lyrics.get(position);
                    chatRoomPresenter.getLyric(this, songKaraoke.selectedLyric.key, true);
                    dialog1.dismiss();
                })
                .create();
        // The dialog is shown only when there are at least two lyrics, because with one or none
        // there is nothing to choose.
        if (songKaraoke.lyrics != null && songKaraoke.lyrics.size() > 1)
            dialog.show();
    }

}

/*
 * Binds a list of Recording objects to feed-style rows for picking which recordings to enter in a
 * contest, and each row's submit button reports back through an AddAndLeaveContestListener.
 * getView inflates a new discover_row for each position. It fills in names, avatars, counters,
 * effect icons and a single-singer or duet layout, and wires clicks to the shared
 * MainActivity.zalrirexPlayer, to UserActivity and to the hosting BaseActivity. The play/pause
 * state of a row is read from that player when the row is built, so notifyDataSetChanged after a
 * toggle redraws every row from the player's current state. playButton and pauseButton are shared
 * fields that hold the buttons of the row built last, and playStatus and pauseStatus act on them.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.Recording;

/**
 * Needs MainActivity.zalrirexPlayer to be set before any row is built, since getView reads its
 * fields outside any try block.
 */
public class SelectRecordingForContestViewRowAdapter extends BaseAdapter {

    /**
     * After setData this holds the caller's list itself, not a copy; it starts empty, so getCount
     * returns 0 before any data arrives.
     */
    private ArrayList<Recording> data = new ArrayList<Recording>();
    private LayoutInflater inflater = null;
    private Context mContext;
    private Contest contest;
    /**
     * Null until setAddAndLeaveContestListener runs; until then the submit button calls neither
     * onAdd nor onLeave.
     */
    private AddAndLeaveContestListener listener;

    public SelectRecordingForContestViewRowAdapter(Context context, Contest contest) {
        mContext = context;
        this.contest = contest;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * recordings must not be null, since getCount calls size on it; the adapter reads the caller's
     * list directly, so later changes to that list show only after another notifyDataSetChanged.
     */
    public void setData(ArrayList<Recording> recordings) {
        data = recordings;
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Positions at or past the end log an error and return null instead of throwing; with 3
     * recordings, position 3 logs and yields null.
     */
    public Object getItem(int positionSample) {
        if (positionSample < data.size()) {
            return data.get(positionSample);
        } else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + positionSample + ") data.size() = " + data.size());
        }
        return null;
    }

    /**
     * The id is the position itself, so a recording's id shifts when setData reorders the list;
     * out-of-range positions log and return 0.
     */
    public long getItemId(int positionSample) {
        if (positionSample < data.size()) {
            return positionSample;
        } else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + positionSample + ") data.size() = " + data.size());
        return 0;
    }

    /**
     * Player failures, including a null MainActivity.zalrirexPlayer, go to Crashlytics instead of
     * crashing the list.
     */
    void playRecording() {
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Makes the same two calls as playRecording, so the two methods differ only in name.
     */
    void pauseRecording() {
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Inflates a new row on every call without reusing convertView, then fills every view from the
     * recording at positionSample; positionSample must be below data.size(), as data.get throws
     * otherwise.
     */
    public View getView(int positionSample, View convertView, ViewGroup parent) {
        final Recording recording = data.get(positionSample);

        View vi = inflater.inflate(R.layout.discover_row, null);

        // The more button and its surrounding layout both open the recording dialog; the cast
        // needs mContext to be a BaseActivity, or the click throws ClassCastException.
        Button btnMore = vi.findViewById(R.id.moreButton);
        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).showDialogRecording(mContext, recording);
            }
        });

        LinearLayout lnMore = vi.findViewById(R.id.lnMoreButton);
        lnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).showDialogRecording(mContext, recording);
            }
        });
        RelativeLayout lnNotDuet = vi.findViewById(R.id.lnNotDuet);

        RelativeLayout lnDuet = vi.findViewById(R.id.lnDuet);
        ImageView avatar = vi.findViewById(R.id.avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the owner's profile by passing recording.owner as a Serializable extra
                // under the key "user"; avatar1 does the same, and avatar2 passes owner2 instead.
                Intent aboutIntent = new Intent(mContext, UserActivity.class);
                final Bundle b = new Bundle();
                b.putSerializable("user", recording.owner);
                aboutIntent.putExtras(b);
                mContext.startActivity(aboutIntent);
            }
        });
        TextView nameUser = vi.findViewById(R.id.nameUser);
        TextView timeAgo = vi.findViewById(R.id.timeAgo);
        TextView timeAgo1 = vi.findViewById(R.id.timeAgo1);
        ImageView avatar1 = vi.findViewById(R.id.avatar1);
        avatar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutIntent = new Intent(mContext, UserActivity.class);
                final Bundle b = new Bundle();
                b.putSerializable("user", recording.owner);
                aboutIntent.putExtras(b);
                mContext.startActivity(aboutIntent);
            }
        });
        TextView nameUser1 = vi.findViewById(R.id.nameUser1);
        ImageView avatar2 = vi.findViewById(R.id.avatar2);
        avatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutIntent = new Intent(mContext, UserActivity.class);
                final Bundle b = new Bundle();
                b.putSerializable("user", recording.owner2);
                aboutIntent.putExtras(b);
                mContext.startActivity(aboutIntent);
            }
        });
        TextView nameUser2 = vi.findViewById(R.id.nameUser2);
        TextView message = vi.findViewById(com.mukesh.R.id.message);
        ImageView avatarSong = vi.findViewById(R.id.avatarSong);
        avatarSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover opens the player on this row's recording.
                Utils.showPlayer(mContext, recording);
            }
        });
        TextView nameSong = vi.findViewById(R.id.nameSong);
        TextView tvViewNo = vi.findViewById(R.id.tvViewNo);
        TextView tvCommentNo = vi.findViewById(R.id.tvCommentNo);
        TextView tvLikeNo = vi.findViewById(R.id.tvLikeNo);
        TextView levelUser = vi.findViewById(R.id.levelUser);
        TextView tvTimeAgo = vi.findViewById(R.id.timeAgo);
        TextView tvDevice = vi.findViewById(R.id.tvDevice);
        tvTimeAgo.setText(Utils.createTimeAgo(recording.recordingTime));
        tvDevice.setText(recording.deviceName);
        // Stores this row's button in the shared field so that playStatus and pauseStatus below
        // act on this row; neither may run before both assignments.
        pauseButton = (Button) vi.findViewById(R.id.pauseButton);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseStatus();
                pauseRecording();
                // notifyDataSetChanged rebuilds every row, so each row's buttons are reset from
                // the player's state after the toggle.
                notifyDataSetChanged();
            }
        });
        playButton = (Button) vi.findViewById(R.id.playButton);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose recordingId matches the player's current recording toggles playback
                // in place; any other row, or no current recording, opens the player. With current
                // id "A", row "A" calls playRecording while row "B" calls Utils.showPlayer.
                Recording re = MainActivity.zalrirexPlayer.currentRecording;
                if (re != null && re.recordingId != null
                        && re.recordingId.compareTo(recording.recordingId) == 0) {
                    playRecording();
                } else {
                    Utils.showPlayer(mContext, recording);
                }
            }
        });
        // Show the pause button only for the recording that is currently playing
        if (recording.mixedRecordingVideoUrl != null) {
            // A video recording counts as playing only if the player reports isPlayingMp4 and its
            // current recording has the same recordingId; a null audioVideoPlayer or a different
            // recording shows the play button.
            if (MainActivity.zalrirexPlayer.audioVideoPlayer != null
                    && MainActivity.zalrirexPlayer.audioVideoPlayer.isPlayingMp4()) {
                if (MainActivity.zalrirexPlayer.currentRecording != null
                        && MainActivity.zalrirexPlayer.currentRecording.recordingId != null
                        && MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
                    playStatus();
                } else {
                    pauseStatus();
                }
            } else {
                pauseStatus();
            }
        } else if (MainActivity.zalrirexPlayer.audioVideoPlayer != null
                && MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying()) {
            if (MainActivity.zalrirexPlayer.currentRecording != null
                    && MainActivity.zalrirexPlayer.currentRecording.recordingId != null
                    && MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
                playStatus();
            } else {
                pauseStatus();
            }
        } else {
            pauseStatus();
        }

        ImageView frameAvatar = vi.findViewById(R.id.frameAvatar);

        ImageView imgUseKaraoke = vi.findViewById(R.id.imgUseKaraoke);
        ImageView imgUseStudio = vi.findViewById(R.id.imgUseStudio);
        ImageView imgUseDenoise = vi.findViewById(R.id.imgUseDenoise);
        ImageView imgUseAutotune = vi.findViewById(R.id.imgUseAutotune);
        ImageView imgUseLive = vi.findViewById(R.id.imgUseLive);
        ImageView imgUseVoiceChange = vi.findViewById(R.id.imgUseVoiceChange);
        ImageView imgUseSuperBass = vi.findViewById(R.id.imgUseSuperBass);
        ImageView imgUseBolero = vi.findViewById(R.id.imgUseBolero);
        ImageView imgUseRemix = vi.findViewById(R.id.imgUseRemix);

        // Each effect icon is loaded from a local drawable with a circular crop, and the checks
        // below then hide the ones this recording did not use.
        GlideApp.with(mContext).load(R.drawable.karaoke).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseKaraoke);
        GlideApp.with(mContext).load(R.drawable.edit_effect_studio).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseStudio);
        GlideApp.with(mContext).load(R.drawable.live).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseLive);
        GlideApp.with(mContext).load(R.drawable.edit_effect_denoise).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseDenoise);
        GlideApp.with(mContext).load(R.drawable.edit_effect_autotune).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseAutotune);
        GlideApp.with(mContext).load(R.drawable.voicechanger).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseVoiceChange);
        GlideApp.with(mContext).load(R.drawable.edit_effect_superbass).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseSuperBass);
        GlideApp.with(mContext).load(R.drawable.edit_effect_bolero).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseBolero);
        GlideApp.with(mContext).load(R.drawable.edit_effect_remix).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseRemix);
        // onOffEffect is above 0 only when the key is in recording.newEffects.effects, so a
        // recording without that map hides every effect icon.
        if (onOffEffect(recording,"AUTOTUNE") > 0)
            imgUseAutotune.setVisibility(View.VISIBLE);
        else imgUseAutotune.setVisibility(View.GONE);

        if (onOffEffect(recording,"DENOISE") > 0)
            imgUseDenoise.setVisibility(View.VISIBLE);
        else imgUseDenoise.setVisibility(View.GONE);

        if (onOffEffect(recording,"KARAOKE") > 0)
            imgUseKaraoke.setVisibility(View.VISIBLE);
        else imgUseKaraoke.setVisibility(View.GONE);

        if (onOffEffect(recording,"STUDIO") > 0)
            imgUseStudio.setVisibility(View.VISIBLE);
        else imgUseStudio.setVisibility(View.GONE);

        if (onOffEffect(recording,"LIVE") > 0)
            imgUseLive.setVisibility(View.VISIBLE);
        else imgUseLive.setVisibility(View.GONE);

        if (onOffEffect(recording,"VOICECHANGER") > 0)
            imgUseVoiceChange.setVisibility(View.VISIBLE);
        else imgUseVoiceChange.setVisibility(View.GONE);

        if (onOffEffect(recording,"SUPERBASS") > 0)
            imgUseSuperBass.setVisibility(View.VISIBLE);
        else imgUseSuperBass.setVisibility(View.GONE);

        if (onOffEffect(recording,"BOLERO") > 0)
            imgUseBolero.setVisibility(View.VISIBLE);
        else imgUseBolero.setVisibility(View.GONE);

        if (onOffEffect(recording,"REMIX") > 0)
            imgUseRemix.setVisibility(View.VISIBLE);
        else imgUseRemix.setVisibility(View.GONE);

        // The duet layout is chosen only when performanceType equals "DUET" and owner2 is present
        // with a type other than 0; a "DUET" whose owner2.type is 0 falls back to the
        // single-singer layout.
        if ("DUET".compareTo(recording.performanceType) == 0
                && recording.owner2 != null
                && recording.owner2.type != 0) {
            // In the duet layout the single frame is hidden and each singer gets a separate frame,
            // shown only when that singer has a frameUrl.
            frameAvatar.setVisibility(View.GONE);
            lnDuet.setVisibility(View.VISIBLE);
            lnNotDuet.setVisibility(View.GONE);
            nameUser2.setText(recording.owner2.name);

            ImageView frameAvatar2 = vi.findViewById(R.id.frameAvatar2);

            if (recording.owner2.frameUrl != null) {
                frameAvatar2.setVisibility(View.VISIBLE);

                GlideApp.with(mContext).load(recording.owner2.frameUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar2);
            } else {
                frameAvatar2.setVisibility(View.GONE);
            }

            ImageView frameAvatar1 = vi.findViewById(R.id.frameAvatar1);

            if (recording.owner.frameUrl != null) {
                frameAvatar1.setVisibility(View.VISIBLE);

                GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar1);
            } else {
                frameAvatar1.setVisibility(View.GONE);
            }

            // Only owner2's avatar is loaded here; the owner's avatars are loaded after the branch
            // for both layouts.
            GlideApp.with(mContext).load(recording.owner2.profileImageLink).apply(new RequestOptions().circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                    .into(avatar2);
        } else {
            lnDuet.setVisibility(View.GONE);
            lnNotDuet.setVisibility(View.VISIBLE);
            // The level label and its colour are set only in the single-singer layout.
            levelUser.setText("Lv" + recording.owner.level);
            // Any failure to parse levelColor, such as a malformed colour string, falls back to
            // blue_sky instead of throwing.
            try {
                levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
            } catch (Exception e) {
                levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
            }
            if (recording.owner.frameUrl != null) {
                frameAvatar.setVisibility(View.VISIBLE);

                GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
            } else {
                frameAvatar.setVisibility(View.GONE);
            }
        }

        // avatar and avatar1 sit in the two different layouts, so both get the owner's image
        // whichever layout is visible; the two names and the two time labels below follow the same
        // rule.
        GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar1);
        nameUser.setText(recording.owner.name);
        nameUser1.setText(recording.owner.name);
        // A message that is null or only whitespace, such as "  ", shows the default recording
        // message.
        if (recording.message != null
                && !recording.message.trim().equals("")) {
            message.setText(recording.message);
        } else {
            message.setText(mContext.getResources().getString(R.string.msg_info_message_recording_default));
        }
        timeAgo.setText(Utils.createTimeAgo(recording.recordingTime));
        timeAgo1.setText(Utils.createTimeAgo(recording.recordingTime));
        nameSong.setText(recording.song.songName);
        // The cover comes from the recording thumbnail, else the song thumbnail, else the default
        // cover; a failed URL load also ends on the default cover through error().
        if (recording.thumbnailImageUrl != null) {

            GlideApp.with(mContext).load(recording.thumbnailImageUrl).apply(new RequestOptions().centerCrop()
            .placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover)).into(avatarSong);
        } else if (recording.song.thumbnailUrl != null) {
            GlideApp.with(mContext).load(recording.song.thumbnailUrl).apply(new RequestOptions().centerCrop()
            .placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover)).into(avatarSong);
        } else {
            GlideApp.with(mContext).load(R.drawable.feed_default_cover).apply(new RequestOptions().centerCrop())
                    .into(avatarSong);
        }

        // A null counter leaves whatever text the layout already holds.
        if (recording.viewCounter != null) {
            tvViewNo.setText("" + recording.viewCounter);
        }
        if (recording.noComment != null) {
            tvCommentNo.setText("" + recording.noComment);
        }
        if (recording.noLike != null) {
            tvLikeNo.setText("" + recording.noLike);
        }

        Button submitToContest = vi.findViewById(R.id.submitToContest);
        submitToContest.setVisibility(View.VISIBLE);
        if (submitToContest != null) {
            // Only "ADDED" gets the leave label; every other value, null included, gets the post
            // label.
            if ("ADDED".equals(recording.contestStatus)) {
                submitToContest.setText(mContext.getResources().getString(R.string.contest_leave));
            } else {
                submitToContest.setText(mContext.getResources().getString(R.string.contest_post));
            }
        }
        // A recording whose status is "ADDED" goes through a StandardDialog whose confirm callback
        // calls onLeave; any other status calls onAdd at once. Both paths report only when a
        // listener is set.
        submitToContest.setOnClickListener(v -> {
            if ("ADDED".equals(recording.contestStatus)) {
                StandardDialog standardDialog = new StandardDialog(mContext, mContext.getString(R.string.msg_info_leave_contest));
                standardDialog.setConfirmClickListener(() -> {
                    if (listener != null) {
                        listener.onLeave(recording);
                    }
                });
            } else {
                if (listener != null) {
                    listener.onAdd(recording);
                }
            }
        });
        return vi;
    }

    /**
     * Returns 1 when the effect key is present and -1 otherwise; any exception, such as a null
     * newEffects or effects map, also yields -1, so callers test for a value above 0.
     */
    int onOffEffect(Recording recording, String effect) {
        int ret = -1;
        try {
            if (recording.newEffects.effects.containsKey(effect)) {
                ret = 1;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Replaces any earlier listener; passing null stops add and leave callbacks.
     */
    public void setAddAndLeaveContestListener(AddAndLeaveContestListener listener) {
        this.listener = listener;
    }

    /**
     * Reset on each getView call to that row's buttons and never cleared, so both point at the row
     * built most recently; they stay null until the first row is built, and playStatus or
     * pauseStatus throws before then.
     */
    Button playButton = null;
    Button pauseButton = null;

    /**
     * The play button is made INVISIBLE rather than GONE, so it keeps its space while the pause
     * button shows.
     */
    void playStatus() {
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    void pauseStatus() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Receives the submit button's choices: onAdd for any recording whose contestStatus is not
     * "ADDED", and onLeave once the leave dialog is confirmed.
     */
    public interface AddAndLeaveContestListener {
        void onAdd(Recording recording);

        void onLeave(Recording recording);
    }
}

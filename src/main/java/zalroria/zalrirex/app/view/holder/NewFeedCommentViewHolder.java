/*
 * Fills one feed item that shows a recording and the user who suggested it, and sends taps on it
 * to other screens or to the shared player. setProperties must run before any click. It stores the
 * recording that each click handler reads, and it fills the views, choosing a two-owner layout or
 * a one-owner layout. Play and pause state is read from, and sent to, the player held statically
 * by MainActivity; the item only switches its two buttons to match. An exception while filling the
 * views is reported to Crashlytics and is not rethrown.
 */
package zalroria.zalrirex.app.view.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.ResUtils;

public class NewFeedCommentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pauseButton)
    Button pauseButton;
    @BindView(R.id.playButton)
    Button playButton;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.avatar1)
    ImageView avatar1;
    @BindView(R.id.avatar2)
    ImageView avatar2;
    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(R.id.frameAvatar1)
    ImageView frameAvatar1;
    @BindView(R.id.lnNotDuet)
    RelativeLayout lnNotDuet;
    @BindView(R.id.lnDuet)
    RelativeLayout lnDuet;
    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.nameUser1)
    TextView nameUser1;
    @BindView(R.id.nameUser2)
    TextView nameUser2;
    @BindView(com.mukesh.R.id.message)
    TextView message;
    @BindView(R.id.avatarSong)
    ImageView avatarSong;
    @BindView(R.id.nameSong)
    TextView nameSong;
    @BindView(R.id.tvViewNo)
    TextView tvViewNo;
    @BindView(R.id.tvCommentNo)
    TextView tvCommentNo;
    @BindView(R.id.tvLikeNo)
    TextView tvLikeNo;
    @BindView(R.id.tvGiftNo)
    TextView tvGiftNo;
    @BindView(R.id.levelUser)
    TextView levelUser;
    @BindView(R.id.frameAvatar2)
    ImageView frameAvatar2;

    /**
     * Set once in the constructor; used to start activities, to load images through GlideApp and
     * to read strings and colors.
     */
    private Context mContext;
    @BindView(R.id.lnPrivacy)
    LinearLayout lnPrivacy;

    @BindView(R.id.avatarSuggestBy)
    ImageView avatarSuggestBy;
    @BindView(R.id.frameAvatarSuggestBy)
    ImageView frameAvatarSuggestBy;
    @BindView(R.id.nameUserSuggestBy)
    TextView nameUserSuggestBy;
    @BindView(R.id.levelUserSuggestBy)
    TextView levelUserSuggestBy;
    @BindView(R.id.messageSuggestBy)
    TextView messageSuggestBy;
    @BindView(R.id.timeAgoSuggestBy)
    TextView timeAgoSuggestBy;
    @BindView(R.id.typeSuggestBy)
    TextView typeSuggestBy;
    @BindView(R.id.btnAskDuet)
    Button btnAskDuet;
    /**
     * The item last passed to setProperties, read by every click handler; it is stored even when
     * null is passed.
     */
    private Recording recording;

    public NewFeedCommentViewHolder(Context context, View convertView) {
        super(convertView);
        // Binding happens before the context is stored; both must be done before setProperties is
        // called.
        ButterKnife.bind(this, convertView);
        mContext = context;
    }

    @OnClick(R.id.btnAskDuet)
    void btnAskDuet() {
        Intent intent = new Intent(mContext, AskDuetActivity.class);
        Bundle bundle = new Bundle();
        // The recording goes in as a string from GsonUtils.serialize under the key recording,
        // unlike the profile handlers below, which put a Serializable user under the key user.
        bundle.putString("recording", GsonUtils.serialize(recording));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * The avatars in both layouts open the first owner's profile.
     */
    @OnClick({R.id.avatar, R.id.avatar1})
    void avatarClick() {
        Intent intent = new Intent(mContext, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", recording.owner);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Only the second avatar of the duet layout opens the second owner's profile.
     */
    @OnClick(R.id.avatar2)
    void avatarClick2() {
        Intent intent = new Intent(mContext, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", recording.owner2);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Opens the profile of the user who suggested this recording.
     */
    @OnClick(R.id.avatarSuggestBy)
    void avatarSuggestBy() {
        Intent intent = new Intent(mContext, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", recording.suggestInfor.suggestBy);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.pauseButton)
    void pauseButton() {
        // The play button is shown before the player is told to pause, so the item changes at once
        // and does not wait for the player.
        pauseStatus();
        pauseRecording();
        MainActivity.zalrirexPlayer.refreshRecordingTableView();
    }

    @OnClick(R.id.playButton)
    void playButton() {
        // If the player already holds this recording (recordingId equal under compareTo), a tap
        // only toggles playback; any other case hands the recording to Utils.showPlayer.
        if (MainActivity.zalrirexPlayer.currentRecording != null &&
                MainActivity.zalrirexPlayer.currentRecording.recordingId != null &&
                MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
            playRecording();
        } else {
            Utils.showPlayer(mContext, recording);
        }
    }

    /**
     * pause recording
     */
    private void pauseRecording() {
        // playRecording runs the same two calls; a failure in either is recorded in Crashlytics
        // and not rethrown, so a tap does not crash the list.
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * play recording
     */
    private void playRecording() {
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void playStatus() {
        // INVISIBLE keeps the play button's space in the layout, while pauseStatus uses GONE for
        // the pause button and frees its space.
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    private void pauseStatus() {
        // The null checks let this run safely before binding or after unbind has cleared the
        // fields.
        if (playButton != null)
            playButton.setVisibility(View.VISIBLE);
        if (pauseButton != null)
            pauseButton.setVisibility(View.GONE);
    }

    /**
     * Call on every bind: each branch below sets visibility both ways, so a reused view takes on
     * the new item's state and not the old one's.
     */
    public void setProperties(Recording recording) {
        try {
            this.recording = recording;
            if (recording == null) {
                return;
            }
            // The pause button shows only when the player is playing and its current item has the
            // same recordingId; for example, if recording A is playing while B is bound, B shows
            // the play button.
            if (Utils.checkPlayerPlaying())
                if (MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.recordingId != null && MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
                    playStatus();
                } else {
                    pauseStatus();
                }
            else {
                pauseStatus();
            }
            //set Avatar
            if ("DUET".equals(recording.performanceType) && recording.owner2 != null && recording.owner2.type != 0) {
                // The duet layout is used only when performanceType is DUET and a second owner
                // exists whose type is not 0; every other case, ASK4DUET included, takes the
                // one-owner branch.
                frameAvatar.setVisibility(View.GONE);
                lnDuet.setVisibility(View.VISIBLE);
                lnNotDuet.setVisibility(View.GONE);
                nameUser2.setText(recording.owner2.name);
                if (recording.owner2.frameUrl != null) {
                    frameAvatar2.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext)
                            .load(recording.owner2.frameUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(frameAvatar2);
                } else {
                    frameAvatar2.setVisibility(View.GONE);
                }

                // recording.owner is read without a null check here and in the one-owner branch.
                if (recording.owner.frameUrl != null) {
                    frameAvatar1.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext)
                            .load(recording.owner.frameUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(frameAvatar1);
                } else {
                    frameAvatar1.setVisibility(View.GONE);
                }
                // The second owner's picture is cropped to a circle; the first owner's picture is
                // loaded after this if-else so that both layouts get it.
                GlideApp.with(mContext)
                        .load(recording.owner2.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder_circle))
                        .into(avatar2);
            } else {
                if ("ASK4DUET".equals(recording.performanceType)) {
                    // Only ASK4DUET items show the ask-duet button.
                    btnAskDuet.setVisibility(View.VISIBLE);
                } else {
                    btnAskDuet.setVisibility(View.GONE);
                }
                lnDuet.setVisibility(View.GONE);
                lnNotDuet.setVisibility(View.VISIBLE);
                // The level number is put into the level_item_recording format string.
                levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.owner.level));
                try {
                    // An unparsable levelColor throws here and falls back to blue_sky, so the
                    // outer catch does not stop the rest of the fill.
                    levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
                } catch (Exception e) {
                    levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
                }
                if (recording.owner.frameUrl != null) {
                    frameAvatar.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext)
                            .load(recording.owner.frameUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(frameAvatar);
                } else {
                    frameAvatar.setVisibility(View.GONE);
                }

            }

            // avatar and avatar1 both get the first owner's picture whatever the layout, because
            // only one of their containers is visible.
            GlideApp.with(mContext)
                    .load(recording.owner.profileImageLink)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(avatar);
            //set Avatar 1

            GlideApp.with(mContext)
                    .load(recording.owner.profileImageLink)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(avatar1);
            //set name user
            nameUser.setText(recording.owner.name);
            // Both name views get the first owner's name for the same reason.
            nameUser1.setText(recording.owner.name);
            // A null, empty or whitespace-only message shows the default text.
            if (recording.message == null || recording.message.trim().equals("")) {
                //set message
                message.setText(mContext.getResources().getString(R.string.msg_info_message_recording_default));
            } else {
                message.setText(recording.message);
            }
            //set name song
            nameSong.setText(recording.song.songName);
            //set avatar song
            if (recording.thumbnailImageUrl != null) {
                // The cover comes from the recording's thumbnail, then from the song's thumbnail,
                // then from the default cover; a URL that fails to load also shows the default
                // cover through error().
                GlideApp.with(mContext)
                        .load(recording.thumbnailImageUrl)
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square)
                                .error(R.drawable.feed_default_cover))
                        .into(avatarSong);
            } else {
                if (recording.song.thumbnailUrl != null) {
                    GlideApp.with(mContext)
                            .load(recording.song.thumbnailUrl)
                            .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square)
                                    .error(R.drawable.feed_default_cover))
                            .into(avatarSong);
                } else {
                    GlideApp.with(mContext)
                            .load(R.drawable.feed_default_cover)
                            .apply(new RequestOptions().centerCrop())
                            .into(avatarSong);
                }
            }

            //Set view counter
            if (recording.viewCounter != null) {
                // A null counter gives empty text, so a reused view never shows the previous
                // item's number; the same holds for the three counters below.
                tvViewNo.setText(String.valueOf(recording.viewCounter));
            } else {
                tvViewNo.setText("");
            }
            //Set comment counter
            if (recording.noComment != null) {
                tvCommentNo.setText(String.valueOf(recording.noComment));
            } else {
                tvCommentNo.setText("");
            }
            //Set like no
            if (recording.noLike != null) {
                tvLikeNo.setText(String.valueOf(recording.noLike));
            } else {
                tvLikeNo.setText("");
            }
            //Set gift score
            if (recording.giftScore != null) {
                tvGiftNo.setText(String.valueOf(recording.giftScore));
            } else {
                tvGiftNo.setText("");
            }
            // suggestInfor and its suggestBy user are read without checks; if either is null, the
            // exception is caught at the end and the suggestion views keep what they showed
            // before.
            nameUserSuggestBy.setText(recording.suggestInfor.suggestBy.name);
            GlideApp.with(mContext)
                    .load(recording.suggestInfor.suggestBy.profileImageLink)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(avatarSuggestBy);
            if (recording.suggestInfor.suggestBy.frameUrl != null) {
                frameAvatarSuggestBy.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load(recording.suggestInfor.suggestBy.frameUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(frameAvatarSuggestBy);
            } else {
                frameAvatarSuggestBy.setVisibility(View.GONE);
            }

            // A blank suggestion message hides its view, and a non-blank one shows it again.
            if (recording.suggestInfor.message == null || recording.suggestInfor.message.trim().equals("")) {
                messageSuggestBy.setVisibility(View.GONE);
            } else {
                messageSuggestBy.setVisibility(View.VISIBLE);
                messageSuggestBy.setText(recording.suggestInfor.message);
            }
            levelUserSuggestBy.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.suggestInfor.suggestBy.level));
            try {
                // Same color fallback as the owner's level badge.
                levelUserSuggestBy.setBackgroundColor(Color.parseColor(recording.suggestInfor.suggestBy.levelColor));
            } catch (Exception e) {
                levelUserSuggestBy.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
            }
            // suggestTime is turned into a relative label by Utils.createTimeAgo.
            timeAgoSuggestBy.setText(Utils.createTimeAgo(recording.suggestInfor.suggestTime));
            // The type must equal COMMENT, LIKE or SHARE exactly; any other value leaves
            // typeSuggestBy with its earlier text.
            if (recording.suggestInfor.type.compareTo("COMMENT") == 0) {
                typeSuggestBy.setText(R.string.main_discover_suggest_by_comment);
            }
            if (recording.suggestInfor.type.compareTo("LIKE") == 0) {
                typeSuggestBy.setText(R.string.main_discover_suggest_by_like);
            }
            if (recording.suggestInfor.type.compareTo("SHARE") == 0) {
                typeSuggestBy.setText(R.string.main_discover_suggest_by_share);
            }
        } catch (Exception e) {
            // Views set before the failure keep their new values, and those after it keep their
            // old ones.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private int onOffEffect(String code) {
        try {
            // Returns 1 when the recording's effects map holds code. Otherwise it returns -1,
            // including when recording, newEffects or effects is null, because the exception is
            // swallowed.
            if (recording.newEffects.effects.containsKey(code)) {
                return 1;
            }
        } catch (Exception e) {
        }
        return -1;
    }
}

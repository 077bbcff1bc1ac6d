/*
 * Binds one Recording to a feed row and handles taps on that row. setProperties stores the
 * recording and fills the avatars, names, time, message, song cover and counters, choosing a duet
 * or solo layout. showMoreButton, setForTopRecording and setForDiscover then adjust the same row
 * for particular screens. They rewrite views that setProperties also writes, so they only take
 * effect when called after it. The click handlers read the stored recording and the shared
 * MainActivity.zalrirexPlayer: they either toggle the current playback or open the player for this
 * recording.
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
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.ResUtils;

public class NewFeedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Context used for every Glide load, intent and resource lookup. It is set once in the
     * constructor. setForTopRecording and setForDiscover cast it to BaseActivity, so those two
     * need an activity of that type.
     */
    private Context mContext;

    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.rank)
    TextView rank;

    @BindView(R.id.frameAvatar1)
    ImageView frameAvatar1;
    @BindView(R.id.avatar1)
    ImageView avatar1;

    @BindView(R.id.frameAvatar2)
    ImageView frameAvatar2;
    @BindView(R.id.avatar2)
    ImageView avatar2;

    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.nameUser1)
    TextView nameUser1;
    @BindView(R.id.nameUser2)
    TextView nameUser2;

    @BindView(R.id.timeAgo)
    TextView timeAgo;
    @BindView(R.id.timeAgo1)
    TextView timeAgo1;


    @BindView(com.mukesh.R.id.message)
    TextView message;
    @BindView(R.id.nameSong)
    TextView nameSong;
    @BindView(R.id.avatarSong)
    ImageView avatarSong;

    @BindView(R.id.btnAskDuet)
    Button btnAskDuet;

    @BindView(R.id.tvViewNo)
    TextView tvViewNo;
    @BindView(R.id.tvGiftNo)
    TextView tvGiftNo;
    @BindView(R.id.tvLikeNo)
    TextView tvLikeNo;
    @BindView(R.id.tvCommentNo)
    TextView tvCommentNo;
    @BindView(R.id.privacyButton)
    Button privacyButton;
    @BindView(R.id.privacyButton1)
    Button privacyButton1;
    @BindView(R.id.playButton)
    Button playButton;
    @BindView(R.id.pauseButton)
    Button pauseButton;
    @BindView(R.id.levelUser)
    TextView levelUser;
    @BindView(R.id.sendToChatRoom)
    Button sendToChatRoom;

    @BindView(R.id.lnDuet)
    RelativeLayout lnDuet;
    @BindView(R.id.lnNotDuet)
    RelativeLayout lnNotDuet;

    /**
     * Recording from the latest setProperties call, which the click handlers act on. It stays null
     * until the row is bound, or when it is bound with null.
     */
    private Recording recording;
    private Context context;

    /**
     * Tapping the cover always opens the player with this row's recording, even if that recording
     * is already the current one.
     */
    @OnClick(R.id.avatarSong)
    void avatarSong() {
        Utils.showPlayer(mContext, recording);
    }


    /**
     * Both the solo avatar and the duet's first avatar open the primary owner's profile, passed as
     * a Serializable under the "user" key.
     */
    @OnClick({R.id.avatar, R.id.avatar1})
    void avatar1() {
        Intent intent = new Intent(mContext, UserActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("user", recording.owner);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }

    /**
     * Opens the second duet performer's profile, using the same "user" key as the primary owner.
     */
    @OnClick(R.id.avatar2)
    void avatar2() {
        Intent intent = new Intent(mContext, UserActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("user", recording.owner2);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }


    /**
     * Sets the buttons to the play state before toggling the player. It then refreshes the list so
     * every row re-evaluates its play/pause buttons against the player state.
     */
    @OnClick(R.id.pauseButton)
    void pauseButton() {
        pauseStatus();
        pauseRecording();
        MainActivity.zalrirexPlayer.refreshRecordingTableView();
    }

    /**
     * The recording goes to AskDuetActivity as a JSON string made by GsonUtils, not as a
     * Serializable.
     */
    @OnClick(R.id.btnAskDuet)
    void btnAskDuet() {
        Intent intent = new Intent(mContext, AskDuetActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("recording", GsonUtils.serialize(recording));
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }


    @OnClick(R.id.playButton)
    void playButton() {
        // Only toggles playback when this row's recordingId equals the player's current one. In
        // every other case, including a null id on either side, it opens the player with this
        // recording. For example, tapping play on a row other than the one playing starts that row
        // instead of resuming.
        if (MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.recordingId != null && recording != null && recording.recordingId != null &&
                MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
            playRecording();
            return;
        }
        Utils.showPlayer(mContext, recording);
    }


    /**
     * Toggles through Utils.playPausePlayer and refreshes the list. Any exception, such as one
     * from a null static player, is reported to Crashlytics so the tap does not crash.
     */
    private void playRecording() {
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Same body as playRecording, because pausing and playing both go through the player's single
     * toggle.
     */
    private void pauseRecording() {
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public NewFeedViewHolder(Context context, View itemView) {
        super(itemView);
        // Binding must happen before any annotated view field is read. Every method below assumes
        // the fields are filled.
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    private void playStatus() {
        // INVISIBLE keeps the play button's space in the layout while the pause button shows in
        // its place.
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Each view is null-checked here, and the pause button is hidden with GONE rather than
     * INVISIBLE.
     */
    private void pauseStatus() {
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(View.GONE);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void showSendToChatRoom() {
        sendToChatRoom.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sendToChatRoom)
    void sendToChatRoom() {
    }

    public void setOwnerType() {
        // Sets the second owner's type to 1 only when this recording has the same _id as
        // MainActivity's upload/download item, is a DUET, and has a second owner. Since
        // setProperties shows the duet layout only when owner2.type is non-zero, calling this
        // before setProperties can switch that recording to the duet layout.
        if (recording != null && recording._id != null && MainActivity.uploadDownloadRecordingItem != null && MainActivity.uploadDownloadRecordingItem.getRecording()._id != null &&
                MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(recording._id) == 0 && "DUET".compareTo(recording.performanceType) == 0 && recording.owner2 != null) {
            recording.owner2.type = 1L;
        }
    }

    /**
     * Disables the avatar tap and shows both privacy icons: a lock for "PRIVATE", and a globe for
     * any other value, including null. Names fall back from the owner to MainActivity.mainUser,
     * then to a placeholder string.
     */
    public void showMoreButton(Recording recording) {
        avatar.setEnabled(false);
        privacyButton.setVisibility(View.VISIBLE);
        privacyButton1.setVisibility(View.VISIBLE);
        String privacyLevel = recording.privacyLevel;
        if (privacyLevel != null && "PRIVATE".compareTo(privacyLevel) == 0) {
            privacyButton.setBackgroundResource(R.drawable.icons_lock);
            privacyButton1.setBackgroundResource(R.drawable.icons_lock);
        } else {
            privacyButton.setBackgroundResource(R.drawable.icons_globe);
            privacyButton1.setBackgroundResource(R.drawable.icons_globe);
        }
        if (recording.owner != null && recording.owner.name != null) {
            nameUser.setText(recording.owner.name);
            nameUser1.setText(recording.owner.name);
        } else if (MainActivity.mainUser.name != null) {
            nameUser.setText(MainActivity.mainUser.name);
            nameUser1.setText(MainActivity.mainUser.name);
        } else {
            nameUser.setText(R.string.common_tobeupdate);
            nameUser1.setText(R.string.common_tobeupdate);
        }
        // Shows the level badge with mainUser's level only when the owner has no level of its own.
        // The colour still comes from the owner's levelColor, and blue_sky is used when parsing
        // throws.
        if (recording.owner != null && recording.owner.level == null && MainActivity.mainUser.level != null) {
            levelUser.setVisibility(View.VISIBLE);
            levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), MainActivity.mainUser.level));
            try {
                levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
            } catch (Exception ex) {
                levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
            }
        }
    }

    public void setDisableAvatar() {
        avatar.setEnabled(false);
    }

    /**
     * The recording is stored before the null check, so clearing a row with null also makes its
     * click handlers see null. Any exception, for example from a null owner or song, stops the
     * remaining steps. Views after the failing step then keep their previous content.
     */
    public void setProperties(Recording recording) {
        try {
            this.recording = recording;
            if (recording == null) {
                return;
            }
            // The pause button shows only while the player is playing this same recordingId. Any
            // other case shows the play button.
            if (Utils.checkPlayerPlaying()) {
                if (MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.recordingId != null && recording.recordingId != null && MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
                    playStatus();
                } else {
                    pauseStatus();
                }
            } else {
                pauseStatus();
            }
            // The duet layout needs all three of these: a DUET type, a second owner, and a
            // non-zero owner2.type. Otherwise the solo layout is used, with the level badge and a
            // single frame.
            if ("DUET".compareTo(recording.performanceType) == 0 && recording.owner2 != null && recording.owner2.type != 0L) {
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

                // In the duet layout the primary owner's frame goes into frameAvatar1. In the solo
                // layout it goes into frameAvatar.
                if (recording.owner.frameUrl != null) {
                    frameAvatar1.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext)
                            .load(recording.owner.frameUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(frameAvatar1);

                } else {
                    frameAvatar1.setVisibility(View.GONE);
                }

                // Only the duet layout loads avatar2. The solo branch leaves whatever it showed
                // before.
                GlideApp.with(mContext)
                        .load(recording.owner2.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatar2);


            } else {
                lnDuet.setVisibility(View.GONE);
                lnNotDuet.setVisibility(View.VISIBLE);
                if (recording.owner.level != null) {
                    levelUser.setVisibility(View.VISIBLE);
                    levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.owner.level));
                } else {
                    levelUser.setVisibility(View.GONE);
                }

                // The background colour is set even when the badge is hidden. A missing or
                // unparsable levelColor falls back to blue_sky.
                try {
                    levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
                } catch (Exception ex) {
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
            // Both avatar and avatar1 are loaded because which one is visible depends on the
            // layout. A null link shows the default user drawable in both.
            if (recording.owner.profileImageLink != null) {
                GlideApp.with(mContext)
                        .load(recording.owner.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatar);
                GlideApp.with(mContext)
                        .load(recording.owner.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatar1);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.facebook_user)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatar);
                GlideApp.with(mContext)
                        .load(R.drawable.facebook_user)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatar1);
            }

            nameUser.setText(recording.owner.name);
            nameUser1.setText(recording.owner.name);

            timeAgo.setText(Utils.createTimeAgo(recording.recordingTime));
            timeAgo1.setText(Utils.createTimeAgo(recording.recordingTime));

            // A null message, or one that is blank after trimming, shows the default message
            // string instead.
            if (recording.message == null || recording.message.trim().equals("")) {
                message.setText(mContext.getResources().getString(R.string.msg_info_message_recording_default));
            } else {
                message.setText(recording.message);
            }
            nameSong.setText(recording.song.songName);
            // The cover is chosen in this order: the recording thumbnail, then the song thumbnail,
            // then the default cover. A failed network load also ends on the default cover through
            // error().
            if (recording.thumbnailImageUrl != null) {
                GlideApp.with(mContext)
                        .load(recording.thumbnailImageUrl)
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover))
                        .into(avatarSong);
            } else if (recording.song.thumbnailUrl != null) {
                GlideApp.with(mContext)
                        .load(recording.song.thumbnailUrl)
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover))
                        .into(avatarSong);
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.feed_default_cover)
                        .apply(new RequestOptions().centerCrop())
                        .into(avatarSong);
            }

            // Each counter is written when non-null. Otherwise the TextView is cleared.
            if (recording.viewCounter != null) {
                tvViewNo.setText(String.valueOf(recording.viewCounter));
            } else {
                tvViewNo.setText("");
            }
            if (recording.noComment != null) {
                tvCommentNo.setText(String.valueOf(recording.noComment));
            } else {
                tvCommentNo.setText("");
            }
            if (recording.noLike != null) {
                tvLikeNo.setText(String.valueOf(recording.noLike));
            } else {
                tvLikeNo.setText("");
            }
            if (recording.giftScore != null) {
                tvGiftNo.setText(String.valueOf(recording.giftScore));
            } else {
                tvGiftNo.setText("");
            }

        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Returns 1 when the recording's newEffects map contains the key, and -1 otherwise. It also
     * returns -1 when any link in recording.newEffects.effects is null, because the exception is
     * swallowed.
     */
    private int onOffEffect(String key) {
        try {
            if (recording.newEffects.effects.containsKey(key)) {
                return 1;
            }
        } catch (Exception ex) {

        }
        return -1;
    }

    /**
     * Positions 0 to 2 show medal backgrounds with empty text. Later positions show the 1-based
     * rank, so position 3 shows "4". The row is always forced into the solo layout.
     */
    public void setForTopRecording(Recording recording, int position) {
        rank.setVisibility(View.VISIBLE);
        if (position == 0) {
            rank.setText("");
            rank.setBackgroundResource(R.drawable.first_medal);
        } else if (position == 1) {
            rank.setText("");
            rank.setBackgroundResource(R.drawable.second_medal);
        } else if (position == 2) {
            rank.setText("");
            rank.setBackgroundResource(R.drawable.third_medal);
        } else {
            rank.setText(String.valueOf(position + 1));
            rank.setBackgroundResource(R.drawable.round_button_rank);
        }
        lnDuet.setVisibility(View.GONE);
        lnNotDuet.setVisibility(View.VISIBLE);
        // Duet rows put both names into one formatted string and hide the level badge. This needs
        // owner2 to be non-null.
        if ("DUET".compareTo(recording.performanceType) == 0) {
            nameUser.setText(String.format(ResUtils.getString(mContext, R.string.main_discover_suggest_by_duet), recording.owner.name, recording.owner2.name));
            levelUser.setVisibility(View.GONE);
        } else {
            nameUser.setText(recording.owner.name);
            levelUser.setVisibility(View.VISIBLE);
            levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.owner.level));
            // measure(0, 0) measures with UNSPECIFIED specs, giving each view's natural width. If
            // name plus level plus 10dp exceeds the screen width minus 105dp, the name is narrowed
            // to the remaining space. For example, with a 1080px screen, 105dp as 315px, 10dp as
            // 30px and a 150px badge, the name is capped at 1080 − 315 − 150 − 30 = 585px.
            nameUser.measure(0, 0);
            levelUser.measure(0, 0);
            if (nameUser.getMeasuredWidth() + levelUser.getMeasuredWidth() + (int) mContext.getResources().getDimension(R.dimen.dp_10) > Utils.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_105)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
                params.width = Utils.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_105) - levelUser.getMeasuredWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_10);
                nameUser.setLayoutParams(params);
            }
            try {
                levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
            } catch (Exception ex) {
                levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
            }
        }
    }


    public void setForDiscover(Recording recording) {
        String performanceType = recording.performanceType;
        // The ask-duet button shows only for "ASK4DUET". A null type hides it.
        if (performanceType != null && "ASK4DUET".compareTo(performanceType) == 0) {
            btnAskDuet.setVisibility(View.VISIBLE);
        } else {
            btnAskDuet.setVisibility(View.GONE);
        }
        if (!"DUET".equals(recording.performanceType)) {
            nameUser.measure(0, 0);
            levelUser.measure(0, 0);
            // Same width rule as setForTopRecording, but with 165dp reserved instead of 105dp.
            if (nameUser.getMeasuredWidth() + levelUser.getMeasuredWidth() + (int) mContext.getResources().getDimension(R.dimen.dp_10) > Utils.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_165)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
                params.width = Utils.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_165) - levelUser.getMeasuredWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_10);
                nameUser.setLayoutParams(params);
            } else {
                // When the name fits, its width is set back to the natural measured width. This
                // replaces any narrower width left from an earlier binding of this recycled row.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
                params.width = nameUser.getMeasuredWidth();
                nameUser.setLayoutParams(params);
            }
        }
    }
}

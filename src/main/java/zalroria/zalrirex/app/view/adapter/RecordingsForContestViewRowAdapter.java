/*
 * Feeds a contest screen's list with two kinds of rows: section headers and recording cards.
 * setData flattens a GetRecordingsForContestResponse into one list: a header, the user's own
 * recordings, a second header, then the top recordings. It also records the header positions so
 * getItemViewType can tell the two kinds apart. getView inflates or reuses a row of the right
 * layout, then binds owner, song, counters, effect icons, play state and rank from the Recording
 * at that position. Play and pause clicks drive the shared player held by MainActivity, and
 * leaving a contest is reported through LeaveContestListener after a confirmation dialog.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import java.util.TreeSet;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.GetRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.Recording;

/**
 * Rows are addressed by their index in mData. The list stays empty until setData runs, and getView
 * also reads data.myRecordings to work out where the ranked rows begin.
 */
public class RecordingsForContestViewRowAdapter extends BaseAdapter {
    /**
     * Starts as an empty response and is replaced only in setData. getView's rank arithmetic
     * relies on data.myRecordings having the same size as when mData was built, so the two must
     * change together.
     */
    GetRecordingsForContestResponse data = new GetRecordingsForContestResponse();
    Context mContext;
    private ArrayList<Recording> mData = new ArrayList<Recording>();
    /**
     * Positions in mData that hold header rows. After setData it holds exactly two entries: 0 and
     * myRecordings.size() + 1.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    /**
     * Buttons of the row most recently bound in getView. Each item bind overwrites them, and
     * playStatus and pauseStatus act on whatever these fields point to at the moment they run.
     */
    private Button pauseButton, playButton;

    /**
     * mContext is used to inflate rows, load images with Glide, read strings and start activities.
     * The more-button handlers cast it to BaseActivity, so a context of any other class throws
     * ClassCastException when they are clicked.
     */
    public RecordingsForContestViewRowAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    private LeaveContestListener listener;

    /**
     * Receives the recording whose Leave button was confirmed in the dialog. If no listener has
     * been set, the confirmation does nothing.
     */
    public interface LeaveContestListener {
        void onLeave(Recording recording);
    }

    public void setContest(Contest contest) {

    }

    public void addItem(final Recording item) {
        mData.add(item);

    }

    /**
     * The header index is taken after the add, so it is the new last position, size minus one. For
     * example, adding to a list of 4 items marks position 4.
     */
    public void addSectionHeaderItem(final Recording item) {
        mData.add(item);
        sectionHeader.add(mData.size() - 1);
    }


    @Override
    public int getItemViewType(int position) {
        // The kind of row comes only from the stored header positions, not from the HEADER note on
        // the Recording.
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // ListView expects view types in the range 0 to this count minus one, and TYPE_ITEM and
        // TYPE_SEPARATOR are 0 and 1.
        return 2;
    }

    public void setData(GetRecordingsForContestResponse data) {
        this.data = data;

        // Both collections are cleared together so the header positions stay in step with mData. A
        // stale position would make an item row render as a header.
        mData.clear();
        sectionHeader.clear();

        // Headers are placeholder Recording objects that carry only their title in message.
        // getView reads nothing else from them.
        Recording recording = new Recording();
        recording.message = mContext.getResources().getString(R.string.contest_my_recordings);
        recording.note = "HEADER";
        addSectionHeaderItem(recording);

        // Both lists in the response must be non-null, or the for-each throws. An empty
        // myRecordings list simply puts the two headers next to each other, at positions 0 and 1.
        for (Recording record : this.data.myRecordings) {
            this.addItem(record);
        }
        recording = new Recording();
        recording.message = mContext.getResources().getString(R.string.contest_top_recordings);
        recording.note = "HEADER";
        addSectionHeaderItem(recording);

        for (Recording record : this.data.recordings) {
            this.addItem(record);
        }

        // Makes the ListView ask again for the count and the rows, so the rebuilt list is shown.
        this.notifyDataSetChanged();
    }

    public void setLeaveContestListener(LeaveContestListener listener) {
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Recording getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id refers to a different recording after setData rebuilds
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int rowType = getItemViewType(position);

        if (convertView == null) {
            switch (rowType) {
                case TYPE_ITEM:
                    // Inflated without a parent, so the root layout params from the XML are not
                    // applied to the row.
                    rowView = inflater.inflate(R.layout.discover_row, null);
                    break;
                case TYPE_SEPARATOR:
                    rowView = inflater.inflate(R.layout.header_contest, null);
                    break;

            }
        } else {
            // Only the item layout has a thumbnail; re-inflate when the recycled view is of the other kind
            switch (rowType) {
                case TYPE_ITEM:
                    ImageView headerTextView = rowView.findViewById(R.id.thumbnail);
                    if (headerTextView == null) {
                        rowView = inflater.inflate(R.layout.discover_row, null);
                    }
                    break;
                case TYPE_SEPARATOR:
                    ImageView bodyTextView = rowView.findViewById(R.id.thumbnail);
                    if (bodyTextView != null) {
                        rowView = inflater.inflate(R.layout.header_contest, null);
                    }
                    break;
            }
        }
        switch (rowType) {
            case TYPE_ITEM:
                // Every view below is looked up again on each bind, since no view holder is kept.
                // Every listener is replaced so that it captures the recording at this position
                // rather than the one a recycled row last showed.
                Recording recording = mData.get(position);
                // The button and the layout around it both open the same recording dialog.
                Button moreButton = rowView.findViewById(R.id.moreButton);
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) mContext).showDialogRecording(mContext, recording);
                    }
                });
                LinearLayout linearLayout = rowView.findViewById(R.id.lnMoreButton);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) mContext).showDialogRecording(mContext, recording);
                    }
                });
                RelativeLayout lnNotDuet = rowView.findViewById(R.id.lnNotDuet);
                RelativeLayout lnDuet = rowView.findViewById(R.id.lnDuet);
                ImageView imgViewAvatar = rowView.findViewById(R.id.avatar);
                // The two single-owner avatars both open the owner's profile, passing
                // recording.owner as a Serializable under the key user.
                imgViewAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, UserActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("user", recording.owner);
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                    }
                });
                TextView tvName = rowView.findViewById(R.id.nameUser);

                TextView tvTimeAgo = rowView.findViewById(R.id.timeAgo);
                TextView tvTimeAgoFooter = rowView.findViewById(R.id.timeAgo1);
                ImageView imgViewAvatar1 = rowView.findViewById(R.id.avatar1);
                imgViewAvatar1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, UserActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("user", recording.owner);
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                    }
                });
                TextView tvName1 = rowView.findViewById(R.id.nameUser1);
                ImageView imgViewAvatar2 = rowView.findViewById(R.id.avatar2);
                // This avatar belongs to the duet partner, so it passes owner2 instead of owner.
                imgViewAvatar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, UserActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("user", recording.owner2);
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                    }
                });
                TextView tvName2 = rowView.findViewById(R.id.nameUser2);
                // The message view id comes from the com.mukesh library's R class, not the app's
                // own.
                TextView tvMessage = rowView.findViewById(com.mukesh.R.id.message);
                ImageView imgViewSong = rowView.findViewById(R.id.avatarSong);
                imgViewSong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showPlayer(mContext, recording);
                    }
                });
                TextView tvSongName = rowView.findViewById(R.id.nameSong);
                TextView tvViewNo = rowView.findViewById(R.id.tvViewNo);
                TextView tvCommentNo = rowView.findViewById(R.id.tvCommentNo);
                TextView tvLikeNo = rowView.findViewById(R.id.tvLikeNo);
                TextView tvGiftNo = rowView.findViewById(R.id.tvGiftNo);
                TextView tvLevel = rowView.findViewById(R.id.levelUser);
                TextView tvTime = rowView.findViewById(R.id.timeAgo);
                TextView tvDevice = rowView.findViewById(R.id.tvDevice);
                tvTime.setText(Utils.createTimeAgo(recording.recordingTime));
                tvDevice.setText(recording.deviceName);
                pauseButton = rowView.findViewById(R.id.pauseButton);
                // Pausing flips the stored buttons at once and toggles the shared player. It then
                // rebinds all rows so each row's play state is recomputed from the player.
                pauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pauseStatus();
                        pauseRecording();
                        notifyDataSetChanged();
                    }
                });
                playButton = rowView.findViewById(R.id.playButton);
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A recording already loaded in the player is toggled in place. Any other
                        // recording, or a player with no current recording, opens the player for
                        // this row's recording instead.
                        Recording currentRecording = MainActivity.zalrirexPlayer.currentRecording;
                        if (currentRecording != null && currentRecording.recordingId != null && currentRecording.recordingId.equals(recording.recordingId)) {
                            playRecording();
                        } else Utils.showPlayer(mContext, recording);
                    }
                });
                // Video recordings are checked with isPlayingMp4 and audio ones with isPlaying.
                // The pause button appears only when the player is playing and its current
                // recordingId equals this row's. For example, if the player is playing audio of
                // recording X, row X shows pause and every other row shows play.
                if (recording.mixedRecordingVideoUrl != null) {
                    if (MainActivity.zalrirexPlayer.audioVideoPlayer != null &&
                            MainActivity.zalrirexPlayer.audioVideoPlayer.isPlayingMp4()) {
                        Recording currentRecording = MainActivity.zalrirexPlayer.currentRecording;
                        if (currentRecording != null && currentRecording.recordingId != null && currentRecording.recordingId.equals(recording.recordingId))
                            playStatus();
                        else pauseStatus();
                    } else pauseStatus();
                } else {
                    if (MainActivity.zalrirexPlayer.audioVideoPlayer != null &&
                            MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying()) {
                        Recording currentRecording = MainActivity.zalrirexPlayer.currentRecording;
                        if (currentRecording != null && currentRecording.recordingId != null && currentRecording.recordingId.equals(recording.recordingId))
                            playStatus();
                        else pauseStatus();
                    } else pauseStatus();
                }
                ImageView imgViewFrameAvatar = rowView.findViewById(R.id.frameAvatar);
                ImageView imgUseKaraoke = rowView.findViewById(R.id.imgUseKaraoke);
                ImageView imgUseStudio = rowView.findViewById(R.id.imgUseStudio);
                ImageView imgUseDenoise = rowView.findViewById(R.id.imgUseDenoise);
                ImageView imgUseAutotune = rowView.findViewById(R.id.imgUseAutotune);
                ImageView imgUseLive = rowView.findViewById(R.id.imgUseLive);
                ImageView imgUseVoiceChange = rowView.findViewById(R.id.imgUseVoiceChange);
                ImageView imgUseSuperBass = rowView.findViewById(R.id.imgUseSuperBass);
                ImageView imgUseBolero = rowView.findViewById(R.id.imgUseBolero);
                ImageView imgUseRemix = rowView.findViewById(R.id.imgUseRemix);
                // All nine effect icons are loaded on every bind, whether or not they end up
                // shown. Their visibility is set separately below from onOffEffect.
                GlideApp.with(mContext).load(R.drawable.karaoke).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseKaraoke);
                GlideApp.with(mContext).load(R.drawable.edit_effect_studio).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseStudio);
                GlideApp.with(mContext).load(R.drawable.live).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseLive);
                GlideApp.with(mContext).load(R.drawable.edit_effect_denoise).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseDenoise);
                GlideApp.with(mContext).load(R.drawable.edit_effect_autotune).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseAutotune);
                GlideApp.with(mContext).load(R.drawable.voicechanger).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseVoiceChange);
                GlideApp.with(mContext).load(R.drawable.edit_effect_superbass).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseSuperBass);
                GlideApp.with(mContext).load(R.drawable.edit_effect_bolero).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseBolero);
                GlideApp.with(mContext).load(R.drawable.edit_effect_remix).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseRemix);

                // Each icon is shown only when its key is in the recording's effects map. GONE
                // removes a hidden icon from the layout, so the remaining icons close up.
                if (onOffEffect(recording, "AUTOTUNE") > 0) {
                    imgUseAutotune.setVisibility(View.VISIBLE);
                } else {
                    imgUseAutotune.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "DENOISE") > 0) {
                    imgUseDenoise.setVisibility(View.VISIBLE);
                } else {
                    imgUseDenoise.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "KARAOKE") > 0) {
                    imgUseKaraoke.setVisibility(View.VISIBLE);
                } else {
                    imgUseKaraoke.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "STUDIO") > 0) {
                    imgUseStudio.setVisibility(View.VISIBLE);
                } else {
                    imgUseStudio.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "LIVE") > 0) {
                    imgUseLive.setVisibility(View.VISIBLE);
                } else {
                    imgUseLive.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "VOICECHANGER") > 0) {
                    imgUseVoiceChange.setVisibility(View.VISIBLE);
                } else {
                    imgUseVoiceChange.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "SUPERBASS") > 0) {
                    imgUseSuperBass.setVisibility(View.VISIBLE);
                } else {
                    imgUseSuperBass.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "BOLERO") > 0) {
                    imgUseBolero.setVisibility(View.VISIBLE);
                } else {
                    imgUseBolero.setVisibility(View.GONE);
                }
                if (onOffEffect(recording, "REMIX") > 0) {
                    imgUseRemix.setVisibility(View.VISIBLE);
                } else {
                    imgUseRemix.setVisibility(View.GONE);
                }
                // The duet layout needs performanceType DUET, a non-null owner2 and an owner2.type
                // other than 0. In any other case the single-owner layout is used.
                if (("DUET".equals(recording.performanceType) && recording.owner2 != null) &&
                        recording.owner2.type != 0) {
                    // In the duet layout the single-owner frame is hidden, and each partner gets
                    // its own frame view, shown only when that partner has a frameUrl.
                    imgViewFrameAvatar.setVisibility(View.GONE);
                    lnDuet.setVisibility(View.VISIBLE);
                    lnNotDuet.setVisibility(View.GONE);
                    tvName2.setText(recording.owner2.name);
                    ImageView imgViewFrameAvatar2 = rowView.findViewById(R.id.frameAvatar2);
                    if (recording.owner2.frameUrl != null) {
                        imgViewFrameAvatar2.setVisibility(View.VISIBLE);
                        GlideApp.with(mContext).load(recording.owner2.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgViewFrameAvatar2);
                    } else {
                        imgViewFrameAvatar2.setVisibility(View.GONE);
                    }
                    ImageView imgViewFrameAvatar1 = rowView.findViewById(R.id.frameAvatar1);
                    // owner must be non-null in both layouts, because its fields are read here and
                    // below without a check.
                    if (recording.owner.frameUrl != null) {
                        imgViewFrameAvatar1.setVisibility(View.VISIBLE);
                        GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgViewFrameAvatar1);
                    } else {
                        imgViewFrameAvatar1.setVisibility(View.GONE);
                    }
                    GlideApp.with(mContext).load(recording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgViewAvatar2);
                } else {
                    lnDuet.setVisibility(View.GONE);
                    lnNotDuet.setVisibility(View.VISIBLE);
                    tvLevel.setText("Lv" + recording.owner.level);
                    // parseColor throws on a null or malformed colour string. Any such failure
                    // falls back to the blue_sky colour.
                    try {
                        tvLevel.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
                    } catch (Exception e) {
                        tvLevel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
                    }
                    if (recording.owner.frameUrl != null) {
                        imgViewFrameAvatar.setVisibility(View.VISIBLE);
                        GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgViewFrameAvatar);
                    } else {
                        imgViewFrameAvatar.setVisibility(View.GONE);
                    }
                }
                // Both owner avatars, the one in the single layout and the one in the duet layout,
                // are loaded every time, since only one of their containers is visible.
                GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgViewAvatar);
                GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgViewAvatar1);
                tvName.setText(recording.owner.name);
                tvName1.setText(recording.owner.name);
                // Blank counts as empty: a message of only spaces trims to an empty string and
                // shows the default text.
                if (recording.message == null || recording.message.trim().equals("")) {
                    tvMessage.setText(mContext.getResources().getString(R.string.msg_info_message_recording_default));
                } else {
                    tvMessage.setText(recording.message);
                }
                tvTimeAgo.setText(Utils.createTimeAgo(recording.recordingTime));
                tvTimeAgoFooter.setText(Utils.createTimeAgo(recording.recordingTime));
                // recording.song must be non-null, because its name and, below, its thumbnail are
                // read without a check.
                tvSongName.setText(recording.song.songName);
                // The cover falls back in order: the recording's own thumbnail, then the song's
                // thumbnail, then the bundled default cover. A URL that fails to load also shows
                // the default cover, through error().
                if (recording.thumbnailImageUrl != null) {
                    GlideApp.with(mContext).load(recording.thumbnailImageUrl)
                            .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover))
                            .into(imgViewSong);
                } else {
                    if (recording.song.thumbnailUrl != null) {
                        GlideApp.with(mContext).load(recording.song.thumbnailUrl)
                                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover))
                                .into(imgViewSong);
                    } else {
                        GlideApp.with(mContext).load(R.drawable.feed_default_cover)
                                .apply(new RequestOptions().centerCrop())
                                .into(imgViewSong);
                    }
                }
                // A null counter clears the text, so a recycled row does not keep the previous
                // recording's count.
                if (recording.viewCounter != null) {
                    tvViewNo.setText(recording.viewCounter + "");
                } else {
                    tvViewNo.setText("");
                }
                if (recording.noComment != null) {
                    tvCommentNo.setText(recording.noComment + "");
                } else {
                    tvCommentNo.setText("");
                }
                if (recording.noLike != null) {
                    tvLikeNo.setText(recording.noLike + "");
                } else {
                    tvLikeNo.setText("");
                }
                if (recording.giftScore != null) {
                    tvGiftNo.setText(recording.giftScore + "");
                } else {
                    tvGiftNo.setText("");
                }
                // The rank view is reset first so a recycled row drops any medal background or
                // number left from a previous position.
                TextView tvRank = rowView.findViewById(R.id.rank);
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText("");
                tvRank.setBackgroundResource(0);
                TextView tvNumber = rowView.findViewById(R.id.number);
                ImageView imageView = rowView.findViewById(R.id.star);
                Button btnSubmitToContest = rowView.findViewById(R.id.submitToContest);
                // Own recordings carry a Leave button. Tapping it builds a confirmation dialog,
                // and only its confirm action passes this row's recording to the listener.
                btnSubmitToContest.setText(mContext.getResources().getString(R.string.contest_leave));
                btnSubmitToContest.setOnClickListener(v -> {
                    new StandardDialog(mContext, mContext.getString(R.string.msg_info_leave_contest))
                            .setConfirmClickListener(() -> {
                                if (listener != null) {
                                    listener.onLeave(recording);
                                }
                            });
                });

                // The score text is set on every item row but is made visible only for top
                // recordings.
                tvNumber.setText(Utils.pretty(recording.score));
                // Top recordings start after both headers and the user's own recordings
                if (position >= data.myRecordings.size() + 2) {
                    tvNumber.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    btnSubmitToContest.setVisibility(View.GONE);
                    // Worked example with 3 own recordings: the second header sits at position 4,
                    // so positions 5, 6 and 7 get the first, second and third medals. Position 8
                    // shows 8 - 3 - 1 = 4 as its rank.
                    if (position == data.myRecordings.size() + 2) {
                        tvRank.setBackgroundResource(R.drawable.first_medal);
                    } else {
                        if (position == data.myRecordings.size() + 3) {
                            tvRank.setBackgroundResource(R.drawable.second_medal);
                        } else {
                            if (position == data.myRecordings.size() + 4) {
                                tvRank.setBackgroundResource(R.drawable.third_medal);
                            } else {
                                // The subtraction runs before the string concatenation because
                                // evaluation goes left to right, so the rank number is computed
                                // first.
                                tvRank.setText(position - data.myRecordings.size() - 1 + "");
                                tvRank.setBackgroundResource(R.drawable.round_button_rank);
                            }
                        }
                    }
                } else {
                    tvNumber.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    btnSubmitToContest.setVisibility(View.VISIBLE);
                    // Own recordings show their rank from the server when one is given. With a
                    // null rank, the reset above leaves the rank view empty with no background.
                    if (recording.rank != null) {
                        tvRank.setText(recording.rank + "");
                        tvRank.setBackgroundResource(R.drawable.round_button_rank);
                    }
                }
                break;
            case TYPE_SEPARATOR:
                // Header rows show only their title, taken from the placeholder's message.
                Recording recordingHeader = mData.get(position);
                TextView tvRank1 = rowView.findViewById(R.id.header_contest);
                tvRank1.setText(recordingHeader.message);
                break;
        }
        return rowView;
    }

    /**
     * Returns 1 when the effects map has the key and -1 otherwise. A null newEffects or effects
     * map throws inside the try and also yields -1, so callers only test for a positive result.
     */
    int onOffEffect(Recording recording, String effect) {
        try {
            if (recording.newEffects.effects.containsKey(effect)) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Toggles the shared player through Utils and refreshes the player's recording table. Any
     * exception is reported to Crashlytics rather than thrown out of the click handler.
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
     * Runs exactly the same two calls as playRecording, with the same Crashlytics reporting.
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
     * Playing state: the pause button is shown and the play button is made INVISIBLE, so it keeps
     * its space and the row layout does not shift.
     */
    void playStatus() {
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * The opposite of playStatus, and the state given to every row whose recording is not the one
     * currently playing.
     */
    void pauseStatus() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
    }
}

/*
 * Binds one locally stored recording to a list row and handles its edit and delete actions.
 * setProperties must run before any click, because the handlers read the recording it stores. It
 * fills the row from that recording and falls back to MainActivity.mainUser for name, level and
 * avatar. It also hides the buttons while that recording matches MainActivity's upload/download
 * item. Tapping the title, edit button or cover goes through edit(), which stops on an active live
 * room, otherwise finds the backing track and lyrics on disk and hands off to showPlayer(), which
 * plays the recording or removes it when its vocal file is gone.
 */
package zalroria.zalrirex.app.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.io.File;

import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.ResUtils;

/**
 * ButterKnife fills the annotated view fields in the constructor, so they are usable from the
 * first setProperties call.
 */
public class LocalRecordingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nameSong)
    TextView nameSong;
    /**
     * This id comes from another library's R class rather than the app's own, yet it must still
     * exist in this row's layout because binding requires it.
     */
    @BindView(com.mukesh.R.id.message)
    TextView message;
    @BindView(R.id.editButton)
    Button editButton;
    @BindView(R.id.messageUpload)
    TextView messageUpload;
    @BindView(R.id.deleteButton)
    Button deleteButton;
    @BindView(R.id.avatarSong)
    ImageView avatarSong;
    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.timeAgo)
    TextView timeAgo;
    @BindView(R.id.levelUser)
    TextView levelUser;
    @BindView(R.id.avatar)
    ImageView avatar;
    /**
     * Set by setProperties and read by every click handler; it stays null until the first bind.
     */
    private Recording recording;
    /**
     * Expected to be a MainActivity, because deletion, refresh and playback cast it to that type.
     */
    private Context mContext;

    @OnClick(R.id.deleteButton)
    void deleteButton() {
        // Nothing is removed until the user confirms in the dialog.
        new StandardDialog(mContext, mContext.getString(R.string.msg_info_confirm_deleting))
                .setConfirmClickListener(() -> {
                    try {
                        // Content URI of this recording's database row, e.g.
                        // RECORDINGS_CONTENT_URI + "/42" for _id 42.
                        Uri uri = Uri.parse(ZalrirexContentProvider.RECORDINGS_CONTENT_URI + "/" + recording._id);
                        // The list entry is removed and the table refreshed before the row and
                        // files are deleted; an exception at any step goes to
                        // Utils.handleException, and the remaining steps are skipped.
                        MyRecordingFragment.myRecordings.remove(recording);
                        ((MainActivity) mContext).refreshRecordingTableView();
                        mContext.getContentResolver().delete(uri, null, null);
                        // Both the video file and the vocal file are removed from storage.
                        Utils.removeFileFromSdcard(recording.localVideoUrl);
                        Utils.removeFileFromSdcard(recording.vocalUrl);
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }

                });
    }

    /**
     * The title and the edit button share this handler; the cover image is wired to the same
     * edit() in setProperties.
     */
    @OnClick({R.id.nameSong, R.id.editButton})
    void editButton() {
        edit();
    }

    /**
     * Binds fields and click handlers to view; mContext is kept for dialogs, strings, Glide and
     * the MainActivity casts.
     */
    public LocalRecordingViewHolder(Context mContext, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = mContext;
    }

    public void setProperties(Recording item) {

        recording = item;

        // Views are reset first because a recycled holder may still show the previous item's
        // hidden buttons or upload message.
        editButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        messageUpload.setVisibility(View.GONE);
        // Only the row whose _id matches the item being uploaded or downloaded changes its
        // buttons. Other rows show edit and delete with no transfer message.
        if (MainActivity.uploadDownloadRecordingItem != null && MainActivity.uploadDownloadRecordingItem.getRecording() != null
                && MainActivity.uploadDownloadRecordingItem.getRecording()._id != null) {
            // compareTo == 0 is the id equality test; any status other than "MIXED" hides
            // edit/delete and shows the transfer message instead.
            if (MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(item._id) == 0) {
                if (!MainActivity.uploadDownloadRecordingItem.getStatus().equals("MIXED")) {
                    editButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    messageUpload.setVisibility(View.VISIBLE);
                    messageUpload.setText(MainActivity.uploadDownloadRecordingItem.getMessage());
                } else {
                    editButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    messageUpload.setVisibility(View.GONE);
                }
            }
        }
        // The avatar always shows MainActivity.mainUser's image, not the recording owner's;
        // without a link a bundled default image is loaded.
        if (MainActivity.mainUser.profileImageLink != null) {
            GlideApp.with(mContext)
                    .load(MainActivity.mainUser.profileImageLink)
                    .apply(new RequestOptions()
                            .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

                            .placeholder(R.drawable.placeholder_circle))
                    .into(avatar);
        } else {
            GlideApp.with(mContext)
                    .load(R.drawable.facebook_user)
                    .apply(new RequestOptions()
                            .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(avatar);
        }

        // Name and level each fall back from the recording owner to mainUser, then to a
        // placeholder string or level 0.
        if (recording.owner.name != null) {
            nameUser.setText(recording.owner.name);
        } else if (MainActivity.mainUser.name != null) {
            nameUser.setText(MainActivity.mainUser.name);
        } else {
            nameUser.setText(mContext.getString(R.string.common_tobeupdate));
        }
        if (recording.owner.level != null) {
            String strLevel = String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.owner.level);
            levelUser.setText(strLevel);
        } else if (MainActivity.mainUser.level != null) {
            String strLevel = String.format(ResUtils.getString(mContext, R.string.level_item_recording), MainActivity.mainUser.level);
            levelUser.setText(strLevel);
        } else {
            String strLevel = String.format(ResUtils.getString(mContext, R.string.level_item_recording), 0);
            levelUser.setText(strLevel);
        }
        // parseColor throws on a null or malformed colour string, and either case falls back to
        // the blue_sky colour.
        try {
            levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
        } catch (Exception e) {
            levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
        }
        timeAgo.setText(Utils.createTimeAgo(recording.recordingTime));
        nameSong.setText(recording.song.songName);
        // Size stays 0 when vocalUrl is null or the file is missing, so the row then reports a
        // zero size.
        long size = 0;
        if (recording.vocalUrl != null) {
            File file = new File(recording.vocalUrl);
            if (file.exists()) {
                size = file.length();
            }

        }
        message.setText(String.format(mContext.getResources().getString(R.string.common_size), Utils.readableFileSize(size)));

        // Re-set on each bind so the cover opens whichever item this holder currently shows.
        avatarSong.setOnClickListener(view -> edit());

        // Cover preference is the recording thumbnail, then the song thumbnail, then the default
        // cover; the first two show the default cover if loading fails.
        if (recording.thumbnailImageUrl != null) {
            GlideApp.with(mContext).load(recording.thumbnailImageUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square)
                    .error(R.drawable.feed_default_cover)).into(avatarSong);
        } else if (recording.song.thumbnailUrl != null) {
            GlideApp.with(mContext).load(recording.song.thumbnailUrl).apply(new RequestOptions().centerCrop()
                    .placeholder(R.drawable.placeholder_square)
                    .error(R.drawable.feed_default_cover)).into(avatarSong);
        } else {
            GlideApp.with(mContext).load(R.drawable.feed_default_cover).apply(new RequestOptions().centerCrop()).into(avatarSong);
        }
    }

    /**
     * With a live stream player and room both set, confirming only closes the stream and clears
     * the room; the recording is not opened, so the user must tap again.
     */
    private void edit() {
        if (MainActivity.zalrirexPlayer.liveStreamPlayer != null && MainActivity.zalrirexPlayer.currentLiveRoom != null) {
            new StandardDialog(mContext, mContext.getString(R.string.msg_info_play_audio_room))
                    .setConfirmClickListener(() -> {
                        if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                            MainActivity.zalrirexPlayer.liveStreamPlayer.onCloseConnect(false);
                            MainActivity.zalrirexPlayer.liveStreamPlayer = null;
                        }
                        MainActivity.zalrirexPlayer.currentLiveRoom = null;
                    });

        } else {
            // With a videoId the beat file is named after the video id (solo) or originalRecording
            // (duet); without one, files are named after song._id and lyrics are loaded here
            // rather than through getLyricforSongAndVocal.
            if (recording.song.videoId != null) {
                // The null check comes first because String.compareTo(null) throws.
                if (recording.performanceType != null && "DUET".compareTo(recording.performanceType) == 0) {
                    MainActivity.zalrirexPlayer.getLyricforSongAndVocal(recording);
                    // For example originalRecording "abc" gives ikarafolder +
                    // "beatforduet/abc.mp3"; if that file is missing an error is shown and nothing
                    // plays.
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3")) {
                        recording.localDuetSongUrl = MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3";
                        showPlayer();
                    } else {
                        Utils.displayMessage(mContext, R.string.msg_error_beat_is_not_existed);
                    }
                } else {
                    MainActivity.zalrirexPlayer.getLyricforSongAndVocal(recording);
                    // For example videoId "v1" gives ikarafolder + "tempYoutubeMP3/v1.mp3".
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song.videoId + ".mp3")) {
                        recording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song.videoId + ".mp3";

                        showPlayer();
                    } else {
                        Utils.displayMessage(mContext, R.string.msg_error_beat_is_not_existed);
                    }
                }

            } else {
                // equals tolerates a null performanceType, which then takes the solo branch.
                if ("DUET".equals(recording.performanceType)) {
                    try {
                        // Duet lyrics are looked up by originalRecording; a failure is only
                        // logged, and any lyric already on the song is kept.
                        Lyric lyric = Utils.getLyricOfSongZalrirex(mContext, recording.originalRecording, recording.performanceType);
                        if (lyric != null) {
                            recording.song.selectedLyric = lyric;
                        }
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3")) {
                        recording.localDuetSongUrl = MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3";
                        // Only type 1 lyrics are parsed into the player's fields here; other types
                        // leave the player's lyrics unchanged.
                        if (recording.song.selectedLyric != null && recording.song.selectedLyric.type == 1) {
                            // Wrap a bare line array so it deserializes as Lyrics
                            if (recording.song.selectedLyric.content != null && !recording.song.selectedLyric.content.contains("lines")) {
                                // For example content "[...]" becomes {"lines":[...]}; content
                                // containing the text lines anywhere is taken as already wrapped.
                                recording.song.selectedLyric.content = "{\"lines\":" + recording.song.selectedLyric.content + "}";
                            }

                            // The order matters: deserialize, split long lines (passing 20), then
                            // convert the result into the player's lyric field.
                            MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(recording.song.selectedLyric.content, Lyrics.class);
                            MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);

                            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
                        }
                        showPlayer();
                    } else {
                        Utils.displayMessage(mContext, R.string.msg_error_beat_is_not_existed);
                    }
                } else {
                    try {
                        // song._id + "" turns the id into the String key the lookup takes.
                        Lyric lyric = Utils.getLyricOfSongZalrirex(mContext, recording.song._id + "", recording.performanceType);
                        if (lyric != null) {
                            // This writes into an existing selectedLyric. If none is set, the
                            // fetched lyric becomes the selected one.
                            if (recording.song.selectedLyric == null) {
                                recording.song.selectedLyric = lyric;
                            } else {
                                // Only the content is replaced, so the existing lyric's type still
                                // decides the parsing below.
                                recording.song.selectedLyric.content = lyric.content;
                            }
                        }
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                    // In this branch showPlayer runs first and the player's lyric fields are set
                    // after it returns.
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song._id + ".mp3")) {
                        recording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song._id + ".mp3";
                        showPlayer();
                        if (recording.song.selectedLyric != null && recording.song.selectedLyric.type == 1) {
                            // Wrap a bare line array so it deserializes as Lyrics
                            if (recording.song.selectedLyric.content != null && !recording.song.selectedLyric.content.contains("lines")) {
                                recording.song.selectedLyric.content = "{\"lines\":" + recording.song.selectedLyric.content + "}";
                            }
                            MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(recording.song.selectedLyric.content, Lyrics.class);

                            MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);

                            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
                        }
                    } else {
                        Utils.displayMessage(mContext, R.string.msg_error_beat_is_not_existed);
                    }
                }
            }
        }
    }

    /**
     * Called only after edit() found the beat file. Both branches default performanceType to
     * "SOLO" and play when the vocal file exists; a missing vocal file makes the recording count
     * as broken, and it is removed from the database, the list and storage.
     */
    private void showPlayer() {
        if (Utils.isRecordCamera(recording)) {
            // The camera branch differs only in setting isConvertToMp4 when the video file passes
            // the mp4 check.
            if (Utils.getMimeType(recording.localVideoUrl, "mp4")) {
                //se khong can ghep file nay nua
                recording.isConvertToMp4 = true;
            }

            if (recording.performanceType == null) {
                recording.performanceType = "SOLO";
            }

            if (new File(recording.vocalUrl).exists()) {
                ((MainActivity) mContext).playSongAndVocal(recording);
            } else {
                Utils.displayMessage(mContext, R.string.msg_error_recording_is_not_existed);
                // Only the vocal file is removed here, while deleteButton also removes
                // localVideoUrl; the row is deleted before the list entry.
                Uri uri = Uri.parse(ZalrirexContentProvider.RECORDINGS_CONTENT_URI + "/" + recording._id);
                mContext.getContentResolver().delete(uri, null, null);
                MyRecordingFragment.myRecordings.remove(recording);
                ((MainActivity) mContext).refreshRecordingTableView();
                Utils.removeFileFromSdcard(recording.vocalUrl);

            }
        } else {

            if (recording.performanceType == null) {
                recording.performanceType = "SOLO";
            }
            String vocalPath = recording.vocalUrl;
            if (new File(vocalPath).exists()) {

                ((MainActivity) mContext).playSongAndVocal(recording);

            } else {
                Utils.displayMessage(mContext, R.string.msg_error_recording_is_not_existed);
                Uri uri = Uri.parse(ZalrirexContentProvider.RECORDINGS_CONTENT_URI + "/" + recording._id);
                mContext.getContentResolver().delete(uri, null, null);
                MyRecordingFragment.myRecordings.remove(recording);
                ((MainActivity) mContext).refreshRecordingTableView();
                Utils.removeFileFromSdcard(recording.vocalUrl);

            }
        }
    }
}

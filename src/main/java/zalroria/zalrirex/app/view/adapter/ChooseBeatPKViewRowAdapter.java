/*
 * Lists songs for a PK room and prepares a chosen song's backing track for singing. The adapter
 * binds song rows plus one extra trailing row that shows either a load-more spinner or an empty
 * message. Tapping a row's button first asks for the microphone permission. If both the MP3 and
 * WAV copies are already in the temp folder, the song is handed on at once. Otherwise the MP3 is
 * downloaded in one AsyncTask, which then starts a second AsyncTask to convert it to WAV, with
 * progress reported to the hosting PKRoomActivity. That activity's arrDownload list is shared
 * state: it marks which rows show progress and allows one download at a time.
 */
package zalroria.zalrirex.app.view.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.zalrirex.codec.MP3Decoder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lannelor.ikarateam.utils.Utils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yokara.v2.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.common.InvertedTextProgressbar;
import zalroria.zalrirex.common.WavFile;
import zalroria.zalrirex.common.WavFileException;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.ResUtils;

/**
 * Every position except the last is a song taken from data. The last position is always the
 * load-more or empty row, so the adapter has at least one item even when data is empty. The
 * Context must be a PKRoomActivity, because it is cast to one for arrDownload, updateStatus and
 * Dexter.
 */
public class ChooseBeatPKViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type codes are returned by getItemViewType and compared in onCreateViewHolder.
     * The two values must stay different.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;

    /**
     * This listener may be null. Every call through it is guarded, so with no listener set,
     * missing-URL requests and choose events are simply dropped.
     */
    private ChooseBeatListener chooseBeatListener;
    /**
     * hideLoadmore controls the trailing row. isExists is a scratch flag that the last bind or the
     * last click overwrites, so it is never trusted across rows and is recomputed wherever it is
     * read.
     */
    boolean hideLoadmore, isExists;
    private static LayoutInflater inflater = null;
    private ArrayList<Song> data;
    Context context;
    /**
     * This flag picks the whole pipeline: true means decode at 48000 and check or write the
     * "Resample.wav" file, false means 44100 and the plain ".wav" file.
     */
    boolean needResample;

    /**
     * The resample decision is read once here from the system audio info, so later changes to the
     * device audio setup are not seen by this adapter instance.
     */
    public ChooseBeatPKViewRowAdapter(Context context, LiveRoom room) {
        this.data = new ArrayList<>();
        this.context = context;
        this.needResample = Utils.getSystemAudioInfo(context).getNeedResample();
    }

    /**
     * This keeps the caller's list itself rather than a copy, so later changes the caller makes to
     * it show up after the next notify.
     */
    public void setData(ArrayList<Song> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The viewType comes from getItemViewType, so only the last position reaches the load-more
        // branch.
        if (viewType == TYPE_LOADMORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder holder = new ProgressViewHolder(view);
            // The spinner GIF is loaded without a disk cache, since it is a local drawable
            // resource.
            GlideApp.with(parent.getContext())
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(holder.loadButton);
            return holder;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choosebeat_row, parent, false);
            return new ChooseBeatViewHolder(view);
        }
    }

    /**
     * This depends on getItemCount being data.size() + 1. For example, with 3 songs the count is 4
     * and only position 3 is the load-more row.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Passing true hides the spinner and lets the trailing row show the empty message when there
     * are no songs. A full rebind is needed because that row's position moves with the data size.
     */
    public void setIsLoadmore(boolean hideLoadmore) {
        this.hideLoadmore = hideLoadmore;
        notifyDataSetChanged();
    }

    /**
     * Rows are recycled, so every branch sets visibility, text and colour explicitly; otherwise a
     * recycled row would keep another song's download or sing state.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (isPositionLoadmore(position))
            if (hideLoadmore) {
                ((ProgressViewHolder) viewHolder).loadmoreViewHolder.setVisibility(View.GONE);
                // The empty view appears only when loading has finished and no song was returned.
                if (data.size() == 0) {
                    ((ProgressViewHolder) viewHolder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) viewHolder).emptyView.setVisibility(View.GONE);
                }
                ((ProgressViewHolder) viewHolder).tvErrorText1.setText(R.string.msg_empty_no_song);
            } else {
                ((ProgressViewHolder) viewHolder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) viewHolder).emptyView.setVisibility(View.GONE);
            }
        else {
            // Here position is below data.size(), because the last position was handled above.
            final Song song = data.get(position);
            GlideApp.with(context)
                    .load(song.thumbnailUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(((ChooseBeatViewHolder) viewHolder).avatar);
            ((ChooseBeatViewHolder) viewHolder).message.setText(song.songName);
            // If formatting the view count throws, the row falls back to the raw number with no
            // label.
            try {
                ((ChooseBeatViewHolder) viewHolder).singerName.setText(zalroria.zalrirex.common.Utils.pretty(song.viewCounter) + " " + context.getString(R.string.common_number_recording));
            } catch (Exception e) {
                ((ChooseBeatViewHolder) viewHolder).singerName.setText(song.viewCounter + "");
            }
            // A song's local files are keyed by videoId when it has one and by _id otherwise. The
            // same key is used for the download, the conversion and arrDownload, so all of these
            // steps must agree on it.
            if (song.videoId != null) {
                if (needResample) {
                    // A song counts as ready only when both the MP3 and the WAV made for the
                    // current resample mode exist. An MP3 without its WAV, for example after a
                    // failed conversion, is treated as not ready.
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + "Resample.wav");
                } else {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".wav");
                }
                // While this key is in arrDownload, its download or conversion is still running,
                // so the progress layout is shown in place of the button.
                if (!check(song.videoId)) {
                    ((ChooseBeatViewHolder) viewHolder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) viewHolder).btnSing.setVisibility(View.VISIBLE);
                    // Ready songs get the white "sing" look; songs that are not ready get the blue
                    // "choose" look.
                    if (isExists) {
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setText(context.getString(R.string.room_turn_sing));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setTextColor(context.getResources().getColor(R.color.white));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                    } else {
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setText(context.getString(R.string.room_turn_choose));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setTextColor(context.getResources().getColor(R.color.blue_sky));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setBackgroundResource(R.drawable.bg_select_beat);
                    }
                } else {
                    ((ChooseBeatViewHolder) viewHolder).rlDownload.setVisibility(View.VISIBLE);
                    ((ChooseBeatViewHolder) viewHolder).btnSing.setVisibility(View.INVISIBLE);
                }
            } else {
                // This is the same readiness test as above, but keyed by _id for songs without a
                // videoId.
                if (needResample) {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + "Resample.wav");
                } else {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".wav");
                }
                // The numeric _id is turned into a string, the same way it is stored in
                // arrDownload.
                if (!check(song._id + "")) {
                    ((ChooseBeatViewHolder) viewHolder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) viewHolder).btnSing.setVisibility(View.VISIBLE);
                    if (isExists) {
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setText(context.getString(R.string.room_turn_sing));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setTextColor(context.getResources().getColor(R.color.white));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                    } else {
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setText(context.getString(R.string.room_turn_choose));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setTextColor(context.getResources().getColor(R.color.blue_sky));
                        ((ChooseBeatViewHolder) viewHolder).btnSing.setBackgroundResource(R.drawable.bg_select_beat);
                    }
                } else {
                    ((ChooseBeatViewHolder) viewHolder).rlDownload.setVisibility(View.VISIBLE);
                    ((ChooseBeatViewHolder) viewHolder).btnSing.setVisibility(View.INVISIBLE);
                }
            }

            ((ChooseBeatViewHolder) viewHolder).btnSing.setOnClickListener(v -> {
                // The microphone permission is required before a beat can be chosen. The callbacks
                // below run on the thread that called check because of onSameThread; here that is
                // the click handler's UI thread, so they update views directly.
                Dexter.withActivity((PKRoomActivity) context)
                        .withPermission(Manifest.permission.RECORD_AUDIO)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // Readiness is checked again at click time, since the files may
                                // have been written or deleted after the row was bound.
                                if (song.videoId != null) {
                                    if (needResample) {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + "Resample.wav");
                                    } else {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".wav");
                                    }
                                    // For an already-prepared song, the player state is updated
                                    // and the song is handed on without downloading anything.
                                    if (isExists) {
                                        song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3";
                                        song.status = Song.ADDTOPLAYLIST;
                                        MainActivity.zalrirexPlayer.updateStatus(song, true);
                                        MainActivity.zalrirexPlayer.refreshFavorite();
                                        chooseSongSuccess(song, (ChooseBeatViewHolder) viewHolder);
                                    } else {
                                        // Only one download may run at a time. Any entry in
                                        // arrDownload blocks a new one with a message, before the
                                        // URL is even looked at.
                                        if (((PKRoomActivity) context).arrDownload.size() >= 1) {
                                            zalroria.zalrirex.common.Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                            return;
                                        }
                                        // The key is added to arrDownload before the task starts,
                                        // so rebinds show this row as downloading. It stays there
                                        // until the conversion finishes or the download fails.
                                        if (song.songUrl != null) {
                                            ((PKRoomActivity) context).arrDownload.add(song.videoId);
                                            downloadBeatThread(song, song.songUrl, song.videoId + "", (ChooseBeatViewHolder) viewHolder, position);
                                        } else {
                                            ((ChooseBeatViewHolder) viewHolder).rlDownload.setVisibility(View.VISIBLE);
                                            ((ChooseBeatViewHolder) viewHolder).btnSing.setVisibility(View.INVISIBLE);
                                            // With no direct URL, the row is switched to progress
                                            // and the listener is asked to resolve the MP3 URL.
                                            // This key is not added to arrDownload here, so a
                                            // later rebind can show the button again.
                                            if (chooseBeatListener != null)
                                                chooseBeatListener.getSongMp3Url(viewHolder, song, position);
                                        }
                                    }
                                } else {
                                    // Songs without a videoId follow the same flow, keyed by _id.
                                    if (needResample) {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + "Resample.wav");
                                    } else {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".wav");
                                    }
                                    if (isExists) {
                                        song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3";
                                        song.status = Song.ADDTOPLAYLIST;
                                        MainActivity.zalrirexPlayer.updateStatus(song, true);
                                        MainActivity.zalrirexPlayer.refreshFavorite();
                                        chooseSongSuccess(song, (ChooseBeatViewHolder) viewHolder);
                                    } else {
                                        // In this branch the one-download limit is checked only
                                        // when a URL exists, so a missing URL always shows the
                                        // "not existed" message instead.
                                        if (song.songUrl != null) {
                                            if (((PKRoomActivity) context).arrDownload.size() >= 1) {
                                                zalroria.zalrirex.common.Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                                return;
                                            }
                                            ((PKRoomActivity) context).arrDownload.add(song._id + "");
                                            downloadBeatThread(song, song.songUrl, song._id + "", (ChooseBeatViewHolder) viewHolder, position);
                                        } else {
                                            // Songs without a videoId have no way to resolve a
                                            // URL, so a missing songUrl ends here.
                                            zalroria.zalrirex.common.Utils.displayMessage(context, context.getString(R.string.msg_error_beat_is_not_existed));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // A message is shown only when the denial is permanent; an
                                // ordinary denial is ignored, so the user can tap again and be
                                // asked again.
                                if (response.isPermanentlyDenied()) {
                                    zalroria.zalrirex.common.Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio));
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing the request asks the system again without showing a
                                // custom rationale first.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> {
                            // Any Dexter error sends the user to the same settings dialog used for
                            // a permanent denial.
                            zalroria.zalrirex.common.Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio));
                        })
                        .onSameThread()
                        .check();
            });
        }
    }

    /**
     * This is a linear scan of arrDownload that compares whole strings. It returns true when the
     * key is currently being downloaded or converted.
     */
    boolean check(String videoId) {
        for (String id : ((PKRoomActivity) context).arrDownload) {
            if (id.compareTo(videoId) == 0) return true;
        }
        return false;
    }

    /**
     * A null stream is allowed, since the download can fail before its streams are opened. Errors
     * while closing are ignored so that cleanup can go on.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Each resource is closed in its own try block, so a failure closing the WAV still lets the
     * decoder close. Either argument may be null when opening failed partway.
     */
    private static void closeConverter(WavFile wavFile, MP3Decoder decoder) {
        try {
            if (wavFile != null) wavFile.close();
        } catch (Exception ignored) {
        }
        try {
            if (decoder != null) decoder.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * This puts the row in the "sing" state, adds the song to the shared favorites list without
     * duplicates (as judged by contains), and then notifies the listener.
     */
    private void chooseSongSuccess(Song song, ChooseBeatViewHolder chooseBeatViewHolder) {
        chooseBeatViewHolder.rlDownload.setVisibility(View.INVISIBLE);
        chooseBeatViewHolder.btnSing.setVisibility(View.VISIBLE);
        chooseBeatViewHolder.btnSing.setText(context.getString(R.string.room_turn_sing));
        chooseBeatViewHolder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
        chooseBeatViewHolder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
        if (!FavoriteFragment.favoriteSongs.contains(song))
            FavoriteFragment.favoriteSongs.add(song);
        if (chooseBeatListener != null) chooseBeatListener.onChooseBeat(song);
    }

    /**
     * Runs in two stages: the download fills progress 0 to 50 and the conversion fills 50 to 100.
     * The holder and position are captured when the task starts, so progress and the final UI go
     * to whatever that holder is showing by then.
     */
    @SuppressLint("StaticFieldLeak")
    public void downloadBeatThread(Song song, String songUrl, String videoId, RecyclerView.ViewHolder holder, int position) {
        new AsyncTask<Long, Long, Long>() {
            // This holds the output path so that the failure handler can delete a partial file and
            // onPostExecute can store it on the song.
            private String downloadingFile;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.VISIBLE);
                ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Long doInBackground(Long... longs) {
                // error starts as true and is cleared only after the streams are flushed and
                // closed, so any exception along the way counts as failure.
                boolean error = true;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(songUrl);
                    URLConnection connection = url.openConnection();
                    // This first connection is used only to read the content length, then dropped.
                    // The data itself is read through a fresh openStream call.
                    connection.connect();
                    int lenghtOfFile = connection.getContentLength();
                    if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
                    input = new BufferedInputStream(url.openStream());
                    downloadingFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".mp3";
                    output = new FileOutputStream(downloadingFile);
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // This maps the download onto 0 to 50. For example, with 2,000,000 bytes
                        // and 1,000,000 read so far, it reports 25. When the length is unknown or
                        // zero, no progress is published, which also avoids dividing by zero.
                        if (lenghtOfFile > 0) publishProgress(total * 50 / lenghtOfFile);
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    error = false;
                } catch (Exception e) {
                    // On failure both streams are closed and the partial MP3 is removed, so the
                    // readiness check cannot treat a truncated file as present.
                    closeQuietly(output);
                    closeQuietly(input);
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(downloadingFile);
                    zalroria.zalrirex.common.Utils.handleException(e);
                }
                // The convention is 1 for failure and 0 for success; onPostExecute and the
                // converters' onPostExecute rely on it.
                if (error) return 1L;
                else return 0L;
            }

            @Override
            protected void onProgressUpdate(Long... progress) {
                super.onProgressUpdate(progress);
                ((PKRoomActivity) context).updateStatus(song, position, progress[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                // After a failed download, the key is freed and the button restored, so the user
                // can retry.
                if (result == 1) {
                    ((PKRoomActivity) context).arrDownload.remove(videoId);
                    ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.VISIBLE);
                    // A full rebind also clears any progress shown on other rows for this song.
                    notifyDataSetChanged();
                } else {
                    // The song is marked as added to the playlist as soon as the MP3 exists,
                    // before the WAV is made. The key stays in arrDownload, so the row keeps
                    // showing progress until the conversion's onPostExecute removes it.
                    song.localSongUrl = downloadingFile;
                    song.status = Song.ADDTOPLAYLIST;
                    MainActivity.zalrirexPlayer.updateStatus(song, true);
                    MainActivity.zalrirexPlayer.refreshFavorite();
                    // The conversion must write the same WAV file that onBindViewHolder checks for
                    // in the current mode.
                    if (needResample) {
                        convertMP3toWAVResample(song, videoId, (ChooseBeatViewHolder) holder, position);
                    } else {
                        convertMP3toWAV(song, videoId, (ChooseBeatViewHolder) holder, position);
                    }
                }
            }
        }.execute();
    }


    /**
     * Decodes the downloaded MP3 into a 16-bit, 2-channel, 44100 Hz WAV named after the same key,
     * then frees the key and updates the row.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAV(Song song, String videoId, ChooseBeatViewHolder chooseBeatViewHolder, int position) {
        new AsyncTask<Long, Long, Long>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Long doInBackground(Long... longs) {
                boolean error = false;
                MP3Decoder decoder = null;
                WavFile wavFile = null;
                try {
                    String mp3FilePath = MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".mp3";
                    decoder = new MP3Decoder();
                    // These two values are passed to the decoder's open call and must match the
                    // rate and channel count given to newWavFile below.
                    int samplerate = 44100, bitrate = 2;
                    decoder.open(new File(mp3FilePath), samplerate, bitrate);
                    String wavFilePath = MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".wav";
                    File fileWAV = new File(wavFilePath);
                    fileWAV.createNewFile();
                    // The file's length is declared up front as the decoder's total sample count.
                    wavFile = WavFile.newWavFile(new File(wavFilePath), 2, decoder.lengthSample(), 16, 44100);
                    // 4096 bytes hold 2048 16-bit samples, which is 1024 stereo frames. That is
                    // why 2048 samples are unpacked and 1024 frames are written.
                    byte[] data = new byte[4096];
                    int[] samples = new int[2048];
                    // last holds the position before the previous decode. If a decode leaves the
                    // position unchanged, the loop stops instead of spinning.
                    int last = -1;
                    int pos = decoder.positionSample();
                    int length = decoder.lengthSample();
                    while (pos < length) {
                        // Each pass decodes one block, writes it if bytes came back, reports
                        // progress and advances. The loop ends when position reaches length or
                        // stops moving.
                        if (last != pos) {
                            int len = decoder.decode(data);
                            if (len > 0) {
                                // Each pair of bytes is joined little-endian into one signed
                                // 16-bit sample.
                                for (int i = 0; i < 2048; i++)
                                    samples[i] = zalroria.zalrirex.common.Utils.byteToShortLE(data[i * 2], data[i * 2 + 1]);
                                wavFile.writeFrames(samples, 1024);
                            }
                            // conversion covers the second half of the progress bar (50..100)
                            publishProgress(50L + pos * 50L / length);
                            last = pos;
                            pos = decoder.positionSample();
                        } else {
                            // Stalling counts as failure only when the decoder has not reached its
                            // end. For example, a stall at 900 of 1000 samples is an error.
                            error = (decoder.positionSample() != decoder.lengthSample());
                            break;
                        }
                    }
                    wavFile.close();
                    decoder.close();
                } catch (IOException e) {
                    closeConverter(wavFile, decoder);
                    zalroria.zalrirex.common.Utils.handleException(e);
                    error = true;
                } catch (WavFileException e) {
                    closeConverter(wavFile, decoder);
                    zalroria.zalrirex.common.Utils.handleException(e);
                    error = true;
                }
                if (error) return 1L;
                return 0L;
            }

            @Override
            protected void onProgressUpdate(Long... progress) {
                super.onProgressUpdate(progress);
                ((PKRoomActivity) context).updateStatus(song, position, progress[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                ((PKRoomActivity) context).arrDownload.remove(videoId);
                // The key was already removed from arrDownload above, on both outcomes. On
                // failure, both files are deleted, so the song reads as not ready and the next tap
                // downloads it again from the start.
                if (result == 1) {
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".mp3");
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".wav");
                    zalroria.zalrirex.common.Utils.displayMessage(context, R.string.msg_error_convert_wav_beat);
                } else {
                    // The favorites update and "sing" styling repeat chooseSongSuccess, minus the
                    // listener callback.
                    if (!FavoriteFragment.favoriteSongs.contains(song))
                        FavoriteFragment.favoriteSongs.add(song);
                    chooseBeatViewHolder.rlDownload.setVisibility(View.INVISIBLE);
                    chooseBeatViewHolder.btnSing.setVisibility(View.VISIBLE);
                    chooseBeatViewHolder.btnSing.setText(R.string.room_turn_sing);
                    chooseBeatViewHolder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    chooseBeatViewHolder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }
                // A full rebind runs on both outcomes, so rows pick up the new file state and the
                // freed key.
                notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * This mirrors convertMP3toWAV, but decodes at 48000 Hz and writes the "Resample.wav" file
     * that readiness checks expect when resampling is needed.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAVResample(Song song, String videoId, ChooseBeatViewHolder chooseBeatViewHolder, int position) {
        new AsyncTask<Long, Long, Long>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Long doInBackground(Long... longs) {
                boolean error = false;
                MP3Decoder decoder = null;
                WavFile wavFile = null;
                try {
                    String mp3FilePath = MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".mp3";
                    decoder = new MP3Decoder();
                    // The 48000 rate here must equal the rate passed to newWavFile below, or the
                    // WAV header will not match its data.
                    int samplerate = 48000, bitrate = 2;
                    decoder.open(new File(mp3FilePath), samplerate, bitrate);
                    String wavFilePath = MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + "Resample.wav";
                    File fileWAV = new File(wavFilePath);
                    fileWAV.createNewFile();
                    wavFile = WavFile.newWavFile(new File(wavFilePath), 2, decoder.lengthSample(), 16, 48000);
                    byte[] data = new byte[4096];
                    int[] samples = new int[2048];
                    int last = -1;
                    int pos = decoder.positionSample();
                    int length = decoder.lengthSample();
                    while (pos < length) {
                        if (last != pos) {
                            int len = decoder.decode(data);
                            if (len > 0) {
                                for (int i = 0; i < 2048; i++)
                                    samples[i] = zalroria.zalrirex.common.Utils.byteToShortLE(data[i * 2], data[i * 2 + 1]);
                                wavFile.writeFrames(samples, 1024);
                            }
                            publishProgress(50L + pos * 50L / length);
                            last = pos;
                            pos = decoder.positionSample();
                        } else {
                            // As in the 44100 path, a stall before the end counts as failure.
                            error = (decoder.positionSample() != decoder.lengthSample());
                            break;
                        }
                    }
                    wavFile.close();
                    decoder.close();
                } catch (IOException e) {
                    closeConverter(wavFile, decoder);
                    zalroria.zalrirex.common.Utils.handleException(e);
                    error = true;
                } catch (WavFileException e) {
                    closeConverter(wavFile, decoder);
                    zalroria.zalrirex.common.Utils.handleException(e);
                    error = true;
                }
                if (error) return 1L;
                return 0L;
            }

            @Override
            protected void onProgressUpdate(Long... progress) {
                super.onProgressUpdate(progress);
                ((PKRoomActivity) context).updateStatus(song, position, progress[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                ((PKRoomActivity) context).arrDownload.remove(videoId);
                // On failure the MP3 and the resample WAV are deleted together, leaving nothing
                // half-prepared for the readiness check to find.
                if (result == 1) {
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".mp3");
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + "Resample.wav");
                    zalroria.zalrirex.common.Utils.displayMessage(context, R.string.msg_error_convert_wav_beat);
                } else {
                    if (!FavoriteFragment.favoriteSongs.contains(song))
                        FavoriteFragment.favoriteSongs.add(song);
                    chooseBeatViewHolder.rlDownload.setVisibility(View.INVISIBLE);
                    chooseBeatViewHolder.btnSing.setVisibility(View.VISIBLE);
                    chooseBeatViewHolder.btnSing.setText(R.string.room_turn_sing);
                    chooseBeatViewHolder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    chooseBeatViewHolder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }
                notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * Holds the views of one song row. rlDownload and btnSing are always shown one at a time, as
     * progress or as the button.
     */
    public class ChooseBeatViewHolder extends RecyclerView.ViewHolder {
        public Button btnSing;
        public InvertedTextProgressbar btnDownloadSong;
        ImageView avatar;
        RelativeLayout rlDownload;
        TextView message, singerName;

        public ChooseBeatViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            btnSing = (Button) view.findViewById(R.id.btnSing);
            btnDownloadSong = view.findViewById(R.id.btnDownloadSong);
            rlDownload = view.findViewById(R.id.rlDownload);
            message = (TextView) view.findViewById(com.mukesh.R.id.message);
            singerName = (TextView) view.findViewById(R.id.singerName);
        }
    }

    /**
     * Holds the views of the trailing row, where the spinner and the empty view are toggled in
     * onBindViewHolder.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout loadmoreViewHolder, emptyView;
        ImageView loadButton;
        TextView tvErrorText1;

        public ProgressViewHolder(View v) {
            super(v);
            loadButton = v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = (RelativeLayout) v.findViewById(R.id.rlLoadmore);
            emptyView = v.findViewById(R.id.emptyView);
            tvErrorText1 = v.findViewById(R.id.tvErrorText1);
            TextView tvErrorText2 = v.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * Implemented by the screen that hosts this adapter to supply missing MP3 URLs and to receive
     * chosen songs.
     */
    public interface ChooseBeatListener {
        /**
         * This is called on the UI thread when a song that has a videoId but no songUrl is tapped.
         * The holder and position let the implementer update that row.
         */
        void getSongMp3Url(RecyclerView.ViewHolder holder, Song song, int position);

        /**
         * This is called once a song's files are both present at tap time. It is not called when a
         * song becomes ready by finishing a download.
         */
        void onChooseBeat(Song song);
    }

    /**
     * A null argument clears the listener, which the call sites already allow for.
     */
    public void setChooseBeatListener(ChooseBeatListener chooseBeatListener) {
        this.chooseBeatListener = chooseBeatListener;
    }

    /**
     * Position-based, consistent with getItemCount: with n songs, positions 0 to n-1 are song rows
     * and position n is the load-more row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        } else {
            return ITEM_VIEW_TYPE_ONLINE;
        }
    }

    /**
     * The extra item is the load-more or empty row, so an empty list still shows one row.
     */
    @Override
    public int getItemCount() {
        return data.size() + 1;
    }
}

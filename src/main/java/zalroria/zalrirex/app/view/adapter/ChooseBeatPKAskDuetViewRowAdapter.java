/*
 * Lists recordings a user can pick as a duet beat in a PK room, followed by one footer row that
 * shows a loading GIF or an empty-state message. Binding decides each row's button from two
 * things: whether the beat's MP3 and WAV already sit in the tempYoutubeMP3 folder, and whether its
 * id is in the host activity's arrDownload list. A tap asks for RECORD_AUDIO through Dexter. A
 * cached beat then goes to the listener; otherwise one AsyncTask downloads the MP3 and a second
 * decodes it to a 16-bit stereo WAV at 44100 or 48000 Hz. Progress goes to the activity as 0–50
 * for download and 50–100 for decoding.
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
import android.widget.LinearLayout;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.common.InvertedTextProgressbar;
import zalroria.zalrirex.common.WavFile;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.ResUtils;

/**
 * The context passed in is cast to PKRoomActivity and BaseActivity throughout, so the adapter only
 * works when hosted by an activity that is both.
 */
public class ChooseBeatPKAskDuetViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static LayoutInflater inflater = null;


    /**
     * View type ids returned by getItemViewType; onCreateViewHolder builds a recording row for any
     * type other than TYPE_LOADMORE.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;

    /**
     * Optional; chooseSongSuccess only calls it when it has been set.
     */
    private ChooseBeatListener chooseBeatListener;
    Context context;

    /**
     * isExists is scratch state shared by every row and click. It is overwritten on each bind and
     * each tap, so it only holds a value right after being computed. needResample is read once in
     * the constructor and picks both the WAV name and the decode rate.
     */
    boolean isExists, needResample;

    /**
     * True hides the loading spinner in the footer and, when data is empty, shows the empty-state
     * view instead.
     */
    boolean hideLoadmore;
    private ArrayList<Recording> data = new ArrayList<>();


    /**
     * Keeps the caller's list object itself, not a copy, and rebinds every row including the
     * footer.
     */
    public void setData(ArrayList<Recording> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ChooseBeatPKAskDuetViewRowAdapter(Context context, LiveRoom room) {
        this.context = context;
        // When true, beats are decoded to "<id>Resample.wav" at 48000 Hz; otherwise to "<id>.wav"
        // at 44100 Hz.
        this.needResample = Utils.getSystemAudioInfo(context).getNeedResample();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v;
        // The footer row gets the load-more layout; every other position gets a recording row.
        if (i == TYPE_LOADMORE) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loadmore_row, viewGroup, false);
            ProgressViewHolder vh = new ProgressViewHolder(v);
            // The GIF is loaded with disk caching turned off.
            GlideApp.with(viewGroup.getContext()).asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(vh.loadButton);
            return vh;
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.choosebeat_askduet_row, viewGroup, false);
            return new ChooseBeatViewHolder(v);
        }
    }

    /**
     * The footer always sits at index data.size(), because getItemCount adds one. For example,
     * with 3 recordings the count is 4 and position 3 is the footer; with no data, position 0 is
     * the footer.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Despite the parameter name, true hides the spinner (see hideLoadmore). The full rebind
     * refreshes the footer's state.
     */
    public void setIsLoadmore(boolean isLoadMore) {
        this.hideLoadmore = isLoadMore;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        // Footer branch. Only this path casts to ProgressViewHolder, and getItemViewType gives
        // this position the matching view type.
        if (isPositionLoadmore(i)) {
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
                // The empty message shows only once loading is marked finished and there are no
                // recordings. While loading, the empty view stays hidden.
                if (data.size() == 0) ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                else
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                ((ProgressViewHolder) holder).tvErrorText1.setText(R.string.msg_empty_no_song);
            } else {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
            }
        } else {
            // Position i is below data.size() here, so the get cannot go out of range.
            final Recording recording = data.get(i);
            Song song = recording.song;

            // Without a song, the title view is not set in this bind.
            if (song != null)
                ((ChooseBeatViewHolder) holder).message.setText(song.songName);
            if (recording.owner != null) {
                // Avatars are cached on disk with all strategies, since rows are rebound often by
                // notifyDataSetChanged.
                GlideApp.with(context).load(recording.owner.profileImageLink).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(((ChooseBeatViewHolder) holder).avatar);
                String singerName = recording.owner.name;
                if (singerName != null) {

                    ((ChooseBeatViewHolder) holder).singerName.setText(singerName);
                    // Calling equals on the literal lets a null gender fall through to the hidden
                    // icon without throwing.
                    if ("female".equals(recording.owner.gender)) {
                        ((ChooseBeatViewHolder) holder).imgGender.setVisibility(View.VISIBLE);
                        ((ChooseBeatViewHolder) holder).imgGender.setBackgroundResource(R.drawable.gender_female);
                    } else if ("male".equals(recording.owner.gender)) {
                        ((ChooseBeatViewHolder) holder).imgGender.setVisibility(View.VISIBLE);
                        ((ChooseBeatViewHolder) holder).imgGender.setBackgroundResource(R.drawable.gender_male);
                    } else
                        ((ChooseBeatViewHolder) holder).imgGender.setVisibility(View.GONE);

                }

                ((ChooseBeatViewHolder) holder).singerName.measure(0, 0);
                ((ChooseBeatViewHolder) holder).imgGender.measure(0, 0);
                // If singerName's width + gender's width > width, set with = widthscreen - 175 - gender's width - 10dp
                if (((ChooseBeatViewHolder) holder).singerName.getMeasuredWidth() + ((ChooseBeatViewHolder) holder).imgGender.getMeasuredWidth() + (int) context.getResources().getDimension(R.dimen.dp_10) > zalroria.zalrirex.common.Utils.getSize((BaseActivity) context).x - (int) context.getResources().getDimension(R.dimen.dp_175)) {
                    // The name is capped so it and the gender icon fit beside the fixed dp_175
                    // area. For example, with a 1080 px screen, dp_175 = 525, dp_10 = 30, icon 45
                    // and name 600: 600 + 45 + 30 = 675 exceeds 555, so the width becomes 1080 −
                    // 525 − 45 − 30 = 480.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ChooseBeatViewHolder) holder).singerName.getLayoutParams();
                    params.width = zalroria.zalrirex.common.Utils.getSize((BaseActivity) context).x - (int) context.getResources().getDimension(R.dimen.dp_175) - ((ChooseBeatViewHolder) holder).imgGender.getMeasuredWidth()
                            - (int) context.getResources().getDimension(R.dimen.dp_10);
                    ((ChooseBeatViewHolder) holder).singerName.setLayoutParams(params);
                } else {
                    // When the name fits, its width is set to its unconstrained measured width.
                    // measure(0, 0) uses an UNSPECIFIED spec, which yields that natural size.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ChooseBeatViewHolder) holder).singerName.getLayoutParams();
                    params.width = ((ChooseBeatViewHolder) holder).singerName.getMeasuredWidth();
                    ((ChooseBeatViewHolder) holder).singerName.setLayoutParams(params);
                }
            }

            // The cache key depends on the source. A song with a videoId uses recordingId;
            // anything else uses _id. The same key names the MP3, the WAV and the arrDownload
            // entry.
            if (recording.song != null && recording.song.videoId!=null) {
                // A beat counts as ready only when both the MP3 and the WAV variant matching
                // needResample exist. An MP3 without its WAV still shows the "choose" label.
                if (needResample) {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + recording.recordingId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + "Resample.wav");

                } else {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + recording.recordingId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".wav");
                }
                // An id present in arrDownload means a download or decode is running for it, so
                // the progress layout replaces the button.
                if (!check(recording.recordingId)) {
                    ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.VISIBLE);
                    // Cached beats show the white "sing" style; uncached ones show the blue
                    // "choose" style that leads to a download on tap.
                    if (isExists) {
                        ((ChooseBeatViewHolder) holder).btnSing.setText(context.getString(R.string.room_turn_sing));
                        ((ChooseBeatViewHolder) holder).btnSing.setTextColor(context.getResources().getColor(R.color.white));
                        ((ChooseBeatViewHolder) holder).btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                    } else {
                        ((ChooseBeatViewHolder) holder).btnSing.setText(context.getString(R.string.room_turn_choose));
                        ((ChooseBeatViewHolder) holder).btnSing.setTextColor(context.getResources().getColor(R.color.blue_sky));
                        ((ChooseBeatViewHolder) holder).btnSing.setBackgroundResource(R.drawable.bg_select_beat);
                    }
                } else {
                    ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.VISIBLE);
                    ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.INVISIBLE);
                }
            }
            else {
                // Same decision as above, keyed by _id for recordings without a video id.
                if (needResample) {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + recording._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + "Resample.wav");

                } else {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + recording._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".wav");
                }
                // _id is turned into a String here so it matches the form stored in arrDownload
                // and passed to downloadBeatThread.
                if (!check(recording._id + "")) {
                    ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.VISIBLE);
                    if (isExists) {
                        ((ChooseBeatViewHolder) holder).btnSing.setText(context.getString(R.string.room_turn_sing));
                        ((ChooseBeatViewHolder) holder).btnSing.setTextColor(context.getResources().getColor(R.color.white));
                        ((ChooseBeatViewHolder) holder).btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                    } else {
                        ((ChooseBeatViewHolder) holder).btnSing.setText(context.getString(R.string.room_turn_choose));
                        ((ChooseBeatViewHolder) holder).btnSing.setTextColor(context.getResources().getColor(R.color.blue_sky));
                        ((ChooseBeatViewHolder) holder).btnSing.setBackgroundResource(R.drawable.bg_select_beat);
                    }
                } else {
                    ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.VISIBLE);
                    ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.INVISIBLE);
                }
            }


            ((ChooseBeatViewHolder) holder).btnSing.setOnClickListener(view -> {

                // The tap first needs RECORD_AUDIO. onSameThread asks Dexter to deliver these
                // callbacks on the calling thread, so the view work in them runs on the UI thread.
                Dexter.withActivity((PKRoomActivity) context)
                        .withPermission(Manifest.permission.RECORD_AUDIO)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // Files are checked again at tap time, so a beat cached after the
                                // row was bound is used directly instead of being downloaded
                                // again.
                                if (recording.song != null && recording.song.videoId != null) {
                                    if (needResample) {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                                                + "tempYoutubeMP3/" + recording.recordingId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + "Resample.wav");

                                    } else {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                                                + "tempYoutubeMP3/" + recording.recordingId + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".wav");
                                    }
                                    if (isExists) {
                                        // Marks the row ready and hands the recording to the
                                        // listener.
                                        chooseSongSuccess(recording, (ChooseBeatViewHolder) holder);
                                    } else {

                                        // Only one beat can be in flight across the whole
                                        // activity. Any entry in arrDownload blocks the new
                                        // request with a message and nothing is started.
                                        if (((PKRoomActivity) context).arrDownload.size() >= 1) {
                                            zalroria.zalrirex.common.Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                            return;
                                        }

                                        ((PKRoomActivity) context).arrDownload.add(recording.recordingId);
                                        // The id is added before the task starts, so any rebind
                                        // during the download shows the progress layout via
                                        // check(). The entry is removed when the download fails or
                                        // the decode finishes.
                                        downloadBeatThread(recording, recording.onlineMp3Recording, "" + recording.recordingId, holder, i);
                                    }

                                } else {
                                    if (needResample) {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                                                + "tempYoutubeMP3/" + recording._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + "Resample.wav");

                                    } else {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder
                                                + "tempYoutubeMP3/" + recording._id + ".mp3") && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".wav");
                                    }
                                    if (isExists) {
                                        chooseSongSuccess(recording, (ChooseBeatViewHolder) holder);
                                    } else {

                                        if (((PKRoomActivity) context).arrDownload.size() >= 1) {
                                            zalroria.zalrirex.common.Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                            return;
                                        }

                                        ((PKRoomActivity) context).arrDownload.add("" + recording._id);
                                        // Same flow keyed by _id. The string form added to
                                        // arrDownload is the same songId the tasks later remove.
                                        downloadBeatThread(recording, recording.onlineMp3Recording, "" + recording._id, holder, i);
                                    }
                                }

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // A plain denial does nothing; only a permanent one sends the user
                                // to the settings dialog.
                                if (response.isPermanentlyDenied()) {
                                    zalroria.zalrirex.common.Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio));
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissions, PermissionToken token) {
                                // No rationale is shown; the request simply continues so the
                                // system prompt appears.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> zalroria.zalrirex.common.Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio))).onSameThread().check();


            });
        }

    }

    /**
     * Linear scan of the activity's in-flight ids; compareTo == 0 is plain string equality.
     * Returns false when the list is empty.
     */
    boolean check(String id) {
        for (String value : ((PKRoomActivity) context).arrDownload) {
            if (value.compareTo(id) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes while ignoring null and any close error, so cleanup on the failure path cannot throw
     * over the original exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Puts the row into its ready state, the same look bind gives a cached beat, then notifies the
     * listener if one is set.
     */
    private void chooseSongSuccess(Recording recording, ChooseBeatViewHolder holder) {
        holder.rlDownload.setVisibility(View.INVISIBLE);
        holder.btnSing.setVisibility(View.VISIBLE);
        holder.btnSing.setText(context.getString(R.string.room_turn_sing));
        holder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
        holder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
        if (chooseBeatListener != null) {
            chooseBeatListener.onChooseBeatAskDuet(recording);
        }
    }

    /**
     * Downloads url to "<songId>.mp3". On success it chains into one of the decode tasks; on
     * failure it frees the arrDownload slot. position is only forwarded to the activity's progress
     * callback.
     */
    @SuppressLint("StaticFieldLeak")
    public void downloadBeatThread(Recording recording, String url, String songId, RecyclerView.ViewHolder holder, int position) {
        new AsyncTask<Long, Long, Long>() {
            private String downloadingFile;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.VISIBLE);
                ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Long doInBackground(Long... aurl) {
                boolean error = true;
                InputStream input = null;
                OutputStream output = null;

                try {

                    URL fileUrl = new URL(url);

                    // This first connection is only used to read the content length, then dropped.
                    URLConnection conn = fileUrl.openConnection();
                    conn.connect();

                    // The length is −1 when the server does not send one; then no progress is
                    // published during the download.
                    int lenghtOfFile = conn.getContentLength();
                    if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();

                    // openStream makes a fresh request for the body, separate from the length
                    // probe above.
                    input = new BufferedInputStream(fileUrl.openStream());

                    // The path is set before the output opens, so the catch can delete a partial
                    // file.
                    downloadingFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3";

                    output = new FileOutputStream(downloadingFile);

                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    // Each pass copies up to 1024 bytes. Download progress fills only the first
                    // half of the bar: with 512 KB of 1024 KB received, (total * 50) / length =
                    // 25. total is long, so the multiply does not overflow on large files.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (lenghtOfFile > 0) publishProgress((total * 50) / lenghtOfFile);
                        output.write(data, 0, count);
                    }

                    // error is cleared only after flush and both closes succeed. A failure while
                    // closing still counts as a failed download.
                    output.flush();
                    output.close();
                    input.close();
                    error = false;
                } catch (Exception e) {
                    // On any failure the streams are closed and the partial MP3 is removed, so
                    // bind never sees a truncated file as cached.
                    closeQuietly(output);
                    closeQuietly(input);
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(downloadingFile);
                    zalroria.zalrirex.common.Utils.handleException(e);
                }

                // 1 means failure and 0 means success; onPostExecute branches on these two values.
                if (error) {
                    return 1L;
                } else {
                    return 0L;
                }
            }

            @Override
            protected void onProgressUpdate(Long... progress) {
                // Runs on the UI thread; the activity receives the recording, its row position and
                // a 0–50 value.
                super.onProgressUpdate(progress);
                ((PKRoomActivity) context).updateStatusAskDuet(recording, position, progress[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);

                // Failure restores the button and clears the in-flight mark. The rebind then shows
                // the "choose" state again, because the MP3 was deleted.
                if (result == 1L) {
                    ((PKRoomActivity) context).arrDownload.remove(songId);
                    ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    // On success the arrDownload entry is kept, so the row stays in progress mode
                    // until decoding ends.
                    if (needResample) {
                        convertMP3toWAVResample(recording, songId, ((ChooseBeatViewHolder) holder), position);
                    } else {
                        convertMP3toWAV(recording, songId, (ChooseBeatViewHolder) holder, position);
                    }

                }
            }

        }.execute();
    }

    /**
     * Decodes "<songId>.mp3" into a 16-bit stereo "<songId>.wav" at 44100 Hz. Progress continues
     * from 50 to 100, and at the end the arrDownload entry is cleared.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAV(Recording recording, String songId, ChooseBeatViewHolder holder, int pos) {
        new AsyncTask<Long, Long, Long>() {
            String wavFile;

            @Override
            protected Long doInBackground(Long... longs) {
                boolean error = false;
                MP3Decoder mp3Decoder = null;
                WavFile wavFileObject = null;
                try {
                    String mp3File = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3";
                    mp3Decoder = new MP3Decoder();
                    // The decoder is asked for 2-channel output at 44100 Hz, matching the WAV
                    // header written below.
                    mp3Decoder.open(new File(mp3File), 44100, 2);
                    wavFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".wav";
                    new File(wavFile).createNewFile();
                    // The header is sized from the decoder's total sample count, with 2 channels,
                    // 16 bits and 44100 Hz.
                    wavFileObject = WavFile.newWavFile(new File(wavFile), 2, mp3Decoder.lengthSample(), 16, 44100);
                    // 4096 bytes of PCM make 2048 16-bit samples, which is 1024 stereo frames per
                    // pass.
                    byte[] PCMData = new byte[4096];
                    int[] intOut = new int[2048];

                    // currentPos starts at −1, an impossible position, so the first pass always
                    // decodes.
                    int currentPos = -1;
                    // This local pos is the decoder's sample position. It hides the row-index
                    // parameter only inside doInBackground.
                    int pos = mp3Decoder.positionSample();
                    final int length = mp3Decoder.lengthSample();
                    int read;

                    while (pos < length) {
                        if (currentPos != pos) {
                            read = mp3Decoder.decode(PCMData);
                            if (read > 0) {

                                for (int i = 0; i < intOut.length; i++) {
                                    // Byte pairs are read low byte first. For example, bytes 0x34
                                    // and 0x12 give 0x1234.
                                    intOut[i] = zalroria.zalrirex.common.Utils.byteToShortLE(PCMData[i * 2], PCMData[i * 2 + 1]);
                                }

                                // The frame count is samples / 2 because every frame holds a left
                                // and a right sample.
                                wavFileObject.writeFrames(intOut, intOut.length / 2);
                            }

                            // Maps decode progress onto 50–100. For example, pos 500,000 of
                            // 1,000,000 gives 25,000,000 / 1,000,000 + 50 = 75. The 50L keeps the
                            // multiply in long.
                            publishProgress((pos * 50L) / length + 50);
                            currentPos = pos;
                            // If the position does not move after a decode, the else branch below
                            // ends the loop instead of spinning forever.
                            pos = mp3Decoder.positionSample();
                        } else {
                            // decoder stopped advancing before the end
                            error = mp3Decoder.positionSample() != mp3Decoder.lengthSample();
                            break;
                        }
                    }

                    // Closing the WAV lets it finalise its header before the decoder is released.
                    wavFileObject.close();
                    mp3Decoder.close();

                } catch (Exception ex) {
                    // Both resources are closed on failure with their own errors ignored, so the
                    // partial WAV can still be deleted afterwards.
                    if (wavFileObject != null) {
                        try {
                            wavFileObject.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (mp3Decoder != null) {
                        try {
                            mp3Decoder.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // Removes the partial WAV so bind does not treat it as a cached beat.
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(wavFile);
                    zalroria.zalrirex.common.Utils.handleException(ex);
                    error = true;
                }

                // 1 means failure and 0 means success, checked in onPostExecute.
                if (error) {
                    return 1L;
                } else {
                    return 0L;
                }

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onProgressUpdate(Long... progress) {
                // Here pos is the row position from the method parameter, not the decoder position
                // used in doInBackground.
                super.onProgressUpdate(progress);
                ((PKRoomActivity) context).updateStatusAskDuet(recording, pos, progress[0].intValue());
            }


            @Override
            protected void onPostExecute(Long result) {
                // The in-flight mark is cleared whatever the result, which frees the single
                // download slot for the next tap.
                super.onPostExecute(result);

                ((PKRoomActivity) context).arrDownload.remove(songId);
                // On failure both the MP3 and the WAV are deleted, so the row falls back to the
                // "choose" state and a later tap downloads again.
                if (result == 1L) {
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + songId + ".mp3");
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + songId + ".wav");

                    zalroria.zalrirex.common.Utils.displayMessage(context, R.string.msg_error_convert_wav_beat);
                }
                else {
                    // Success only marks the row ready. The listener is not called here, so the
                    // next tap goes through chooseSongSuccess.
                    holder.rlDownload.setVisibility(View.INVISIBLE);
                    holder.btnSing.setVisibility(View.VISIBLE);
                    holder.btnSing.setText(R.string.room_turn_sing);
                    holder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    holder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }

                // A full rebind makes every row recompute its state from the files and from
                // arrDownload.
                notifyDataSetChanged();
            }

        }.execute();
    }

    /**
     * Same pipeline as convertMP3toWAV, but at 48000 Hz into "<songId>Resample.wav", the name bind
     * checks for when needResample is true.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAVResample(Recording recording, String songId, ChooseBeatViewHolder holder, int pos) {
        new AsyncTask<Long, Long, Long>() {
            String wavFile;

            @Override
            protected Long doInBackground(Long... longs) {
                boolean error = false;
                MP3Decoder mp3Decoder = null;
                WavFile wavFileObject = null;
                try {
                    String mp3File = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3";
                    mp3Decoder = new MP3Decoder();
                    // The decoder output rate is 48000 Hz, and the header below uses the same rate
                    // so playback speed matches.
                    mp3Decoder.open(new File(mp3File), 48000, 2);
                    wavFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + "Resample.wav";
                    new File(wavFile).createNewFile();
                    wavFileObject = WavFile.newWavFile(new File(wavFile), 2, mp3Decoder.lengthSample(), 16, 48000);
                    byte[] PCMData = new byte[4096];
                    int[] intOut = new int[2048];

                    int currentPos = -1;
                    int pos = mp3Decoder.positionSample();
                    final int length = mp3Decoder.lengthSample();
                    int read;

                    // The loop, stall check and sample conversion work as in convertMP3toWAV. Each
                    // pass writes 1024 stereo frames from 4096 bytes.
                    while (pos < length) {
                        if (currentPos != pos) {
                            read = mp3Decoder.decode(PCMData);
                            if (read > 0) {

                                for (int i = 0; i < intOut.length; i++) {
                                    intOut[i] = zalroria.zalrirex.common.Utils.byteToShortLE(PCMData[i * 2], PCMData[i * 2 + 1]);
                                }

                                wavFileObject.writeFrames(intOut, intOut.length / 2);
                            }

                            // Progress is mapped onto 50–100 as in the non-resample path.
                            publishProgress((pos * 50L) / length + 50);
                            currentPos = pos;
                            pos = mp3Decoder.positionSample();
                        } else {
                            // decoder stopped advancing before the end
                            error = mp3Decoder.positionSample() != mp3Decoder.lengthSample();
                            break;
                        }
                    }

                    // The WAV is closed first so its header is complete, then the decoder is
                    // released.
                    wavFileObject.close();
                    mp3Decoder.close();

                } catch (Exception ex) {
                    if (wavFileObject != null) {
                        try {
                            wavFileObject.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (mp3Decoder != null) {
                        try {
                            mp3Decoder.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // Only the Resample WAV is removed here; the MP3 is deleted in onPostExecute
                    // when the result is a failure.
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(wavFile);
                    zalroria.zalrirex.common.Utils.handleException(ex);
                    error = true;
                }

                if (error) {
                    return 1L;
                } else {
                    return 0L;
                }

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onProgressUpdate(Long... progress) {
                // pos is the row index parameter; the activity receives a value from 50 to 100.
                super.onProgressUpdate(progress);
                ((PKRoomActivity) context).updateStatusAskDuet(recording, pos, progress[0].intValue());
            }


            @Override
            protected void onPostExecute(Long result) {
                // The slot is freed first, then both cached files are deleted on failure so the
                // row offers a fresh download.
                super.onPostExecute(result);
                ((PKRoomActivity) context).arrDownload.remove(songId);
                if (result == 1L) {
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + songId + ".mp3");
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder
                            + "tempYoutubeMP3/" + songId + "Resample.wav");
                    zalroria.zalrirex.common.Utils.displayMessage(context, R.string.msg_error_convert_wav_beat);
                } else {
                    // Success shows the "sing" style; the listener runs only on a later tap.
                    holder.rlDownload.setVisibility(View.INVISIBLE);
                    holder.btnSing.setVisibility(View.VISIBLE);
                    holder.btnSing.setText(R.string.room_turn_sing);
                    holder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    holder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }
                // The rebind refreshes every row from the files on disk and the now-empty
                // arrDownload.
                notifyDataSetChanged();
            }

        }.execute();
    }

    /**
     * Replaces any earlier listener. Passing null stops the ready-beat callbacks.
     */
    public void setChooseBeatListener(ChooseBeatListener chooseBeatListener) {
        this.chooseBeatListener = chooseBeatListener;
    }

    /**
     * Only the last position is the footer; every recording uses the same row type.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        }
        return ITEM_VIEW_TYPE_ONLINE;
    }

    /**
     * The extra slot is the footer, so the count is never zero even with no data.
     */
    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    /**
     * Caches the row's views once, so binds avoid repeated findViewById calls. rlDownload and
     * btnSing are toggled as a pair between progress and ready states.
     */
    public class ChooseBeatViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar, imgGender;
        TextView singerName, message;
        public Button btnSing;
        public InvertedTextProgressbar btnDownloadSong;
        RelativeLayout rlDownload;

        public ChooseBeatViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            imgGender = itemView.findViewById(R.id.gender);
            btnSing = itemView.findViewById(R.id.btnSing);
            btnDownloadSong = itemView.findViewById(R.id.btnDownloadSong);
            rlDownload = itemView.findViewById(R.id.rlDownload);
            message = itemView.findViewById(R.id.message);
            singerName = itemView.findViewById(R.id.singerName);
        }
    }

    /**
     * Holds the footer views: the GIF spinner, its container and the empty-state layout with its
     * message.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder, emptyView;
        TextView tvErrorText1;

        public ProgressViewHolder(View v) {
            super(v);
            loadButton = v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = v.findViewById(R.id.rlLoadmore);
            emptyView = v.findViewById(R.id.emptyView);
            tvErrorText1 = v.findViewById(R.id.tvErrorText1);
            TextView tvErrorText2 = v.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * Receives a recording once its beat files exist and the user taps the ready button.
     */
    public interface ChooseBeatListener {
        void onChooseBeatAskDuet(Recording recording);
    }
}

/*
 * Lists recordings offered as duet beats in a chat room, with one footer row after the last
 * recording that shows either a loading GIF or an empty message. Tapping a row's button first asks
 * for RECORD_AUDIO; once granted it either hands an already prepared beat to the
 * ChooseBeatListener, or downloads the recording's MP3 and then decodes it to a WAV beside it,
 * each step on its own AsyncTask. The host ChatRoomActivity owns arrDownload, the list of ids
 * being prepared: binding reads it to show a progress area instead of the button, the click path
 * adds to it, and the tasks remove from it when they end. Download reports progress 0–50 and
 * decoding 50–100 through updateStatusAskDuet. A beat counts as ready only when both its MP3 and
 * its matching WAV exist under tempYoutubeMP3.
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
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.InvertedTextProgressbar;
import zalroria.zalrirex.common.WavFile;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.ResUtils;

public class ChooseBeatAskDuetViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the prepared recording from chooseSongSuccess; it may stay null, in which case
     * choosing a beat only restyles the button.
     */
    private ChooseBeatListener chooseBeatListener;
    private static LayoutInflater inflater = null;
    /**
     * View type for recording rows; its value only needs to differ from TYPE_LOADMORE, which
     * getItemViewType returns for the footer.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    /**
     * Cast to ChatRoomActivity and to BaseActivity during binding, clicks and task callbacks, so
     * the adapter must be built with an activity that is both, or those casts throw
     * ClassCastException.
     */
    Context context;
    private ArrayList<Recording> data = new ArrayList<>();
    /**
     * hideLoadmore switches the footer from spinner to empty state; isExists is scratch state
     * recomputed before each read in binding and in the click handler; needResample selects the
     * 48000 Hz Resample.wav path over the 44100 Hz .wav path.
     */
    boolean hideLoadmore, isExists, needResample;


    public ChooseBeatAskDuetViewRowAdapter(Context context, LiveRoom room) {
        this.context = context;
        // Read once here; every later bind, readiness check and converter choice uses this stored
        // value.
        needResample = Utils.getSystemAudioInfo(context).getNeedResample();
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that same
     * ArrayList appear on the next bind; a full rebind follows.
     */
    public void setData(ArrayList<Recording> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Footer rows get the load-more layout with an animated GIF loaded without disk caching; every
     * other view type gets a recording row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADMORE) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder vh = new ProgressViewHolder(v1);
            GlideApp.with(parent.getContext()).asGif().load(R.drawable.loadmore).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(vh.loadButton);
            return vh;
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.choosebeat_askduet_row, parent, false);
        return new ChooseBeatViewHolder(v);
    }

    /**
     * The footer always takes the last slot because getItemCount adds one to the data size; with
     * an empty list, position 0 is the footer.
     */
    private boolean isPositionLoadmore(int position) {
        return (position == getItemCount() - 1);
    }

    /**
     * true hides the spinner and, when the list is empty, shows the empty view with the no-song
     * message; false shows the spinner again. Either way every row is rebound.
     */
    public void setIsLoadmore(boolean flag) {
        this.hideLoadmore = flag;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, final int position) {
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) {
                ((ProgressViewHolder) rawHolder).loadmoreViewHolder.setVisibility(View.GONE);
                // The empty view appears only when loading has finished and no recordings arrived;
                // a finished footer under a non-empty list shows nothing.
                if (data.size() == 0) {
                    ((ProgressViewHolder) rawHolder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) rawHolder).emptyView.setVisibility(View.GONE);
                }
                ((ProgressViewHolder) rawHolder).tvErrorText1.setText(R.string.msg_empty_no_song);
            } else {
                ((ProgressViewHolder) rawHolder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) rawHolder).emptyView.setVisibility(View.GONE);
            }
        } else {
            // position is a real data index here, since the footer case was handled above.
            final Recording recording = data.get(position);
            if (recording.song != null) {
                ((ChooseBeatViewHolder) rawHolder).message.setText(recording.song.songName);
            }
            if (recording.owner != null) {
                // Avatar images use DiskCacheStrategy.ALL, unlike the footer GIF, so scrolling
                // back to a row can reuse the cached image.
                GlideApp.with(context).load(recording.owner.profileImageLink).apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(((ChooseBeatViewHolder) rawHolder).avatar);
                // The gender icon shows only for exactly "female" or "male"; any other value,
                // including null, hides it.
                if (recording.owner.name != null) {
                    ((ChooseBeatViewHolder) rawHolder).singerName.setText(recording.owner.name);
                    if ("female".equals(recording.owner.gender)) {
                        ((ChooseBeatViewHolder) rawHolder).imgGender.setVisibility(View.VISIBLE);
                        ((ChooseBeatViewHolder) rawHolder).imgGender.setBackgroundResource(R.drawable.gender_female);
                    } else if ("male".equals(recording.owner.gender)) {
                        ((ChooseBeatViewHolder) rawHolder).imgGender.setVisibility(View.VISIBLE);
                        ((ChooseBeatViewHolder) rawHolder).imgGender.setBackgroundResource(R.drawable.gender_male);
                    } else {
                        ((ChooseBeatViewHolder) rawHolder).imgGender.setVisibility(View.GONE);
                    }
                }
                ((ChooseBeatViewHolder) rawHolder).singerName.measure(0, 0);
                ((ChooseBeatViewHolder) rawHolder).imgGender.measure(0, 0);
                // The two measure(0, 0) calls above pass UNSPECIFIED specs, so these are the
                // natural, unconstrained widths; the gap dimension is added to get the space name
                // plus icon want.
                int totalWidth = ((ChooseBeatViewHolder) rawHolder).singerName.getMeasuredWidth() + ((ChooseBeatViewHolder) rawHolder).imgGender.getMeasuredWidth() + (int) context.getResources().getDimension(R.dimen.dp_10);
                // Horizontal space reserved for the rest of the row; the name and icon may use the
                // screen width minus this.
                int spaces = (int) context.getResources().getDimension(R.dimen.dp_175);
                // Example with a 1080 px screen and a 500 px reserve: 580 px are available; a 560
                // px name, 40 px icon and 30 px gap make 630 > 580, so the name is narrowed to
                // 1080 − 500 − 40 − 30 = 510 px and the icon still fits.
                if (totalWidth > (zalroria.zalrirex.common.Utils.getSize((BaseActivity) context).x - spaces)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (((ChooseBeatViewHolder) rawHolder).singerName.getLayoutParams());
                    params.width = zalroria.zalrirex.common.Utils.getSize((BaseActivity) context).x - spaces - ((ChooseBeatViewHolder) rawHolder).imgGender.getMeasuredWidth() - (int) context.getResources().getDimension(R.dimen.dp_10);
                    ((ChooseBeatViewHolder) rawHolder).singerName.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (((ChooseBeatViewHolder) rawHolder).singerName.getLayoutParams());
                    // Short names get exactly their natural width, so a narrowed width left on a
                    // recycled row by an earlier long name does not carry over.
                    params.width = ((ChooseBeatViewHolder) rawHolder).singerName.getMeasuredWidth();
                    ((ChooseBeatViewHolder) rawHolder).singerName.setLayoutParams(params);
                }
            }

            // Recordings whose song has a videoId are keyed by recordingId, all others by _id; the
            // key names the files under tempYoutubeMP3 and the entry in arrDownload.
            if (recording.song != null && recording.song.videoId != null) {
                // Ready means the MP3 and the WAV variant chosen by needResample both exist; an
                // MP3 alone does not count.
                if (needResample) {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".mp3")
                            && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + "Resample.wav");
                } else {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".mp3")
                            && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".wav");
                }
                // An id present in arrDownload means its download or conversion is still running,
                // so the progress area replaces the button.
                if (!check(recording.recordingId)) {
                    ((ChooseBeatViewHolder) rawHolder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) rawHolder).btnSing.setVisibility(View.VISIBLE);
                    // Ready beats get the filled "sing" style, the rest the outlined "choose"
                    // style.
                    if (isExists) {
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setText(context.getString(R.string.room_turn_sing));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setTextColor(context.getResources().getColor(R.color.white));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                    } else {
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setText(context.getString(R.string.room_turn_choose));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setTextColor(context.getResources().getColor(R.color.blue_sky));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setBackgroundResource(R.drawable.bg_select_beat);
                    }
                } else {
                    ((ChooseBeatViewHolder) rawHolder).rlDownload.setVisibility(View.VISIBLE);
                    ((ChooseBeatViewHolder) rawHolder).btnSing.setVisibility(View.INVISIBLE);
                }
            } else {
                // Same three-way display as above, keyed by _id turned into a string.
                if (needResample) {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".mp3")
                            && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + "Resample.wav");
                } else {
                    isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".mp3")
                            && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".wav");
                }
                if (!check("" + recording._id)) {
                    ((ChooseBeatViewHolder) rawHolder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) rawHolder).btnSing.setVisibility(View.VISIBLE);
                    if (isExists) {
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setText(context.getString(R.string.room_turn_sing));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setTextColor(context.getResources().getColor(R.color.white));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                    } else {
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setText(context.getString(R.string.room_turn_choose));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setTextColor(context.getResources().getColor(R.color.blue_sky));
                        ((ChooseBeatViewHolder) rawHolder).btnSing.setBackgroundResource(R.drawable.bg_select_beat);
                    }
                } else {
                    ((ChooseBeatViewHolder) rawHolder).rlDownload.setVisibility(View.VISIBLE);
                    ((ChooseBeatViewHolder) rawHolder).btnSing.setVisibility(View.INVISIBLE);
                }
            }

            ((ChooseBeatViewHolder) rawHolder).btnSing.setOnClickListener(v -> {
                // The whole choose path runs only after RECORD_AUDIO is granted; onSameThread
                // makes Dexter deliver the callbacks on the calling thread, so the view updates
                // inside them run on the main thread.
                Dexter.withActivity((ChatRoomActivity) context)
                        .withPermission(Manifest.permission.RECORD_AUDIO)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // File state is checked again at tap time because it may have
                                // changed since the row was bound, for instance after a conversion
                                // finished.
                                if (recording.song != null && recording.song.videoId != null) {
                                    if (needResample) {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".mp3")
                                                && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + "Resample.wav");
                                    } else {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".mp3")
                                                && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".wav");
                                    }
                                    if (isExists) {
                                        // localSongUrl always points at the MP3, even when
                                        // needResample is set; the WAV sits beside it under the
                                        // same id.
                                        recording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.recordingId + ".mp3";
                                        chooseSongSuccess(recording, ((ChooseBeatViewHolder) rawHolder));
                                    } else {
                                        // Only one beat can be prepared at a time in the activity:
                                        // any entry in arrDownload blocks a new download and shows
                                        // a message instead.
                                        if (((ChatRoomActivity) context).arrDownload.size() >= 1) {
                                            zalroria.zalrirex.common.Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                        } else {
                                            ((ChatRoomActivity) context).arrDownload.add(recording.recordingId);
                                            // The id was added before the task starts, so a rebind
                                            // during the download already shows progress; the
                                            // download task on failure, or the converter
                                            // afterwards, removes it.
                                            downloadBeatThread(recording, recording.onlineMp3Recording, "" + recording.recordingId, ((ChooseBeatViewHolder) rawHolder), position);
                                        }
                                    }
                                } else {
                                    if (needResample) {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".mp3")
                                                && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + "Resample.wav");
                                    } else {
                                        isExists = zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".mp3")
                                                && zalroria.zalrirex.common.Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".wav");
                                    }
                                    if (isExists) {
                                        // song may be null on this branch, so the local path is
                                        // stored only when there is a song to hold it, but the
                                        // recording is handed on regardless.
                                        if (recording.song != null) {
                                            recording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + recording._id + ".mp3";
                                        }
                                        chooseSongSuccess(recording, ((ChooseBeatViewHolder) rawHolder));
                                    } else {
                                        if (((ChatRoomActivity) context).arrDownload.size() >= 1) {
                                            zalroria.zalrirex.common.Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                        } else {
                                            ((ChatRoomActivity) context).arrDownload.add("" + recording._id);
                                            downloadBeatThread(recording, recording.onlineMp3Recording, "" + recording._id, ((ChooseBeatViewHolder) rawHolder), position);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // An ordinary denial does nothing; only a permanent one opens the
                                // settings dialog, since the system will no longer prompt.
                                if (response.isPermanentlyDenied()) {
                                    zalroria.zalrirex.common.Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio));
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Goes straight on to the system prompt without showing any
                                // explanation first.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> {
                    // Any Dexter error is handled like a permanent denial and sends the user to
                    // settings.
                    zalroria.zalrirex.common.Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio));
                })
                        .onSameThread()
                        .check();
            });
        }

    }

    /**
     * Linear scan of the activity's arrDownload; compareTo == 0 is plain string equality. An empty
     * list gives false.
     */
    boolean check(String str) {
        ArrayList<String> arr = ((ChatRoomActivity) context).arrDownload;
        boolean flag = false;
        for (String s : arr) {
            if (s.compareTo(str) == 0) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Puts the row into the "sing" state and passes the recording on; callers have already set
     * localSongUrl where a song exists.
     */
    private void chooseSongSuccess(Recording recording, ChooseBeatViewHolder rawHolder) {
        rawHolder.rlDownload.setVisibility(View.INVISIBLE);
        rawHolder.btnSing.setVisibility(View.VISIBLE);
        rawHolder.btnSing.setText(context.getString(R.string.room_turn_sing));
        rawHolder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
        rawHolder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
        if (chooseBeatListener != null) {
            chooseBeatListener.onChooseBeatAskDuet(recording);
        }
    }

    /**
     * Downloads url into tempYoutubeMP3/<songId>.mp3, then chains into one of the two converters;
     * rawHolder and position are the ones captured at click time.
     */
    @SuppressLint("StaticFieldLeak")
    public void downloadBeatThread(Recording data, String url, String songId, final RecyclerView.ViewHolder rawHolder, final int position) {
        new AsyncTask<Long, Long, Long>() {
            // Assigned in doInBackground just before the output file is opened; read again by the
            // catch cleanup and by onPostExecute.
            private String downloadingFile;

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before any bytes arrive, so the progress area shows at
                // once.
                super.onPreExecute();
                ((ChooseBeatViewHolder) rawHolder).rlDownload.setVisibility(View.VISIBLE);
                ((ChooseBeatViewHolder) rawHolder).btnSing.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Long doInBackground(Long... params) {
                boolean error = false;
                URLConnection connection = null;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url1 = new URL(url);
                    connection = url1.openConnection();
                    connection.connect();
                    // getContentLength gives -1 when the server sends no length; the check below
                    // then skips progress reports while the copy still runs.
                    int fileLength = connection.getContentLength();
                    input = new BufferedInputStream(url1.openStream());
                    downloadingFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3";
                    output = new FileOutputStream(downloadingFile);
                    // Copies 1 KB per read; only the first count bytes of each read are written,
                    // since a read can return fewer than 1024.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) {
                            // Download fills 0–50 of the bar: 512,000 of 1,024,000 bytes gives 50
                            // × 512,000 / 1,024,000 = 25. The 50l literal keeps the product in
                            // long arithmetic, so large byte counts do not overflow int.
                            publishProgress(50l * total / fileLength);
                        }
                        output.write(data, 0, count);
                    }

                    // Both streams are closed here on success; on failure the catch closes them
                    // quietly instead.
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    error = true;
                    // Streams are closed before the partial MP3 is deleted, and the exception goes
                    // to the shared handler instead of escaping the task.
                    closeStream(output);
                    closeStream(input);
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(downloadingFile);
                    zalroria.zalrirex.common.Utils.handleException(e);
                } finally {
                    // Runs on both paths; disconnect exists only on HTTP connections, hence the
                    // type check.
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
                // 1 means failure and 0 success; onPostExecute reads nothing else from the result.
                if (error) {
                    return 1L;
                } else {
                    return 0L;
                }
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                // Progress goes to the activity together with the recording and its position
                // rather than being drawn on the holder here.
                super.onProgressUpdate(values);
                ((ChatRoomActivity) context).updateStatusAskDuet(data, position, values[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                // The MP3 path is stored on the song before the result is examined.
                if (data.song != null) {
                    data.song.localSongUrl = downloadingFile;
                }
                // On failure the id leaves arrDownload at once so another beat can be downloaded,
                // the button returns, and no conversion runs.
                if (result == 1L) {
                    ((ChatRoomActivity) context).arrDownload.remove(songId);
                    ((ChooseBeatViewHolder) rawHolder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) rawHolder).btnSing.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    // On success the id stays in arrDownload; the chosen converter removes it when
                    // it finishes, so the one-at-a-time rule covers both steps.
                    if (needResample) {
                        convertMP3toWAVResample(data, songId, ((ChooseBeatViewHolder) rawHolder), position);
                    } else {
                        convertMP3toWAV(data, songId, ((ChooseBeatViewHolder) rawHolder), position);
                    }
                }
            }
        }.execute();
    }

    /**
     * Decodes tempYoutubeMP3/<songId>.mp3 into a 44100 Hz, 2-channel, 16-bit <songId>.wav,
     * reporting progress 50–100, and ends the preparation begun by downloadBeatThread.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAV(Recording data, String songId, final ChooseBeatViewHolder rawHolder, final int position) {
        new AsyncTask<Long, Long, Long>() {
            // Output path kept on the task so the catch can delete it; inside the try, the local
            // WavFile variable of the same name shadows it.
            String wavFile;

            @Override
            protected Long doInBackground(Long... params) {
                boolean error = false;
                MP3Decoder decoder = null;
                WavFile writer = null;
                try {
                    String mp3File = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3";
                    decoder = new MP3Decoder();
                    // Requests 44100 Hz stereo output from the decoder, matching the rate and
                    // channel count written into the WAV header below.
                    decoder.open(new File(mp3File), 44100, 2);
                    wavFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".wav";
                    File wav = new File(wavFile);
                    wav.createNewFile();
                    // The header's frame count is the decoder's total length in samples, read
                    // before decoding starts.
                    WavFile wavFile = WavFile.newWavFile(wav, 2, decoder.lengthSample(), 16, 44100L);
                    writer = wavFile;
                    // 4096 bytes hold 2048 little-endian 16-bit samples. Each pair of bytes
                    // becomes one int in samples.
                    byte buffer[] = new byte[4096];
                    int samples[] = new int[2048];
                    // posOld starts at -1 so the first pass always decodes.
                    int posCur = decoder.positionSample(), posOld = -1, posLen = decoder.lengthSample();
                    while (posCur < posLen) {
                        // A decode that leaves the position unchanged ends the loop; that stall
                        // counts as an error unless the decoder sits exactly at its end.
                        if (posOld != posCur) {
                            int retval = decoder.decode(buffer);
                            // A non-positive return writes nothing, but progress is still reported
                            // and the position still feeds the stall check.
                            if (retval > 0) {
                                int i = 0;
                                while (i < 4096) {
                                    samples[i / 2] = zalroria.zalrirex.common.Utils.byteToShortLE(buffer[i], buffer[i + 1]);
                                    i += 2;
                                }
                                // 2048 interleaved stereo samples = 1024 frames
                                wavFile.writeFrames(samples, 1024);
                            }

                            // conversion fills the second half of the progress
                            publishProgress(50l + (posCur * 50l / posLen));
                            // Remembers the position just reported; with posCur 2,000 of 8,000 the
                            // report above was 50 + 100,000 / 8,000 = 62, so conversion fills the
                            // 50–100 half.
                            posOld = posCur;
                            posCur = decoder.positionSample();
                        } else {
                            posCur = decoder.positionSample();
                            if (posCur != decoder.lengthSample()) {
                                error = true;
                            }
                            break;
                        }
                    }
                    // Closed in this order on success; nulling each after closing keeps the catch
                    // from closing it a second time if a later close throws.
                    wavFile.close();
                    writer = null;
                    decoder.close();
                    decoder = null;
                } catch (Exception e) {
                    error = true;
                    // Releases whatever is still open, then deletes the half-written WAV.
                    closeConverter(decoder, writer);
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(wavFile);
                    zalroria.zalrirex.common.Utils.handleException(e);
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
            protected void onProgressUpdate(Long... values) {
                super.onProgressUpdate(values);
                ((ChatRoomActivity) context).updateStatusAskDuet(data, position, values[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                ((ChatRoomActivity) context).arrDownload.remove(songId);
                if (result == 1L) {
                    // On failure both the MP3 and the WAV are deleted, so the row shows as not
                    // ready and the next tap downloads again.
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3");
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".wav");
                    zalroria.zalrirex.common.Utils.displayMessage(context,
                            R.string.msg_error_convert_wav_beat);
                } else {
                    // On success only the button is restyled; the listener is not called here, so
                    // choosing the beat takes another tap, which then finds both files and goes
                    // through chooseSongSuccess.
                    rawHolder.rlDownload.setVisibility(View.INVISIBLE);
                    rawHolder.btnSing.setVisibility(View.VISIBLE);
                    rawHolder.btnSing.setText(R.string.room_turn_sing);
                    rawHolder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    rawHolder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }
                // Rebinds every row so each one reads the files and arrDownload again.
                notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * Same steps as convertMP3toWAV but decodes at 48000 Hz and writes <songId>Resample.wav, the
     * file the readiness checks look for when needResample is set.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAVResample(Recording data, String songId, final ChooseBeatViewHolder rawHolder, final int position) {
        new AsyncTask<Long, Long, Long>() {
            String wavFile;

            @Override
            protected Long doInBackground(Long... params) {
                boolean error = false;
                MP3Decoder decoder = null;
                WavFile writer = null;
                try {
                    String mp3File = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3";
                    decoder = new MP3Decoder();
                    // Decoder rate and WAV header rate are both 48000 Hz; they must agree, since
                    // the header rate is how the stored samples are played back.
                    decoder.open(new File(mp3File), 48000, 2);
                    wavFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + "Resample.wav";
                    File wav = new File(wavFile);
                    wav.createNewFile();
                    WavFile wavFile = WavFile.newWavFile(wav, 2, decoder.lengthSample(), 16, 48000L);
                    writer = wavFile;
                    byte buffer[] = new byte[4096];
                    int samples[] = new int[2048];
                    // Loop, stall rule and progress range are the same as in convertMP3toWAV.
                    int posCur = decoder.positionSample(), posOld = -1, posLen = decoder.lengthSample();
                    while (posCur < posLen) {
                        if (posOld != posCur) {
                            int retval = decoder.decode(buffer);
                            if (retval > 0) {
                                int i = 0;
                                while (i < 4096) {
                                    samples[i / 2] = zalroria.zalrirex.common.Utils.byteToShortLE(buffer[i], buffer[i + 1]);
                                    i += 2;
                                }
                                // 2048 interleaved stereo samples = 1024 frames
                                wavFile.writeFrames(samples, 1024);
                            }

                            // conversion fills the second half of the progress
                            publishProgress(50l + (posCur * 50l / posLen));
                            posOld = posCur;
                            posCur = decoder.positionSample();
                        } else {
                            posCur = decoder.positionSample();
                            if (posCur != decoder.lengthSample()) {
                                error = true;
                            }
                            break;
                        }
                    }
                    wavFile.close();
                    writer = null;
                    decoder.close();
                    decoder = null;
                } catch (Exception e) {
                    error = true;
                    // Releases whatever is still open, then deletes the half-written Resample.wav.
                    closeConverter(decoder, writer);
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(wavFile);
                    zalroria.zalrirex.common.Utils.handleException(e);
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
            protected void onProgressUpdate(Long... values) {
                super.onProgressUpdate(values);
                ((ChatRoomActivity) context).updateStatusAskDuet(data, position, values[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                ((ChatRoomActivity) context).arrDownload.remove(songId);
                // On failure the MP3 and the Resample.wav are deleted, so the row falls back to
                // the "choose" style.
                if (result == 1L) {
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + ".mp3");
                    zalroria.zalrirex.common.Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + songId + "Resample.wav");
                    zalroria.zalrirex.common.Utils.displayMessage(context,
                            R.string.msg_error_convert_wav_beat);
                } else {
                    rawHolder.rlDownload.setVisibility(View.INVISIBLE);
                    rawHolder.btnSing.setVisibility(View.VISIBLE);
                    rawHolder.btnSing.setText(R.string.room_turn_sing);
                    rawHolder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    rawHolder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }
                // Rebinds every row so each one reads the files and arrDownload again.
                notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * Best-effort close for the failure path: null is skipped and close errors are swallowed so
     * the remaining cleanup still runs.
     */
    private static void closeStream(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writer and decoder close in separate try blocks, so a failure closing the WAV still lets the
     * decoder close.
     */
    private static void closeConverter(MP3Decoder decoder, WavFile writer) {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (Exception ignored) {
        }
        try {
            if (decoder != null) {
                decoder.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces any earlier listener; null turns off notification of chosen beats.
     */
    public void setChooseBeatListener(ChooseBeatListener chooseBeatListener) {
        this.chooseBeatListener = chooseBeatListener;
    }

    /**
     * Called from the click path, on the main thread, once a beat's MP3 and WAV both exist.
     */
    public interface ChooseBeatListener {
        void onChooseBeatAskDuet(Recording recording);
    }

    /**
     * The last position is the footer; every other position is a recording row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position))
            return TYPE_LOADMORE;
        return ITEM_VIEW_TYPE_ONLINE;
    }

    /**
     * Views of one recording row; rlDownload holds the download progress and is shown in place of
     * btnSing while the beat is being prepared.
     */
    public class ChooseBeatViewHolder extends RecyclerView.ViewHolder {
        TextView message, singerName;
        ImageView avatar, imgGender;
        public Button btnSing;
        public InvertedTextProgressbar btnDownloadSong;
        RelativeLayout rlDownload;

        public ChooseBeatViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.avatar);
            imgGender = v.findViewById(R.id.gender);
            btnSing = v.findViewById(R.id.btnSing);
            btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
            rlDownload = v.findViewById(R.id.rlDownload);
            // The message view's id comes from com.mukesh.R rather than the app's R, so the row
            // layout must contain a view with that id.
            message = v.findViewById(com.mukesh.R.id.message);
            singerName = v.findViewById(R.id.singerName);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so the count is never zero, even with an empty list.
        return data.size() + 1;
    }

    /**
     * Footer views: a spinner area and an empty-state area, of which onBindViewHolder shows at
     * most one.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder, emptyView;
        TextView tvErrorText1, tvErrorText2;

        public ProgressViewHolder(View view) {
            super(view);
            loadButton = view.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = view.findViewById(R.id.rlLoadmore);
            emptyView = view.findViewById(R.id.emptyView);
            tvErrorText1 = view.findViewById(R.id.tvErrorText1);
            tvErrorText2 = view.findViewById(R.id.tvErrorText2);
        }
    }


}

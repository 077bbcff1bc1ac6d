/*
 * Lists songs as a RecyclerView inside a chat room so the user can pick a beat to sing. The last
 * row is always a footer that shows either a loading GIF or an empty-list message. Tapping a row's
 * button first asks for RECORD_AUDIO permission. If the MP3 and its matching WAV already exist
 * under MainActivity.ikarafolder + "tempYoutubeMP3/", the song is chosen at once. Otherwise the
 * MP3 is downloaded, reported as progress 0–50, then decoded to WAV, reported as 50–100, both
 * through ChatRoomActivity.updateStatus. The adapter shares ChatRoomActivity.arrDownload, a list
 * of song ids still being processed, with that activity, so the context must be a
 * ChatRoomActivity.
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

import androidx.recyclerview.widget.RecyclerView;

import co.zalrirex.codec.MP3Decoder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yokara.v2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.common.InvertedTextProgressbar;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WavFile;
import zalroria.zalrirex.common.WavFileException;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.ResUtils;

public class ChooseBeatViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for every song row; TYPE_LOADMORE below marks the single footer row.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    private static LayoutInflater inflater = null;
    private ArrayList<Song> data = new ArrayList<>();
    Context context;
    /**
     * Scratch flag shared by binding and click handling; every reader recomputes it from the file
     * system right before testing it, so its value never carries over between rows.
     */
    boolean isExists;
    /**
     * Read once from the system audio info; when true, beats are decoded at 48000 Hz into
     * "<id>Resample.wav", otherwise at 44100 Hz into "<id>.wav", and the cache checks look for the
     * matching name.
     */
    boolean needResample;
    /**
     * When true the footer hides its loading GIF and shows the empty view, but only if there are
     * no songs.
     */
    boolean hideLoadmore;
    /**
     * Optional callback; every call site checks it for null, so leaving it unset only skips the
     * notifications.
     */
    private ChooseBeatListener chooseBeatListener;

    public ChooseBeatViewRowAdapter(Context context, LiveRoom liveRoom) {
        this.context = context;
        needResample = com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(context).getNeedResample();
    }


    /**
     * Keeps the caller's list itself, not a copy, and rebinds everything; the footer row stays
     * because getItemCount adds one.
     */
    public void setData(ArrayList<Song> songs) {
        this.data = songs;
        notifyDataSetChanged();
    }

    /**
     * The footer gets the loadmore layout with its GIF loaded without disk caching, and every
     * other position gets a song row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder loadHolder;
        if (viewType == TYPE_LOADMORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            loadHolder = new ProgressViewHolder(view);
            GlideApp.with(parent.getContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(((ProgressViewHolder) loadHolder).loadButton);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choosebeat_row, parent, false);
            loadHolder = new ChooseBeatViewHolder(view);

        }
        return loadHolder;
    }

    /**
     * The footer is the last position, so with an empty list position 0 is the footer, and with 5
     * songs it is position 5.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Passing true hides the loading GIF in the footer; the full rebind lets the footer pick up
     * the new state.
     */
    public void setIsLoadmore(boolean isLoadmore) {
        this.hideLoadmore = isLoadmore;
        notifyDataSetChanged();
    }

    /**
     * Binds the footer state, or a song row's thumbnail, name, recording count, and button state,
     * which comes from the download list and the cache files, plus the click handler.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no song behind it, so binding stops here and data.get is never reached
        // with position == data.size().
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
                if (data.size() == 0) {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                }
                ((ProgressViewHolder) holder).tvErrorText1.setText(R.string.msg_empty_no_song);
            } else {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
            }
            return;
        }
        // Only reached for positions below data.size(), because the footer returned above.
        Song row = data.get(position);
        // Thumbnails are cached by Glide on disk in both original and transformed form.
        RequestBuilder request = GlideApp.with(context).load(row.thumbnailUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
        request.into(((ChooseBeatViewHolder) holder).avatar);
        ((ChooseBeatViewHolder) holder).message.setText(row.songName);

        // If formatting the counter throws, the raw counter is shown without the label text.
        try {
            ((ChooseBeatViewHolder) holder).singerName.setText(Utils.pretty(row.viewCounter) + " " + context.getString(R.string.common_number_recording));
        } catch (Exception e) {
            ((ChooseBeatViewHolder) holder).singerName.setText(row.viewCounter + "");
        }
        // A song with a videoId uses it as its file key; otherwise its _id is used, so both the
        // cache names and the arrDownload entries follow this same choice.
        if (row.videoId != null) {
            if (needResample) {
                // A beat counts as cached only when both the MP3 and the WAV named for the current
                // sample-rate mode exist; an MP3 whose conversion failed or is still running does
                // not count.
                isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + ".mp3")
                        && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + "Resample.wav");
            } else {
                isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + ".mp3") && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + ".wav");
            }
            // A song still listed in arrDownload shows the progress layout instead of the button,
            // which keeps recycled rows consistent while a download or conversion runs.
            if (!check(row.videoId)) {
                ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.INVISIBLE);
                ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.VISIBLE);
                // Cached songs show the selected "sing" style; others show the unselected "choose"
                // style.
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
        } else {
            // Same cache check as above, keyed by _id for songs without a videoId.
            if (needResample) {
                isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + ".mp3")
                        && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + "Resample.wav");
            } else {
                isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + ".mp3") && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + ".wav");
            }
            // _id is turned into a String by concatenation, matching the form added to arrDownload
            // in the click handler.
            if (!check(row._id + "")) {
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

        ((ChooseBeatViewHolder) holder).btnSing.setOnClickListener((View v) -> { // check permission RECORD_AUDIO khi chọn bài hát (trong phòng karaoke)
            // The permission request needs the context to be a ChatRoomActivity; onSameThread
            // delivers the listener callbacks on the calling thread.
            Dexter.withActivity((ChatRoomActivity) context)
                    .withPermission(Manifest.permission.RECORD_AUDIO)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // The cache is checked again at click time, because a download may
                            // have finished since this row was bound.
                            if (row.videoId != null) {
                                if (needResample) {
                                    isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + ".mp3")
                                            && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + "Resample.wav");
                                } else {
                                    isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + ".mp3") && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + ".wav");
                                }
                                // Cached: point the song at its local MP3, mark it for the
                                // playlist, refresh the player, then finish the choice without
                                // downloading.
                                if (isExists) {
                                    row.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + row.videoId + ".mp3";
                                    row.status = Song.ADDTOPLAYLIST;
                                    MainActivity.zalrirexPlayer.updateStatus(row, true);
                                    MainActivity.zalrirexPlayer.refreshFavorite();
                                    chooseSongSuccess(row, (ChooseBeatViewHolder) holder);
                                } else {
                                    // Only one download runs at a time: any entry in arrDownload,
                                    // whichever song it belongs to, blocks a new one and shows a
                                    // message.
                                    if (((ChatRoomActivity) context).arrDownload.size() >= 1) {
                                        Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                    } else {
                                        // With no known MP3 URL the row switches to the progress
                                        // layout and the listener is asked for it; nothing is
                                        // added to arrDownload here.
                                        if (row.songUrl != null) {
                                            ((ChatRoomActivity) context).arrDownload.add(row.videoId);
                                            // The id is added to arrDownload before the task
                                            // starts, so a second tap or a rebind already sees the
                                            // song as busy.
                                            downloadBeatThread(row, row.songUrl, row.videoId + "", (ChooseBeatViewHolder) holder, position);
                                        } else {
                                            ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.VISIBLE);
                                            ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.INVISIBLE);
                                            if (chooseBeatListener != null)
                                                chooseBeatListener.getSongMp3Url(holder, row, position);
                                        }
                                    }
                                }
                            } else {
                                // For _id songs the URL is checked before the busy list, and a
                                // missing URL shows an error instead of asking the listener.
                                if (needResample) {
                                    isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + ".mp3")
                                            && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + "Resample.wav");
                                } else {
                                    isExists = Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + ".mp3") && Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + ".wav");
                                }
                                if (isExists) {
                                    row.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + row._id + ".mp3";
                                    row.status = Song.ADDTOPLAYLIST;
                                    MainActivity.zalrirexPlayer.updateStatus(row, true);
                                    MainActivity.zalrirexPlayer.refreshFavorite();
                                    chooseSongSuccess(row, (ChooseBeatViewHolder) holder);
                                } else {
                                    if (row.songUrl != null) {
                                        if (((ChatRoomActivity) context).arrDownload.size() >= 1) {
                                            Utils.displayMessage(context, context.getString(R.string.room_download_beat));
                                        } else {
                                            ((ChatRoomActivity) context).arrDownload.add(row._id + "");
                                            downloadBeatThread(row, row.songUrl, row._id + "", (ChooseBeatViewHolder) holder, position);
                                        }
                                    } else {
                                        Utils.displayMessage(context, context.getString(R.string.msg_error_beat_is_not_existed));
                                    }
                                }

                            }
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Only a permanent denial opens the settings prompt; a plain denial
                            // does nothing, and the user can tap again.
                            if (response.isPermanentlyDenied()) {
                                // open device settings when the permission is
                                // denied permanently
                                Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continues the request without showing any rationale first.
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(error -> {
                // Any error reported by the permission library also leads to the settings prompt.
                Utils.showSettingsDialog(context, ResUtils.getString(context, R.string.setting_permission_audio));
            })
                    .onSameThread()
                    .check();
        });
    }

    /**
     * Linear search of the shared download list; a compareTo result of 0 means the two id strings
     * are equal.
     */
    boolean check(String idSong) {
        for (String id : ((ChatRoomActivity) context).arrDownload) {
            if (id.compareTo(idSong) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the "sing" style on the row, adds the song to the shared favorites once, using Song's
     * equality, and notifies the listener.
     */
    private void chooseSongSuccess(Song row, ChooseBeatViewHolder holder) {
        holder.rlDownload.setVisibility(View.INVISIBLE);
        holder.btnSing.setVisibility(View.VISIBLE);
        holder.btnSing.setText(context.getString(R.string.room_turn_sing));
        holder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
        holder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
        // The contains check keeps duplicates out when the same song is chosen again.
        if (!FavoriteFragment.favoriteSongs.contains(row)) {
            FavoriteFragment.favoriteSongs.add(row);
        }
        if (chooseBeatListener != null)
            chooseBeatListener.onChooseBeat(row);
    }

    /**
     * Downloads songURL to "<id>.mp3" in the temp folder on a background task, reporting progress
     * as 0–50, then hands off to the WAV conversion that matches needResample.
     */
    @SuppressLint("StaticFieldLeak")
    public void downloadBeatThread(Song row, String songURL, String id, RecyclerView.ViewHolder holder, int position) {
        // Must match the folder used by the cache checks and the converters, or finished downloads
        // are never found.
        final String DOWNLOAD_DIR = "tempYoutubeMP3/";
        new AsyncTask<Long, Long, Long>() {
            private String downloadingFile;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.VISIBLE);
                ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Long doInBackground(Long... arg0) {
                boolean error = false;
                InputStream input = null;
                OutputStream output = null;
                try {
                    // A first connection is opened only to read the content length and is then
                    // disconnected; the bytes are read from a second stream opened from the same
                    // URL.
                    URL url = new URL(songURL);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // used to report the download progress (first half of the bar)
                    int fileLength = connection.getContentLength();
                    if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
                    // download the file
                    input = new BufferedInputStream(url.openStream());
                    // Set before the file is opened, so the catch block can delete a partial file;
                    // an earlier failure leaves it null.
                    downloadingFile = MainActivity.ikarafolder + DOWNLOAD_DIR + id + ".mp3";
                    output = new FileOutputStream(downloadingFile);
                    // The file is copied in 1 KB chunks, and each chunk is written after its
                    // progress is published.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) {
                            // The download fills only the first half of the bar: 524288 of 1048576
                            // bytes gives 50 * 524288 / 1048576 = 25.
                            publishProgress((50 * total) / fileLength);
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();

                } catch (Exception e) {
                    error = true;
                    Utils.removeFileFromSdcard(downloadingFile);
                    Utils.handleException(e);
                } finally {
                    try {
                        if (output != null) output.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                }
                // 1 means failure and 0 means success, as tested in onPostExecute.
                if (error) {
                    return 1L;
                }
                return 0L;
            }

            // Runs on the main thread and forwards the 0–100 percent to the activity for this song
            // and row position.
            protected void onProgressUpdate(Long... args) {
                super.onProgressUpdate(args);
                ((ChatRoomActivity) context).updateStatus(row, position, args[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                // On failure the id leaves arrDownload so other downloads are allowed again, the
                // button returns, and the list is rebound.
                if (result == 1) {// download failed
                    ((ChatRoomActivity) context).arrDownload.remove(id);
                    ((ChooseBeatViewHolder) holder).rlDownload.setVisibility(View.INVISIBLE);
                    ((ChooseBeatViewHolder) holder).btnSing.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                } else {
                    // On success the id stays in arrDownload until conversion ends, so the row
                    // keeps its progress view and other downloads stay blocked.
                    row.localSongUrl = downloadingFile;
                    row.status = Song.ADDTOPLAYLIST;
                    // update current status
                    MainActivity.zalrirexPlayer.updateStatus(row, true);
                    MainActivity.zalrirexPlayer.refreshFavorite();

                    // The conversion must write the WAV name that the cache checks expect for the
                    // current mode.
                    if (needResample) {
                        convertMP3toWAVResample(row, id, (ChooseBeatViewHolder) holder, position);
                    } else {
                        convertMP3toWAV(row, id, (ChooseBeatViewHolder) holder, position);
                    }

                }

            }
        }.execute();
    }

    /**
     * Decodes "<path>.mp3" to a 44100 Hz, 16-bit stereo "<path>.wav" on a background task,
     * reporting progress as 50–100, then updates the row, the favorites, and arrDownload on the
     * main thread.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAV(final Song row, String path, ChooseBeatViewHolder holder, int position) {
        new AsyncTask<Long, Long, Long>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Long doInBackground(Long... params) {
                // init wav and mp3 file
                boolean error = false;
                MP3Decoder mp3Decoder = null;
                WavFile wavFile = null;
                try {
                    String mp3Path = MainActivity.ikarafolder + "tempYoutubeMP3/" + path + ".mp3";
                    mp3Decoder = new MP3Decoder();
                    // The decoder is opened at 44100 Hz with 2 channels, which must match the WAV
                    // header written next.
                    mp3Decoder.open(new File(mp3Path), 44100, 2);
                    String wavPath = MainActivity.ikarafolder + "tempYoutubeMP3/" + path + ".wav";
                    new File(wavPath).createNewFile();
                    // The WAV header is sized from the decoder's total sample count, with 2
                    // channels at 16 bits.
                    wavFile = WavFile.newWavFile(new File(wavPath), 2, mp3Decoder.lengthSample(), 16, 44100);
                    // decode
                    byte[] byteBuffer = new byte[4096];
                    int[] intBuffer = new int[byteBuffer.length / 2];
                    int positionLoop = mp3Decoder.positionSample();
                    // Starts at -1 so the first pass always decodes; later passes compare with the
                    // last seen position to detect a stall.
                    int oldpositionLoop = -1;
                    int lengthLoop = mp3Decoder.lengthSample();
                    while (positionLoop < lengthLoop) {
                        // The loop advances only while the decoder's position keeps changing; an
                        // unchanged position ends it.
                        if (oldpositionLoop != positionLoop) {
                            // A decode that returns nothing writes no frames, but the position is
                            // still re-read and compared.
                            if (mp3Decoder.decode(byteBuffer) > 0) {

                                // Each pair of bytes is joined little-endian into one signed
                                // 16-bit sample, so byteBuffer[0] and [1] become intBuffer[0].
                                for (int j = 0; j < intBuffer.length; j += 1) {
                                    int index = j * 2;
                                    intBuffer[j] = Utils.byteToShortLE(byteBuffer[index], byteBuffer[index + 1]);
                                }

                                // Frames are samples divided by channels: 2048 samples give 1024
                                // stereo frames.
                                wavFile.writeFrames(intBuffer, intBuffer.length / 2);
                            }
                            // update percent to UI
                            publishProgress(positionLoop * 50L / lengthLoop + 50L);
                            oldpositionLoop = positionLoop;
                            positionLoop = mp3Decoder.positionSample();
                        } else {// break when position of MP3 file is not increase any more
                            // A stall before the last sample counts as a failed conversion; a
                            // stall exactly at the end counts as finished.
                            if (mp3Decoder.positionSample() != mp3Decoder.lengthSample()) {
                                // show error to UI
                                error = true;
                            }

                            break;
                        }
                    }
                    // The fields are nulled after closing so the finally block does not close them
                    // a second time.
                    wavFile.close();
                    wavFile = null;
                    mp3Decoder.close();
                    mp3Decoder = null;

                } catch (IOException e) {
                    error = true;
                    Utils.handleException(e);
                } catch (WavFileException e) {
                    error = true;
                    Utils.handleException(e);
                } finally {
                    try {
                        if (wavFile != null) wavFile.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (mp3Decoder != null) mp3Decoder.close();
                    } catch (Exception ignored) {
                    }
                }
                if (error) {
                    return 1L;
                }
                return 0L;
            }

            protected void onProgressUpdate(Long... args) {
                super.onProgressUpdate(args);
                ((ChatRoomActivity) context).updateStatus(row, position, args[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                ((ChatRoomActivity) context).arrDownload.remove(path);
                if (result == 1) {
                    // A failed conversion deletes both the MP3 and the partial WAV, so the song is
                    // downloaded again on the next tap.
                    Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + path + ".mp3");
                    Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + path + ".wav");
                    Utils.displayMessage(context, R.string.msg_error_convert_wav_beat);
                } else {
                    // On success the song joins the shared favorites once and the row switches to
                    // the "sing" style; unlike chooseSongSuccess, the listener is not notified
                    // here.
                    if (!FavoriteFragment.favoriteSongs.contains(row)) {
                        FavoriteFragment.favoriteSongs.add(row);
                    }
                    holder.rlDownload.setVisibility(View.INVISIBLE);
                    holder.btnSing.setVisibility(View.VISIBLE);
                    holder.btnSing.setText(R.string.room_turn_sing);
                    holder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    holder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }
                // Rebinds every row so the other rows drop the busy state and re-check their cache
                // files.
                notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * Same steps as convertMP3toWAV, but decodes at 48000 Hz into "<path>Resample.wav"; the name
     * must match the needResample cache checks.
     */
    @SuppressLint("StaticFieldLeak")
    void convertMP3toWAVResample(final Song row, String path, ChooseBeatViewHolder holder, int position) {
        new AsyncTask<Long, Long, Long>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Long doInBackground(Long... params) {
                boolean error = false;
                MP3Decoder mp3Decoder = null;
                WavFile wavFile = null;
                try {
                    // init wav and mp3 file
                    String mp3Path = MainActivity.ikarafolder + "tempYoutubeMP3/" + path + ".mp3";
                    mp3Decoder = new MP3Decoder();
                    // The rate here must equal the rate written into the WAV header below, or
                    // playback speed is wrong.
                    mp3Decoder.open(new File(mp3Path), 48000, 2);
                    String wavPath = MainActivity.ikarafolder + "tempYoutubeMP3/" + path + "Resample.wav";
                    new File(wavPath).createNewFile();
                    wavFile = WavFile.newWavFile(new File(wavPath), 2, mp3Decoder.lengthSample(), 16, 48000);
                    // decode
                    byte[] byteBuffer = new byte[4096];
                    int[] intBuffer = new int[byteBuffer.length / 2];
                    int positionLoop = mp3Decoder.positionSample();
                    int oldpositionLoop = -1;
                    int lengthLoop = mp3Decoder.lengthSample();
                    // The stall detection and the 50–100 progress mapping work the same way as in
                    // the 44100 Hz converter.
                    while (positionLoop < lengthLoop) {
                        if (oldpositionLoop != positionLoop) {
                            if (mp3Decoder.decode(byteBuffer) > 0) {

                                for (int j = 0; j < intBuffer.length; j += 1) {
                                    int index = j * 2;
                                    intBuffer[j] = Utils.byteToShortLE(byteBuffer[index], byteBuffer[index + 1]);
                                }

                                wavFile.writeFrames(intBuffer, intBuffer.length / 2);
                            }
                            // update percent to UI
                            publishProgress(positionLoop * 50L / lengthLoop + 50L);
                            oldpositionLoop = positionLoop;
                            positionLoop = mp3Decoder.positionSample();
                        } else {// break when position of MP3 file is not increase any more
                            // Stopping before the last sample marks the conversion as failed.
                            if (mp3Decoder.positionSample() != mp3Decoder.lengthSample()) {
                                // show error to UI
                                error = true;
                            }

                            break;
                        }
                    }
                    // Closes and clears the file and decoder so the finally block skips them.
                    wavFile.close();
                    wavFile = null;
                    mp3Decoder.close();
                    mp3Decoder = null;

                } catch (IOException e) {
                    error = true;
                    Utils.handleException(e);
                } catch (WavFileException e) {
                    error = true;
                    Utils.handleException(e);
                } finally {
                    try {
                        if (wavFile != null) wavFile.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (mp3Decoder != null) mp3Decoder.close();
                    } catch (Exception ignored) {
                    }
                }
                if (error) {
                    return 1L;
                }
                return 0L;
            }

            protected void onProgressUpdate(Long... args) {
                super.onProgressUpdate(args);
                ((ChatRoomActivity) context).updateStatus(row, position, args[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                ((ChatRoomActivity) context).arrDownload.remove(path);
                if (result == 1) {
                    // On failure the MP3 and the "Resample.wav" file are deleted together, so
                    // neither alone is left to look like a partial cache.
                    Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + path + ".mp3");
                    Utils.removeFileFromSdcard(MainActivity.ikarafolder + "tempYoutubeMP3/" + path + "Resample.wav");
                    Utils.displayMessage(context, R.string.msg_error_convert_wav_beat);
                } else {
                    if (!FavoriteFragment.favoriteSongs.contains(row)) {
                        FavoriteFragment.favoriteSongs.add(row);
                    }
                    holder.rlDownload.setVisibility(View.INVISIBLE);
                    holder.btnSing.setVisibility(View.VISIBLE);
                    holder.btnSing.setText(R.string.room_turn_sing);
                    holder.btnSing.setTextColor(context.getResources().getColor(R.color.white));
                    holder.btnSing.setBackgroundResource(R.drawable.bg_selected_beat);
                }
                // Full rebind so every row reflects the cleared download state.
                notifyDataSetChanged();
            }
        }.execute();
    }


    /**
     * The listener can be replaced at any time; rows use whichever one is set when their events
     * fire.
     */
    public void setChooseBeatListener(ChooseBeatListener chooseBeatListener) {
        this.chooseBeatListener = chooseBeatListener;
    }

    public interface ChooseBeatListener {
        /**
         * Called when a tapped song has a videoId but no songUrl; by then the row already shows
         * the progress layout and its id is not in arrDownload.
         */
        void getSongMp3Url(RecyclerView.ViewHolder holder, Song row, int position);

        /**
         * Called after a cached song is chosen on tap, but not when a download and conversion
         * finish.
         */
        void onChooseBeat(Song song);
    }

    /**
     * Only the last position is the footer, so getItemViewType and onCreateViewHolder agree on
     * which holder each position gets.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        }
        return ITEM_VIEW_TYPE_ONLINE;
    }

    /**
     * One extra row for the footer, so an empty list still shows one row, where the empty message
     * appears.
     */
    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    /**
     * Holds the footer's GIF, loading container, empty-state container, and its first message
     * text.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder;
        public RelativeLayout emptyView;
        TextView tvErrorText1;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            loadButton = itemView.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = itemView.findViewById(R.id.rlLoadmore);
            emptyView = itemView.findViewById(R.id.emptyView);
            tvErrorText1 = itemView.findViewById(R.id.tvErrorText1);
            TextView tvErrorText2 = itemView.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * Holds a song row's thumbnail, name and count texts, the sing button, and the download
     * progress container.
     */
    public class ChooseBeatViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView message, singerName;
        public Button btnSing;
        public InvertedTextProgressbar btnDownloadSong;
        RelativeLayout rlDownload;

        public ChooseBeatViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            btnSing = (Button) itemView.findViewById(R.id.btnSing);
            btnDownloadSong = (InvertedTextProgressbar) itemView.findViewById(R.id.btnDownloadSong);
            rlDownload = (RelativeLayout) itemView.findViewById(R.id.rlDownload);
            message = (TextView) itemView.findViewById(com.mukesh.R.id.message);
            singerName = (TextView) itemView.findViewById(R.id.singerName);

        }
    }


}

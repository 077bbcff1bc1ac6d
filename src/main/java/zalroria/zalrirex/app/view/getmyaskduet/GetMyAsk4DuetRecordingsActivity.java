/*
 * Shows the user's ask-for-duet recordings by merging rows from the local recordings provider with
 * pages fetched through the injected presenter, all into the one list myAskDuetRecording that the
 * adapter is handed. initActivity wires the RecyclerView and calls fillData, which reads 20 local
 * rows on a background thread, rewrites some statuses in the provider, builds Recording objects
 * with song and lyric data, and keeps only ASK4DUET rows at status 4. Those rows are merged on the
 * UI thread, and loadData then asks the presenter for the current API page. The result comes back
 * through getMyAsk4DuetSuccess or getMyAsk4DuetFailed. EndlessScrollListener pages through local
 * rows until an empty local page sets isNullDataInSQL, and from then on it pages the API instead.
 * The loadingSQL and loadingAPI flags keep a new page from being requested while one is still in
 * flight.
 */
package zalroria.zalrirex.app.view.getmyaskduet;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.GetMyAsk4DuetRecordingsAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetMyAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.ResUtils;

/**
 * Activity to view list ask for duet recordings
 */
public class GetMyAsk4DuetRecordingsActivity extends BaseActivity implements GetMyAsk4DuetRecordingsView {
    @BindView(R.id.lvAsk4Duet)
    RecyclerView lvAsk4Duet;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @Inject
    GetMyAsk4DuetRecordingsPresenter getMyAsk4DuetRecordingsPresenter;

    private GetMyAsk4DuetRecordingsAdapter adapter;

    /**
     * Set while a presenter request is pending and cleared by the success or failure callback, so
     * that scrolling cannot start a second API request at the same time.
     */
    private boolean loadingAPI = true;
    /**
     * Set while a local page is being read. It stays true after a null cursor or an empty page,
     * which stops any further local paging.
     */
    private boolean loadingSQL = true;

    /**
     * Size of the last API page. A page of 0 recordings stops the scroll listener from asking for
     * more.
     */
    public int lastLengthOfResultAPI = 20;
    /**
     * Row count of the last local page, or 0 after a null cursor. A value of 0 stops the scroll
     * listener from calling fillData again.
     */
    public int lastLengthOfResultSQL = 20;
    /**
     * Used as a row OFFSET, not as a page number: it grows by the number of rows read, so after
     * two full pages it is 40.
     */
    public int currentPageSQL = 0;
    /**
     * Page index passed to the presenter. It is advanced only when a response arrives with a
     * recordings list, so a failed request is retried with the same index.
     */
    public int currentPageAPI = 0;
    /**
     * Becomes true once a local page comes back empty. From then on, scrolling triggers API pages
     * instead of local reads.
     */
    boolean isNullDataInSQL;

    /**
     * The single list behind the adapter. It is only modified on the UI thread: from the
     * runOnUiThread block in fillData and from the presenter callbacks.
     */
    public ArrayList<Recording> myAskDuetRecording = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, this.imgPlayOnline);
    }

    @Override
    public void initActivity() {
        this.getMyAsk4DuetRecordingsPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.main_user_waiting_feat));
        tvErrorText1.setText(R.string.msg_empty_no_ask_duet);
        tvErrorText2.setText(R.string.msg_empty_des_myrecording);

        adapter = new GetMyAsk4DuetRecordingsAdapter(this, this.myAskDuetRecording);
        lvAsk4Duet.setItemAnimator(new DefaultItemAnimator());
        lvAsk4Duet.setLayoutManager(new LinearLayoutManager(this));
        lvAsk4Duet.setAdapter(adapter);
        lvAsk4Duet.addOnScrollListener(new EndlessScrollListener());
        adapter.setIsLoadmore(true);
        // fillData sets this flag back to true at once, so it stays true until the first local
        // page has been read.
        this.loadingSQL = false;
        fillData();
    }

    @SuppressLint("StaticFieldLeak")
    private void fillData() {
        // Raised before the worker thread starts, so that scroll events fired during the read
        // cannot call fillData a second time.
        this.loadingSQL = true;
        new Thread(new Runnable() {
            @Override
            public void run() {

                ContentResolver cr = getContentResolver();
                final ArrayList<Recording> loadedRecordings = new ArrayList<>();

                // LIMIT and OFFSET are added to the sort-order string to page the query. With
                // currentPageSQL at 20, it returns the second block of 20 rows, ordered newest _id
                // first.
                final Cursor cursor = cr.query(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null,
                        "_id DESC LIMIT 20 OFFSET " + currentPageSQL);

                if (cursor != null) {
                    // The offset advances by the number of rows actually returned, so a short last
                    // page of 7 rows moves the offset from 40 to 47.
                    currentPageSQL += cursor.getCount();

                    lastLengthOfResultSQL = cursor.getCount();
                    // An empty page closes the cursor, hands off to the API through loadData, and
                    // switches the scroll listener to API paging. loadingSQL is left true, so no
                    // further local read is started.
                    if (lastLengthOfResultSQL == 0) {
                        cursor.close();
                        GetMyAsk4DuetRecordingsActivity.this.runOnUiThread(() -> {
                            loadData();
                        });
                        isNullDataInSQL = true;
                        return;
                    }
                    cursor.moveToFirst();

                    int statusIndex = cursor.getColumnIndex("status");
                    int onlineUrlIndex = cursor.getColumnIndex("onlineRecordingUrl");
                    int performanceTypeIndex = cursor.getColumnIndex("performanceType");

                    // Each pass of this loop advances the cursor in both the normal path and the
                    // catch path. A row that throws is skipped, and the loop still moves on.
                    while (!cursor.isAfterLast()) {
                        try {
                            int status = cursor.getInt(statusIndex);
                            String onlineUrl = cursor.getString(onlineUrlIndex);
                            String performanceType = cursor.getString(performanceTypeIndex);

                            // Rows at status 3 are written back as 2, and below, rows with an
                            // online URL that are not DUET are written as 4. The provider and the
                            // local status are both updated; the Recording takes that status
                            // further down.
                            if (status == 3) {
                                ContentValues values = new ContentValues();
                                values.put("status", 2);
                                cr.update(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, values, "_id = ?",
                                        new String[] { String.valueOf(cursor.getLong(0)) });
                                status = 2;
                            }
                            // A row with an online URL and a performanceType other than DUET is
                            // moved to status 4, and this check runs after the 3-to-2 rewrite. A
                            // null performanceType makes compareTo throw, and the outer catch then
                            // skips the row.
                            if (onlineUrl != null && "DUET".compareTo(performanceType) != 0) {
                                ContentValues values = new ContentValues();
                                values.put("status", 4);
                                // Column 0 is taken as the row's _id, both for this update and for
                                // the Recording ids below.
                                cr.update(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, values, "_id = ?",
                                        new String[] { String.valueOf(cursor.getLong(0)) });
                                status = 4;
                            }

                            Recording recording = new Recording();
                            // The local row id fills both _id and _idLocal. getMyAsk4DuetSuccess
                            // later compares _id against server ids.
                            long _id = cursor.getLong(0);
                            recording._id = _id;
                            recording._idLocal = _id;

                            recording.song = new Song();
                            int songIdIndex = cursor.getColumnIndex("songId");
                            recording.song._id = cursor.getLong(songIdIndex);
                            int songNameIndex = cursor.getColumnIndex("songName");
                            recording.song.songName = cursor.getString(songNameIndex);
                            int singerNameIndex = cursor.getColumnIndex("singerName");
                            recording.song.singerName = cursor.getString(singerNameIndex);
                            recording.vocalUrl = cursor.getString(cursor.getColumnIndex("vocalUrl"));
                            recording.recordingId = cursor.getString(cursor.getColumnIndex("recordingId"));

                            int recordingTimeIndex = cursor.getColumnIndex("recordingTime");

                            // Times are stored as text in the form HH:mm dd/MM/yyyy, for example
                            // 14:05 03/11/2020. If the text cannot be parsed, the current time is
                            // used, which sorts the row as newest.
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MM/yyyy");
                            try {
                                recording.recordingTime = sdf.parse(cursor.getString(recordingTimeIndex));
                            } catch (ParseException pe) {
                                recording.recordingTime = new Date();
                            }
                            recording.delay = cursor.getInt(cursor.getColumnIndex("delay"));
                            String effects = cursor.getString(cursor.getColumnIndex("effects"));

                            // When there is no effects JSON, or it cannot be deserialized, the
                            // recording gets a default NewEffects carrying the row's delay. This
                            // keeps newEffects non-null either way.
                            if (effects == null) {
                                recording.newEffects = new NewEffects();
                                recording.newEffects.delay = recording.delay;
                            } else {
                                try {
                                    recording.newEffects = GsonUtils.deserialize(effects, NewEffects.class);
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                }
                                if (recording.newEffects == null) {
                                    recording.newEffects = new NewEffects();
                                    recording.newEffects.delay = recording.delay;
                                }
                            }

                            // The lyrics list starts empty here and is then filled from the song
                            // row and from the lyrics table below.
                            recording.song.lyrics = new ArrayList<Lyric>();
                            recording.status = status;
                            recording.onlineVocalUrl = cursor
                                    .getString(cursor.getColumnIndex("onlineVocalUrl"));
                            recording.onlineVideoUrl = cursor
                                    .getString(cursor.getColumnIndex("onlineVideoUrl"));

                            int songPitchIndex = cursor.getColumnIndex("picthShift");
                            recording.song.pitchShift = cursor.getLong(songPitchIndex);
                            int videoIdIndex = cursor.getColumnIndex("videoId");
                            recording.song.videoId = cursor.getString(videoIdIndex);
                            int mp4linkIndex = cursor.getColumnIndex("mp4Link");
                            recording.song.mp4link = cursor.getString(mp4linkIndex);
                            int songUrlIndex = cursor.getColumnIndex("songUrl");
                            recording.song.songUrl = cursor.getString(songUrlIndex);
                            recording.language = cursor.getString(cursor.getColumnIndex("language"));
                            recording.onlineRecordingUrl = cursor.getString(onlineUrlIndex);
                            recording.ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));
                            recording.owner = new User();
                            // The owner's name comes from the signed-in user, because a local row
                            // belongs to this device's user.
                            recording.owner.name = MainActivity.mainUser.name;
                            recording.owner2 = new User();

                            recording.totalRating = cursor.getLong(cursor.getColumnIndex("totalrRating"));
                            recording.ratingCount = cursor.getLong(cursor.getColumnIndex("ratingCount"));
                            recording.yourRating = cursor.getInt(cursor.getColumnIndex("yourRating"));
                            recording.bitRate = cursor.getInt(cursor.getColumnIndex("bitRate"));
                            recording.noChannels = cursor.getInt(cursor.getColumnIndex("noChannel"));
                            recording.playWithMusic = cursor
                                    .getInt(cursor.getColumnIndex("playWithMusic"));
                            recording.selectedLyric = cursor
                                    .getString(cursor.getColumnIndex("selectedLyric"));
                            recording.typeRecoring = cursor
                                    .getString(cursor.getColumnIndex("typeRecoring"));
                            recording.performanceType = cursor
                                    .getString(cursor.getColumnIndex("performanceType"));
                            recording.recordDevice = cursor
                                    .getString(cursor.getColumnIndex("recordDevice"));
                            recording.onlineMp3Recording = cursor
                                    .getString(cursor.getColumnIndex("onlineMp3Recording"));
                            recording.newRecordTech = cursor
                                    .getInt(cursor.getColumnIndex("newRecordTech")) == 1;
                            recording.localDuetSongUrl = cursor
                                    .getString(cursor.getColumnIndex("localDuetSongUrl"));
                            recording.mixedRecordingVideoUrl = cursor
                                    .getString(cursor.getColumnIndex("mixedRecordingVideoUrl"));
                            recording.localVideoUrl = cursor
                                    .getString(cursor.getColumnIndex("localVideoUrl"));
                            int thumbnailUrlIndex = cursor.getColumnIndex("thumbnailUrl");
                            recording.song.thumbnailUrl = cursor.getString(thumbnailUrlIndex);
                            recording.originalRecording = cursor
                                    .getString(cursor.getColumnIndex("originalRecording"));

                            int owner2nameIndex = cursor.getColumnIndex("owner2name");
                            recording.owner2.name = cursor.getString(owner2nameIndex);
                            int owner2ProfileIndex = cursor.getColumnIndex("owner2profile");
                            recording.owner2.profileImageLink = cursor.getString(owner2ProfileIndex);

                            // Looks up the matching song row by id. The cursor is closed in the
                            // finally block on every path, including when an exception is thrown.
                            Uri uri = Uri.parse("content://com.yokara.v2/songs/" + recording.song._id);
                            Cursor cursor2 = getContentResolver().query(uri, null, null, null, null);
                            try {
                            if (cursor2 != null && cursor2.moveToFirst()) {
                                int songUrlIndex2 = cursor2.getColumnIndex("songurl");
                                recording.song.songUrl = cursor2.getString(songUrlIndex2);
                                int localSongUrlIndex = cursor2.getColumnIndex("localSongUrl");
                                recording.song.localSongUrl = cursor2.getString(localSongUrlIndex);

                                String selectedLyric = cursor2.getString(cursor2.getColumnIndex("selectedlyric"));

                                int approvedLyricIndex = cursor2.getColumnIndex("approvedlyric");
                                recording.song.approvedLyric = cursor2.getString(approvedLyricIndex);

                                String approvedLyric = cursor2.getString(cursor2.getColumnIndex("lyricurl"));
                                // A song row with a lyricurl gets a built-in lyric entry, which is
                                // added first and selected at once. approvedLyric is then
                                // overwritten with a fixed marker value. This entry has no key, so
                                // the key matching below never reuses it.
                                if (approvedLyric != null) {
                                    Lyric zalrirexLyric = new Lyric();
                                    zalrirexLyric.url = approvedLyric;
                                    zalrirexLyric.ownerId = "admin";
                                    zalrirexLyric.privatedId = 1l;
                                    zalrirexLyric.ratingCount = 1l;
                                    zalrirexLyric.type = 1l;
                                    zalrirexLyric.totalRating = 5l;
                                    zalrirexLyric.date = new Date(0l);
                                    zalrirexLyric.yourRating = null;
                                    zalrirexLyric.openningNo = 0l;
                                    recording.song.lyrics.add(zalrirexLyric);
                                    recording.song.approvedLyric = "7777777";

                                    recording.song.selectedLyric = zalrirexLyric;
                                }

                                // The whole lyrics table is read for each recording and filtered
                                // in the loop by the song column, so the cost grows with the
                                // number of lyric rows times the number of recordings.
                                Cursor cursor3 = getContentResolver()
                                        .query(ZalrirexContentProvider.LYRICS_CONTENT_URI, null, null, null, null);
                                if ((cursor3 != null) && (cursor3.moveToFirst())) {
                                    try {
                                        int ID_LYRIC_ID = cursor3.getColumnIndex("_id");
                                        int ID_LYRIC_KEY = cursor3.getColumnIndex("key");
                                        int ID_LYRIC_OWNER = cursor3.getColumnIndex("ownerid");
                                        int ID_LYRIC_URL = cursor3.getColumnIndex("url");
                                        int ID_LYRIC_PRIVATED_ID = cursor3.getColumnIndex("privateid");
                                        cursor3.getColumnIndex("content");
                                        int ID_LYRIC_OPENNINGNO = cursor3.getColumnIndex("openningno");
                                        int ID_LYRIC_TOTAL_RATING = cursor3.getColumnIndex("totalrating");
                                        int ID_LYRIC_RATING_COUNT = cursor3.getColumnIndex("ratingcount");
                                        int ID_LYRIC_YOUR_RATING = cursor3.getColumnIndex("yourrating");
                                        int ID_LYRIC_TYPE = cursor3.getColumnIndex("type");
                                        int ID_LYRIC_DATE = cursor3.getColumnIndex("date");
                                        int ID_LYRIC_SONG_ID = cursor3.getColumnIndex("song");
                                        int ID_LYRIC_PERFORMANCE_TYPE = cursor3
                                                .getColumnIndex("performanceType");
                                        while (!cursor3.isAfterLast()) {
                                            if (cursor3.getLong(ID_LYRIC_SONG_ID) == recording.song._id) {
                                                String key = cursor3.getString(ID_LYRIC_KEY);
                                                Lyric zalrirexLyric = null;
                                                // If a lyric with the same key is already in the
                                                // list, it is reused and only its _id is refreshed
                                                // from this row, so the same key is never added
                                                // twice.
                                                if (recording.song.lyrics != null) {
                                                    for (Lyric lyric : recording.song.lyrics) {
                                                        if (key != null && key.equals(lyric.key)) {
                                                            zalrirexLyric = lyric;
                                                            zalrirexLyric._id = cursor3.getLong(ID_LYRIC_ID);
                                                            // A lyric whose key equals the song row's
                                                            // selectedlyric replaces the current selection,
                                                            // including the built-in lyric chosen above.
                                                            if (zalrirexLyric.key.equals(selectedLyric)) {
                                                                recording.song.selectedLyric = zalrirexLyric;
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Any other lyric row for this song becomes a new
                                                // Lyric that is added to the list. Its date column
                                                // is read as epoch milliseconds.
                                                if (zalrirexLyric == null) {
                                                    zalrirexLyric = new Lyric();
                                                    zalrirexLyric.url = cursor3.getString(ID_LYRIC_URL);
                                                    zalrirexLyric._id = cursor3.getLong(ID_LYRIC_ID);
                                                    zalrirexLyric.privatedId = cursor3
                                                            .getLong(ID_LYRIC_PRIVATED_ID);
                                                    zalrirexLyric.ownerId = cursor3.getString(ID_LYRIC_OWNER);
                                                    zalrirexLyric.ratingCount = cursor3
                                                            .getLong(ID_LYRIC_RATING_COUNT);
                                                    zalrirexLyric.type = cursor3.getLong(ID_LYRIC_TYPE);
                                                    zalrirexLyric.totalRating = cursor3
                                                            .getLong(ID_LYRIC_TOTAL_RATING);
                                                    zalrirexLyric.date = new Date(cursor3.getLong(ID_LYRIC_DATE));
                                                    zalrirexLyric.yourRating = cursor3
                                                            .getInt(ID_LYRIC_YOUR_RATING);
                                                    zalrirexLyric.openningNo = cursor3
                                                            .getLong(ID_LYRIC_OPENNINGNO);
                                                    zalrirexLyric.performanceType = cursor3
                                                            .getString(ID_LYRIC_PERFORMANCE_TYPE);
                                                    zalrirexLyric.key = key;

                                                    // A row with a null key throws here. The surrounding
                                                    // catch then ends the lyric scan for this song, and
                                                    // the recording is still kept.
                                                    if (zalrirexLyric.key.equals(selectedLyric)) {
                                                        recording.song.selectedLyric = zalrirexLyric;
                                                    }

                                                    recording.song.lyrics.add(zalrirexLyric);
                                                }
                                            }
                                            cursor3.moveToNext();
                                        }

                                    } catch (Exception e) {
                                        Utils.handleException(e);
                                    }
                                    cursor3.close();
                                } else if (cursor3 != null) {
                                    cursor3.close();
                                }

                                // The song's status is read only when the song row exists.
                                // Otherwise it is set to 0.
                                int statusIndex2 = cursor2.getColumnIndex("status");
                                recording.song.status = cursor2.getInt(statusIndex2);

                            } else {
                                recording.song.status = 0;
                            }
                            } finally {
                                if (cursor2 != null) {
                                    cursor2.close();
                                }
                            }

                            // Only ask-for-duet recordings at status 4 are shown. contains depends
                            // on Recording's equals.
                            if ("ASK4DUET".compareTo(recording.performanceType) == 0
                                    && recording.status == 4
                                    && !loadedRecordings.contains(recording)) {
                                loadedRecordings.add(recording);
                            }
                            cursor.moveToNext();
                        } catch (Exception e) {
                            Utils.handleException(e);
                            cursor.moveToNext();
                        }

                    }
                    cursor.close();
                    // Cleared only when a cursor was read, so that the next scroll past the
                    // threshold can load the next local page.
                    loadingSQL = false;
                } else {
                    // A null cursor is treated as having no more rows. loadingSQL stays true, so
                    // local paging stops, but isNullDataInSQL stays false.
                    lastLengthOfResultSQL = 0;
                    loadingSQL = true;
                }
                // The merge runs on the UI thread because the adapter reads the same list. Each
                // local page also triggers an API request for the current page through loadData.
                GetMyAsk4DuetRecordingsActivity.this.runOnUiThread(() -> {
                    for (Recording loaded : loadedRecordings) {
                        // Skips recordings that are already in the list, for example when the same
                        // row comes back again after a refill.
                        if (!myAskDuetRecording.contains(loaded)) {
                            myAskDuetRecording.add(loaded);
                        }
                    }
                    loadData();

                });

            }
        }).start();

    }

    @OnClick({ R.id.imgPlayOnline, R.id.lnPlayOnline })
    void lnPlayOnline() {
        // Opens the player for whatever recording the shared player currently holds, not for an
        // item in this list.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({ R.id.btnBack, R.id.imgBackOnline })
    void btnBack() {
        // The shared player's recording list is refreshed before leaving, so it shows any status
        // changes written by fillData.
        MainActivity.zalrirexPlayer.refreshRecordingTableView();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same refresh as btnBack, done after the default back handling.
        MainActivity.zalrirexPlayer.refreshRecordingTableView();
    }

    protected void loadData() {
        // The flag stays raised until getMyAsk4DuetSuccess or getMyAsk4DuetFailed lowers it.
        this.loadingAPI = true;
        adapter.setIsLoadmore(false);

        this.getMyAsk4DuetRecordingsPresenter.getMyAsk4DuetRecordings(this, this.currentPageAPI);
    }

    /**
     * Loads the next page when the list nears its end. While isNullDataInSQL is false it reads
     * local pages, and afterwards it requests API pages.
     */
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The getItemCount of the layout manager is used, so any extra row the adapter shows
            // counts toward the total.
            int totalItemCount = (((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount());
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();
            if (isNullDataInSQL) {
                if (!loadingAPI) {
                    // For example, with 20 items where positions 5 to 12 are visible, 20 - 12 = 8
                    // is no more than 5 + 10 = 15, so the next page loads. The last-page length
                    // must be non-zero, or paging has already ended.
                    if ((totalItemCount - lastVisibleItem) <= firstVisibleItem + 10 && lastLengthOfResultAPI != 0) {
                        loadData();
                    }
                }
            } else {
                if (!loadingSQL) {
                    // The same threshold is applied to local pages, and it is gated by loadingSQL
                    // and the last local page's row count.
                    if ((totalItemCount - lastVisibleItem) <= firstVisibleItem + 10 && lastLengthOfResultSQL != 0) {
                        fillData();
                    }
                }
            }

        }
    }

    @Override
    public void getMyAsk4DuetFailed() {
        adapter.setIsLoadmore(true);
        this.loadingAPI = false;
        if (myAskDuetRecording.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMyAsk4DuetSuccess(GetMyAsk4DuetRecordingsResponse myRecordingResponse) {
        if (myRecordingResponse != null && myRecordingResponse.recordings != null) {
            // A page of 0 recordings sets this to 0, which ends API paging from the scroll
            // listener.
            lastLengthOfResultAPI = myRecordingResponse.recordings.size();
            for (Recording recording : myRecordingResponse.recordings) {
                Recording zalrirexRecradingsOld = null;
                boolean isExisted = false;
                for (int i = 0; i < myAskDuetRecording.size(); i++) {
                    zalrirexRecradingsOld = myAskDuetRecording.get(i);
                    if (recording == null) {
                        continue;
                    }
                    // A server recording matches a listed one when its _id matches, or when their
                    // recordingIds are equal. Only the first match is updated.
                    if (zalrirexRecradingsOld._id.equals(recording._id)
                            || (zalrirexRecradingsOld.recordingId != null
                                    && zalrirexRecradingsOld.recordingId.equals(recording.recordingId))) {
                        isExisted = true;
                        break;
                    }
                }
                if (isExisted) {
                    // The matched entry keeps its local fields and takes on the server's id and
                    // its server-side fields. The signed-in user's name and picture are also
                    // refreshed from the owner.
                    zalrirexRecradingsOld.onlineId = recording._id;
                    zalrirexRecradingsOld.mixedRecordingVideoUrl = recording.mixedRecordingVideoUrl;
                    zalrirexRecradingsOld.onlineMp3Recording = recording.onlineMp3Recording;
                    zalrirexRecradingsOld.noComment = recording.noComment;
                    zalrirexRecradingsOld.noLike = recording.noLike;
                    zalrirexRecradingsOld.viewCounter = recording.viewCounter;
                    zalrirexRecradingsOld.statusOfProcessing = recording.statusOfProcessing;
                    zalrirexRecradingsOld.owner = recording.owner;
                    zalrirexRecradingsOld.privacyLevel = recording.privacyLevel;
                    zalrirexRecradingsOld.isLiked = recording.isLiked;
                    zalrirexRecradingsOld.rank = recording.rank;
                    zalrirexRecradingsOld.thumbnailImageUrl = recording.thumbnailImageUrl;
                    zalrirexRecradingsOld.rankType = recording.rankType;
                    zalrirexRecradingsOld.lyric = recording.lyric;
                    MainActivity.mainUser.name = recording.owner.name;
                    MainActivity.mainUser.profileImageLink = recording.owner.profileImageLink;

                } else {
                    // Server recordings with no local counterpart are appended and then placed by
                    // the sort below.
                    myAskDuetRecording.add(recording);
                }
            }
            // Advanced once per response that carries a list, even an empty one.
            currentPageAPI++;
        }
        // Orders the whole list by recordingTime with the newest first, so local and server items
        // are interleaved by time.
        Collections.sort(myAskDuetRecording,
                (Recording recording1, Recording recording2) -> recording2.recordingTime
                        .compareTo(recording1.recordingTime));

        // Re-enables load-more in the adapter and lowers loadingAPI, so the scroll listener can
        // ask for the next page.
        adapter.setIsLoadmore(true);

        this.loadingAPI = false;
        if (myAskDuetRecording.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask4_duet_recording;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refreshTableView() {
        // The adapter is null until initActivity has run, so a call made earlier does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}

/*
 * Lists the user's recordings by merging rows from the local recordings content provider with
 * pages requested through MyRecordingPresenter into the static myRecordings list, which a
 * RecyclerView adapter displays. initFragment binds the presenter and list and calls fillData.
 * fillData reads up to 20 local rows on a background thread, normalizes their upload status in the
 * provider, builds Recording objects with song and lyric data, and adds them to the list on the UI
 * thread. After each local batch it posts loadData, whose outcome is handled by
 * getMyRecordingSuccess or getMyRecordingFailed. EndlessScrollListener keeps paging: it uses the
 * local source until a local query returns no rows, then switches to the API. The loading flags
 * and last result lengths are shared by the worker thread, the UI thread and the listener, and
 * decide when the next page may be requested.
 */
package zalroria.zalrirex.app.view.main.user;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;
import com.smartlook.sdk.smartlook.Smartlook;
import com.smartlook.sdk.smartlook.analytics.identify.UserProperties;
import com.yokara.v2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.MyRecordingsViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.InviteFriendDialog;
import zalroria.zalrirex.app.view.dialog.LevelUpDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class MyRecordingFragment extends BaseFragment implements MyRecordingView {
    /**
     * Despite the name, this is a row offset into the local table: it is passed as the SQL OFFSET
     * and grows by the number of rows read, so after one full batch it is 20.
     */
    public int currentPageSQL;
    /**
     * Passed to the presenter as the page argument and incremented once per recording returned by
     * the API, so it counts received recordings rather than pages.
     */
    public int currentPageAPI;
    /**
     * True while an API request is pending; the scroll listener will not start another one until a
     * callback clears it.
     */
    private boolean loadingAPI = true;
    /**
     * True while fillData is reading, and also left true once the provider returns a null cursor
     * or no rows, which stops further local loads.
     */
    private boolean loadingSQL = true;
    /**
     * Both lengths start at 20 so that the first scroll check passes; a value of 0 stops further
     * paging from that source.
     */
    public int lastLengthOfResultAPI = 20;
    public int lastLengthOfResultSQL = 20;
    /**
     * Static, so the list outlives this fragment instance and is shared by every instance. The
     * adapter reads it directly, and both the local loader and the API merge add to it.
     */
    public static ArrayList<Recording> myRecordings = new ArrayList<>();
    private MyRecordingsViewRowAdapter adapter;
    /**
     * Set once a local query returns zero rows; from then on the scroll listener pages through the
     * API instead of the provider.
     */
    boolean isNullDataInSQL;
    @BindView(R.id.listView)
    RecyclerView listView;
    private Context mContext;
    @Inject
    MyRecordingPresenter myRecordingPresenter;

    public MyRecordingFragment() {
        this.currentPageSQL = 0;
        this.currentPageAPI = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrecording;
    }

    @Override
    public void initFragment() {
        // The presenter needs this view before loadData runs, or the success and failure callbacks
        // have nowhere to go.
        myRecordingPresenter.setView(this);
        this.mContext = getActivity();
        this.listView.addOnScrollListener(new EndlessScrollListener());
        // The adapter wraps the shared static list itself, so later additions show up once the
        // adapter is notified, for example through refreshTableView.
        this.adapter = new MyRecordingsViewRowAdapter(mContext, myRecordings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        this.listView.setAdapter(this.adapter);
        this.loadingSQL = false;
        fillData();
    }

    /**
     * Reads one batch of local recordings off the main thread and then chains into an API request.
     * The host context must be a BaseActivity because results are posted through its
     * runOnUiThread.
     */
    @SuppressLint("StaticFieldLeak")
    public void fillData() {
        this.loadingSQL = true;
        // Shows the load-more row while the local batch and the API request that follows it are in
        // progress.
        this.adapter.setHideLoadmore(false);
        new Thread(new Runnable() {
            public void run() {
                ContentResolver contentResolver = MyRecordingFragment.this.mContext.getContentResolver();
                // The sort-order argument carries the paging clause: newest local rows first, 20
                // at a time. With currentPageSQL at 40 it reads rows 41 to 60.
                Cursor cursor = contentResolver.query(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, "_id DESC LIMIT 20 OFFSET " + MyRecordingFragment.this.currentPageSQL);
                if (cursor != null) {
                    MyRecordingFragment myRecordingFragment = MyRecordingFragment.this;
                    myRecordingFragment.currentPageSQL += cursor.getCount();
                    MyRecordingFragment.this.lastLengthOfResultSQL = cursor.getCount();
                    // An empty batch means local rows are exhausted. The cursor is closed, an API
                    // load is posted, and isNullDataInSQL switches the scroll listener to the API.
                    // loadingSQL stays true, so fillData is not called again.
                    if(MyRecordingFragment.this.lastLengthOfResultSQL == 0) {
                        cursor.close();
                        ((BaseActivity)MyRecordingFragment.this.mContext).runOnUiThread(() -> {
                            MyRecordingFragment.this.loadData();
                        });
                        MyRecordingFragment.this.isNullDataInSQL = true;
                        return;
                    }
                    cursor.moveToFirst();
                    // These column indexes are looked up once per batch. Other columns are looked
                    // up per row below.
                    int statusIndex = cursor.getColumnIndex("status");
                    int onlineRecordingUrlIndex = cursor.getColumnIndex("onlineRecordingUrl");
                    int performanceTypeIndex = cursor.getColumnIndex("performanceType");
                    while (!cursor.isAfterLast()) {
                        try {
                            int status = cursor.getInt(statusIndex);
                            String onlineRecordingUrl = cursor.getString(onlineRecordingUrlIndex);
                            String performanceType = cursor.getString(performanceTypeIndex);
                            // Column 0 is read as the local row id; it is used both as the update
                            // key and as the Recording id.
                            long id = cursor.getLong(0);
                            // A row still marked UPLOADING when the list loads is stored back as
                            // COMPRESSED, and the local status is changed to match what is now
                            // stored.
                            if (status == RecordingsDatabaseHelper.UPLOADING) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("status", RecordingsDatabaseHelper.COMPRESSED);
                                contentResolver.update(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, contentValues, "_id = ?", new String[]{String.valueOf(cursor.getLong(0))});
                                status = RecordingsDatabaseHelper.COMPRESSED;
                            }
                            // A null performanceType makes compareTo throw, which the outer catch
                            // turns into skipping this row.
                            if (onlineRecordingUrl != null && "DUET".compareTo(performanceType) != 0) {
                                // Non-duet rows that already have an online recording URL are
                                // marked UPLOADED in the provider. This runs after the UPLOADING
                                // rewrite, so a row meeting both conditions ends up UPLOADED.
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("status", RecordingsDatabaseHelper.UPLOADED);
                                contentResolver.update(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, contentValues, "_id = ?", new String[]{String.valueOf(cursor.getLong(0))});
                                status = RecordingsDatabaseHelper.UPLOADED;
                            }
                            Recording recording = new Recording();
                            // _id and _idLocal both start as the local row id. A later API merge
                            // can replace _id with the server id, while _idLocal keeps the local
                            // one.
                            recording._id = id;
                            recording._idLocal = id;
                            recording.song = new Song();
                            recording.song._id = cursor.getLong(cursor.getColumnIndex("songId"));
                            recording.song.songName = cursor.getString(cursor.getColumnIndex("songName"));
                            recording.song.singerName = cursor.getString(cursor.getColumnIndex("singerName"));
                            recording.vocalUrl = cursor.getString(cursor.getColumnIndex("vocalUrl"));
                            recording.recordingId = cursor.getString(cursor.getColumnIndex("recordingId"));
                            int recordingTimeIndex = cursor.getColumnIndex("recordingTime");
                            // Expects text like "HH:mm dd/MM/yyyy". Unparseable text falls back to
                            // the current time. A null string throws NullPointerException rather
                            // than ParseException, so the row is skipped instead.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy");
                            try {
                                recording.recordingTime = simpleDateFormat.parse(cursor.getString(recordingTimeIndex));
                            } catch (ParseException e) {
                                recording.recordingTime = new Date();
                            }
                            int delay = cursor.getInt(cursor.getColumnIndex("delay"));
                            recording.delay = delay;
                            String effects = cursor.getString(cursor.getColumnIndex("effects"));
                            // A missing effects column gives default effects of 80 for beat and
                            // vocal volume, with the row's delay.
                            if (effects == null) {
                                recording.newEffects = new NewEffects();
                                recording.newEffects.beatVolume = 80;
                                recording.newEffects.vocalVolume = 80;
                                recording.newEffects.delay = recording.delay;
                            } else {
                                try {
                                    recording.newEffects = GsonUtils.deserialize(effects, NewEffects.class);
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                }
                                // If deserialization threw or produced null, the same 80/80
                                // defaults are used, so newEffects is never left null.
                                if (recording.newEffects == null) {
                                    recording.newEffects = new NewEffects();
                                    recording.newEffects.beatVolume = 80;
                                    recording.newEffects.vocalVolume = 80;
                                    recording.newEffects.delay = recording.delay;
                                }
                            }
                            // The song's lyrics list is created empty here so the lyric merging
                            // below can add to it.
                            recording.song.lyrics = new ArrayList<>();
                            recording.status = status;
                            recording.onlineVocalUrl = cursor.getString(cursor.getColumnIndex("onlineVocalUrl"));
                            recording.onlineVideoUrl = cursor.getString(cursor.getColumnIndex("onlineVideoUrl"));
                            recording.song.pitchShift = cursor.getLong(cursor.getColumnIndex("picthShift"));
                            recording.song.videoId = cursor.getString(cursor.getColumnIndex("videoId"));
                            recording.song.mp4link = cursor.getString(cursor.getColumnIndex("mp4Link"));
                            recording.song.songUrl = cursor.getString(cursor.getColumnIndex("songUrl"));
                            recording.language = cursor.getString(cursor.getColumnIndex("language"));
                            recording.onlineRecordingUrl = cursor.getString(onlineRecordingUrlIndex);
                            recording.ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));
                            recording.owner = new User();
                            // Reads the signed-in user's name from MainActivity.mainUser. If that
                            // is not set, the NullPointerException is caught by the outer handler
                            // and the row is skipped.
                            recording.owner.name = MainActivity.mainUser.name;
                            recording.owner2 = new User();
                            recording.totalRating = cursor.getLong(cursor.getColumnIndex("totalrRating"));
                            recording.ratingCount = cursor.getLong(cursor.getColumnIndex("ratingCount"));
                            recording.yourRating = cursor.getInt(cursor.getColumnIndex("yourRating"));
                            recording.bitRate = cursor.getInt(cursor.getColumnIndex("bitRate"));
                            recording.noChannels = cursor.getInt(cursor.getColumnIndex("noChannel"));
                            recording.playWithMusic = cursor.getInt(cursor.getColumnIndex("playWithMusic"));
                            recording.selectedLyric = cursor.getString(cursor.getColumnIndex("selectedLyric"));
                            recording.typeRecoring = cursor.getString(cursor.getColumnIndex("typeRecoring"));
                            recording.performanceType = cursor.getString(cursor.getColumnIndex("performanceType"));
                            // When onlineRecordingUrl was null, the check above short-circuited
                            // before comparing. In that case a null performanceType throws here
                            // instead, and the row is skipped. Duets get owner2.type 1; everything
                            // else gets 0.
                            if ("DUET".compareTo(recording.performanceType) == 0) {
                                recording.owner2.type = 1L;
                            } else {
                                recording.owner2.type = 0L;
                            }
                            recording.recordDevice = cursor.getString(cursor.getColumnIndex("recordDevice"));
                            recording.onlineMp3Recording = cursor.getString(cursor.getColumnIndex("onlineMp3Recording"));
                            recording.localDuetSongUrl = cursor.getString(cursor.getColumnIndex("localDuetSongUrl"));
                            recording.mixedRecordingVideoUrl = cursor.getString(cursor.getColumnIndex("mixedRecordingVideoUrl"));

                            recording.newRecordTech = cursor.getInt(cursor.getColumnIndex("newRecordTech")) == 1;
                            recording.localVideoUrl = cursor.getString(cursor.getColumnIndex("localVideoUrl"));
                            recording.song.thumbnailUrl = cursor.getString(cursor.getColumnIndex("thumbnailUrl"));
                            recording.originalRecording = cursor.getString(cursor.getColumnIndex("originalRecording"));
                            recording.owner2.name = cursor.getString(cursor.getColumnIndex("owner2name"));
                            recording.owner2.profileImageLink = cursor.getString(cursor.getColumnIndex("owner2profile"));
                            // Looks up the recording's song by id in the songs provider. If the
                            // song row is not found, the song keeps the recording's own fields and
                            // status NORMAL.
                            Cursor songCursor = MyRecordingFragment.this.mContext.getContentResolver().query(Uri.parse("content://com.yokara.v2/songs/" + recording.song._id), null, null, null, null);
                            if (songCursor == null || !songCursor.moveToFirst()) {
                                if (songCursor != null) {
                                    songCursor.close();
                                }
                                recording.song.status = Song.NORMAL;
                            } else {
                                // A found song row overrides the songUrl read from the recording
                                // row.
                                recording.song.songUrl = songCursor.getString(songCursor.getColumnIndex("songurl"));
                                recording.song.localSongUrl = songCursor.getString(songCursor.getColumnIndex("localSongUrl"));
                                String selectedLyricKey = songCursor.getString(songCursor.getColumnIndex("selectedlyric"));
                                recording.song.approvedLyric = songCursor.getString(songCursor.getColumnIndex("approvedlyric"));
                                String lyricUrl = songCursor.getString(songCursor.getColumnIndex("lyricurl"));
                                // A stored lyric URL becomes a built-in Lyric with fixed owner and
                                // rating values and the epoch as its date. It becomes the selected
                                // lyric, and approvedLyric is overwritten with a fixed string. Its
                                // key stays null, so the key matching below never replaces it.
                                if (lyricUrl != null) {
                                    Lyric lyric = new Lyric();
                                    lyric.url = lyricUrl;
                                    lyric.ownerId = "admin";
                                    lyric.privatedId = 1L;
                                    lyric.ratingCount = 1L;
                                    lyric.type = 1L;
                                    lyric.totalRating = 5L;
                                    lyric.date = new Date(0L);
                                    lyric.yourRating = null;
                                    lyric.openningNo = 0L;
                                    recording.song.lyrics.add(lyric);
                                    recording.song.approvedLyric = "7777777";
                                    recording.song.selectedLyric = lyric;
                                }
                                // Every lyric row is queried without a selection and filtered in
                                // the loop by its song column, so this scan repeats for each
                                // recording row.
                                Cursor lyricCursor = MyRecordingFragment.this.mContext.getContentResolver().query(ZalrirexContentProvider.LYRICS_CONTENT_URI, null, null, null, null);
                                if (lyricCursor != null && lyricCursor.moveToFirst()) {
                                    try {
                                        int idIndex = lyricCursor.getColumnIndex("_id");
                                        int keyIndex = lyricCursor.getColumnIndex("key");
                                        int ownerIdIndex = lyricCursor.getColumnIndex("ownerid");
                                        int urlIndex = lyricCursor.getColumnIndex("url");
                                        int privateIdIndex = lyricCursor.getColumnIndex("privateid");
                                        lyricCursor.getColumnIndex("content");
                                        int openningNoIndex = lyricCursor.getColumnIndex("openningno");
                                        int totalRatingIndex = lyricCursor.getColumnIndex("totalrating");
                                        int ratingCountIndex = lyricCursor.getColumnIndex("ratingcount");
                                        int yourRatingIndex = lyricCursor.getColumnIndex("yourrating");
                                        int typeIndex = lyricCursor.getColumnIndex("type");
                                        int dateIndex = lyricCursor.getColumnIndex("date");
                                        int songIndex = lyricCursor.getColumnIndex("song");
                                        int lyricPerformanceTypeIndex = lyricCursor.getColumnIndex("performanceType");
                                        while (!lyricCursor.isAfterLast()) {
                                            if (lyricCursor.getLong(songIndex) == recording.song._id) {
                                                // A provider lyric whose key matches one already in
                                                // the list only updates that entry's _id, and may
                                                // select it. Otherwise a new Lyric is built from the
                                                // row.
                                                String lyricKey = lyricCursor.getString(keyIndex);
                                                Lyric existingLyric = null;
                                                if (recording.song.lyrics != null) {
                                                    Iterator<Lyric> it = recording.song.lyrics.iterator();
                                                    while (it.hasNext()) {
                                                        Lyric next = it.next();
                                                        if (next.key != null && next.key.equals(lyricKey)) {
                                                            next._id = lyricCursor.getLong(idIndex);
                                                            if (next.key.equals(selectedLyricKey)) {
                                                                recording.song.selectedLyric = next;
                                                            }
                                                            existingLyric = next;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (existingLyric == null) {
                                                    Lyric newLyric = new Lyric();
                                                    newLyric.url = lyricCursor.getString(urlIndex);
                                                    newLyric._id = lyricCursor.getLong(idIndex);
                                                    newLyric.privatedId = lyricCursor.getLong(privateIdIndex);
                                                    newLyric.ownerId = lyricCursor.getString(ownerIdIndex);
                                                    newLyric.ratingCount = lyricCursor.getLong(ratingCountIndex);
                                                    newLyric.type = lyricCursor.getLong(typeIndex);
                                                    newLyric.totalRating = lyricCursor.getLong(totalRatingIndex);
                                                    newLyric.date = new Date(lyricCursor.getLong(dateIndex));
                                                    newLyric.yourRating = lyricCursor.getInt(yourRatingIndex);
                                                    newLyric.openningNo = lyricCursor.getLong(openningNoIndex);
                                                    newLyric.performanceType = lyricCursor.getString(lyricPerformanceTypeIndex);
                                                    newLyric.key = lyricKey;
                                                    // A null key throws here. The catch below then
                                                    // abandons the remaining lyric rows for this song,
                                                    // but the recording itself is still kept.
                                                    if (lyricKey.equals(selectedLyricKey)) {
                                                        recording.song.selectedLyric = newLyric;
                                                    }
                                                    recording.song.lyrics.add(newLyric);
                                                }
                                            }
                                            lyricCursor.moveToNext();
                                        }
                                    } catch (Exception e) {
                                        Utils.handleException(e);
                                    }
                                    lyricCursor.close();
                                } else if (lyricCursor != null) {
                                    lyricCursor.close();
                                }
                                // The song status is read only after the lyrics are processed,
                                // while songCursor is still open; it is closed right after.
                                recording.song.status = songCursor.getInt(songCursor.getColumnIndex("status"));
                                songCursor.close();
                            }

                            // Finished "ask for duet" recordings are not listed
                            if ("ASK4DUET".compareTo(recording.performanceType) != 0 || recording.status != RecordingsDatabaseHelper.UPLOADED) {
                                ((BaseActivity) MyRecordingFragment.this.mContext).runOnUiThread(() -> {
                                    // Additions are made on the UI thread. contains relies on
                                    // Recording.equals, which keeps a row from being added twice
                                    // when a batch is re-read.
                                    if (!MyRecordingFragment.myRecordings.contains(recording)) {
                                        MyRecordingFragment.myRecordings.add(recording);
                                    }
                                });
                            }
                            // The catch block also advances the cursor, so a row that throws is
                            // skipped instead of being retried forever.
                            cursor.moveToNext();
                        } catch (Exception e) {
                            Utils.handleException(e);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                    // loadingSQL is cleared only after the whole batch is processed. The API load
                    // is then posted, so every local batch is followed by one presenter request.
                    MyRecordingFragment.this.loadingSQL = false;
                    ((BaseActivity) MyRecordingFragment.this.mContext).runOnUiThread(() -> {
                        MyRecordingFragment.this.loadData();
                    });
                    return;
                }
                // This path runs when the provider returned a null cursor. Length 0 and loadingSQL
                // true leave the scroll listener's local branch disabled, and isNullDataInSQL
                // stays false.
                MyRecordingFragment.this.lastLengthOfResultSQL = 0;
                MyRecordingFragment.this.loadingSQL = true;
                ((BaseActivity)MyRecordingFragment.this.mContext).runOnUiThread(() -> {
                    MyRecordingFragment.this.loadData();
                });
            }
        }).start();
    }

    @Override
    public void getMyRecordingSuccess(GetRecordingsResponse response) {
        // A null response or null recordings list skips both the user update and the merge. The
        // load-more row is still hidden and loadingAPI is cleared at the end.
        if (response != null && response.recordings != null) {
            if (response.user != null) {
                // The returned user replaces the global MainActivity.mainUser. Its identifiers are
                // then persisted and sent to Crashlytics, OneSignal and Smartlook.
                MainActivity.mainUser = response.user;
                if (MainActivity.mainUser.uid != null) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setLastUID(MainActivity.mainUser.uid+"");
                }

                FirebaseCrashlytics.getInstance().setCustomKey("user.uid", MainActivity.mainUser.uid+"");
                FirebaseCrashlytics.getInstance().setUserId(MainActivity.mainUser.facebookId+"");
                OneSignal.sendTag("FACEBOOKID", MainActivity.mainUser.facebookId);
                OneSignal.sendTag("NAME", MainActivity.mainUser.name);
                OneSignal.sendTag("UID", MainActivity.mainUser.uid+"");
                OneSignal.sendTag("ACCOUNTTYPE", MainActivity.mainUser.accountType);

                // Smartlook gets the UID read back from preferences. If uid was null, that is the
                // previously stored value rather than this response's.
                Smartlook.setUserIdentifier(SharedPreferencesUtils.getSharedPreferencesUtils().getLastUID());
                try {
                    UserProperties userProperties = new UserProperties();
                    userProperties.put("FACEBOOKID", MainActivity.mainUser.facebookId, true);
                    userProperties.put("UID", MainActivity.mainUser.uid+"", true);
                    userProperties.putName(MainActivity.mainUser.name);
                    Smartlook.setUserProperties(userProperties);
                } catch (Exception ignored) {

                }

                MainActivity.zalrirexPlayer.reloadMyInformation(response.user);
                Long lastLevel = SharedPreferencesUtils.getSharedPreferencesUtils().getLastLevel();
                // A null level is treated as 0 so the comparison below and the stored level always
                // have a value.
                if (MainActivity.mainUser.level == null) {
                    MainActivity.mainUser.level = 0L;
                }

                // The level-up dialog needs a previously stored non-zero level that is now
                // exceeded, plus a facebookId. For example, stored 3 and new 5 shows it; stored 0
                // (nothing saved yet) only records the level.
                if (lastLevel != 0 && lastLevel < MainActivity.mainUser.level && MainActivity.mainUser.facebookId != null) {
                    new LevelUpDialog(mContext, MainActivity.mainUser.level).show();
                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setLastLevel(MainActivity.mainUser.level);
                SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
                ((MainActivity)mContext).initSendLogcat();

                if (MainActivity.mainUser.firebaseToken != null && !TextUtils.isEmpty(MainActivity.mainUser.firebaseToken)) {
                    ((MainActivity) mContext).handleFacebookAccessToken(MainActivity.mainUser.firebaseToken);
                }

                // The first-login prompt appears only on login counts 4 to 6. The phone prompt
                // below appears on counts 7 to 9. They share the showDialog flag, so once either
                // has set it, neither shows while it stays set.
                if (response.user.isFirstLogin && SharedPreferencesUtils.getSharedPreferencesUtils().getCounterLogin() > 3 && SharedPreferencesUtils.getSharedPreferencesUtils().getCounterLogin() < 7 && !SharedPreferencesUtils.getSharedPreferencesUtils().getShowDialog()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setShowDialog(true);
                    StandardDialog alertDialog = new StandardDialog(mContext, mContext.getString(R.string.msg_info_is_first_login));
                    alertDialog.setConfirmClickListener(() -> new FacebookConnectDialog(mContext).show());
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
                if (response.user.isFirstRegisterPhoneNumber && SharedPreferencesUtils.getSharedPreferencesUtils().getCounterLogin() > 6 && SharedPreferencesUtils.getSharedPreferencesUtils().getCounterLogin() < 10 && !SharedPreferencesUtils.getSharedPreferencesUtils().getShowDialog()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setShowDialog(true);
                    StandardDialog alertDialog = new StandardDialog(mContext, mContext.getString(R.string.msg_info_is_first_register_phone));
                    alertDialog.setConfirmClickListener(() -> {
                        Intent intent = new Intent(mContext, EditInfoUserActivity.class);
                        intent.putExtra("linkPhone", true);
                        mContext.startActivity(intent);
                    });
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }

                // The flag is cleared before the dialog is shown, so the invite dialog appears
                // once per time the flag is set.
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getShowInviteFriendDialogAfterLogin()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setShowInviteFriendDialogAfterLogin(false);
                    new InviteFriendDialog(mContext).show();
                }
            }

            // An empty page sets this to 0, which stops the scroll listener from requesting more
            // API pages.
            lastLengthOfResultAPI = response.recordings.size();
            for (Recording recording : response.recordings) {
                boolean isExist = false;
                Recording existRecording = null;
                // Linear scan for a recording that matches by _id or, when the existing one has
                // one, by recordingId. A local row therefore matches its server copy through the
                // shared recordingId.
                for (int i = 0; i < myRecordings.size(); i++) {
                    existRecording = myRecordings.get(i);
                    if (recording != null && (existRecording._id.equals(recording._id) || (existRecording.recordingId != null && existRecording.recordingId.equals(recording.recordingId)))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    myRecordings.add(recording);
                } else {
                    // On a match, only server-side fields are copied over, including _id.
                    // Local-only fields such as status, file paths, effects and _idLocal are kept.
                    existRecording._id = recording._id;
                    existRecording.mixedRecordingVideoUrl = recording.mixedRecordingVideoUrl;
                    existRecording.onlineMp3Recording = recording.onlineMp3Recording;
                    existRecording.noComment = recording.noComment;
                    existRecording.noLike = recording.noLike;
                    existRecording.viewCounter = recording.viewCounter;
                    existRecording.statusOfProcessing = recording.statusOfProcessing;
                    existRecording.owner = recording.owner;
                    existRecording.owner2 = recording.owner2;
                    existRecording.ownerId = recording.ownerId;
                    existRecording.privacyLevel = recording.privacyLevel;
                    existRecording.performanceType = recording.performanceType;
                    existRecording.isLiked = recording.isLiked;
                    existRecording.rank = recording.rank;
                    existRecording.recordingTime = recording.recordingTime;
                    existRecording.deviceName = recording.deviceName;
                    existRecording.thumbnailImageUrl = recording.thumbnailImageUrl;
                    existRecording.rankType = recording.rankType;
                }
                // Counts matched recordings as well as new ones, so a response of 20 items always
                // advances the next request by 20.
                this.currentPageAPI++;
            }
            // Sorts newest first by recordingTime. A null time makes compareTo throw; that
            // exception is logged and the pair is treated as equal.
            Collections.sort(myRecordings, (a, b) -> {
                int sortResult = 0;
                try {
                    sortResult = b.recordingTime.compareTo(a.recordingTime);
                } catch (Exception e) {
                    Utils.handleException(e);
                }
                return sortResult;
            });
        }
        // This hides the load-more row, but the adapter is not notified here of the added or
        // merged rows.
        MyRecordingFragment.this.adapter.setHideLoadmore(true);
        this.loadingAPI = false;
    }

    @Override
    public void getMyRecordingFailed() {
        // loadingAPI is cleared after a failure, so the scroll listener can request the page
        // again.
        MyRecordingFragment.this.adapter.setHideLoadmore(true);
        this.loadingAPI = false;
    }

    /**
     * loadingAPI is set before the request and cleared by getMyRecordingSuccess or
     * getMyRecordingFailed.
     */
    protected void loadData() {
        // Setting loadingAPI before the request stops the scroll listener from issuing a duplicate
        // while this one is pending.
        this.loadingAPI = true;
        this.adapter.setHideLoadmore(false);
        myRecordingPresenter.getMyRecordings(mContext, currentPageAPI);
    }

    /**
     * Requests the next page as the list nears its end. It picks the local or the API source from
     * isNullDataInSQL and is gated by that source's loading flag and last result length.
     */
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        EndlessScrollListener() {
        }

        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (MyRecordingFragment.this.isNullDataInSQL) {
                // The trigger fires when the items below the last visible one number no more than
                // firstVisible + 10. For example, 40 items with first 15 and last 25 gives 15 <=
                // 25, so it loads; first 0 and last 8 gives 32 <= 10, so it does not.
                if (!MyRecordingFragment.this.loadingAPI && totalItemCount - lastVisibleItem <= firstVisibleItem + 10 && MyRecordingFragment.this.lastLengthOfResultAPI != 0) {
                    MyRecordingFragment.this.loadData();
                }
            } else if (!MyRecordingFragment.this.loadingSQL && totalItemCount - lastVisibleItem <= firstVisibleItem + 10 && MyRecordingFragment.this.lastLengthOfResultSQL != 0) {
                MyRecordingFragment.this.fillData();
            }
        }

        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tells the adapter that the whole shared list changed. It does nothing before initFragment
     * has created the adapter.
     */
    public void refreshTableView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Jumps to the first item without animation. It does nothing if the view is not bound or has
     * no layout manager.
     */
    public void scrollToTop() {
        if (listView != null) {
            LinearLayoutManager recyclerViewLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
            if (recyclerViewLayoutManager != null) {
                recyclerViewLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }
}

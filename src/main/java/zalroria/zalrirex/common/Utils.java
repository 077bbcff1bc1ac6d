/*
 * Gathers static helpers that the app's screens and services call directly: toasts and crash
 * reports, the install's user id and stored login data, screen sizes, network checks, control of
 * the app-wide player held in MainActivity.zalrirexPlayer, file cleanup, and reads and writes of
 * recordings, songs and lyrics through the content provider. It also times lyric lines and splits
 * long ones, formats numbers and times, and converts 16-bit PCM. Apart from one shared Random, the
 * helpers keep no state of their own. They read and write the SharedPreferencesUtils singleton and
 * the static fields of MainActivity and MyApplication, so those must be set up before the helpers
 * that use them run. Cached lyrics are saved by deleting the old row and inserting a new one, and
 * they are read back newest first. getText blocks its caller, while pingURL runs on its own thread
 * and reports on the main thread.
 */
package zalroria.zalrirex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import co.zalrirex.stream.GsonUtils;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;
import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.service.MusicService;
import zalroria.zalrirex.data.session.response.Banner;
import zalroria.zalrirex.data.session.response.Line;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.Word;
import zalroria.zalrirex.data.session.response.XmlLine;
import zalroria.zalrirex.data.session.response.XmlWord;
import zalroria.zalrirex.db.LyricsDatabaseHelper;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.SongsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The app's shared static helpers: messages, the current user, files, the local library
 * (ZalrirexContentProvider), lyrics, PCM buffers and number/time formatting.
 */
public class Utils {
    /**
     * Tag under which log and printStacktrace write to logcat at debug level.
     */
    private static final String TAG = "Utils";
    /**
     * One generator shared by every getRandomInRange call, so repeated calls do not each create
     * and seed a new instance.
     */
    private static final Random RANDOM = new Random();
    /**
     * Pattern of the recording-time text stored in the recordings table; it is formatted with
     * Locale.US so the digits stay ASCII whatever the device language.
     */
    private static final String RECORDING_TIME_FORMAT = "HH:mm dd/MM/yyyy";

    /** Answer of {@link #pingURL}: whether the upload server answered. */
    public interface PingListener {
        /**
         * Called on the main thread with true when any HTTP status came back within the timeouts,
         * and false on any exception.
         */
        void onResult(boolean connected);
    }

    // ---- errors, messages, logs ----

    public static void handleException(Throwable e) {
        // A null throwable is ignored, so callers can pass a caught value straight through.
        if (e == null) return;
        // The throwable is logged locally and also sent to Crashlytics as a non-fatal; nothing is
        // rethrown, so the caller carries on after this call.
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Shows a short toast; a null context or message does nothing instead of throwing.
     */
    public static void displayMessage(Context context, String message) {
        if (context == null || message == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the string resource and passes it to the text overload, which does the null checks;
     * resId must be a valid string resource or getString throws.
     */
    public static void displayMessage(Context context, int resId) {
        if (context == null) return;
        displayMessage(context, context.getString(resId));
    }

    /**
     * String.valueOf turns a null message into the text "null", so Log.d is never handed null.
     */
    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Logs the message with a fresh Throwable so logcat shows the caller's stack; nothing is
     * thrown.
     */
    public static void printStacktrace(String message) {
        Log.d(TAG, message, new Throwable(message));
    }

    /**
     * The dialog offers a button to this app's page in system settings, where a refused permission
     * can be granted; the context has to be able to show a dialog, which means an Activity.
     */
    public static void showSettingsDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.setting_permission, (dialog, which) -> {
                    dialog.dismiss();
                    // The package URI picks this app's details page, as opposed to the general
                    // settings screen.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    // ---- the current user and device ----

    /**
     * The id this install uses towards the server: stored once, made from the device's
     * ANDROID_ID (or a random UUID) on first use.
     */
    public static String getUserId(Context context) {
        // The stored id is read first, so every later call returns the same value.
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getSharedPreferencesUtils();
        String userId = preferences.getUserId();
        // Only on the first call is an id derived and saved, so later calls reuse it even when
        // getDeviceInfo would now give a different random UUID.
        if (userId == null) {
            userId = getDeviceInfo(context);
            preferences.setUserId(userId);
        }
        return userId;
    }

    /** A device id that can stand in SQL text: ANDROID_ID, else a random UUID. */
    public static String getDeviceInfo(Context context) {
        // Without a context the ANDROID_ID lookup is skipped and a UUID is used.
        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Covers both a null and an empty ANDROID_ID.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        // Keeps only letters, digits, underscore and hyphen; a UUID passes through unchanged
        // because it holds only hex digits and hyphens.
        return id.replaceAll("[^A-Za-z0-9_-]", "");
    }

    /** True only when the signed-in user's stored account type is VIP. */
    public static boolean isVipUser() {
        // Reads the static user that MainActivity keeps; before sign-in it is null and the answer
        // is false.
        User user = MainActivity.mainUser;
        return user != null && "VIP".equals(user.accountType);
    }

    /**
     * True only for the exact stored value "new"; any other value, including null, gives false.
     */
    public static boolean isNewRecorder() {
        return "new".equals(SharedPreferencesUtils.getSharedPreferencesUtils().getTypeRecord());
    }

    /** This build is the YouTube-backed one (songs keyed by videoId) when it runs as com.yokara.v2. */
    public static boolean isYokara() {
        // While there is no application context yet, the answer defaults to true.
        return MyApplication.context == null || "com.yokara.v2".equals(MyApplication.context.getPackageName());
    }

    /**
     * Returns a fixed tag; nothing is set or read.
     */
    public static String setBuildConfigLanguage() {
        return "en.yokara";
    }

    /**
     * The versionName from the package manager; when the package lookup fails, the failure is
     * reported and "" is returned.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            handleException(e);
            return "";
        }
    }

    /** Offset of the device's time zone from GMT, in whole hours. */
    public static int getTimeZone() {
        // Integer division truncates toward zero, so UTC+5:30 gives 5 and UTC-3:30 gives -3; the
        // offset is taken for the current instant, so daylight saving time is included.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    /**
     * The stored user name, or null when none was saved.
     */
    public static String getUserName(Context context) {
        return SharedPreferencesUtils.getSharedPreferencesUtils().getStringSharedPreference("userName", null);
    }

    public static void setUserName(Context context, String userName) {
        SharedPreferencesUtils.getSharedPreferencesUtils().setStringSharedPreference("userName", userName);
    }

    /**
     * The stored password, or null when none was saved.
     */
    public static String getPassword(Context context) {
        return SharedPreferencesUtils.getSharedPreferencesUtils().getStringSharedPreference("password", null);
    }

    public static void setPassword(Context context, String password) {
        SharedPreferencesUtils.getSharedPreferencesUtils().setStringSharedPreference("password", password);
    }

    /**
     * Linear scan of the stored blocked list by userId; a null list or null id gives false, and
     * null entries are skipped.
     */
    public static boolean checkUserIdInBlockUserArray(String userId) {
        ArrayList<User> blocked = SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers();
        if (blocked == null || userId == null) return false;
        for (User user : blocked) {
            if (user != null && userId.equals(user.userId)) return true;
        }
        return false;
    }

    /** Adds a followed user to the lists that the duet partner search reads. */
    public static void addUserForSearchDuet(User user) {
        // A null user is ignored.
        if (user == null) return;
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getSharedPreferencesUtils();
        ArrayList<User> users = preferences.getAllFollowingUsers();
        // An empty list is started when nothing has been stored yet.
        if (users == null) users = new ArrayList<>();
        // contains relies on User.equals, so whether a second object for the same person counts as
        // already present depends on how User defines equality.
        if (users.contains(user)) return;
        // The whole list is written back through saveUsersForSearchDuet, which also rebuilds the
        // two parallel search lists.
        users.add(user);
        saveUsersForSearchDuet(users);
    }

    public static void removeUserForSearchDuet(User user) {
        if (user == null) return;
        ArrayList<User> users = SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers();
        // remove returns false when the user was not in the list, and then nothing is rewritten.
        if (users == null || !users.remove(user)) return;
        saveUsersForSearchDuet(users);
    }

    /**
     * Writes three JSON lists in step: the users, their names lowered and stripped of accents, and
     * their uids, so index i in each list refers to the same user.
     */
    private static void saveUsersForSearchDuet(ArrayList<User> users) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> uids = new ArrayList<>();
        for (User u : users) {
            // A null name becomes "" through lowerCaseAndRemoveAccents, which keeps the three
            // lists the same length.
            names.add(lowerCaseAndRemoveAccents(u.name));
            uids.add(u.uid);
        }
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getSharedPreferencesUtils();
        preferences.setAllFollowingUsers(GsonUtils.serialize(users));
        preferences.setSimplifiedAllFollowingUsersName(GsonUtils.serialize(names));
        preferences.setSimplifiedAllFollowingUsersUID(GsonUtils.serialize(uids));
    }

    // ---- screen ----

    public static Point getSize(Activity activity) {
        // Width and height in pixels of the default display, as getMetrics reports them for the
        // current orientation.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Treats the navigation keys as on-screen only when the device reports neither a permanent
     * menu key nor a hardware back key.
     */
    public static boolean hasSoftKeys(Activity activity) {
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    public static void fullScreenCall(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Hides both the navigation and status bars; with IMMERSIVE_STICKY, a swipe shows them for
        // a moment before they hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static float measureText(Paint paint, String text) {
        // A null text measures as 0 instead of throwing.
        return text == null ? 0 : paint.measureText(text);
    }

    // ---- apps and services ----

    public static boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception becomes false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Any failure to start the activity, such as no app handling the url, is reported and
     * swallowed.
     */
    public static void linkToMarket(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Starts MusicService, or delivers to the running one, an intent that carries only the action
     * string.
     */
    public static void startMusicService(Context context, String action) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    /**
     * Asks the upload server of the given index whether it is up (any HTTP answer counts) on a
     * worker thread, then answers on the main thread. The setting karaoke.server (the local
     * server) stands in for the upload hosts when it is set.
     */
    public static void pingURL(int server, PingListener listener) {
        // The handler is bound to the main looper here, so the result reaches the listener on the
        // UI thread whatever thread called pingURL.
        Handler handler = new Handler(Looper.getMainLooper());
        // A new thread per call keeps the network request off the caller's thread.
        new Thread(() -> {
            boolean connected;
            try {
                // The system property is used when set; otherwise the host is built from the
                // server index, so 3 gives the data3 host on port 8080.
                String host = System.getProperty("karaoke.server", "http://data" + server + ".media-upload.example:8080");
                HttpURLConnection connection = (HttpURLConnection) new URL(host + "/uploadweb/").openConnection();
                // With a 3 s connect timeout and a 3 s read timeout, an unreachable host fails
                // after a timeout instead of hanging the thread.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                // Any status, even 404 or 500, counts as up; only an exception such as a timeout
                // or an unknown host gives false.
                connection.getResponseCode();
                connection.disconnect();
                connected = true;
            } catch (Exception e) {
                connected = false;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean result = connected;
            // listener must not be null; it runs later on the main thread, after pingURL has
            // already returned.
            handler.post(() -> listener.onResult(result));
        }).start();
    }

    /** The body of a GET of the url as text, or null when it fails. */
    public static String getText(String url) {
        try {
            // Runs on the calling thread; an HTTP error status makes getInputStream throw, which
            // ends in a report and null.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                // The whole body is buffered in memory in 4 KB chunks and decoded as UTF-8,
                // whatever charset the server declares.
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    // ---- player ----

    public static boolean checkPlayerPlaying() {
        // False when the app-wide player or its inner audio/video player is absent.
        ZalrirexPlayer player = MainActivity.zalrirexPlayer;
        return player != null && player.audioVideoPlayer != null && player.audioVideoPlayer.isPlaying();
    }

    /** Toggles the app-wide player between play and pause. */
    public static void playPausePlayer() {
        ZalrirexPlayer player = MainActivity.zalrirexPlayer;
        // Nothing happens when there is no player.
        if (player == null || player.audioVideoPlayer == null) return;
        if (player.audioVideoPlayer.isPlaying()) {
            player.audioVideoPlayer.pause();
        } else {
            player.audioVideoPlayer.play();
        }
    }

    /** The "now playing" button shows only while a recording is loaded in the player. */
    public static void setSoundbaronImage(Context context, ImageView imageView) {
        if (imageView == null) return;
        ZalrirexPlayer player = MainActivity.zalrirexPlayer;
        boolean hasRecording = player != null && player.currentRecording != null;
        // GONE rather than INVISIBLE, so the view takes no space when nothing is loaded.
        imageView.setVisibility(hasRecording ? View.VISIBLE : View.GONE);
        if (hasRecording) {
            // The drawable is set only when the view is shown; a hidden view keeps whatever image
            // it had before.
            imageView.setImageResource(R.drawable.animation_soundbar_grey);
        }
    }

    public static void showPlayer(Context context, Recording recording) {
        // Without the app-wide player the request is dropped without any message.
        if (MainActivity.zalrirexPlayer != null) {
            MainActivity.zalrirexPlayer.playOnlineRecordingRef(recording);
        }
    }

    /** From a live room: the room's own stream stops before the recording opens. */
    public static void showPlayerWithChatRoom(Context context, Recording recording) {
        ZalrirexPlayer player = MainActivity.zalrirexPlayer;
        // The stop message goes out first and the receiving thread is closed next; only after both
        // does the recording start.
        if (player != null && player.liveStreamPlayer != null) {
            player.liveStreamPlayer.sendDataStream(player.liveStreamPlayer.STOPRECEIVE);
            player.liveStreamPlayer.closeThreadReceive();
        }
        showPlayer(context, recording);
    }

    public static boolean isRecordCamera(Recording recording) {
        // A null recording or a null type gives false.
        return recording != null && "CAMERA_RECORDING".equals(recording.typeRecoring);
    }

    // ---- files ----

    public static boolean checkFileExists(String path) {
        // A null path gives false.
        return path != null && new File(path).exists();
    }

    public static void removeFileFromSdcard(String path) {
        if (path == null) return;
        File file = new File(path);
        // A missing file is not an error; a delete that fails is only logged.
        if (file.exists() && !file.delete()) {
            log("cannot delete " + path);
        }
    }

    /**
     * Deletes only plain files directly inside the folder; subfolders and their contents stay, and
     * a failed delete is passed over.
     */
    public static void removeAllFileInForder(String folder) {
        File[] files = new File(folder).listFiles();
        // listFiles returns null when the folder does not exist or is not a directory.
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }

    /** The wav file of a YouTube beat, when it has been extracted, else null. */
    public static String getFileWAV(String id) {
        // MainActivity.ikarafolder is used as a plain prefix, so it has to end with a path
        // separator.
        String path = MainActivity.ikarafolder + "tempYoutubeMP3/" + id + ".wav";
        // With a null id the check short-circuits, so null is returned without touching the disk.
        return id != null && checkFileExists(path) ? path : null;
    }

    /**
     * Works like getFileWAV but for the resampled copy, whose name has a Resample suffix before
     * .wav.
     */
    public static String getFileWAVResample(String id) {
        String path = MainActivity.ikarafolder + "tempYoutubeMP3/" + id + "Resample.wav";
        return id != null && checkFileExists(path) ? path : null;
    }

    /** True when the url's extension is exactly the given type ("x.webp", "webp"). */
    public static boolean getMimeType(String url, String type) {
        if (url == null || type == null) return false;
        // String.equals makes the comparison case-sensitive on whatever extension getMimeTypeEdit
        // returns.
        return type.equals(getMimeTypeEdit(url));
    }

    public static String getMimeTypeEdit(String url) {
        if (url == null) return "";
        // MimeTypeMap's parse is tried first; when it gives an empty result, the text after the
        // last dot is used instead, so "song.mp3" gives "mp3" and a name with no dot gives "".
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extension)) {
            int dot = url.lastIndexOf('.');
            extension = dot >= 0 ? url.substring(dot + 1) : "";
        }
        return extension;
    }

    public static String readableFileSize(long size) {
        // Zero and negative sizes give "0 B", which also keeps log10 away from 0 and from negative
        // numbers.
        if (size <= 0) return "0 B";
        final String[] units = {"B", "KB", "MB", "GB", "TB"};
        // group is the whole part of log base 1024 of the size, capped at the last unit: 1536
        // gives 3.19 / 3.01 = 1.06, so group 1, KB.
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        // 1536 / 1024 = 1.5 shows as "1.5 KB"; the pattern keeps at most one decimal and groups
        // thousands, and DecimalFormat uses the default locale, so the decimal mark can be a
        // comma.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /**
     * After an install of a new version, a database file backed up in the app folder is put back
     * in place when the app has none of that name yet.
     */
    public static void pasteDatabaseFile(String name) {
        Context context = MyApplication.context;
        File backup = new File(MainActivity.ikarafolder + name);
        File target = context.getDatabasePath(name);
        // Copies only when a backup exists and no database of that name is present yet, so an
        // existing database is never overwritten.
        if (!backup.exists() || target.exists()) return;
        // The folder returned by getDatabasePath may not exist yet on a fresh install.
        target.getParentFile().mkdirs();
        // Both streams close even when a read or write fails; the error is reported and not
        // rethrown.
        try (InputStream in = new FileInputStream(backup); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (Exception e) {
            handleException(e);
        }
    }

    // ---- local library (ZalrirexContentProvider) ----

    /** Writes the recording's row (a new one when it has no local id yet) and returns its id. */
    public static Long insertOrUpdateRecording(Context context, Recording recording) {
        ContentValues values = new ContentValues();
        Song song = recording.song;
        // When a song object is attached, its _id is used in preference to recording.songId.
        values.put(RecordingsDatabaseHelper.COLUMN_SONGID, song != null ? song._id : recording.songId);
        // The song and singer name columns get "" instead of null when unknown.
        values.put(RecordingsDatabaseHelper.COLUMN_SONGNAME, song != null && song.songName != null ? song.songName : "");
        values.put(RecordingsDatabaseHelper.COLUMN_SINGERNAME, song != null && song.singerName != null ? song.singerName : "");
        values.put(RecordingsDatabaseHelper.COLUMN_RECORDINGID, recording.recordingId);
        // Stored as text in RECORDING_TIME_FORMAT; a recording without a time is stamped with the
        // current moment.
        values.put(RecordingsDatabaseHelper.COLUMN_RECORDINGTIME, new SimpleDateFormat(RECORDING_TIME_FORMAT, Locale.US)
                .format(recording.recordingTime != null ? recording.recordingTime : new Date()));
        values.put(RecordingsDatabaseHelper.COLUMN_VOCALURL, recording.vocalUrl != null ? recording.vocalUrl : "");
        values.put(RecordingsDatabaseHelper.COLUMN_DELAY, recording.delay);
        values.put(RecordingsDatabaseHelper.COLUMN_STATUS, recording.status);
        values.put(RecordingsDatabaseHelper.COLUMN_ONLINEVOCALURL, recording.onlineVocalUrl);
        values.put(RecordingsDatabaseHelper.COLUMN_ONLINERECORDINGURL, recording.onlineRecordingUrl);
        // ownerId, effects and recording type are left out of the values when null, so an update
        // keeps the values those columns already hold.
        if (recording.ownerId != null) values.put(RecordingsDatabaseHelper.COLUMN_OWNERID, recording.ownerId);
        values.put(RecordingsDatabaseHelper.COLUMN_YOURRATING, recording.yourRating);
        values.put(RecordingsDatabaseHelper.COLUMN_BITRATE, recording.bitRate);
        values.put(RecordingsDatabaseHelper.COLUMN_NOCHANNEL, recording.noChannels);
        values.put(RecordingsDatabaseHelper.COLUMN_PLAYWITHMUSIC, recording.playWithMusic);
        values.put(RecordingsDatabaseHelper.COLUMN_SELECTEDLYRIC, recording.selectedLyric);
        if (recording.newEffects != null) values.put(RecordingsDatabaseHelper.COLUMN_EFFECTS, GsonUtils.serialize(recording.newEffects));
        if (recording.typeRecoring != null) values.put(RecordingsDatabaseHelper.COLUMN_TYPERECORDING, recording.typeRecoring);
        values.put(RecordingsDatabaseHelper.COLUMN_PERFOMANCETYPE, recording.performanceType);
        values.put(RecordingsDatabaseHelper.COLUMN_RECORDDEVICE, recording.recordDevice);
        values.put(RecordingsDatabaseHelper.COLUMN_ONLINEMP3RECORDING, recording.onlineMp3Recording);
        values.put(RecordingsDatabaseHelper.COLUMN_LOCALDUETSONGURL, recording.localDuetSongUrl);
        values.put(RecordingsDatabaseHelper.COLUMN_MIXEDRECORDINGVIDEOURL, recording.mixedRecordingVideoUrl);
        values.put(RecordingsDatabaseHelper.COLUMN_LOCALVIDEOURL, recording.localVideoUrl);
        values.put(RecordingsDatabaseHelper.COLUMN_ORIGINALRECORDING, recording.originalRecording);
        values.put(RecordingsDatabaseHelper.COLUMN_ONLINEVIDEOURL, recording.onlineVideoUrl);
        values.put(RecordingsDatabaseHelper.COLUMN_LANGUAGE, recording.language);
        // The boolean is stored as 1 or 0.
        values.put(RecordingsDatabaseHelper.COLUMN_NEWRECORDTECH, recording.newRecordTech ? 1 : 0);
        // The second owner's name and picture are written only for recordings that have one.
        if (recording.owner2 != null) {
            values.put(RecordingsDatabaseHelper.COLUMN_OWNER2NAME, recording.owner2.name);
            values.put(RecordingsDatabaseHelper.COLUMN_OWNER2PROFILE, recording.owner2.profileImageLink);
        }
        if (song != null) {
            values.put(RecordingsDatabaseHelper.COLUMN_THUMBNAILURL, song.thumbnailUrl);
            // pitchShift is stored as its text form.
            values.put(RecordingsDatabaseHelper.COLUMN_PICTHSHIFT, String.valueOf(song.pitchShift));
            values.put(RecordingsDatabaseHelper.COLUMN_VIDEOID, song.videoId);
            values.put(RecordingsDatabaseHelper.COLUMN_MP4LINK, song.mp4link);
            values.put(RecordingsDatabaseHelper.COLUMN_SONGURL, song.songUrl);
        }
        // The update by local id comes first; when no row matched, the id stays in the values so
        // the insert below recreates the row under the same id.
        if (recording._idLocal != null) {
            int rows = context.getContentResolver().update(Uri.withAppendedPath(
                    ZalrirexContentProvider.RECORDINGS_CONTENT_URI, String.valueOf(recording._idLocal)), values, null, null);
            if (rows > 0) return recording._idLocal;
            values.put(RecordingsDatabaseHelper.COLUMN_ID, recording._idLocal);
        }
        Uri inserted = context.getContentResolver().insert(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, values);
        // The provider's insert has to return a Uri whose whole text is the row id, since
        // Long.valueOf parses it and throws otherwise; a null Uri leaves _idLocal null.
        recording._idLocal = inserted == null ? null : Long.valueOf(inserted.toString());
        return recording._idLocal;
    }

    /** The song's stored url, looked up by its YouTube videoId. */
    public static String getSongUrl(Context context, String videoId) {
        try (Cursor cursor = context.getContentResolver().query(ZalrirexContentProvider.SONGS_CONTENT_URI,
                new String[]{SongsDatabaseHelper.COLUMN_SONGURL}, SongsDatabaseHelper.COLUMN_VIDEOID + "=?",
                new String[]{videoId}, null)) {
            // Only the first matching row is read; null when no song has that videoId, and the
            // cursor is closed by try-with-resources.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return null;
    }

    /** Deletes the song's downloaded file and its row in the local library. */
    public static void removeSongFromSdcard(Context context, Song song) {
        // The file goes first, then the row by song._id; the row is deleted even when the file was
        // already gone.
        removeFileFromSdcard(song.localSongUrl);
        context.getContentResolver().delete(Uri.withAppendedPath(ZalrirexContentProvider.SONGS_CONTENT_URI,
                String.valueOf(song._id)), null, null);
    }

    public static void insertAndUpdateLyricZalrirex(Context context, Lyric lyric, String songId, String performanceType) {
        // The cache is keyed by songId and the given performance type, and videoId stays null.
        saveLyric(context, lyric, songId, null, performanceType);
    }

    public static void insertAndUpdateLyricAskDuet(Context context, Lyric lyric, String videoId) {
        // The cache is keyed by videoId with performance type ASK4DUET.
        saveLyric(context, lyric, null, videoId, "ASK4DUET");
    }

    public static void insertAndUpdateLyricAskDuetZalrirex(Context context, Lyric lyric, long songId) {
        // Uses the same performance type as the videoId variant, but keyed by the numeric songId
        // stored as text.
        saveLyric(context, lyric, String.valueOf(songId), null, "ASK4DUET");
    }

    public static Lyric getLyricOfSongZalrirex(Context context, String songId, String performanceType) {
        // The newest matching row by date wins; any null argument gives null.
        return findLyric(context, LyricsDatabaseHelper.COLUMN_SONGID + "=? AND " + LyricsDatabaseHelper.COLUMN_PERFORMANCETYPE + "=?",
                new String[]{songId, performanceType});
    }

    public static Lyric getLyricDuet(Context context, String recordingId, String key) {
        // The songId column is matched against recordingId, together with key.
        return findLyric(context, LyricsDatabaseHelper.COLUMN_SONGID + "=? AND " + LyricsDatabaseHelper.COLUMN_KEY + "=?",
                new String[]{recordingId, key});
    }

    public static Lyric getLyricAskDuetOlderOfSongZalrirex(Context context, long songId) {
        return getLyricOfSongZalrirex(context, String.valueOf(songId), "ASK4DUET");
    }

    public static Lyric getLyricAskDuetOlderOfSongYokara(Context context, String videoId) {
        // Looks up by videoId instead of songId, with performance type ASK4DUET.
        return findLyric(context, LyricsDatabaseHelper.COLUMN_VIDEOID + "=? AND " + LyricsDatabaseHelper.COLUMN_PERFORMANCETYPE + "=?",
                new String[]{videoId, "ASK4DUET"});
    }

    /** One cached lyric per song (or video) and performance type: the old row is replaced. */
    private static void saveLyric(Context context, Lyric lyric, String songId, String videoId, String performanceType) {
        if (lyric == null) return;
        // songId takes precedence: when both are given, videoId is only stored and not used to
        // match.
        String where = (songId != null ? LyricsDatabaseHelper.COLUMN_SONGID : LyricsDatabaseHelper.COLUMN_VIDEOID)
                + "=? AND " + LyricsDatabaseHelper.COLUMN_PERFORMANCETYPE + "=?";
        String[] args = {songId != null ? songId : videoId, performanceType};
        // The delete uses the same key columns as the matching find method, so a song keeps one
        // cached lyric per performance type, as long as every write goes through here.
        context.getContentResolver().delete(ZalrirexContentProvider.LYRICS_CONTENT_URI, where, args);
        ContentValues values = new ContentValues();
        // Reusing the old _id gives the new row the same id; without one, the database assigns an
        // id.
        if (lyric._id != null) values.put(LyricsDatabaseHelper.COLUMN_ID, lyric._id);
        values.put(LyricsDatabaseHelper.COLUMN_SONGID, songId);
        values.put(LyricsDatabaseHelper.COLUMN_VIDEOID, videoId);
        values.put(LyricsDatabaseHelper.COLUMN_PRIVATEID, lyric.privatedId);
        values.put(LyricsDatabaseHelper.COLUMN_KEY, lyric.key != null ? lyric.key : "");
        values.put(LyricsDatabaseHelper.COLUMN_OWNERID, lyric.ownerId != null ? lyric.ownerId : "");
        values.put(LyricsDatabaseHelper.COLUMN_URL, lyric.url);
        values.put(LyricsDatabaseHelper.COLUMN_CONTENT, lyric.content);
        // The counts default to 0 and the type to Lyric.XML when absent.
        values.put(LyricsDatabaseHelper.COLUMN_OPENNINGNO, lyric.openningNo != null ? lyric.openningNo : 0L);
        values.put(LyricsDatabaseHelper.COLUMN_TOTALRATING, lyric.totalRating != null ? lyric.totalRating : 0L);
        values.put(LyricsDatabaseHelper.COLUMN_RATINGCOUNT, lyric.ratingCount != null ? lyric.ratingCount : 0L);
        values.put(LyricsDatabaseHelper.COLUMN_TYPE, lyric.type != null ? lyric.type : Lyric.XML);
        values.put(LyricsDatabaseHelper.COLUMN_YOURRATING, lyric.yourRating);
        // date decides which row findLyric returns first; a lyric without a date is stamped with
        // the current time.
        values.put(LyricsDatabaseHelper.COLUMN_DATE, lyric.date != null ? lyric.date.getTime() : System.currentTimeMillis());
        values.put(LyricsDatabaseHelper.COLUMN_PERFORMANCETYPE, performanceType);
        context.getContentResolver().insert(ZalrirexContentProvider.LYRICS_CONTENT_URI, values);
    }

    private static Lyric findLyric(Context context, String selection, String[] args) {
        // A null argument returns null instead of being passed into the query.
        for (String arg : args) if (arg == null) return null;
        try (Cursor cursor = context.getContentResolver().query(ZalrirexContentProvider.LYRICS_CONTENT_URI,
                null, selection, args, LyricsDatabaseHelper.COLUMN_DATE + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            Lyric lyric = new Lyric();
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, and
            // nothing here catches it.
            lyric._id = cursor.getLong(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_ID));
            lyric.key = cursor.getString(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_KEY));
            lyric.ownerId = cursor.getString(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_OWNERID));
            lyric.url = cursor.getString(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_URL));
            lyric.content = cursor.getString(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_CONTENT));
            // type is read as a number; SQLite's getLong gives 0 for a null value.
            lyric.type = cursor.getLong(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_TYPE));
            lyric.openningNo = cursor.getLong(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_OPENNINGNO));
            lyric.totalRating = cursor.getLong(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_TOTALRATING));
            lyric.ratingCount = cursor.getLong(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_RATINGCOUNT));
            lyric.date = new Date(cursor.getLong(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_DATE)));
            lyric.performanceType = cursor.getString(cursor.getColumnIndexOrThrow(LyricsDatabaseHelper.COLUMN_PERFORMANCETYPE));
            return lyric;
        }
    }

    // ---- lyrics ----

    /** "mm:ss.xx" (or plain seconds) to seconds. */
    public static Float convertTimeFromTextToNumber(String text) {
        if (text == null) return null;
        try {
            String[] parts = text.trim().split(":");
            float seconds = 0;
            // Each part multiplies the running total by 60 before it is added: "01:23.45" gives
            // 1*60 + 23.45 = 83.45, and "1:02:03" gives 3723, so hours work too.
            for (String part : parts) seconds = seconds * 60 + Float.parseFloat(part);
            return seconds;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Timed lines from the XML lyric: a line ends where the next starts when that is less than 2 s
     * after its last word, else 2 s after it; each word runs until the next one. A line that
     * cannot be built is dropped.
     */
    public static ArrayList<Line> convertLyricsInObjectToRKL(Lyrics lyrics) {
        // Null lyrics or null lines give null, not an empty list.
        if (lyrics == null || lyrics.lines == null) return null;
        ArrayList<Line> timedLyric = new ArrayList<>();
        ArrayList<XmlLine> lines = lyrics.lines;
        for (int i = 0; i < lines.size(); i++) {
            try {
                ArrayList<XmlWord> words = lines.get(i).words;
                // Lines without words are skipped and produce no Line.
                if (words == null || words.isEmpty()) continue;
                Line line = new Line();
                String sex = lines.get(i).sex;
                // "b" or no value means both singers; an unknown code leaves line.sex unset.
                if (sex == null || "b".equals(sex)) line.sex = "both";
                else if ("f".equals(sex)) line.sex = "female";
                else if ("m".equals(sex)) line.sex = "male";
                line.start = words.get(0).getStartTime();
                // Example: the last word starts at 10.0 s; a next line at 11.5 s is 1.5 s away,
                // which is under 2, so the end is 11.5; a next line at 13.0 s leaves the end at
                // 12.0.
                float lastWordStart = words.get(words.size() - 1).getStartTime();
                line.end = lastWordStart + 2;
                // The last line, or a line followed by an empty line, always gets the 2 s tail.
                if (i < lines.size() - 1 && lines.get(i + 1).words != null && !lines.get(i + 1).words.isEmpty()) {
                    float nextStart = lines.get(i + 1).words.get(0).getStartTime();
                    if (nextStart - lastWordStart < 2.0f) line.end = nextStart;
                }
                line.line = new ArrayList<>();
                for (int w = 0; w < words.size(); w++) {
                    Word word = new Word();
                    word.start = words.get(w).getStartTime();
                    // The last word ends with the line, so its end can be the next line's start.
                    word.end = w == words.size() - 1 ? line.end : words.get(w + 1).getStartTime();
                    word.text = words.get(w).text;
                    line.line.add(word);
                }
                timedLyric.add(line);
            } catch (Exception e) {
                handleException(e);
            }
        }
        return timedLyric;
    }

    /**
     * Splits lines longer than maxLength characters into about equal groups, breaking only
     * between words at a space.
     */
    public static Lyrics splitTooLongLine(Lyrics lyrics, int maxLength) {
        // Also returns null when any line is null, which throws away lines already processed.
        if (lyrics == null || lyrics.lines == null) return null;
        Lyrics result = new Lyrics();
        result.lines = new ArrayList<>();
        for (XmlLine line : lyrics.lines) {
            if (line == null) return null;
            int length = 0;
            // The length counts the characters of all words, including their spaces; a word with
            // null text throws.
            if (line.words != null) for (XmlWord word : line.words) length += word.text.length();
            if (length <= maxLength) {
                result.lines.add(line);
                continue;
            }
            // Number of pieces: length 50 with max 20 gives round(2.5 + 0.5) = 3, and length 40
            // with max 20 gives round(2.0 + 0.5) = 3 as well, because Math.round rounds .5 up.
            int groups = Math.round(((float) length / maxLength) + 0.5f);
            // Target length per piece: 50 / 3 = 16.67, rounded to 17.
            long maxGroupLength = Math.round((float) length / groups);
            int currentLength = 0;
            XmlLine current = newLine(line.sex);
            for (int i = 0; i < line.words.size(); i++) {
                XmlWord word = line.words.get(i);
                currentLength += word.text.length();
                current.words.add(word);
                if (i == line.words.size() - 1) {
                    // The last word always closes the current piece, so no word is lost.
                    result.lines.add(current);
                } else if (currentLength >= maxGroupLength
                        && (word.text.endsWith(" ") || line.words.get(i + 1).text.startsWith(" "))) {
                    result.lines.add(current);
                    current = newLine(line.sex);
                    currentLength = 0;
                }
            }
        }
        return result;
    }

    /** For duets the split keeps each part's singer on every piece, as splitTooLongLine does. */
    public static Lyrics splitTooLongLineDuet(Lyrics lyrics, int maxLength) {
        // Delegates unchanged; newLine copies the sex value onto every piece.
        return splitTooLongLine(lyrics, maxLength);
    }

    /**
     * A fresh line for one piece, with the original line's singer and an empty word list.
     */
    private static XmlLine newLine(String sex) {
        XmlLine line = new XmlLine();
        line.sex = sex;
        line.words = new ArrayList<>();
        return line;
    }

    // ---- text ----

    /** Lower case without Vietnamese accents, for searching ("Đà Lạt" gives "da lat"). */
    public static String lowerCaseAndRemoveAccents(String text) {
        if (text == null) return "";
        // Lower case comes first, then NFD separates letters from their marks and \p{M} removes
        // the marks; đ has no decomposition, so it is mapped by hand after lowering, and Đ becomes
        // đ, then d.
        String decomposed = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").replace('đ', 'd');
    }

    /** The text in Unicode's decomposed form (NFD). */
    public static String decompose(String text) {
        return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFD);
    }

    /** 1234 gives "1.2K", 1234567 "1.2M"; below 1000 the number itself. */
    public static String pretty(double number) {
        final String[] units = {"", "K", "M", "G", "T", "P", "E"};
        int div = 0;
        // Divides by 1000 until the value is below 1000 or the last unit is reached: 1234567
        // becomes 1234.567, then 1.234567 with div 2, giving "1.2M"; negative numbers are never
        // divided.
        while (number >= 1000 && div < units.length - 1) {
            number /= 1000.0;
            div++;
        }
        return new DecimalFormat("###.#").format(number) + units[div];
    }

    /** 1234 gives "1.23K", 12345 "12.3K", 123456 "123K"; below 1000 the grouped number. */
    public static String prettyCount(Number number) {
        final char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long value = number == null ? 0 : number.longValue();
        // Below 1000, including negatives, the plain grouped number is returned.
        if (value < 1000) return new DecimalFormat("#,##0").format(value);
        // For 12345: exponent 4, base 1, scaled 12.345.
        int exponent = (int) Math.floor(Math.log10(value));
        int base = exponent / 3;
        double scaled = value / Math.pow(10, base * 3);
        String integer = new DecimalFormat("#0").format(scaled);
        // Fewer decimals as the whole part grows keeps about three significant digits: 1.23, 12.3,
        // 123.
        String pattern = integer.length() == 1 ? "#0.00" : integer.length() == 2 ? "#0.0" : "#0";
        // suffix has room for a base of up to 6, since Long.MAX_VALUE has exponent 18, so base 6,
        // which gives 'E'.
        return new DecimalFormat(pattern).format(scaled) + suffix[base];
    }

    /** Minutes and seconds, "mm:ss"; hours are dropped. */
    public static String convertMilisecond2String(long milliseconds) {
        long second = (milliseconds / 1000) % 60;
        // 3,725,000 ms is 62 min 5 s and shows as "02:05", because the minutes wrap at 60.
        long minute = (milliseconds / 60000) % 60;
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /** Time left until timeFuture, "mm:ss", "00:00" once it has passed. */
    public static String convertMilisecond2StringWithDuration(long timeFuture) {
        // Minutes are not wrapped here, so 2 h left shows "120:00".
        long totalSeconds = Math.max(0, (timeFuture - new Date().getTime()) / 1000);
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public static String createTimeAgo(Date date) {
        if (date == null) return "";
        // Relative text such as "5 minutes ago" in the device language, at minute resolution.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String dateTimeConvertForContest(Date date) {
        if (date == null) return "";
        // Same pattern as the recording time, but formatted in the default locale.
        return new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    public static int getRandomInRange(int min, int max) {
        // Both ends are included, so (3, 5) gives 3, 4 or 5; max must be at least min, or nextInt
        // throws for a bound of 0 or less.
        return min + RANDOM.nextInt(max - min + 1);
    }

    // ---- PCM ----

    public static short byteToShortLE(byte low, byte high) {
        // low is masked to 0-255 so its sign bit does not spread; high keeps its sign, which
        // becomes the sample's sign, so bytes 0x00 and 0x80 give -32768.
        return (short) ((low & 0xff) | (high << 8));
    }

    /** 16-bit little-endian PCM to floats in [-1, 1), scaled by volume. */
    public static void convertBytesToFloats(byte[] bytes, float[] floats, float volume) {
        // Converts as many samples as both arrays hold; an odd trailing byte is ignored.
        int n = Math.min(floats.length, bytes.length / 2);
        for (int i = 0; i < n; i++) {
            // -32768 maps to exactly -1 and 32767 to just under 1; the volume is then applied
            // without clipping.
            floats[i] = byteToShortLE(bytes[2 * i], bytes[2 * i + 1]) / 32768f * volume;
        }
    }

    /** Floats in [-1, 1] to 16-bit little-endian PCM, clipped. */
    public static void convertFloatsToBytes(float[] floats, byte[] bytes) {
        int n = Math.min(floats.length, bytes.length / 2);
        for (int i = 0; i < n; i++) {
            // Scaled by 32767 and rounded, then clipped, so 1.5 becomes 32767 and -1 becomes
            // -32767.
            int sample = Math.round(floats[i] * 32767f);
            sample = Math.max(-32768, Math.min(32767, sample));
            // Low byte first, then high byte: 32767 gives 0xFF, 0x7F.
            bytes[2 * i] = (byte) sample;
            bytes[2 * i + 1] = (byte) (sample >> 8);
        }
    }

    /** Sample-wise sum of two buffers, clipped to [-1, 1]; as long as the longer one. */
    public static float[] mixFloatBuffers(float[] a, float[] b) {
        // Neither input array is changed.
        float[] mixed = new float[Math.max(a.length, b.length)];
        for (int i = 0; i < mixed.length; i++) {
            // Past the end of the shorter buffer its samples count as 0; 0.7 + 0.6 = 1.3 is
            // clipped to 1.
            float sum = (i < a.length ? a[i] : 0) + (i < b.length ? b[i] : 0);
            mixed[i] = Math.max(-1f, Math.min(1f, sum));
        }
        return mixed;
    }

    /** The banners of the home screen's slider, from the ones the server last sent. */
    public static class MainSliderAdapter extends SliderAdapter {
        /**
         * The list is fixed at construction, so banners stored later are not shown until a new
         * adapter is made.
         */
        private final List<Banner> banners;

        public MainSliderAdapter() {
            List<Banner> stored = SharedPreferencesUtils.getSharedPreferencesUtils().getBanners();
            // A null stored list becomes an empty one, so getItemCount never fails.
            banners = stored != null ? stored : new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        @Override
        public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
            // Loads each banner's thumbnail into its slide; position is within getItemCount.
            viewHolder.bindImageSlide(banners.get(position).thumbnail);
        }
    }
}

/*
 * Shows how much storage three groups of files under MainActivity.ikarafolder use, and deletes the
 * groups the user ticks. initActivity first sums the imageCrop folder. It then builds
 * allNesessaryFile from the song and recording rows of the content provider, summing the files
 * whose absolute path appears in that list. Only after that does it sum the files missing from the
 * list, so this call order has to stay. On delete, the beat group reuses the list built at
 * start-up, while the recording group queries the provider again and adds to the list before
 * deleting.
 */
package zalroria.zalrirex.app.view.cleanup;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.io.File;
import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.ResUtils;

public class CleanUpAcitivty extends BaseActivity {
    /**
     * These fields are filled by CleanUpAcitivty_ViewBinding, which throws if an id is missing
     * from the layout or has the wrong view type.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.checkboxBeat)
    CheckBox checkboxBeat;
    @BindView(R.id.checkboxRecording)
    CheckBox checkboxRecording;
    @BindView(R.id.checkboxImage)
    CheckBox checkboxImage;
    @BindView(R.id.numberBeat)
    TextView numberBeat;
    @BindView(R.id.numberRecording)
    TextView numberRecording;
    @BindView(R.id.numberImage)
    TextView numberImage;

    /**
     * Running byte totals for the image, unreferenced-beat and referenced-recording groups. They
     * start at zero and the size methods only add to them, so each sum assumes it runs once per
     * activity instance.
     */
    long numImage = 0;
    long numBeat = 0;
    long numRecording = 0;
    /**
     * Absolute paths named by song and recording rows. A file in this list counts as a recording,
     * and one absent from it counts as a beat. Lookups are linear ArrayList.contains scans, and
     * the list is never cleared, so later queries only append to it.
     */
    ArrayList<String> allNesessaryFile = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cleanup;
    }

    @Override
    public void initActivity() {
        name.setText(ResUtils.getString(this, R.string.setting_clean_sdcard));
        getSizeImageCrop();
        // getSizeLocalRecording must run before getSizeBeatAndVocal because it fills
        // allNesessaryFile. With an empty list, every file in the scanned folders whose name lacks
        // beat.m4a would be counted as a beat.
        getSizeLocalRecording();
        getSizeBeatAndVocal();
    }

    @OnClick({R.id.btnBack, R.id.lnBack})
    void btnBack() {
        // Both lnBack and btnBack are routed here and simply close the screen.
        finish();
    }

    // tính size local recording
    private void getSizeLocalRecording() {
        // Collects referenced paths from both tables, then sums referenced files in the root and
        // three subfolders. Example: the root holds a.m4a named in a recording's vocalUrl, b.m4a
        // named nowhere, and x_beat.m4a. Only a.m4a is added here; b.m4a goes to the beat total
        // and x_beat.m4a to neither.
        try {
            File zalrirexFolder = new File(MainActivity.ikarafolder);
            File cameraRecording = new File(MainActivity.ikarafolder, "CameraRecording/");
            File tempYoutubeMP3 = new File(MainActivity.ikarafolder, "tempYoutubeMP3/");
            File beatforduet = new File(MainActivity.ikarafolder, "beatforduet/");

            // get song
            final ContentResolver cr = getContentResolver();
            Cursor cur = cr.query(ZalrirexContentProvider.SONGS_CONTENT_URI, null,
                    null, null, null);
            // Returning here also skips the label update at the end, so numberRecording keeps its
            // layout text and numRecording stays zero.
            if (cur == null) return;
            final int idxLocalsongUrl = cur.getColumnIndex("localSongUrl");
            // On an empty table, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String localSongUrl = cur.getString(idxLocalsongUrl);
                // Null columns are skipped and repeats are filtered, so each song path is stored
                // once.
                if (localSongUrl != null && !allNesessaryFile.contains((localSongUrl))) {
                    allNesessaryFile.add(localSongUrl);
                }
                cur.moveToNext();
            }
            cur.close();

            // get recording
            cur = cr.query(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null,
                    null, null, null);
            // Three path columns per recording row are gathered: vocal, local video and local duet
            // song; each is stored once if non-null.
            final int idxLocalvocal = cur.getColumnIndex("vocalUrl");
            final int idxLlocalVideoUrl = cur.getColumnIndex("localVideoUrl");
            final int idxLocalDuetSong = cur.getColumnIndex("localDuetSongUrl");
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String vocalUrl = cur.getString(idxLocalvocal);
                String localVideoUrl = cur.getString(idxLlocalVideoUrl);
                String localDuetSongUrl = cur.getString(idxLocalDuetSong);
                if (vocalUrl != null && !allNesessaryFile.contains(vocalUrl)) {
                    allNesessaryFile.add(vocalUrl);
                }
                if (localVideoUrl != null && !allNesessaryFile.contains(localVideoUrl)) {
                    allNesessaryFile.add(localVideoUrl);
                }
                if (localDuetSongUrl != null && !allNesessaryFile.contains(localDuetSongUrl)) {
                    allNesessaryFile.add(localDuetSongUrl);
                }
                cur.moveToNext();
            }
            cur.close();

            // This inner try keeps a file-system failure inside the SQLite handlers' scope from
            // skipping the label update; the label shows whatever has been summed so far.
            try {
                // Lấy ra các file trong folder và kiểm tra có tồn tại trong all contain không
                if (zalrirexFolder.exists() && zalrirexFolder.listFiles() != null) {
                    // Matching is exact string equality between the stored path and
                    // getAbsolutePath. Directories, and names containing beat.m4a, are left out of
                    // the root scan; the subfolder scans skip only directories.
                    for (File childFile : zalrirexFolder.listFiles()) {
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath()) && !childFile.getName().contains("beat.m4a")) {
                            numRecording += childFile.length();
                        }
                    }
                }

                // Temp beat
                if (tempYoutubeMP3.exists() && tempYoutubeMP3.listFiles() != null) {
                    for (File childFile : tempYoutubeMP3.listFiles()) {
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath())) {
                            numRecording += childFile.length();
                        }
                    }
                }

                // Beat duet
                if (beatforduet.exists() && beatforduet.listFiles() != null) {
                    for (File childFile : beatforduet.listFiles()) {
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath())) {
                            numRecording += childFile.length();
                        }
                    }
                }

                // Camera recording
                if (cameraRecording.exists() && cameraRecording.listFiles() != null) {
                    for (File childFile : cameraRecording.listFiles()) {
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath())) {
                            numRecording += childFile.length();
                        }
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        } catch (SQLiteDiskIOException e) {
            Utils.handleException(e);
        } catch (SQLiteException e) {
            Utils.handleException(e);
        }
        // Reached after either catch, so the label is set even when a query or scan failed.
        numberRecording.setText(Utils.pretty(numRecording));
    }

    // tính vovalse và beat không nằm trong all
    private void getSizeBeatAndVocal() {
        // Sums files missing from allNesessaryFile, so it depends on getSizeLocalRecording having
        // filled the list. The path is built by string concatenation, so ikarafolder must end with
        // a separator to name the subfolder.
        File tempYoutubeMP3 = new File(MainActivity.ikarafolder + "tempYoutubeMP3/");
        if (tempYoutubeMP3.exists() && tempYoutubeMP3.listFiles() != null) {
            // In the two subfolders, directories are not filtered out, so a subdirectory's
            // File.length() is added too.
            for (File childFile : tempYoutubeMP3.listFiles()) {
                if (!allNesessaryFile.contains(childFile.getAbsolutePath())) {
                    numBeat += childFile.length();
                }
            }
        }
        File beatforduet = new File(MainActivity.ikarafolder + "beatforduet/");
        if (beatforduet.exists() && beatforduet.listFiles() != null) {
            for (File childFile : beatforduet.listFiles()) {
                if (!allNesessaryFile.contains(childFile.getAbsolutePath())) {
                    numBeat += childFile.length();
                }
            }
        }
        File zalrirexFolder = new File(MainActivity.ikarafolder);
        if (zalrirexFolder.exists() && zalrirexFolder.listFiles() != null) {
            for (File file : zalrirexFolder.listFiles()) {
                // The root test is the exact negation of the recording scan on the referenced
                // flag, with the same directory and beat.m4a exclusions. So a root file counts as
                // a recording or a beat, never both.
                if (!file.isDirectory() && !allNesessaryFile.contains(file.getAbsolutePath()) && !file.getName().contains("beat.m4a")) {
                    numBeat += file.length();
                }
            }
        }
        numberBeat.setText(Utils.pretty(numBeat));
    }

    // tính size image crop
    private void getSizeImageCrop() {
        // Every entry in imageCrop is counted; allNesessaryFile plays no part for images. The same
        // trailing-separator precondition on ikarafolder applies.
        File imageCrop = new File(MainActivity.ikarafolder + "imageCrop/");
        if (imageCrop.exists() && imageCrop.listFiles() != null) {
            for (File childFile : imageCrop.listFiles()) {
                numImage += childFile.length();
            }
        }
        numberImage.setText(Utils.pretty(numImage));
    }

    @OnClick({R.id.rlBeat, R.id.tvBeat, R.id.numberBeat})
    void rlBeat() {
        // Tapping the row, its title or its size label only ticks the box; unticking is left to
        // the CheckBox's own toggle.
        checkboxBeat.setChecked(true);
    }

    @OnClick({R.id.rlRecording, R.id.tvRecording, R.id.numberRecording})
    void rlRecording() {
        checkboxRecording.setChecked(true);
    }

    @OnClick({R.id.rlImage, R.id.tvImage, R.id.numberImage})
    void rlImage() {
        checkboxImage.setChecked(true);
    }

    @OnClick(R.id.deleteButton)
    void deleteButton() {
        // deleted only records that some group was selected. File.delete results are not checked,
        // so the success message appears whenever at least one box is ticked.
        boolean deleted = false;
        if (checkboxBeat.isChecked()) {
            deleted = true;
            // Beat removal runs first, using the list from start-up. Recording removal afterwards
            // re-queries and appends, which cannot change beat deletions already made.
            removeSizeBeatAndVocal();
        }
        if (checkboxRecording.isChecked()) {
            deleted = true;
            removeSizeLocalRecording();
        }
        if (checkboxImage.isChecked()) {
            deleted = true;
            removeSizeImageCrop();
        }
        if (deleted) {
            Utils.displayMessage(this, getString(R.string.setting_clear_file_success));
        } else
            Utils.displayMessage(this, getString(R.string.setting_clear_file_error));
    }

    private void removeSizeImageCrop() {
        // Deletes every entry in imageCrop and resets the label; numImage itself keeps its old
        // value.
        File imageCrop = new File(MainActivity.ikarafolder + "imageCrop/");
        if (imageCrop.exists() && imageCrop.listFiles() != null) {
            File[] files = imageCrop.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
        numberImage.setText(Utils.pretty(0.0));
    }

    private void removeSizeBeatAndVocal() {
        // Applies the same filters as getSizeBeatAndVocal, so the files removed match the size
        // shown, provided the folders have not changed since the screen opened.
        File tempYoutubeMP3 = new File(MainActivity.ikarafolder + "tempYoutubeMP3/");
        if (tempYoutubeMP3.exists() && tempYoutubeMP3.listFiles() != null) {
            for (File childFile : tempYoutubeMP3.listFiles()) {
                if (!allNesessaryFile.contains(childFile.getAbsolutePath())) {
                    childFile.delete();
                }
            }
        }
        File beatforduet = new File(MainActivity.ikarafolder + "beatforduet/");
        if (beatforduet.exists() && beatforduet.listFiles() != null) {
            for (File childFile : beatforduet.listFiles()) {
                if (!allNesessaryFile.contains(childFile.getAbsolutePath())) {
                    childFile.delete();
                }
            }
        }
        File zalrirexFolder = new File(MainActivity.ikarafolder);
        if (zalrirexFolder.exists() && zalrirexFolder.listFiles() != null) {
            for (File file : zalrirexFolder.listFiles()) {
                if (!file.isDirectory() && !allNesessaryFile.contains(file.getAbsolutePath()) && !file.getName().contains("beat.m4a")) {
                    file.delete();
                }
            }
        }
        numberBeat.setText(Utils.pretty(0.0));
    }


    /**
     * Rebuilds the referenced-path list and deletes those files. As in getSizeLocalRecording,
     * the root loop skips files whose name contains "beat.m4a".
     */
    private void removeSizeLocalRecording() {
        try {
            File zalrirexFolder = new File(MainActivity.ikarafolder);
            File cameraRecording = new File(MainActivity.ikarafolder, "CameraRecording/");
            File tempYoutubeMP3 = new File(MainActivity.ikarafolder, "tempYoutubeMP3/");
            File beatforduet = new File(MainActivity.ikarafolder, "beatforduet/");

            // get song
            final ContentResolver cr = getContentResolver();
            Cursor cur = cr.query(ZalrirexContentProvider.SONGS_CONTENT_URI, null,
                    null, null, null);
            if (cur == null) return;
            final int idxLocalsongUrl = cur.getColumnIndex("localSongUrl");
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String localSongUrl = cur.getString(idxLocalsongUrl);
                if (localSongUrl != null) {
                    // Unlike the size pass, song paths are appended without a contains check, so a
                    // path already in the list is added again. contains results are the same
                    // either way.
                    allNesessaryFile.add(localSongUrl);
                }
                cur.moveToNext();
            }
            cur.close();

            // get recording
            cur = cr.query(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null,
                    null, null, null);
            final int idxLocalvocal = cur.getColumnIndex("vocalUrl");
            final int idxLlocalVideoUrl = cur.getColumnIndex("localVideoUrl");
            final int idxLocalDuetSong = cur.getColumnIndex("localDuetSongUrl");
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String vocalUrl = cur.getString(idxLocalvocal);
                String localVideoUrl = cur.getString(idxLlocalVideoUrl);
                String localDuetSongUrl = cur.getString(idxLocalDuetSong);
                if (vocalUrl != null && !allNesessaryFile.contains(vocalUrl)) {
                    allNesessaryFile.add(vocalUrl);
                }
                if (localVideoUrl != null && !allNesessaryFile.contains(localVideoUrl)) {
                    allNesessaryFile.add(localVideoUrl);
                }
                if (localDuetSongUrl != null && !allNesessaryFile.contains(localDuetSongUrl)) {
                    allNesessaryFile.add(localDuetSongUrl);
                }
                cur.moveToNext();
            }
            cur.close();

            try {
                // Lấy ra các file trong folder và kiểm tra có tồn tại trong all contain không
                if (zalrirexFolder.exists()) {
                    for (File childFile : zalrirexFolder.listFiles()) {
                        // Deletes the referenced files, the same set whose lengths
                        // getSizeLocalRecording summed for the recording label.
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath()) && !childFile.getName().contains("beat.m4a")) {
                            childFile.delete();
                        }
                    }
                }

                // Temp beat
                if (tempYoutubeMP3.exists()) {
                    for (File childFile : tempYoutubeMP3.listFiles()) {
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath())) {
                            childFile.delete();
                        }
                    }
                }

                // Beat duet
                if (beatforduet.exists()) {
                    for (File childFile : beatforduet.listFiles()) {
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath())) {
                            childFile.delete();
                        }
                    }
                }

                // Camera recording
                if (cameraRecording.exists()) {
                    for (File childFile : cameraRecording.listFiles()) {
                        if (!childFile.isDirectory() && allNesessaryFile.contains(childFile.getAbsolutePath())) {
                            childFile.delete();
                        }
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        } catch (SQLiteDiskIOException e) {
            Utils.handleException(e);
        } catch (SQLiteException e) {
            Utils.handleException(e);
        }
        // Set even after a caught failure, but not after the early return on a null song cursor.
        numberRecording.setText(Utils.pretty(0.0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the display awake while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}

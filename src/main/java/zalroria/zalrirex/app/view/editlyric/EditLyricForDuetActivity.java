/*
 * Lets the user mark, while a song's video plays, which singer takes each lyric line of a duet,
 * then passes the result to a prepare-player screen. Playback runs in one of two players. One is
 * an embedded YouTube player. The other is an mp4 player, used when a stored YouTube-error flag is
 * set, whose URL comes from presenter calls that may fall back to pattern requests and follow 3xx
 * replies. A one-second ticker reads the player position, finds the current line and tints the
 * seek bar thumb by that line's singer mark. Three singer buttons insert a one-word line at the
 * current second in start-time order, and the start button serializes the lines, stores them and
 * opens the next screen.
 */
package zalroria.zalrirex.app.view.editlyric;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.yokara.v2.R;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.main.AppConfig;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.common.CustomSeekBar;
import zalroria.zalrirex.common.PlayYoutubeDuetPlayer;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.YoutubePatternRequest;
import zalroria.zalrirex.data.session.response.GetFinalResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.XmlLine;
import zalroria.zalrirex.data.session.response.XmlWord;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Both players live on the shared static MainActivity.zalrirexPlayer, so this screen replaces the
 * mp4 player on start and releases or stops both in onStop.
 */
public class EditLyricForDuetActivity extends BaseActivity implements EditLyricForDuetView {

    /**
     * setView is called on the presenter first in initActivity, before any presenter request that
     * reports back through this view.
     */
    @Inject
    EditLyricForDuetPresenter editLyricForDuetPresenter;
    @BindView(R.id.lnChooseTypeLyricDuet)
    LinearLayout lnChooseTypeLyricDuet;

    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;

    //view web
    @BindView(R.id.videoContainer)
    RelativeLayout videoContainer;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvDuration)
    TextView tvDuration;

    @BindView(R.id.btnStartDuet)
    Button btnStartDuet;

    @BindView(R.id.customSeekBar)
    CustomSeekBar customSeekBar;

    /**
     * Read from the intent extras in initActivity; its selectedLyric is created on demand when the
     * user starts the duet.
     */
    Song song;
    /**
     * Lines stay ordered by the start time, in seconds, of their first word, because inserts go
     * through getPosition. Every line needs at least one word, since the ticker and getPosition
     * read words.get(0).
     */
    public  Lyrics lyrics;

    /**
     * Set by getPosition on each insert and read by setAvaUser. Releasing the seek bar clears the
     * flag, and so does an insert that lands at the end.
     */
    boolean isRemoveNodeLate = false;
    int indexNode = 0;
    /**
     * Scratch line built by initNewLyric and read by the caller right after, which sets its sex
     * and inserts it.
     */
    XmlLine newXmlLine;
    XmlWord word;

    /**
     * Second at which the current line ends. While the position stays below it, the ticker reuses
     * currentLineIndex without scanning. Setting it to 0 forces a full scan on the next tick.
     */
    float nextLineStart = 0;
    int currentLineIndex = 0;

    /**
     * Created on the main thread with the activity, so each tick runs on the UI thread and may
     * update the views directly.
     */
    final android.os.Handler sync2PlayerHandler = new android.os.Handler();
    //Thời gian thực của phần âm thanh
    Runnable sync2PlayerRunnable = new Runnable() {
        @Override
        public void run() {
            //phần mềm
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
                try {
                    int currentPositionLong = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4();
                    int durationLong = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getDurationMp4();
                    // Whole seconds, truncated: 12345 ms gives 12. This is compared with the float
                    // start times of the lines.
                    int currentPosition = currentPositionLong / 1000;

                    String duration = Utils.convertMilisecond2String(durationLong);
                    String currentProgress = Utils.convertMilisecond2String(currentPositionLong);

                    // Fast path: still inside the cached line, so the line is not searched again
                    // and only its tint is reapplied.
                    if (currentPosition < nextLineStart) {
                        setAvaUser(currentLineIndex);
                    } else {
                        for (int i = 0; i < lyrics.lines.size(); i++) {
                            if (i < lyrics.lines.size() - 1) {
                                if (currentPosition < lyrics.lines.get(i + 1).words.get(0).getStartTime()) {
                                    nextLineStart = lyrics.lines.get(i + 1).words.get(0).getStartTime();
                                    currentLineIndex = i;
                                    setAvaUser(i);
                                    break;
                                }
                            } else {
                                nextLineStart = durationLong / 1000;
                                currentLineIndex = i;
                                setAvaUser(i);
                            }
                        }
                    }

                    tvCurrentPosition.setText(currentProgress);
                    tvDuration.setText(duration);
                    // Progress and max are both in milliseconds, so on release the seek bar's
                    // progress can go straight to seekToMp4 or seekToMillis.
                    customSeekBar.setProgress(currentPositionLong);
                    customSeekBar.setMax(durationLong);
                    sync2PlayerHandler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    // Ends the ticker, because this run does not repost itself. It only runs again
                    // when onStart or the YouTube init callback posts it.
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                }
            }
            //web
            else {
                // After onStop nulls the YouTube player, the next tick lands here and the loop
                // ends.
                if (MainActivity.zalrirexPlayer.youtubePlayer != null) {
                    try {
                        int currentPositionLong = MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis();
                        int durationLong = MainActivity.zalrirexPlayer.youtubePlayer.getDurationMillis();
                        int currentPosition = currentPositionLong / 1000;

                        String duration = Utils.convertMilisecond2String(durationLong);
                        String currentProgress = Utils.convertMilisecond2String(currentPositionLong);

                        if (currentPosition < nextLineStart) {
                            setAvaUser(currentLineIndex);
                        } else {
                            for (int i = 0; i < lyrics.lines.size(); i++) {
                                if (i < lyrics.lines.size() - 1) {
                                    if (currentPosition < lyrics.lines.get(i + 1).words.get(0).getStartTime()) {
                                        nextLineStart = lyrics.lines.get(i + 1).words.get(0).getStartTime();
                                        currentLineIndex = i;
                                        setAvaUser(i);
                                        break;
                                    }
                                } else {
                                    nextLineStart = durationLong / 1000;
                                    currentLineIndex = i;
                                    setAvaUser(i);
                                }
                            }
                        }

                        tvCurrentPosition.setText(currentProgress);
                        tvDuration.setText(duration);
                        customSeekBar.setProgress(currentPositionLong);
                        customSeekBar.setMax(durationLong);
                        sync2PlayerHandler.postDelayed(this, 1000);

                    } catch (Exception e) {
                        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    }
                } else {
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                }
            }
        }
    };


    /**
     * Builds a line holding one empty word that starts at lineX seconds. Callers pass the player
     * position divided by 1000, so 65432 ms becomes 65.
     */
    void initNewLyric(float lineX) {
        newXmlLine = new XmlLine();
        newXmlLine.words = new ArrayList<>();

        word = new XmlWord();
        word.setStartTime(lineX);
        word.text = "";

        newXmlLine.words.add(word);
    }

    /**
     * Returns the insert index for newXmlLine and records the cut-off in indexNode. The scan runs
     * from the end. At the line starting strictly later whose predecessor does not, the flag is set
     * and that line's index is returned. For lines at 0, 10 and 20, a new line at 15 gets index 2. A new
     * line at 25, or at exactly 20, is appended at index 3 and the flag is cleared.
     */
    int getPosition(XmlLine newXmlLine) {
        // Defaults to the append index, so the value stays meaningful even when no later line is
        // found.
        indexNode = lyrics.lines.size();
        for (int i = lyrics.lines.size() - 1; i >= 0; i--) {
            if (newXmlLine.words.get(0).getStartTime() < lyrics.lines.get(i).words.get(0).getStartTime()
                    && (i == 0 || newXmlLine.words.get(0).getStartTime() >= lyrics.lines.get(i - 1).words.get(0).getStartTime())) {
                isRemoveNodeLate = true;
                indexNode = i;
                return indexNode;
            }
        }
        isRemoveNodeLate = false;
        return lyrics.lines.size();
    }

    // Tints the seek bar thumb by the singer of the line; lines past the inserted one are dropped
    void setAvaUser(int lineIndex) {
        // An index at or past the end is ignored, leaving the thumb colour as it was.
        if (lineIndex < lyrics.lines.size()) {
            // Example: lines at 0, 10 and 20, plus a new line at 15 inserted at index 2, give 0,
            // 10, 15, 20 with indexNode 2. When playback reaches the old line at 20 (index 3),
            // that line is removed instead of tinted.
            if (isRemoveNodeLate && lineIndex > indexNode) {
                lyrics.lines.remove(lineIndex);
                nextLineStart = 0;
                // nextLineStart is reset because the cached end belonged to the removed line. The
                // seek bar gets the shortened list.
                customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
                return;
            }
            // Marks map to colours: "m" to blue_sky, "f" to white and "b" to green. Any other mark
            // leaves the thumb unchanged.
            if (lyrics.lines.get(lineIndex).sex.compareTo("m") == 0) {
                int color = ContextCompat.getColor(this, R.color.blue_sky);
                customSeekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            if (lyrics.lines.get(lineIndex).sex.compareTo("f") == 0) {
                int color = ContextCompat.getColor(this, R.color.white);
                customSeekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            if (lyrics.lines.get(lineIndex).sex.compareTo("b") == 0) {
                int color = ContextCompat.getColor(this, R.color.green);
                customSeekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @OnClick(R.id.btnStartDuet)
    void btnStartDuet() {
        // Stops the ticker before leaving, so it no longer reads the players or edits the line
        // list.
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
        // With no lines there is nothing to sing. The dialog's confirm listener does nothing.
        if (lyrics.lines.size() == 0) {
            new StandardDialog(this, getString(R.string.msg_info_choose_lyric))
                    .setConfirmClickListener(() -> {

                    });
        } else {
            if (song.selectedLyric == null) {
                song.selectedLyric = new Lyric();
            }
            // The whole line list is stored as JSON in the song's lyric with type 1L, then saved
            // keyed by the same videoId that initValue loads by.
            song.selectedLyric.content = GsonUtils.serialize(lyrics);
            song.selectedLyric.type = 1L;
            Utils.insertAndUpdateLyricAskDuet(this, song.selectedLyric, song.videoId);

            MainActivity.zalrirexPlayer.lyrics = lyrics;
            // The shared player gets both the object form and the form converted by Utils, for the
            // next screen to read.
            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
            Intent intent;
            // The next screen depends on Utils.isYokara(). Both get the same bundle.
            if (Utils.isYokara()) {
                intent = new Intent(EditLyricForDuetActivity.this, PreparePlayerActivity.class);
            } else {
                intent = new Intent(EditLyricForDuetActivity.this, PreparePlayerActivityOfZalrirex.class);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("tone", 0);
            bundle.putSerializable("song", song);
            bundle.putString("performanceType", "ASK4DUET");
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes this editor from the back stack once the next screen starts.
            finish();
        }
    }

    @OnClick(R.id.btnIsing)
    void btnIsing() {
        // Only acts while the active player is playing, so the new line's time matches real
        // playback. The player checked depends on the stored error flag.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
            if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null && MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4()) {
                // Resetting forces the ticker to rescan, because the inserted line may split the
                // cached one.
                nextLineStart = 0;
                initNewLyric(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4() / 1000);
                newXmlLine.sex = "m";
                // getPosition runs before add. It picks the sorted index and also arms the removal
                // of later lines in setAvaUser when the insert lands before the end.
                lyrics.lines.add(getPosition(newXmlLine), newXmlLine);
                // The seek bar is handed the updated list after every insert.
                customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
            }
        } else {
            if (MainActivity.zalrirexPlayer.youtubePlayer != null && MainActivity.zalrirexPlayer.youtubePlayer.isPlaying()) {
                nextLineStart = 0;
                initNewLyric(MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis() / 1000);
                newXmlLine.sex = "m";
                lyrics.lines.add(getPosition(newXmlLine), newXmlLine);
                customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
            }
        }
    }

    @OnClick(R.id.btnDuet)
    void btnDuet() {
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
            if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null && MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4()) {
                nextLineStart = 0;
                initNewLyric(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4() / 1000);
                // Same insert as btnIsing, but the line is marked "b", which setAvaUser tints
                // green.
                newXmlLine.sex = "b";
                lyrics.lines.add(getPosition(newXmlLine), newXmlLine);
                customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
            }
        } else {
            if (MainActivity.zalrirexPlayer.youtubePlayer != null && MainActivity.zalrirexPlayer.youtubePlayer.isPlaying()) {
                nextLineStart = 0;
                initNewLyric(MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis() / 1000);
                newXmlLine.sex = "b";
                lyrics.lines.add(getPosition(newXmlLine), newXmlLine);
                customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
            }
        }
    }

    @OnClick(R.id.btnUSing)
    void btnUSing() {
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
            if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null && MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4()) {
                nextLineStart = 0;
                initNewLyric(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4() / 1000);
                // Same insert as btnIsing, but the line is marked "f", which setAvaUser tints
                // white.
                newXmlLine.sex = "f";
                lyrics.lines.add(getPosition(newXmlLine), newXmlLine);
                customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
            }
        } else {
            if (MainActivity.zalrirexPlayer.youtubePlayer != null && MainActivity.zalrirexPlayer.youtubePlayer.isPlaying()) {
                nextLineStart = 0;
                initNewLyric(MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis() / 1000);
                newXmlLine.sex = "f";
                lyrics.lines.add(getPosition(newXmlLine), newXmlLine);
                customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
            }
        }
    }

    /**
     * The back and search-video buttons both just close this screen.
     */
    @OnClick({R.id.btnBack, R.id.btnSearchVideo})
    void btnBack() {
        finish();
    }

    public void updateLyric(Lyrics lyrics) {
        this.lyrics = lyrics;
        // A null or empty line list keeps the start button disabled.
        if (lyrics.lines != null && lyrics.lines.size() > 0) {
            btnStartDuet.setEnabled(true);
        } else {
            btnStartDuet.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editlyric_duet;
    }

    @Override
    public void initActivity() {
        editLyricForDuetPresenter.setView(this);
        // A new mp4 player replaces any earlier one on the shared zalrirexPlayer each time this
        // screen starts.
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer = new PlayYoutubeDuetPlayer(this);

        // Requires the launching intent to carry a Song under "song". Without extras this call
        // fails.
        song = (Song) getIntent().getExtras().getSerializable("song");

        // initValue then replaces this empty list with the stored lyric, or with a single seeded
        // line.
        lyrics = new Lyrics();
        lyrics.lines = new ArrayList<>();
        initValue();

        name.setText(song.songName);
        MainActivity.zalrirexPlayer.setContext2(this);

        // The thumb starts blue_sky, matching the "m" colour of the line that initValue seeds when
        // nothing is stored.
        int getCurrent = ContextCompat.getColor(this, R.color.blue_sky);
        customSeekBar.getThumb().setColorFilter(getCurrent, PorterDuff.Mode.SRC_ATOP);

        customSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean isset) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release of a drag seeks. Progress changes during the drag are ignored.
                try {
                    // After a seek, removal is disarmed and the ticker rescans from the new
                    // position.
                    isRemoveNodeLate = false;
                    nextLineStart = 0;
                    //phần mềm
                    if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
                        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
                            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(seekBar.getProgress());
                        }
                    }
                    //web
                    else {
                        if (MainActivity.zalrirexPlayer.youtubePlayer != null) {
                            MainActivity.zalrirexPlayer.youtubePlayer.seekToMillis(seekBar.getProgress());
                        }
                    }
                } catch (IllegalStateException e) {
                    Utils.handleException(e);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

        // The player is chosen once here from the stored flag. The mp4 path shows a progress bar
        // until the player reports onStart.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
            progressBarFirst.setVisibility(View.VISIBLE);
            // The player callbacks are moved onto the UI thread with runOnUiThread before they
            // touch views.
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(new PlayYoutubeDuetPlayer.OnlineListener() {
                @Override
                public void videoPositon(int currentPositionLong, int durationLong) {

                }

                @Override
                public void onComplete() {
                    // At the end of the video the mp4 playback is simply stopped. The ticker then
                    // ends when a position read throws IllegalStateException.
                    MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.stopMp4();
                }

                @Override
                public void updateSizeVideo(int videoWidth, int videoHeight) {
                    EditLyricForDuetActivity.this.runOnUiThread(()->{
                        addViewYoutube();
                    });
                }

                @Override
                public void onStart() {
                    EditLyricForDuetActivity.this.runOnUiThread(()->{
                        // If the screen has been stopped by the time playback starts, the ticker
                        // is not posted and the progress bar stays.
                        if (isResumed){
                            progressBarFirst.setVisibility(View.GONE);
                            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);
                        }

                    });
                }

                @Override
                public void onError() {
                    // An unplayable beat shows a message and closes the screen.
                    Utils.displayMessage(EditLyricForDuetActivity.this, getString(R.string.msg_error_not_play_beat));
                    Utils.printStacktrace("finish");
                    EditLyricForDuetActivity.this.finish();
                }
            });
            // A null contents list marks the first URL attempt (see getYoutubeMp4Success).
            editLyricForDuetPresenter.getYoutubeMp4Url(this, song.videoId, null);

        }
        //Mặc định sẽ sử dụng web
        else {
            YouTubePlayerSupportFragment youTubePlayerFragment = new YouTubePlayerSupportFragment();
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.videoContainer, youTubePlayerFragment);
            // commitAllowingStateLoss lets the fragment commit even if the activity state has
            // already been saved, instead of throwing.
            tx.commitAllowingStateLoss();

            youTubePlayerFragment.initialize(AppConfig.YOUTUBE_APIKEY, new YouTubePlayer.OnInitializedListener() {

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                    MainActivity.zalrirexPlayer.youtubePlayer = youTubePlayer;
                    MainActivity.zalrirexPlayer.youtubePlayer.loadVideo(song.videoId);
                    MainActivity.zalrirexPlayer.youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                    // The ticker starts once the player exists. Its web branch reads this player
                    // on every tick.
                    sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                   // Only records the error flag. The mp4 branch above was chosen when
                   // initActivity ran, so this screen gets no player and no ticker.
                   SharedPreferencesUtils.getSharedPreferencesUtils().setIsYoutubeError(true);
                }
            });

        }
    }

    /**
     * Loads the lines stored for this video, if any, and guarantees at least one line. A stored
     * lyric must deserialize with a non-null lines list.
     */
    private void initValue(){
        String content = null;
        Lyric lyric = Utils.getLyricAskDuetOlderOfSongYokara(this, song.videoId);
        if (lyric != null) {
            content = lyric.content;
        }
        if (content != null) {
            lyrics = GsonUtils.deserialize(content, Lyrics.class);
        }

        if (lyrics == null) {
            lyrics = new Lyrics();
            lyrics.lines = new ArrayList<>();
        }

        // Seeds one "m" line at second 0, so the ticker and getPosition always find a first line
        // to compare against.
        if (lyrics.lines.size() == 0) {
            initNewLyric(0);
            newXmlLine.sex = "m";
            lyrics.lines.add(newXmlLine);
        }
        customSeekBar.initDataEdit(lyrics.lines, "ASK4DUET");
        customSeekBar.invalidate();
    }
    /**
     * One slot per pattern request, indexed like the stored request list. Each slot holds a marker
     * until its response fills it.
     */
    ArrayList<String> contents = new ArrayList<>();

    private void getYoutubePattern(String videoId){
        // Cleared first so the slot indexes line up with the request indexes of this round.
        contents.clear();
        for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++) {
            // The marker "A" plus the index shows that the slot is still unfilled. It is set
            // before the request, so getYoutubePatternSuccess can always call set on that index.
            contents.add("A" + i);
            editLyricForDuetPresenter.getYoutubePatternUrl( i, videoId, ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).url, ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).method
                    , ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).headers, ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).params);
        }
    }

    /**
     * Moves the mp4 player's surface into videoContainer at full screen width and a 16:9 height.
     */
    private void addViewYoutube() {
        Point size = Utils.getSize(this);
        int width = size.x;
        // For example, a width of 1080 gives 1080 * 9 / 16 = 607 after integer division.
        int height = width * 9 / 16;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width,
                height
        );

        // A View can have only one parent, so addView below would throw if the surface were still
        // attached elsewhere.
        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView != null) {
            ViewGroup viewGroup = (ViewGroup) MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getParent();
            if (viewGroup != null)
                viewGroup.removeView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        }

        // Removes the progress bar or any earlier surface, so the container holds only this
        // surface.
        if (videoContainer.getChildCount()>0){
            videoContainer.removeAllViews();
        }

        videoContainer.addView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.setLayoutParams(layoutParams);
        // Fixes the surface buffer to the same size as the view.
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getHolder().setFixedSize(width, height);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the YouTube player and nulls it, which also makes the ticker's next web tick
        // stop.
        if (MainActivity.zalrirexPlayer.youtubePlayer != null) {
            MainActivity.zalrirexPlayer.youtubePlayer.pause();
            MainActivity.zalrirexPlayer.youtubePlayer.release();
            MainActivity.zalrirexPlayer.youtubePlayer = null;
        }
        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.stopMp4();
            // Removing the listener means a late onStart cannot restart the ticker after the
            // screen has stopped.
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(null);
        }
        isResumed = false;
    }

    /**
     * Set in onResume and cleared in onStop. It gates starting the ticker in onStart and handling
     * the final URL.
     */
    boolean isResumed = false;
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * This screen takes no action on these presenter callbacks.
     */
    @Override
    public void getLyricSuccess(GetLyricResponse getLyricResponse, Song song) {

    }

    @Override
    public void getSongSuccess(GetSongResponse getSongResponse) {

    }

    @Override
    public void getLyricFailed() {

    }

    @Override
    public void getSongFailed() {

    }

    @Override
    public void getYoutubeMp4Failed() {

    }

    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone youtubeMp4Respone, ArrayList<String> contents) {
        try {
            if(contents == null){
                if(youtubeMp4Respone.videos !=null && youtubeMp4Respone.videos.size()>0){
                    editLyricForDuetPresenter.getFinalUrl( youtubeMp4Respone.videos.get(0).url);
                }else {
                    // With no video on the first attempt, the pattern requests run. Their
                    // responses lead to a second call here with contents set.
                    getYoutubePattern(song.videoId);
                }
            }else{
                if(youtubeMp4Respone.videos !=null && youtubeMp4Respone.videos.size()>0){
                    editLyricForDuetPresenter.getFinalUrl( youtubeMp4Respone.videos.get(0).url);
                }else {
                    // With no video on the second attempt there is no further fallback, so the
                    // screen closes.
                    Utils.displayMessage(this, getString(R.string.msg_error_mp4_is_not_existed_yokara));
                    finish();
                }
            }
        }catch (Exception e){
            // Any failure while handling the reply shows a message, records the exception and
            // closes the screen.
            Utils.displayMessage(EditLyricForDuetActivity.this, getString(R.string.msg_error_not_play_beat));
            Utils.handleException(e);
            Utils.printStacktrace("finish");
            EditLyricForDuetActivity.this.finish();
        }

    }

    @Override
    public void getFinalUrl(ResponseBody contentBody) {
        try {
            // Replies that arrive after onStop are ignored, so nothing starts playing on a stopped
            // screen.
            if (isResumed) {
                GetFinalResponse getFinalResponse = GsonUtils.deserialize(contentBody.string(), GetFinalResponse.class);
                // The status decides what the message holds. For 200 it is a playable URL, and
                // statuses outside 200, 300 to 399 and 400 and up do nothing.
                if (getFinalResponse.status == 200) {
                    MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playVideoMp4(getFinalResponse.message);
                }
                if (getFinalResponse.status >= 400){
                    Utils.displayMessage(this, "Link video bị lỗi: status 400");
                }
                // A 3xx status is followed by requesting the message as the next URL, so a 302
                // leads to another getFinalUrl reply.
                if (getFinalResponse.status >= 300 && getFinalResponse.status <= 399) {
                    editLyricForDuetPresenter.getFinalUrl( getFinalResponse.message);
                }
            }
        } catch (Exception e) {
            Utils.displayMessage(EditLyricForDuetActivity.this, getString(R.string.msg_error_not_play_beat));
            Utils.handleException(e);
            Utils.printStacktrace("finish");
            EditLyricForDuetActivity.this.finish();
        }
    }

    @Override
    public void getYoutubePatternSuccess(ResponseBody body, String videoId, int index) {
        try {
            // Fills the slot for this request. For three patterns, a reply at index 1 turns [A0,
            // A1, A2] into [A0, body, A2].
            contents.set(index, new String(body.bytes(), "UTF-8"));
            // Compares the slot count with the stored request count, then checks each slot for its
            // unfilled marker.
            if (contents.size() == SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size()) {
                boolean isAllLoaded = true;
                for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++) {
                    if (contents.get(i).equals("A" + i)) {
                        isAllLoaded = false;
                        break;
                    }
                }
                if(isAllLoaded){
                    // every pattern response has arrived
                    editLyricForDuetPresenter.getYoutubeMp4Url(this, videoId, contents);
                }
            }
        } catch (IOException e) {
            // If a body cannot be read, the first attempt starts over with null contents.
            editLyricForDuetPresenter.getYoutubeMp4Url(this, videoId, null);
        }
    }
}

package zalroria.zalrirex.app.view.pkroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.RingBuffer;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.yokara.v2.R;
import java.util.ArrayList;
import zalroria.zalrirex.app.view.adapter.PKQueueSongAdapter;
import zalroria.zalrirex.app.view.dialog.VoiceMCDialog;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.PKView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    KaraokeDisplay karaokeDisplay;
    Song songKaraoke;
    long timeFuture = 0;
    public Handler sync2PlayerHandler = new Handler();
    // Keeps the progress, the video player and the lyrics in step with the audio engine
    public Runnable sync2PlayerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Once the engine position reaches the duration, the loop stops reposting itself
                // and ends the stream.
                if (LiveEffectEngine.getPosition() < LiveEffectEngine.getDuration()) {
                    tvCurrentPosition.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                    // The progress bar is a percentage. Position 30000 of 120000 gives 25.
                    progressBarPlayer.setProgress((int) (LiveEffectEngine.getPosition() * 100 / LiveEffectEngine.getDuration()));
                    if (songKaraoke.videoId != null && MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType != null && MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke.videoId).equals("DUET")) {
                        long delayMp4 = 0;

                        if (MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay != null && MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.get(songKaraoke.videoId) != null) {
                            delayMp4 = MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.get(songKaraoke.videoId);
                        }
                        // Drift tolerance is 500 ms after removing the duet offset. At position
                        // 10000, delay 2000 and video at 7400, the gap is 600, so the video is
                        // seeked.
                        if (Math.abs(LiveEffectEngine.getPosition() - delayMp4 - MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4()) > 500) {
                            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(LiveEffectEngine.getPosition());
                        }
                        // Video branches resync once a second, while the lyrics branch below
                        // repaints every 100 ms.
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);

                    } else if (songKaraoke.videoId != null) {

                        if (Math.abs(LiveEffectEngine.getPosition() - MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4()) > 500) {
                            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(LiveEffectEngine.getPosition());
                        }
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);
                    } else {
                        karaokeDisplay.render(LiveEffectEngine.getPosition() / 1000f);
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100);
                    }
                } else {
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    stopLiveStream(false);
                }
            } catch (Exception e) {
                sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            }
        }
    };
    boolean isCombo = false;
    boolean isCombo1 = false;
    boolean isCombo2 = false;

    boolean isSelect = false;
    boolean isFontsize = false;
    private String ADDITIONAL_PERMISSIONS = "publish_actions";

    long sample = 0;
    byte[] bufferLeft = new byte[2048];
    byte[] bufferRight = new byte[2048];
    byte[] bufferLeftRe = new byte[2048];
    byte[] bufferRightRe = new byte[2048];

    /**
     * 8192 bytes equals four of the 2048-byte channel buffers above.
     */
    RingBuffer tempDataAudio = new RingBuffer(8192);
    VoiceMCDialog voiceMCDialog;

    private BroadcastReceiver updateVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATE_VOLUME")) {
                // Falls back to volume 0 when the intent carries no KEY extra.
                float vol = intent.getFloatExtra("KEY", 0);
                if (voiceMCDialog != null) {
                    voiceMCDialog.setVolume(vol);
                }
            }
        }
    };
    @BindView(R.id.pkView)
    PKView pkView;
    @BindView(R.id.progressBarPlayer)
    ProgressBar progressBarPlayer;
    PKQueueSongAdapter queueSongAdapter;
    @BindView(R.id.lvQueueSong)
    RecyclerView lvQueueSong;
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvCurrentPosition1)
    TextView tvCurrentPosition1;
    long currentRound = 1;
    long lastTotalGift = 0;
    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();
    ArrayList<User> arrBlueTeam = new ArrayList<>();
    ArrayList<User> arrRedTeam = new ArrayList<>();
    ArrayList<User> arrPrize = new ArrayList<>();
    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    ArrayList<Comment> arrGift = new ArrayList<>();
    int timerCount = 0;
    int timerCount1 = 0;
    int timerCount2 = 0;
    // Ends the gift combo once 5 seconds pass without a new combo hit
    Runnable runnableCombo = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 1000, so the check fires on the fifth tick. Because it uses ==, the
            // count must be a multiple of 1000 below 5000 when the loop starts, or it never
            // finishes.
            timerCount += 1000;
            if (timerCount == (5000)) {
                // A combo hit during the window clears the flag and restarts the 5-second count.
                if (isCombo) {
                    isCombo = false;
                    timerCount = 0;
                    handlerCombo.postDelayed(this, 1000);
                } else {
                    // timerCount stays at 5000 here, so it must be reset before this runnable is
                    // posted again.
                    finishGift();
                    handlerCombo.removeCallbacks(this);
                }
            } else {
                handlerCombo.postDelayed(this, 1000);
            }

        }
    };
    Handler handlerCombo = new Handler();
    /**
     * Same 5-second combo window for the second combo, with its own counter, flag and handler.
     */
    Runnable runnableCombo1 = new Runnable() {
        @Override
        public void run() {
            timerCount1 = timerCount1 + 1000;
            if (timerCount1 == (5000)) {
                if (isCombo1) {
                    isCombo1 = false;
                    timerCount1 = 0;
                    handlerCombo1.postDelayed(this, 1000);
                } else {
                    finishGift1();
                    handlerCombo1.removeCallbacks(this);
                }
            } else {
                handlerCombo1.postDelayed(this, 1000);
            }

        }
    };
    Handler handlerCombo1 = new Handler();
    /**
     * Same 5-second combo window for the third combo, with its own counter, flag and handler.
     */
    Runnable runnableCombo2 = new Runnable() {
        @Override
        public void run() {
            timerCount2 = timerCount2 + 1000;
            if (timerCount2 == (5000)) {
                if (isCombo2) {
                    isCombo2 = false;
                    timerCount2 = 0;
                    handlerCombo2.postDelayed(this, 1000);
                } else {
                    finishGift2();
                    handlerCombo2.removeCallbacks(this);
                }
            } else {
                handlerCombo2.postDelayed(this, 1000);
            }

        }
    };

    Handler handlerCombo2 = new Handler();
    int type = 0;
    public ArrayList<User> friends = new ArrayList<>();
    private int currentPage = 0;
    private boolean loading = true;
    private int lastLengthOfResult = 0;

    public Handler syncPositionStreamHandler = new Handler();
    public Runnable syncPositionStreamRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (lvQueueSong.getVisibility() == View.VISIBLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) lvQueueSong.getLayoutManager());
                    int first = layoutManager.findFirstVisibleItemPosition();
                    View view = null;
                    // getChildAt takes an index among the attached rows, not an adapter position,
                    // so the first visible position is subtracted. Row 0 is used when red is live,
                    // otherwise row 1. With first = 1 and row 1, that is child 0.
                    if (queueSongAdapter.getIsRedLive()) {
                        view = lvQueueSong.getChildAt(0 - first);
                    } else {
                        view = lvQueueSong.getChildAt(1 - first);
                    }
                    // A row that is scrolled off gives a negative or out-of-range index and null,
                    // so the update is skipped.
                    if (view != null) {
                        TextView currentPosition = view.findViewById(R.id.tvCurrentPosition);
                        currentPosition.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                    }
                }
                tvCurrentPosition1.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                pkView.setFire();
                syncPositionStreamHandler.postDelayed(syncPositionStreamRunnable, 1000);
            } catch (Exception e) {
                syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
            }
        }
    };

    boolean isAudioMcEnable = true;
    boolean isMenuVisible = false;
}

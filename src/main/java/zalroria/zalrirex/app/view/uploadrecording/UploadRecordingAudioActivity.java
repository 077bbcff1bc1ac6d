/*
 * Shows the state of one recording being uploaded or downloaded, then lets the user play, share or
 * reopen it. The recording and its status live in the static
 * MainActivity.uploadDownloadRecordingItem, which this screen reads and updates rather than
 * owning. initActivity sets up the player and seek bar listeners and starts a 100 ms poll on the
 * UI handler. Once the status becomes MIXED, an upload asks the presenter for the server copy.
 * getRecordingSuccess then updates MyRecordingFragment.myRecordings and the shared item, saves the
 * recording, and starts MP4 or MP3 playback. onBack undoes the listener swap made in initActivity,
 * stops playback and clears the shared item when it is finished.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.yokara.v2.R;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.ShareRecordingDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.common.UploadVideoPlayer;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.utils.ResUtils;

public class UploadRecordingAudioActivity extends BaseActivity implements UploadRecordingView {

    /**
     * Injected before initActivity runs. setView there attaches this activity, so presenter
     * results arrive in getRecordingSuccess or getRecordingFailed.
     */
    @Inject
    UploadRecordingPresenter uploadRecordingPresenter;
    @BindView(R.id.btnPlay)
    Button btnPlay;
    @BindView(R.id.seekBar)
    DiscreteSeekBar seekBar;
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.statusUpload)
    TextView statusUpload;
    @BindView(R.id.videoContainer)
    RelativeLayout videoContainer;
    @BindView(R.id.shareButton)
    Button shareButton;
    @BindView(R.id.editButton)
    Button editButton;
    /**
     * Created in initActivity. It plays the mixed MP4 through its surfaceView or the online MP3,
     * and its listener callbacks drive the play button and the seek bar.
     */
    UploadVideoPlayer uploadVideoPlayer;
    @BindView(R.id.lnPlayOnline)
    RelativeLayout lnPlayOnline;

    /**
     * Created along with the activity on the main thread, so the polling runnable runs there and
     * may update views directly.
     */
    final Handler synchVocalAndMusicHandler = new Handler();
    // Polls the upload/download state every 100 ms until it is mixed or has failed.
    Runnable synchVocalAndMusicRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A null item means nothing has been published yet, so the poll keeps going until
                // one appears.
                UploadDownloadRecordingItem item = MainActivity.uploadDownloadRecordingItem;
                if (item == null) {
                    synchVocalAndMusicHandler.postDelayed(this, 100);
                } else {
                    // On ERROR the message is shown and the shared item is cleared, so later polls
                    // and screens do not act on the failed transfer again.
                    if (item.getStatus().equals("ERROR")) {
                        statusUpload.setText(MainActivity.uploadDownloadRecordingItem.getMessage());
                        progressBar.setVisibility(View.GONE);
                        MainActivity.uploadDownloadRecordingItem = null;
                        synchVocalAndMusicHandler.removeCallbacks(this);
                    } else if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("MIXED")) {
                        MainActivity.zalrirexPlayer.hideUploadStatusView();
                        if (!MainActivity.uploadDownloadRecordingItem.isDownload()) {
                            uploadRecordingPresenter.getRecording(UploadRecordingAudioActivity.this, MainActivity.uploadDownloadRecordingItem.getRecording().recordingId);
                        } else {
                            editButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            seekBar.setVisibility(View.GONE);
                            statusUpload.setText(getString(R.string.msg_info_record_file_exist));
                        }
                        synchVocalAndMusicHandler.removeCallbacks(this);
                    } else {
                        // Any other status counts as still in progress: the current message is
                        // shown and the poll repeats in 100 ms.
                        statusUpload.setText(MainActivity.uploadDownloadRecordingItem.getMessage());
                        synchVocalAndMusicHandler.postDelayed(this, 100);
                    }
                }
            } catch (Exception e) {
                // An exception stops the poll so the same failure is not reported every 100 ms.
                synchVocalAndMusicHandler.removeCallbacks(this);
                Utils.handleException(e);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending polls and clearing the player listener keeps callbacks from touching
        // the views of a destroyed activity.
        synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
        uploadVideoPlayer.setCustomObjectListener(null);
    }

    @OnClick({R.id.imgBack, R.id.imbBack})
    void btnBack() {
        onBack();
    }

    /**
     * Toggles playback. A recording with a mixed video URL uses the MP4 calls; otherwise the audio
     * calls are used, and the button image shows the opposite action.
     */
    @OnClick(R.id.btnPlay)
    void btnPlay() {
        try {
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
            if (MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl != null) {
                if (uploadVideoPlayer.isPlayingMp4()) {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_play);
                    uploadVideoPlayer.pauseMp4();
                } else {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);
                    // The status ONSTOP means nothing is loaded, so the URL is loaded from the
                    // start. Any other status resumes the paused MP4.
                    if (uploadVideoPlayer.getStatusDo().compareTo("ONSTOP") == 0) {
                        uploadVideoPlayer.playVideoMp4(MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl);
                    } else {
                        uploadVideoPlayer.playMp4();
                    }
                }
            } else {
                if (uploadVideoPlayer.isPlaying()) {
                    // The audio branch also pauses the MP4 player before pausing the audio.
                    uploadVideoPlayer.pauseMp4();
                    btnPlay.setBackgroundResource(R.drawable.localplayer_play);
                    uploadVideoPlayer.pause();
                } else {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);
                    uploadVideoPlayer.play();
                }
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_recording;
    }

    /**
     * Sets up the screen. It assumes MainActivity.uploadDownloadRecordingItem is already set; any
     * exception here is only reported.
     */
    @Override
    public void initActivity() {
        try {
            lnPlayOnline.setVisibility(View.GONE);
            uploadRecordingPresenter.setView(this);
            uploadVideoPlayer = new UploadVideoPlayer(this);
            if (MainActivity.uploadDownloadRecordingItem.getRecording() != null && MainActivity.uploadDownloadRecordingItem.getRecording().song != null) {
                name.setText(MainActivity.uploadDownloadRecordingItem.getRecording().song.songName);
            }

            // Detaches the main player's upload listener while this screen is open. onBack
            // reattaches it with setListenerUploadActivity.
            MainActivity.zalrirexPlayer.removeListenerUploadActivity();

            if (MainActivity.uploadDownloadRecordingItem.isDownload()) {
                // For downloads, the edit button opens the downloads folder instead of returning
                // to the player.
                editButton.setText(ResUtils.getString(this, R.string.common_open_folder));
            }

            uploadVideoPlayer.setCustomObjectListener(new UploadVideoPlayer.OnlineListener() {
                int widthME, heightME;

                @Override
                public void onStart() {
                    statusUpload.setVisibility(View.GONE);
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);
                }

                @Override
                public void videoPositon(int duration, int position) {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);
                    String durationString = Utils.convertMilisecond2String(duration);
                    String positionString = Utils.convertMilisecond2String(position);
                    tvCurrentPosition.setText(positionString);
                    tvDuration.setText(durationString);
                    seekBar.setProgress(position);
                    seekBar.setMax(duration);
                }

                @Override
                public void updateSizeVideo(int wMe, int hMe) {
                    // Fits the video into a box of fixed height while keeping its aspect ratio,
                    // centred horizontally. For example, a 720x1280 video with h = 900 px gives w
                    // = 720*900/1280 = 506 (multiplying first keeps the integer division precise).
                    // On a 1080 px wide screen the left margin is (1080-506)/2 = 287.
                    widthME = wMe;
                    heightME = hMe;
                    int h = (int) getResources().getDimension(R.dimen.dp_300);
                    int w = (widthME * h) / heightME;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
                    layoutParams.setMargins((Utils.getSize(UploadRecordingAudioActivity.this).x - w) / 2, 0, 0, 0);
                    videoContainer.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
                    SurfaceView surfaceView = uploadVideoPlayer.surfaceView;
                    // An Android view can have only one parent, so the surface is detached from
                    // any earlier container before being added again.
                    if (surfaceView != null) {
                        ViewGroup parent = (ViewGroup) surfaceView.getParent();
                        if (parent != null) {
                            parent.removeView(uploadVideoPlayer.surfaceView);
                        }
                    }

                    if (videoContainer.getChildCount() > 0) {
                        videoContainer.removeAllViews();
                    }
                    videoContainer.addView(uploadVideoPlayer.surfaceView);
                    uploadVideoPlayer.surfaceView.setLayoutParams(lp);
                    // The surface buffer is set to the full screen size, while the layout params
                    // scale it to the w by h box.
                    uploadVideoPlayer.surfaceView.getHolder().setFixedSize(Utils.getSize(UploadRecordingAudioActivity.this).x, Utils.getSize(UploadRecordingAudioActivity.this).y);
                }

                @Override
                public void onComplete() {
                    // Resets the bar to the start and shows the play image, ready for the next
                    // press.
                    seekBar.setProgress(0);
                    btnPlay.setBackgroundResource(R.drawable.localplayer_play);
                }

                @Override
                public void onError() {

                }
            });

            seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                // Holds the latest bar value so that seeking happens only once, when the user lets
                // go.
                int progress;

                @Override
                public void onProgressChanged(DiscreteSeekBar bar, int progress, boolean fromUser) {
                    this.progress = progress;

                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar bar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar bar) {
                    // The shared item can already be null here after onBack or an ERROR status has
                    // cleared it.
                    if (MainActivity.uploadDownloadRecordingItem == null) {
                        return;
                    }
                    // When both a mixed video URL and an online MP3 are set, both players are
                    // moved to the same position.
                    if (MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl != null) {
                        uploadVideoPlayer.seekToMp4(progress);
                    }
                    if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineMp3Recording != null) {
                        uploadVideoPlayer.seekTo(progress);
                    }
                }
            });
            // Starts the status poll; the runnable then keeps rescheduling itself.
            synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 100);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    public void onBack() {
        try {
            // Undoes removeListenerUploadActivity from initActivity before the screen closes.
            MainActivity.zalrirexPlayer.setListenerUploadActivity();
            if (uploadVideoPlayer != null) {
                uploadVideoPlayer.stopMp4();
                uploadVideoPlayer.stop();
            }

            // Only a MIXED item is cleared; an item still uploading, downloading or failed stays
            // shared for MainActivity to keep tracking.
            if (MainActivity.uploadDownloadRecordingItem != null) {
                if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("MIXED")) {
                    MainActivity.uploadDownloadRecordingItem = null;
                }
            }
            MainActivity.isShowStatusActivity = false;
            synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
            finish();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @Override
    public void getRecordingSuccess(GetRecordingResponse body) {
        try {
            Recording recording = body.recording;
            // For ASK4DUET recordings, the first list entry with status 4 and the same _id is
            // removed. Other recordings update the first matching entry not yet at status 4.
            if (MainActivity.uploadDownloadRecordingItem.getRecording().performanceType != null
                    && "ASK4DUET".compareTo(MainActivity.uploadDownloadRecordingItem.getRecording().performanceType) == 0) {

                int attN = MyRecordingFragment.myRecordings.size();
                for (int i = 0; i < attN; i++) {
                    Recording recordingAtt = MyRecordingFragment.myRecordings.get(i);
                    if (recordingAtt.status == 4 &&
                            MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(recordingAtt._id) == 0) {
                        MyRecordingFragment.myRecordings.remove(i);
                        // Breaking right after remove means the shifted indices and the stale attN
                        // bound are never used.
                        break;
                    }
                }
            } else {
                int attN = MyRecordingFragment.myRecordings.size();
                for (int i = 0; i < attN; i++) {
                    Recording recordingAtt = MyRecordingFragment.myRecordings.get(i);
                    if (recordingAtt.status == 4) continue;
                    if (MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(recordingAtt._id) == 0) {
                        recordingAtt.status = 4;
                        recordingAtt.recordingId = recording.recordingId;
                        recordingAtt.onlineRecordingUrl = recording.onlineRecordingUrl;
                        recordingAtt.mixedRecordingVideoUrl = recording.mixedRecordingVideoUrl;
                        recordingAtt.owner = recording.owner;
                        recordingAtt.owner2 = recording.owner2;
                        // This overwrites the name on the owner object just taken from the server
                        // response, which may be the same object seen through recording.owner.
                        recordingAtt.owner.name = MainActivity.mainUser.name;
                        recordingAtt._id = recording._id;
                        break;
                    }
                }
            }
            // The shared item gets the server _id and URLs, so later sharing, seeking and editing
            // use the online copy.
            MainActivity.uploadDownloadRecordingItem.getRecording()._id = recording._id;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineMp3Recording = recording.onlineMp3Recording;
            MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl = recording.mixedRecordingVideoUrl;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl = recording.onlineRecordingUrl;
            // This runs after the server values are copied in above, so it stores the recording
            // with them.
            Utils.insertOrUpdateRecording(this, MainActivity.uploadDownloadRecordingItem.getRecording());
            shareButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            btnPlay.setVisibility(View.VISIBLE);
            // A recording with a mixed video plays as MP4 in the surface. Otherwise a blurred,
            // center-cropped thumbnail is shown and the MP3 is played.
            if (recording.mixedRecordingVideoUrl != null) {
                uploadVideoPlayer.playVideoMp4(recording.mixedRecordingVideoUrl);
            } else {
                thumbnail.setVisibility(View.VISIBLE);
                if (!isFinishing()) {
                    // The image source falls back from the recording's thumbnail to the song's
                    // thumbnail to a bundled placeholder.
                    if (recording.thumbnailImageUrl != null) {
                        GlideApp.with(getApplicationContext())
                                .load(recording.thumbnailImageUrl)
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)).centerCrop())
                                .into(thumbnail);
                    } else if (recording.song != null && recording.song.thumbnailUrl != null) {
                        GlideApp.with(getApplicationContext())
                                .load(recording.song.thumbnailUrl)
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)).centerCrop())
                                .into(thumbnail);
                    } else {
                        GlideApp.with(getApplicationContext())
                                .load(R.drawable.placeholder_rectangular)
                                .into(thumbnail);
                    }
                }
                uploadVideoPlayer.play(recording.onlineMp3Recording);
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @Override
    public void getRecordingFailed() {

    }

    @OnClick(R.id.shareButton)
    void shareButton() {
        try {
            new ShareRecordingDialog(this, MainActivity.uploadDownloadRecordingItem.getRecording()).show();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick(R.id.editButton)
    void editButton() {
        try {
            // For a download, the edit button opens a file browser. For an upload, it stops
            // polling, hands the recording to the main player and closes this screen.
            if (MainActivity.uploadDownloadRecordingItem.isDownload()) {
                if (isSamsung()) {
                    // On devices that match the manufacturer check, a launch intent for the named
                    // package is used with its custom action. Other devices open the system
                    // downloads view.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.myfiles");
                    intent.setAction("samsung.myfiles.intent.action.LAUNCH_MY_FILES");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                }
            } else {
                synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
                MainActivity.zalrirexPlayer.playSongAndVocalRef(MainActivity.uploadDownloadRecordingItem.getRecording());
                finish();
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @Override
    public boolean isSamsung() {
        // The manufacturer is lower-cased before comparison, and a null value gives false.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            return manufacturer.toLowerCase().equals("samsung");
        }
        return false;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pauses pending image loads and stops both players, so nothing keeps playing once the
        // screen is hidden.
        GlideApp.with(getApplicationContext()).pauseRequests();
        uploadVideoPlayer.stop();
        uploadVideoPlayer.stopMp4();
    }

}

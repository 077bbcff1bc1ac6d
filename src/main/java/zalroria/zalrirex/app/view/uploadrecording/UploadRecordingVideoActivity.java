/*
 * Shows a just-uploaded or downloaded recording while its server-side mixing finishes, then plays
 * it. initActivity sets this activity as the presenter's view, creates an UploadVideoPlayer and
 * wires its callbacks and the seek bar. It then starts a 100 ms polling loop that reads the shared
 * MainActivity.uploadDownloadRecordingItem. Once the item reaches MIXED, an upload is fetched
 * through the presenter into getRecordingSuccess, which updates the local list and storage and
 * starts playback; a download plays its mixed video directly. Recordings with a mixed video URL
 * use the player's mp4 methods and the rest use its audio methods, while onBack and editButton
 * stop polling and finish.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import android.os.Handler;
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

public class UploadRecordingVideoActivity extends BaseActivity implements UploadRecordingView {
    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * posted runnables run there and may touch views.
     */
    final Handler synchVocalAndMusicHandler = new Handler();
    @BindView(R.id.videoContainer)
    RelativeLayout videoContainer;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.btnPlay)
    Button btnPlay;
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.seekBar)
    DiscreteSeekBar seekBar;

    @BindView(R.id.statusUpload)
    TextView statusUpload;
    @BindView(R.id.shareButton)
    Button shareButton;
    @BindView(R.id.editButton)
    Button editButton;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnPlayOnline)
    RelativeLayout lnPlayOnline;
    /**
     * The back arrow and its surrounding layout share this handler, so both go through onBack().
     */
    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        onBack();
    }
    @OnClick(R.id.btnPlay)
    void btnPlay() {
        try {
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
            // A mixed video URL selects the mp4 path. Otherwise the recording is audio-only and
            // the plain play and pause methods apply.
            if (MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl != null) {
                if (uploadVideoPlayer.isPlayingMp4()) {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_play);
                    uploadVideoPlayer.pauseMp4();
                } else {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);
                    // When the player reports ONSTOP, the video is loaded from its URL. In any
                    // other state playMp4 resumes the paused video.
                    if (uploadVideoPlayer.getStatusDo().compareTo("ONSTOP") == 0) {
                        uploadVideoPlayer.playVideoMp4(MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl);
                    } else {
                        uploadVideoPlayer.playMp4();
                    }
                }
            } else {
                if (uploadVideoPlayer.isPlaying()) {
                    uploadVideoPlayer.pauseMp4();
                    btnPlay.setBackgroundResource(R.drawable.localplayer_play);
                    uploadVideoPlayer.pause();
                } else {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);
                    uploadVideoPlayer.play();
                }
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing Glide stops thumbnail loads while the screen is hidden. Both players are stopped
        // because either one could be active.
        GlideApp.with(getApplicationContext()).pauseRequests();
        uploadVideoPlayer.stop();
        uploadVideoPlayer.stopMp4();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps a pending poll from touching views after destruction.
        // Clearing the listener drops the player's reference to this activity's anonymous
        // callbacks.
        synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
        uploadVideoPlayer.setCustomObjectListener(null);
    }

    @Inject
    UploadRecordingPresenter uploadRecordingPresenter;
    /**
     * Created in initActivity, so it stays null if initActivity throws before that point; onBack
     * checks for this.
     */
    UploadVideoPlayer uploadVideoPlayer;
    // Polls the upload status until the recording is mixed or the upload fails.
    Runnable synchVocalAndMusicRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                UploadDownloadRecordingItem uploadDownloadRecordingItem = MainActivity.uploadDownloadRecordingItem;
                // No item has been published yet, so polling continues until MainActivity sets
                // one.
                if (uploadDownloadRecordingItem == null) {
                    synchVocalAndMusicHandler.postDelayed(this, 100);
                    return;
                }
                // ERROR is terminal. The message is shown, the spinner is hidden and the runnable
                // returns without rescheduling itself.
                if (uploadDownloadRecordingItem.getStatus().equals("ERROR")) {
                    statusUpload.setText(MainActivity.uploadDownloadRecordingItem.getMessage());
                    progressBar.setVisibility(View.GONE);
                    synchVocalAndMusicHandler.removeCallbacks(this);
                    return;
                }
                if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("MIXED")) {
                    MainActivity.zalrirexPlayer.hideUploadStatusView();
                    // An upload needs the server copy with its final id and URLs, so it is fetched
                    // through the presenter and arrives in getRecordingSuccess. A download already
                    // holds its recording, so its mixed video plays at once.
                    if (!MainActivity.uploadDownloadRecordingItem.isDownload()) {
                        uploadRecordingPresenter.getRecording(UploadRecordingVideoActivity.this, MainActivity.uploadDownloadRecordingItem.getRecording().recordingId);
                    } else {
                        if (MainActivity.uploadDownloadRecordingItem.getRecording() != null) {
                            uploadVideoPlayer.playVideoMp4(MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl);
                        }
                    }
                    synchVocalAndMusicHandler.removeCallbacks(this);
                    return;
                } else {
                    // Any other status means work is still in progress: its message is shown and
                    // the next poll is scheduled 100 ms later.
                    statusUpload.setText(MainActivity.uploadDownloadRecordingItem.getMessage());
                }
                synchVocalAndMusicHandler.postDelayed(this, 100);
            } catch (Exception ex) {
                // Any exception ends polling, so a failing state is not retried every 100 ms.
                synchVocalAndMusicHandler.removeCallbacks(this);
                Utils.handleException(ex);
            }
        }
    };

    @Override
    public void initActivity() {
        try {
            lnPlayOnline.setVisibility(View.GONE);
            // The presenter needs its view before the polling loop can trigger getRecording and
            // its callbacks.
            uploadRecordingPresenter.setView(this);
            uploadVideoPlayer = new UploadVideoPlayer(this);
            // The song name is shown only when the recording has a song attached.
            if (MainActivity.uploadDownloadRecordingItem.getRecording().song != null) {
                name.setText(MainActivity.uploadDownloadRecordingItem.getRecording().song.songName);
            }
            // Detaches zalrirexPlayer's upload listener while this screen is up; onBack reattaches
            // it with setListenerUploadActivity.
            MainActivity.zalrirexPlayer.removeListenerUploadActivity();
            uploadVideoPlayer.setCustomObjectListener(new UploadVideoPlayer.OnlineListener() {
                int widthME;
                int heightME;
                @Override
                public void onError() {

                }
                @Override
                public void videoPositon(int duration, int videoPositon) {
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);

                    String durationString = Utils.convertMilisecond2String(duration);
                    String positionString = Utils.convertMilisecond2String(videoPositon);
                    tvCurrentPosition.setText(positionString);
                    tvDuration.setText(durationString);
                    seekBar.setProgress(videoPositon);
                    seekBar.setMax(duration);
                }

                @Override
                public void updateSizeVideo(int width, int height) {
                    widthME = width;
                    heightME = height;
                    // Only recordings with a mixed video resize the container; audio-only playback
                    // leaves the layout unchanged.
                    if (MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl != null) {
                        int maxHeight = (int) getResources().getDimension(R.dimen.dp_300);
                        // Scales the width to keep the video's aspect ratio at the fixed height,
                        // multiplying before dividing to keep integer precision. For example, a
                        // 720x1280 video with a 900 px height gives 720*900/1280 = 506. On a 1080
                        // px-wide screen the left margin is then (1080-506)/2 = 287, which centers
                        // it.
                        int maxWidth = (width * maxHeight / height);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxWidth, maxHeight);

                        int left = (Utils.getSize(UploadRecordingVideoActivity.this).x - maxWidth) / 2;

                        params.setMargins(left, 0, 0, 0);
                        videoContainer.setLayoutParams(params);
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(maxWidth, maxHeight);
                        // An Android view can have only one parent, and addView throws if it
                        // already has one, so the surface is first detached from any earlier
                        // parent.
                        if (uploadVideoPlayer.surfaceView != null) {
                            ViewGroup parent = ((ViewGroup) uploadVideoPlayer.surfaceView.getParent());
                            if (parent != null) {
                                parent.removeView(uploadVideoPlayer.surfaceView);
                            }
                        }
                        // Emptying the container keeps at most one surface in it when this
                        // callback fires more than once.
                        if (videoContainer.getChildCount() > 0) {
                            videoContainer.removeAllViews();
                        }
                        videoContainer.addView(uploadVideoPlayer.surfaceView);
                        uploadVideoPlayer.surfaceView.setLayoutParams(params2);
                        // The surface buffer is fixed to the full screen size, while the view
                        // itself is laid out at maxWidth by maxHeight.
                        uploadVideoPlayer.surfaceView.getHolder().setFixedSize(Utils.getSize(UploadRecordingVideoActivity.this).x, Utils.getSize(UploadRecordingVideoActivity.this).y);
                    }
                }

                @Override
                public void onComplete() {
                    // On completion the seek bar rewinds to zero and the button shows play again.
                    seekBar.setProgress(0);
                    btnPlay.setBackgroundResource(R.drawable.localplayer_play);
                }

                @Override
                public void onStart() {
                    // Once playback starts, the upload status text is no longer needed and is
                    // hidden.
                    statusUpload.setVisibility(View.GONE);
                    btnPlay.setBackgroundResource(R.drawable.localplayer_pause);
                }
            });
            seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                // Keeps the last value reported during a drag. The seek happens only on release,
                // so the player is not sought at every intermediate value.
                int progress;
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    progress = value;
                }
                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    // Each player is sought only while it is playing. A recording with both a
                    // video URL and an MP3 URL seeks both players.
                    if (MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl != null) {
                        if (uploadVideoPlayer.isPlayingMp4()) {
                            uploadVideoPlayer.seekToMp4(progress);
                        }
                    }
                    if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineMp3Recording != null) {
                        if (uploadVideoPlayer.isPlaying()) {
                            uploadVideoPlayer.seekTo(progress);
                        }
                    }
                }
            });
            // The first poll runs 100 ms after setup, and the runnable reschedules itself from
            // then on.
            synchVocalAndMusicHandler.postDelayed(synchVocalAndMusicRunnable, 100);
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * System back goes through the same cleanup as the on-screen back buttons.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    public void onBack() {
        try {
            MainActivity.zalrirexPlayer.setListenerUploadActivity();
            if (uploadVideoPlayer != null) {
                uploadVideoPlayer.stopMp4();
                uploadVideoPlayer.stop();
            }
            // The shared item is cleared only once it is mixed; in any other state it stays on
            // MainActivity.
            if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("MIXED")) {
                MainActivity.uploadDownloadRecordingItem = null;
            }
            MainActivity.isShowStatusActivity = false;
            // Polling stops before finish, so the runnable cannot fire on a finishing activity.
            synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
            finish();
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }


    @Override
    public void getRecordingSuccess(GetRecordingResponse res) {
        Recording recording = res.recording;
        // Entries with status 4 are skipped in both loops. An ASK4DUET recording removes its
        // matching entry from MyRecordingFragment.myRecordings, while any other type updates the
        // match in place with the server's id, URLs and owners and marks it status 4. Matching
        // uses the shared recording's _id, which is compared before it is overwritten below with
        // the server id.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().performanceType != null && "ASK4DUET".compareTo(MainActivity.uploadDownloadRecordingItem.getRecording().performanceType) == 0) {
            for (int i = 0; i < MyRecordingFragment.myRecordings.size(); i++) {
                Recording item = MyRecordingFragment.myRecordings.get(i);
                if (item.status == 4) {
                } else {
                    if (MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(item._id) == 0) {
                        // Breaking right after the removal keeps the index loop from running on
                        // the shifted list.
                        MyRecordingFragment.myRecordings.remove(i);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < MyRecordingFragment.myRecordings.size(); i++) {
                Recording item = MyRecordingFragment.myRecordings.get(i);
                if (item.status == 4) {

                } else {
                    if (MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(item._id) == 0) {
                        item.status = 4;
                        item.recordingId = recording.recordingId;
                        item.onlineRecordingUrl = recording.onlineRecordingUrl;

                        item.mixedRecordingVideoUrl = recording.mixedRecordingVideoUrl;
                        item.owner = recording.owner;
                        item.owner2 = recording.owner2;
                        // The owner's name is taken from MainActivity.mainUser, not from the
                        // response.
                        item.owner.name = MainActivity.mainUser.name;
                        item._id = recording._id;
                        break;
                    }
                }
            }

        }

        // Copies the server's id and URLs onto the shared recording, so later play, seek, share
        // and edit calls use them.
        MainActivity.uploadDownloadRecordingItem.getRecording()._id = recording._id;
        MainActivity.uploadDownloadRecordingItem.getRecording().onlineMp3Recording = recording.onlineMp3Recording;
        MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl = recording.mixedRecordingVideoUrl;
        MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl = recording.onlineRecordingUrl;
        // Runs after the lines above put the server _id and URLs on the shared recording.
        Utils.insertOrUpdateRecording(UploadRecordingVideoActivity.this, MainActivity.uploadDownloadRecordingItem.getRecording());

        // The share and edit actions appear only after the server copy has arrived, and the
        // spinner is hidden.
        shareButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        btnPlay.setVisibility(View.VISIBLE);
        // A mixed video URL plays as mp4. Otherwise a blurred thumbnail is shown and the online
        // MP3 plays.
        if (recording.mixedRecordingVideoUrl != null) {
            uploadVideoPlayer.playVideoMp4(recording.mixedRecordingVideoUrl);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            // Glide loading is skipped when the activity is already finishing.
            if (!isFinishing()) {
                // The thumbnail source is chosen in order: the recording's own image, then the
                // song's image, then a bundled placeholder.
                if (recording.thumbnailImageUrl != null) {
                    GlideApp.with(getApplicationContext()).load(recording.thumbnailImageUrl)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25,3)).centerCrop())
                            .into(thumbnail);

                } else if (recording.song != null && recording.song.thumbnailUrl != null) {
                    GlideApp.with(getApplicationContext()).load(recording.song.thumbnailUrl)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25,3)).centerCrop())
                            .into(thumbnail);
                } else {
                    GlideApp
                            .with(getApplicationContext())
                            .load(R.drawable.placeholder_rectangular)
                            .into(thumbnail);
                }
            }

            uploadVideoPlayer.play(recording.onlineMp3Recording);
        }
    }

    @Override
    public void getRecordingFailed() {

    }

    @OnClick(R.id.shareButton)
    void shareButton() {
        try {
            // Passes the shared recording, which after getRecordingSuccess carries the server id
            // and URLs.
            ShareRecordingDialog shareRecordingDialog = new ShareRecordingDialog(UploadRecordingVideoActivity.this, MainActivity.uploadDownloadRecordingItem.getRecording());
            shareRecordingDialog.show();
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Stops polling before handing the recording to zalrirexPlayer. The players are stopped in
     * onStop() after finish().
     */
    @OnClick(R.id.editButton)
    void editButton() {
        synchVocalAndMusicHandler.removeCallbacks(synchVocalAndMusicRunnable);
        MainActivity.zalrirexPlayer.playSongAndVocalRef(MainActivity.uploadDownloadRecordingItem.getRecording());
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_recording;
    }
}

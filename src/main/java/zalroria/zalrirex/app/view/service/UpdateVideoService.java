/*
 * Uploads a recording's video file and then its vocal file, and finally sends one update that
 * carries both online URLs. It uses the static MainActivity.uploadDownloadRecordingItem as shared
 * state. Video goes first through the mp4 upload calls, and its returned URL is stored on the
 * recording before the audio upload starts, so the audio success path can read it back. Each step
 * is skipped when its online URL is already set, which lets a run resume after a partly finished
 * upload. Each failure path ends in errorUploading, which saves the recording as COMPRESSED,
 * clears the shared item, flips the default server and stops the service.
 */
package zalroria.zalrirex.app.view.service;

import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.ProgressRequestBody;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class UpdateVideoService extends BaseService implements ProgressRequestBody.UploadCallbacks, ServiceView {

    @Inject
    ServicePresenter servicePresenter;

    public UpdateVideoService() {
        super("UploadVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Must run before setView; the presenter field is null until injection.
        AndroidInjection.inject(this);
        servicePresenter.setView(this);
        startUploadVideo();
    }

    void startUploadVideo() {
        // A null onlineVideoUrl means the file at localVideoUrl still has to be sent; otherwise
        // processing moves straight to the audio step.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl == null) {
            File file = new File(MainActivity.uploadDownloadRecordingItem.getRecording().localVideoUrl);
            // create RequestBody instance from file
            ProgressRequestBody requestFile =
                    new ProgressRequestBody(file, this);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestFile);
            // The presenter's mp4 calls are used for video, with a separate call for VIP users.
            if (Utils.isVipUser())
                servicePresenter.fileUploadForMp4ForVip(body);
            else
                servicePresenter.fileUploadForMp4(body);
        } else {
            startUploadAudio();
        }
    }

    @Override
    public void showMessage(Throwable throwable) {

    }

    @Override
    public void uploadRecordingSuccess(UploadRecordingResponse uploadRecordingResponse) {

    }

    @Override
    public void uploadRecordingFailed() {
        errorUploading();
    }

    @Override
    public void updateRecordingSuccess(UpdateRecordingResponse response) {
        MainActivity.uploadDownloadRecordingItem = null;

    }

    @Override
    public void onProgressUpdate(int percentage) {
        MainActivity.uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_info_sending_recording) + " " + String.valueOf(percentage) + "%");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void fileUploadAudioSuccess(ResponseBody body, String path) {
        try {
            if (body == null) {
                errorUploading();
                return;
            }
            String uploadedUrl = new String(body.bytes());
            if (uploadedUrl.startsWith("http://")) {
                // The video URL is read from the recording, where fileUploadVideoSuccess or an
                // earlier run stored it, and paired with the new audio URL.
                update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl, uploadedUrl);
            } else {
                errorUploading();
            }
        } catch (IOException ex) {
            errorUploading();
        }
    }

    @Override
    public void fileUploadVideoSuccess(ResponseBody body) {
        try {
            if (body == null) {
                errorUploading();
                return;
            }
            String uploadedUrl = new String(body.bytes());
            if (uploadedUrl.startsWith("http://")) {
                // Stored before startUploadAudio, because the audio step and the final update read
                // the video URL from the recording rather than receiving it as an argument.
                MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = uploadedUrl;
                startUploadAudio();
            } else {
                errorUploading();
            }
        } catch (IOException ex) {
            errorUploading();
        }
    }

    @Override
    public void fileUploadFailed() {
        errorUploading();
    }

    void startUploadAudio() {
        // When both URLs are already known, no file is sent and the update goes out at once, for
        // example on a retry after both uploads had succeeded.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl == null) {
            File file = new File(MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl);
            // create RequestBody instance from file
            ProgressRequestBody requestFile =
                    new ProgressRequestBody(file, this);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestFile);
            if (Utils.isVipUser())
                servicePresenter.fileUploadForVip(body);
            else
                servicePresenter.fileUpload(body);
        } else {
            update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl, MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl);

        }
    }

    /**
     * Sets both online URLs on the shared recording and asks the presenter to update it;
     * exceptions are only logged and reported, with no call to errorUploading.
     */
    public void update(String urlVideo, String urlAudio) {
        try {
            MainActivity.uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_info_waiting_for_processing));
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl = urlAudio;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = urlVideo;
            servicePresenter.updateRecording(this, MainActivity.uploadDownloadRecordingItem.getRecording());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void errorUploading() {
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
        Utils.insertOrUpdateRecording(this.getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
        MainActivity.uploadDownloadRecordingItem = null;
        // Same server toggle as the audio service: 1 becomes 3, and any other value becomes 1.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1) {
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
        } else
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
        stopSelf();
    }
}

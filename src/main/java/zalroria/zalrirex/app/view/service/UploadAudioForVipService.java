/*
 * Uploads a recording's vocal file and then creates the online recording through uploadRecording,
 * using the static MainActivity.uploadDownloadRecordingItem and MainActivity.mainUser as shared
 * state. If the recording already has an online vocal URL, the file step is skipped; otherwise the
 * URL returned by the multipart upload feeds update(). update() adds the user's name, the
 * recording's message, a latency value and the newRecordTech flag. On a non-null response, the ids
 * and URLs from the response are copied onto the recording, which is saved as UPLOADED. Failures
 * mark the item ERROR, save the recording as COMPRESSED, flip the default VIP server and stop the
 * service, leaving the item in place.
 */
package zalroria.zalrirex.app.view.service;

import android.content.Intent;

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

public class UploadAudioForVipService extends BaseService implements ProgressRequestBody.UploadCallbacks, ServiceView {

    @Inject
    ServicePresenter servicePresenter;

    public UploadAudioForVipService() {
        super("UploadAudioService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection must come before setView; until then servicePresenter is null.
        AndroidInjection.inject(this);
        servicePresenter.setView(this);
        startUploadRecording();
    }

    void startUploadRecording() {
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl == null)
            startUpload(MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl);
        else
            update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl, null);
    }

    public void update(String onlineVocalUrl, String onlineVideoUrl) {
        try {
            MainActivity.uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_info_waiting_for_processing));
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl = onlineVocalUrl;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = onlineVideoUrl;
            // Latency is the stored hardware latency only when the new recorder is in use and a
            // non-zero value exists; otherwise it falls back to 30. For example, a stored value of
            // 120 gives 120, while 0 or missing latency info gives 30.
            long latency;
            if (Utils.isNewRecorder() && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency() != 0)
                latency = SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency();
            else
                latency = 30;
            // Sends the main user's name, the recording's message, the latency, the newRecordTech
            // flag and the recording itself.
            servicePresenter.uploadRecording(this, MainActivity.mainUser.name, MainActivity.uploadDownloadRecordingItem.getRecording().message, latency, MainActivity.uploadDownloadRecordingItem.getRecording().newRecordTech, MainActivity.uploadDownloadRecordingItem.getRecording());
        } catch (Exception e) {
            // Unlike the update-only services, a thrown exception here also runs the full failure
            // path.
            Utils.handleException(e);
            errorUploading();
        }
    }

    @Override
    public void showMessage(Throwable throwable) {

    }

    @Override
    public void uploadRecordingSuccess(UploadRecordingResponse uploadRecordingResponse) {
        // A null response is handled the same way as a failed upload.
        if (uploadRecordingResponse != null) {
            // Values from the response replace the local ones, so the saved row carries the online
            // _id, recordingId and onlineRecordingUrl.
            MainActivity.uploadDownloadRecordingItem.getRecording()._id = uploadRecordingResponse.recording._id;
            MainActivity.uploadDownloadRecordingItem.getRecording().recordingId = uploadRecordingResponse.recording.recordingId;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl = uploadRecordingResponse.recording.onlineRecordingUrl;
            // Owner name, singer name and profile image link all come from MainActivity.mainUser.
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.name = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().song.singerName = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.profileImageLink = MainActivity.mainUser.profileImageLink;
            MainActivity.uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_info_waiting_for_processing));
            MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
            Utils.insertOrUpdateRecording(this.getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
            // Called only after the recording is saved, with the new recording's _id.
            servicePresenter.setOwnerUserId(uploadRecordingResponse.recording._id);
        } else
            errorUploading();
    }

    @Override
    public void uploadRecordingFailed() {
        errorUploading();
    }

    @Override
    public void updateRecordingSuccess(UpdateRecordingResponse response) {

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

    public void startUpload(String urlPath) {
        // UPLOADING is set in memory only; the database receives UPLOADED on success or COMPRESSED
        // on failure.
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADING;
        File file = new File(urlPath);
        // create RequestBody instance from file
        ProgressRequestBody requestFile = new ProgressRequestBody(file, this);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestFile);
        if (Utils.isVipUser())
            servicePresenter.fileUploadForVip(body);
        else
            servicePresenter.fileUpload(body);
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
                update(uploadedUrl, null);
            } else {
                errorUploading();
            }
        } catch (IOException ex) {
            errorUploading();
        }
    }

    @Override
    public void fileUploadVideoSuccess(ResponseBody body) {

    }

    @Override
    public void fileUploadFailed() {
        errorUploading();
    }

    private void errorUploading() {
        // Unlike the update services, the shared item is kept, marked ERROR and given an error
        // message instead of being set to null.
        MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
        MainActivity.uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_error_upload_recording));
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
        Utils.insertOrUpdateRecording(this.getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
        // Toggles the default VIP server, not the regular one: 1 becomes 3, and any other value
        // becomes 1.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer() == 1) {
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(3);
        } else
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(1);
        stopSelf();
    }
}

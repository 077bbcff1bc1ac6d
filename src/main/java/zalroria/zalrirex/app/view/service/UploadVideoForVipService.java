/*
 * Uploads the shared recording's video file, then its vocal file, and then registers the recording
 * with both online URLs. Each upload is skipped when its online URL is already set. The
 * presenter's callbacks lead from startUploadVideo through fileUploadVideoSuccess,
 * startUploadAudio and fileUploadAudioSuccess to update and uploadRecordingSuccess. Unlike
 * UploadAudioService, it does not watch the processing status: once registration succeeds, the
 * recording is saved as UPLOADED right away. Failures go through errorUploading, which rotates the
 * default VIP server.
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

public class UploadVideoForVipService extends BaseService implements ProgressRequestBody.UploadCallbacks, ServiceView {
    @Inject
    ServicePresenter servicePresenter;

    public UploadVideoForVipService() {
        super("UploadVideoForVipService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AndroidInjection.inject(this);
        // setView must come before the first presenter call so that the upload callbacks reach
        // this service.
        servicePresenter.setView(this);

        startUploadVideo();
    }

    void startUploadVideo() {
        // An existing online video URL means the video step is skipped and the flow moves on to
        // the vocal file.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl == null) {
            File file = new File(MainActivity.uploadDownloadRecordingItem.getRecording().localVideoUrl);
            ProgressRequestBody body = new ProgressRequestBody(file, UploadVideoForVipService.this);
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("uploadedfile", file.getName(), body);
            // VIP users upload the mp4 through a separate presenter method.
            if (Utils.isVipUser())
                servicePresenter.fileUploadForMp4ForVip(fileBody);
            else
                servicePresenter.fileUploadForMp4(fileBody);
        } else
            startUploadAudio();
    }

    @Override
    public void fileUploadFailed() {
        errorUploading();
    }

    @Override
    public void fileUploadAudioSuccess(ResponseBody response,String message) {
        try {
            String responseBody = new String(response.bytes());
            if (responseBody.startsWith("http://")) {
                // update takes the video URL first. The stored onlineVideoUrl fills the video
                // slot, and the returned vocal URL fills the vocal slot.
                update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl, responseBody);
            } else {
                errorUploading();
            }
        } catch (IOException e) {
            errorUploading();
        }
    }
    @Override
    public void fileUploadVideoSuccess(ResponseBody responseBody) {
        try {
            if (responseBody != null) {
                String response = new String(responseBody.bytes());
                if (response.startsWith("http://")) {
                    // The video URL is stored before the vocal upload so that
                    // fileUploadAudioSuccess can pass it on to update.
                    MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = response;
                    startUploadAudio();
                } else
                    errorUploading();

            } else {
                errorUploading();
            }
        } catch (IOException e) {
            errorUploading();
        }
    }

    void startUploadAudio() {
        // A vocal file that is already online goes straight to registration, using both stored
        // URLs in the video-then-vocal order.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl == null) {
            File file = new File(MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl);
            ProgressRequestBody body = new ProgressRequestBody(file, UploadVideoForVipService.this);
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("uploadedfile", file.getName(), body);
            if (Utils.isVipUser())
                servicePresenter.fileUploadForVip(fileBody);
            else
                servicePresenter.fileUpload(fileBody);
        } else
            update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl, MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl);
    }

    @Override
    public void uploadRecordingFailed() {
        errorUploading();
    }

    @Override
    public void uploadRecordingSuccess(UploadRecordingResponse uploadRecordingResponse) {
        // A null response is reported as a failure through the else branch.
        if (uploadRecordingResponse != null) {
            MainActivity.uploadDownloadRecordingItem.getRecording()._id = uploadRecordingResponse.recording._id;
            MainActivity.uploadDownloadRecordingItem.getRecording().recordingId = uploadRecordingResponse.recording.recordingId;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl = uploadRecordingResponse.recording.onlineRecordingUrl;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.name = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().song.singerName = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.profileImageLink = MainActivity.mainUser.profileImageLink;
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
            //Not listen to firebase
            MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
            Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
            // Called after the recording is saved, with the server _id it was given.
            servicePresenter.setOwnerUserId(uploadRecordingResponse.recording._id);
        } else
            errorUploading();
    }



    /**
     * The parameter order is video URL and then vocal URL, the reverse of
     * UploadAudioService.update. Exceptions are handled, not rethrown, and mark the upload as failed.
     */
    public void update(String onlineVideoUrl, String onlineVocalUrl) {
        try {
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl = onlineVocalUrl;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = onlineVideoUrl;

            // The same latency rule as UploadAudioService: 30 unless the new recorder is in use
            // and the stored hardware latency is non-zero.
            long latency = 30;
            if (Utils.isNewRecorder() && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency() != 0)
                latency = SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency();


            // The outcome comes back through uploadRecordingSuccess or uploadRecordingFailed.
            servicePresenter.uploadRecording(this, MainActivity.mainUser.name, MainActivity.uploadDownloadRecordingItem.getRecording().message, latency, MainActivity.uploadDownloadRecordingItem.getRecording().newRecordTech, MainActivity.uploadDownloadRecordingItem.getRecording());

        } catch (Exception e) {
            Utils.handleException(e);
            errorUploading();
        }

    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Both the video and the vocal upload report here with the same sending text.
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_sending_recording) + " " + String.valueOf(percentage) + "%");
    }

    private void errorUploading() {
        MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_error_upload_recording));
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
        Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
        // Rotates the VIP server setting. A value of 1 becomes 3, and any other value becomes 1.
        // The non-VIP default server setting is not touched.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer() == 1)
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(3);
        else
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(1);
        stopSelf();
    }

    @Override
    public void updateRecordingSuccess(UpdateRecordingResponse updateRecordingResponse) {

    }

    @Override
    public void showMessage(Throwable t) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

}

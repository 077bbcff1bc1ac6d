/*
 * Uploads a recording's vocal file in the background and then registers it through an update call.
 * It works on the recording held in the static MainActivity.uploadDownloadRecordingItem, which
 * must be set before the service starts. onHandleIntent injects the presenter and makes this
 * service its view, so results come back through the ServiceView callbacks. If the recording
 * already has an online vocal URL, the file upload is skipped; otherwise the file is sent as
 * multipart and the returned URL feeds update(). Each failure path ends in errorUploading, which
 * saves the recording as COMPRESSED, clears the shared item, flips the default server and stops
 * the service.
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

public class UpdateAudioService extends BaseService implements ProgressRequestBody.UploadCallbacks, ServiceView {

    @Inject
    ServicePresenter servicePresenter;

    public UpdateAudioService() {
        super("UploadAudioService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection must run before the presenter is touched; until then servicePresenter is null
        // and setView would throw.
        AndroidInjection.inject(this);
        servicePresenter.setView(this);
        startUploadRecording();
    }

    void startUploadRecording() {
        // A non-null onlineVocalUrl means the file is already on the server, so only the update
        // request is sent.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl == null)
            startUpload(MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl);
        else
            update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl);
    }

    /**
     * Writes the URL onto the shared recording before calling the presenter, so the update request
     * carries it. Exceptions are only logged and reported, leaving the item and its status as they
     * were.
     */
    public void update(String urlPath) {
        try {
            MainActivity.uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_info_waiting_for_processing));
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl = urlPath;
            servicePresenter.updateRecording(this, MainActivity.uploadDownloadRecordingItem.getRecording());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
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

    /**
     * Success only clears the shared item; the recording's stored status is not changed here.
     */
    @Override
    public void updateRecordingSuccess(UpdateRecordingResponse response) {
        MainActivity.uploadDownloadRecordingItem = null;

    }

    @Override
    public void onProgressUpdate(int percentage) {
        // For example, a percentage of 42 sets the message to the sending text followed by " 42%".
        MainActivity.uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_info_sending_recording) + " " + String.valueOf(percentage) + "%");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    public void startUpload(String urlPath) {
        // UPLOADING is set in memory only; in this service the recording is persisted only by
        // errorUploading, as COMPRESSED.
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADING;
        File file = new File(urlPath);
        // create RequestBody instance from file
        ProgressRequestBody requestFile = new ProgressRequestBody(file, this);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestFile);
        // The form field name uploadedfile and the file's own name are sent either way; only the
        // presenter call differs for VIP users.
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
                update(uploadedUrl);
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
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
        Utils.insertOrUpdateRecording(this.getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
        MainActivity.uploadDownloadRecordingItem = null;
        // Alternates the default server between 1 and 3: 1 becomes 3, and 3 or any other value
        // becomes 1.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1) {
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
        } else
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
        // Runs last, after the recording has been saved and the shared item cleared.
        stopSelf();
    }
}

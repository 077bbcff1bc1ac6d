/*
 * Uploads in the background the recording held in MainActivity.uploadDownloadRecordingItem,
 * registers it with the server, and then follows its processing status until the server reports
 * MIXED or ERROR. The presenter answers through ServiceView callbacks, so control runs from
 * startUploadRecording to startUpload, fileUploadAudioSuccess, update and uploadRecordingSuccess.
 * The last step listens either through the Firebase SDK or through a server-sent-event stream. No
 * state is kept between calls except MainActivity's static item, the recording it holds, and the
 * local database that Utils.insertOrUpdateRecording writes to. Upload and registration failures
 * end in errorUploading, which marks the recording COMPRESSED, rotates the default server and
 * stops the service.
 */
package zalroria.zalrirex.app.view.service;

import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.here.oksse.OkSse;
import com.here.oksse.ServerSentEvent;
import com.yokara.v2.R;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.ProgressRequestBody;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.StatusUploadRecording;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class UploadAudioService extends BaseService implements ProgressRequestBody.UploadCallbacks, ServiceView {
    @Inject
    ServicePresenter servicePresenter;

    /**
     * Set in uploadRecordingSuccess. The Firebase listener detaches itself from this reference
     * once it reads a final status.
     */
    DatabaseReference statusRef;
    /**
     * Created in onHandleIntent before any upload begins, so it already exists when
     * uploadRecordingSuccess registers it.
     */
    GetStatusUploadRecordingListener getStatusUploadRecordingListener;
    /**
     * Holds the latest processing status. Both the Firebase listener and the SSE callbacks write
     * it, and it stays null until one of them runs.
     */
    StatusUploadRecording statusUploadRecording;

    public UploadAudioService() {
        super("UploadAudioService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection has to come first because servicePresenter is null until then. setView then
        // sends the presenter's callbacks to this service.
        AndroidInjection.inject(this);
        servicePresenter.setView(this);
        getStatusUploadRecordingListener = new GetStatusUploadRecordingListener();
        startUploadRecording();

    }

    void startUploadRecording() {
        // A non-null onlineVocalUrl means the vocal file is already on the server. The file upload
        // is then skipped, and the recording is registered with that URL and no video URL.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl == null)
            startUpload(MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl);
        else
            update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl, null);

    }

    /**
     * Stores the online URLs on the shared item, then registers the recording. Exceptions go to
     * Utils.handleException and mark the upload as failed.
     */
    public void update(String onlineVocalUrl, String onlineVideoUrl) {
        try {
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
            // The shared recording carries both URLs into uploadRecording. Passing null for the
            // video URL clears any earlier value.
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl = onlineVocalUrl;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = onlineVideoUrl;

            // The latency defaults to 30. The stored hardware latency replaces it only when the
            // new recorder is in use and the saved value is non-zero. For example, a saved latency
            // of 0 keeps 30, and a saved 120 sends 120.
            long latency = 30;
            if (Utils.isNewRecorder() && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency() != 0)
                latency = SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency();

            // The result is handled by the ServiceView callbacks uploadRecordingSuccess and
            // uploadRecordingFailed below.
            servicePresenter.uploadRecording(this, MainActivity.mainUser.name, MainActivity.uploadDownloadRecordingItem.getRecording().message, latency, MainActivity.uploadDownloadRecordingItem.getRecording().newRecordTech, MainActivity.uploadDownloadRecordingItem.getRecording());

        } catch (Exception e) {
            // The catch also covers runtime errors, such as a null mainUser or a null recording,
            // and reports them as a failed upload.
            Utils.handleException(e);
            errorUploading();
        }

    }

    @Override
    public void uploadRecordingSuccess(UploadRecordingResponse uploadRecordingResponse) {
        // A null response is treated as a failure by the else branch at the end.
        if (uploadRecordingResponse != null) {
            // Copies the server's identifiers onto the shared recording. Owner name, singer name
            // and profile image are taken from the signed-in user.
            MainActivity.uploadDownloadRecordingItem.getRecording()._id = uploadRecordingResponse.recording._id;
            MainActivity.uploadDownloadRecordingItem.getRecording().recordingId = uploadRecordingResponse.recording.recordingId;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl = uploadRecordingResponse.recording.onlineRecordingUrl;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.name = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().song.singerName = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.profileImageLink = MainActivity.mainUser.profileImageLink;
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
            // Without Firebase the recording is saved as UPLOADED at once. With Firebase its
            // status is left for the processing listener to settle.
            if (!MainActivity.firebaseOnline)
                MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
            // Saving here means the local row has the server _id even if status tracking never
            // reaches a final state.
            Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
            // The status node is zalrirex/recordings/<_id>/process. Both the Firebase listener and
            // the SSE request read this same node.
            statusRef = FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(String.valueOf(uploadRecordingResponse.recording._id)).child("process");
            servicePresenter.setOwnerUserId(uploadRecordingResponse.recording._id);
            // Only one of the two tracking paths is started, so each final status is handled once.
            if(MainActivity.firebaseOnline)
                statusRef.addValueEventListener(getStatusUploadRecordingListener);
            else {
                // Without the Firebase SDK online, follow the status over the REST streaming endpoint
                Request request = new Request.Builder().url(statusRef.toString() + ".json").build();

                OkSse okSse = new OkSse();
                     okSse.newServerSentEvent(request, new ServerSentEvent.Listener() {
                    @Override
                    public void onOpen(ServerSentEvent sse, Response response) {
                        // A fresh status object is created on each open, so the fields in later
                        // messages build up on it.
                        statusUploadRecording = new StatusUploadRecording();
                    }

                    @Override
                    public void onMessage(ServerSentEvent sse, String id, String event, String message) {
                        try {
                            JSONObject msg = new JSONObject(message);
                            // Only the keys present in "data" are copied. A message that carries
                            // only "message" keeps the earlier status and dateTime.
                            if(msg.has("data") && msg.getJSONObject("data")!=null) {
                                JSONObject data =  msg.getJSONObject("data") ;
                                if(data.has("dateTime"))
                                    statusUploadRecording.dateTime = data.getLong("dateTime");
                                if(data.has("message"))
                                    statusUploadRecording.message = data.getString("message");
                                if(data.has("status"))
                                    statusUploadRecording.status = data.getString("status");
                            }

                            // Mirrors GetStatusUploadRecordingListener.onDataChange. The text is
                            // always shown, and only ERROR and MIXED end the tracking.
                            if (statusUploadRecording != null) {
                                MainActivity.uploadDownloadRecordingItem.setMessage(statusUploadRecording.message);
                                // ERROR puts the local status back to COMPRESSED, the same value
                                // errorUploading uses, but the default server is not switched.
                                if ("ERROR".equals(statusUploadRecording.status)) {

                                    MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
                                    MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
                                    Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
                                    // The stream is closed before stopSelf so that it does not
                                    // keep delivering messages to a stopped service.
                                    if(sse!=null)
                                        sse.close();
                                    stopSelf();

                                }
                                // MIXED means processing is finished. The recording is stored as
                                // UPLOADED, provided it is still present.
                                if ("MIXED".equals(statusUploadRecording.status)) {
                                    MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");
                                    if (MainActivity.uploadDownloadRecordingItem.getRecording() != null) {
                                        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
                                        Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
                                    }
                                    if(sse!=null)
                                        sse.close();
                                    stopSelf();
                                }
                            }
                        } catch (JSONException e) {
                            // A "data" value that is not a JSON object, such as JSON null, throws
                            // here. It is logged, and the stream stays open.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
                        return false;
                    }

                    @Override
                    public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
                        // The stream is closed on a retry error, and the upload item keeps
                        // whatever status and message it last had.
                        if(sse != null)
                            sse.close();
                        return false;
                    }

                    @Override
                    public void onClosed(ServerSentEvent sse) {
                        if(sse!=null)
                            sse.close();
                    }

                    @Override
                    public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
                        return null;
                    }

                    @Override
                    public void onComment(ServerSentEvent sse, String comment) {

                    }
                });
            }

        } else
            errorUploading();
    }

    @Override
    public void uploadRecordingFailed() {
        errorUploading();
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Shows the sending text followed by the percentage. For example, 42 becomes the sending
        // message plus " 42%".
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_sending_recording) + " " + String.valueOf(percentage) + "%");
    }

    public void startUpload(String filePath) {
        // UPLOADING is set only in memory here. It reaches the database later, when
        // insertOrUpdateRecording runs.
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADING;
        File file = new File(filePath);
        // ProgressRequestBody receives this service as its callback, which makes onProgressUpdate
        // report the upload's progress.
        ProgressRequestBody body = new ProgressRequestBody(file, UploadAudioService.this);
        // The file is sent as multipart form field "uploadedfile", under its own file name.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("uploadedfile", file.getName(), body);
        // VIP users and other users go through separate presenter methods.
        if (Utils.isVipUser())
            servicePresenter.fileUploadForVip(fileBody);
        else
            servicePresenter.fileUpload(fileBody);

    }

    @Override
    public void fileUploadAudioSuccess(ResponseBody response,String message) {
        try {
            if (response != null) {
                // response.bytes() reads the whole body, and the String constructor decodes it
                // with the platform default charset.
                String responseBody = new String(response.bytes());
                if (responseBody.startsWith("http://")) {
                    update(responseBody, null);
                } else {
                    errorUploading();
                }

            } else
                errorUploading();
        } catch (IOException e) {
            errorUploading();
        }

    }

    @Override
    public void fileUploadFailed() {
        errorUploading();
    }

    /**
     * The shared item is marked as failed, and the recording goes back to COMPRESSED in the
     * database.
     */
    private void errorUploading() {
        MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_error_upload_recording));
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
        Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
        // Rotates the default server. A value of 1 becomes 3, and any other value becomes 1, so
        // repeated failures alternate between 1 and 3.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1)
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
        else
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
        stopSelf();
    }

    @Override
    public void fileUploadVideoSuccess(ResponseBody response) {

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

    /**
     * Registered on statusRef only when Firebase is online. It receives the node's current value
     * and then every later change.
     */
    private class GetStatusUploadRecordingListener implements ValueEventListener {

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // getValue maps the node into StatusUploadRecording. If the node does not exist yet,
            // the result is null and the listener simply waits for the next change.
            statusUploadRecording = dataSnapshot.getValue(StatusUploadRecording.class);
            if (statusUploadRecording != null) {
                MainActivity.uploadDownloadRecordingItem.setMessage(statusUploadRecording.message);
                if ("ERROR".equals(statusUploadRecording.status)) {
                    MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
                    MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
                    Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
                    // The listener is removed before stopSelf so that no later change touches the
                    // finished upload.
                    statusRef.removeEventListener(this);
                    stopSelf();

                }
                if ("MIXED".equals(statusUploadRecording.status)) {
                    MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");
                    MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
                    Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
                    statusRef.removeEventListener(this);
                    stopSelf();
                }

            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // A cancelled listener is reported as a failed upload, which also rotates the default
            // server.
            errorUploading();
        }
    }
}

/*
 * Uploads a recording's video and vocal files, registers the recording with the server, then
 * follows its server-side processing until that reports ERROR or MIXED. Control runs as a chain of
 * presenter callbacks: startUploadVideo, fileUploadVideoSuccess, startUploadAudio,
 * fileUploadAudioSuccess, update, then uploadRecordingSuccess, and each file upload is skipped
 * when the recording already holds its online URL. Every step reads and writes the static
 * MainActivity.uploadDownloadRecordingItem, whose message and status carry progress, and saves the
 * recording through Utils.insertOrUpdateRecording. Processing status comes from a Firebase value
 * listener or, when MainActivity.firebaseOnline is false, from a server-sent-event stream on the
 * same node. Failures go through errorUploading, which also stops the service.
 */
package zalroria.zalrirex.app.view.service;

import android.content.Intent;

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

public class UploadVideoService extends BaseService implements ProgressRequestBody.UploadCallbacks, ServiceView {

    /**
     * Filled by AndroidInjection.inject in onHandleIntent; it performs the network calls and
     * answers through the ServiceView callbacks below, so setView has to follow injection.
     */
    @Inject
    ServicePresenter servicePresenter;

    /**
     * Created anew for each handled intent; attached to statusRef only on the Firebase path and
     * removed from it once a final status arrives.
     */
    GetStatusUploadRecordingListener getStatusUploadRecordingListener;

    /**
     * Set in uploadRecordingSuccess before any listener is attached; the Firebase listener needs
     * it to detach itself, and the streaming path builds its URL from it.
     */
    DatabaseReference statusRef;

    /**
     * Latest processing status, shared by both paths: replaced whole by each Firebase snapshot, or
     * created when the stream opens and then patched field by field per message.
     */
    StatusUploadRecording statusUploadRecording;

    public UploadVideoService() {
        super("UploadVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection must come first, because setView and every later upload step dereference
        // servicePresenter.
        AndroidInjection.inject(this);
        servicePresenter.setView(this);
        getStatusUploadRecordingListener = new GetStatusUploadRecordingListener();
        // Only starts the chain; every later step runs from a presenter callback.
        startUploadVideo();
    }

    void startUploadVideo() {
        // A non-null onlineVideoUrl means the video is already on the server, so only the vocal
        // upload or the final registration remains.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl == null) {
            File file = new File(MainActivity.uploadDownloadRecordingItem.getRecording().localVideoUrl);
            ProgressRequestBody requestFile = new ProgressRequestBody(file, this);
            // Both uploads use the form field "uploadedfile", and ProgressRequestBody gets this
            // service as its callback receiver, which is how onProgressUpdate is reached.
            MultipartBody.Part partFile = MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestFile);
            // VIP users go to a separate presenter method; the request part is the same.
            if (Utils.isVipUser()) {
                servicePresenter.fileUploadForMp4ForVip(partFile);
            } else {
                servicePresenter.fileUploadForMp4(partFile);
            }
        } else {
            startUploadAudio();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onProgressUpdate(int percentage) {
        // For percentage 42 this shows the sending-recording text followed by " 42%"; the video
        // and vocal uploads share this one message slot.
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_sending_recording) + " " + String.valueOf(percentage) + "%");
    }

    @Override
    public void fileUploadFailed() {
        errorUploading();
    }

    @Override
    public void fileUploadAudioSuccess(ResponseBody responseBody, String url) {
        try {
            String videoUrl = new String(responseBody.bytes());
            if (videoUrl.startsWith("http://")) {
                // The returned URL is passed as the vocal argument, paired with the video URL
                // stored earlier on the recording.
                update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl, videoUrl);
            } else {
                errorUploading();
            }
        } catch (IOException e) {
            errorUploading();
        }
    }

    @Override
    public void fileUploadVideoSuccess(final ResponseBody responseBody) {
        try {
            // A null body is handled like a failed upload.
            if (responseBody != null) {
                String videoUrl = new String(responseBody.bytes());
                if (videoUrl.startsWith("http://")) {
                    // Stored on the recording so that startUploadAudio and update can read it from
                    // there.
                    MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = videoUrl;
                    startUploadAudio();
                } else {
                    errorUploading();
                }
            } else {
                errorUploading();
            }
        } catch (IOException e) {
            errorUploading();
        }
    }

    void startUploadAudio() {
        // Same skip rule as the video: an existing onlineVocalUrl goes straight to update with
        // both stored URLs.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl == null) {
            File fileToUpload = new File(MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl);
            ProgressRequestBody requestFile = new ProgressRequestBody(fileToUpload, this);

            MultipartBody.Part partFile = MultipartBody.Part.createFormData("uploadedfile", fileToUpload.getName(), requestFile);
            if (Utils.isVipUser()) {
                servicePresenter.fileUploadForVip(partFile);
            } else {
                servicePresenter.fileUpload(partFile);
            }
        } else {
            update(MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl, MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl);
        }
    }

    @Override
    public void updateRecordingSuccess(UpdateRecordingResponse updateRecordingResponse) {

    }

    @Override
    public void uploadRecordingFailed() {
        errorUploading();
    }

    @Override
    public void uploadRecordingSuccess(UploadRecordingResponse uploadRecordingResponse) {
        // A null response is a failure; otherwise the server-assigned ids and recording URL are
        // copied onto the local recording and the owner details come from MainActivity.mainUser.
        if (uploadRecordingResponse != null) {
            MainActivity.uploadDownloadRecordingItem.getRecording()._id = uploadRecordingResponse.recording._id;
            MainActivity.uploadDownloadRecordingItem.getRecording().recordingId = uploadRecordingResponse.recording.recordingId;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl = uploadRecordingResponse.recording.onlineRecordingUrl;

            MainActivity.uploadDownloadRecordingItem.getRecording().owner.name = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().song.singerName = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.profileImageLink = MainActivity.mainUser.profileImageLink;
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));

            // On the streaming path the recording is saved as UPLOADED now, and the stream later
            // sets it again on MIXED or ERROR; on the Firebase path the status stays unchanged
            // until the listener sees one of those.
            if (!MainActivity.firebaseOnline) {
                MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
            }
            Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
            // Processing status lives under zalrirex/recordings/<_id>/process. Both the Firebase
            // listener and the streaming request read this same node.
            statusRef = FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(String.valueOf(uploadRecordingResponse.recording._id)).child("process");
            servicePresenter.setOwnerUserId(uploadRecordingResponse.recording._id);
            if (MainActivity.firebaseOnline) {
                statusRef.addValueEventListener(getStatusUploadRecordingListener);
            } else {
                // Without the Firebase client, follow the processing status over the REST streaming endpoint
                Request request = new Request.Builder().url(statusRef.toString() + ".json").build();
                OkSse oksse = new OkSse();
                oksse.newServerSentEvent(request, new ServerSentEvent.Listener() {

                    @Override
                    public void onOpen(ServerSentEvent sse, Response response) {
                        // A fresh status object for each opened stream; onMessage copies only the
                        // fields present in each event, so values from earlier events persist.
                        statusUploadRecording = new StatusUploadRecording();
                    }

                    @Override
                    public void onMessage(ServerSentEvent sse, String id, String event, String message) {
                        try {
                            // Only the "data" object's dateTime, message and status keys are
                            // copied; for example {"data":{"status":"MIXED"}} keeps the previous
                            // message and sets status to MIXED.
                            JSONObject json = new JSONObject(message);
                            if (json.has("data")) {
                                if (json.getJSONObject("data") != null) {
                                    JSONObject data = json.getJSONObject("data");
                                    if (data.has("dateTime")) {
                                        statusUploadRecording.dateTime = data.getLong("dateTime");
                                    }
                                    if (data.has("message")) {
                                        statusUploadRecording.message = data.getString("message");
                                    }
                                    if (data.has("status")) {
                                        statusUploadRecording.status = data.getString("status");
                                    }
                                }
                            }

                            if (statusUploadRecording != null) {
                                // A status other than ERROR or MIXED only updates the shown
                                // message, and the stream stays open for the next event.
                                MainActivity.uploadDownloadRecordingItem.setMessage(statusUploadRecording.message);
                                // ERROR resets the recording to COMPRESSED, the same status
                                // errorUploading saves, then closes the stream and stops the
                                // service.
                                if ("ERROR".equals(statusUploadRecording.status)) {
                                    MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
                                    MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
                                    Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
                                    if (sse != null) {
                                        sse.close();
                                    }
                                    stopSelf();
                                }
                                // MIXED is the success end: the recording is saved as UPLOADED and
                                // following stops.
                                if ("MIXED".equals(statusUploadRecording.status)) {
                                    MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");
                                    MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
                                    Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
                                    if (sse != null) {
                                        sse.close();
                                    }
                                    stopSelf();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed message is logged and skipped, and the stream stays
                            // open.
                            Utils.handleException(e);
                        }
                    }

                    @Override
                    public void onComment(ServerSentEvent sse, String comment) {

                    }

                    @Override
                    public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
                        return false;
                    }

                    @Override
                    public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
                        // A stream error only closes the stream; errorUploading is not called, so
                        // the item keeps its last message and status.
                        if (sse != null) {
                            sse.close();
                        }
                        return false;
                    }

                    @Override
                    public void onClosed(ServerSentEvent sse) {
                        if (sse != null) {
                            sse.close();
                        }
                    }

                    @Override
                    public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
                        return null;
                    }
                });
            }
        } else {
            errorUploading();
        }
    }

    /**
     * Registers the uploaded files with the server. Both online URLs are stored on the recording
     * first so that the recording handed to uploadRecording carries them, and the result arrives
     * in uploadRecordingSuccess or uploadRecordingFailed.
     */
    public void update(String video, String vocal) {
        try {
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVocalUrl = vocal;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineVideoUrl = video;
            // Latency defaults to 30 and is replaced only with the new recorder and a stored
            // non-zero hardware latency: a stored 45 sends 45, while a stored 0 or missing latency
            // info keeps 30.
            long latency = 30;
            if (Utils.isNewRecorder()) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency() != 0) {
                    latency = SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency();
                }
            }
            servicePresenter.uploadRecording(this, MainActivity.mainUser.name, MainActivity.uploadDownloadRecordingItem.getRecording().message, latency,
                    MainActivity.uploadDownloadRecordingItem.getRecording().newRecordTech, MainActivity.uploadDownloadRecordingItem.getRecording());
        } catch (Exception e) {
            // An exception here is logged and the upload is marked as failed.
            Utils.handleException(e);
            errorUploading();
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showMessage(Throwable throwable) {

    }

    /**
     * Shared failure end for every step: marks the item ERROR, saves the recording as COMPRESSED
     * and stops the service.
     */
    private void errorUploading() {
        MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_error_upload_recording));
        MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
        Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
        // Switch to the other upload server for the next attempt
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1) {
            // Only a current value of 1 leads to 3; any other value, such as 3 or 0, becomes 1.
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
        } else {
            SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
        }
        // The service stops whichever step failed; no retry is started here.
        stopSelf();
    }

    /**
     * Firebase counterpart of the stream listener: each snapshot of the process node replaces
     * statusUploadRecording whole, and the same ERROR and MIXED rules apply, detaching through
     * statusRef.
     */
    private class GetStatusUploadRecordingListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // A node with no data yields null, which is ignored until a value appears.
            statusUploadRecording = snapshot.getValue(StatusUploadRecording.class);
            if (statusUploadRecording != null) {
                MainActivity.uploadDownloadRecordingItem.setMessage(statusUploadRecording.message);
                if ("ERROR".equals(statusUploadRecording.status)) {
                    MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
                    MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
                    Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
                    // Detaching before stopSelf keeps later changes on the node from reaching this
                    // listener.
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
            // A cancelled read, such as one refused by database rules, is handled as an upload
            // failure.
            errorUploading();
        }
    }
}

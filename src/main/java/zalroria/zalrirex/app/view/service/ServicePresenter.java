/*
 * Sends recordings and their media files to the backend through injected use cases and reports
 * each outcome to ServiceView. Each file upload first pings the stored upload server; if the ping
 * fails, it flips the stored choice between server 1 and 3, then hands the server and the file to
 * the use case. Normal and VIP uploads keep separate stored server choices. Recording metadata is
 * serialized to JSON, passed through DigitalSignature2.encryption and sent by a use case, while
 * setOwnerUserId goes through a Firebase callable instead. Use case subscriptions are added to
 * compositeDisposable; the Firebase call returns a Task for the caller to observe.
 */
package zalroria.zalrirex.app.view.service;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.SetOwnerUserIdRequest;
import zalroria.zalrirex.data.session.request.UpdateRecordingRequest;
import zalroria.zalrirex.data.session.request.UploadRecordingRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;
import zalroria.zalrirex.domain.session.FileUploadAudioMixClientUseCase;
import zalroria.zalrirex.domain.session.FileUploadAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipVideoUseCase;
import zalroria.zalrirex.domain.session.FileUploadVideoUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase;
import zalroria.zalrirex.domain.session.UploadRecordingUseCase;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ServicePresenter extends Presenter<ServiceView> {

    /**
     * One use case per request type; each is configured through its setters immediately before
     * onThread() is subscribed.
     */
    private FileUploadAudioUseCase fileUploadAudioUseCase;
    private FileUploadForVipAudioUseCase fileUploadForVipAudioUseCase;
    private FileUploadVideoUseCase fileUploadVideoUseCase;
    private FileUploadForVipVideoUseCase fileUploadForVipVideoUseCase;
    private UploadRecordingUseCase uploadRecordingUseCase;
    private FileUploadAudioMixClientUseCase fileUploadAudioMixClientUseCase;
    private UpdateRecordingUseCase updateRecordingUseCase;

    /**
     * Dagger supplies every use case; the argument order differs from the field order, but each
     * one is assigned by name.
     */
    @Inject
    public ServicePresenter(FileUploadAudioUseCase fileUploadAudioUseCase,
                            FileUploadForVipAudioUseCase fileUploadForVipAudioUseCase,
                            FileUploadVideoUseCase fileUploadVideoUseCase,
                            FileUploadForVipVideoUseCase fileUploadForVipVideoUseCase,
                            FileUploadAudioMixClientUseCase fileUploadAudioMixClientUseCase,
                            UploadRecordingUseCase uploadRecordingUseCase,
                            UpdateRecordingUseCase updateRecordingUseCase) {
        this.fileUploadAudioUseCase = fileUploadAudioUseCase;
        this.fileUploadForVipAudioUseCase = fileUploadForVipAudioUseCase;
        this.fileUploadVideoUseCase = fileUploadVideoUseCase;
        this.fileUploadForVipVideoUseCase = fileUploadForVipVideoUseCase;
        this.uploadRecordingUseCase = uploadRecordingUseCase;
        this.fileUploadAudioMixClientUseCase = fileUploadAudioMixClientUseCase;
        this.updateRecordingUseCase = updateRecordingUseCase;
    }

    /**
     * Uploads an audio part. Server choice: with stored server 1 and a failed ping it switches to
     * 3; with 3, or any other value, and a failed ping it switches to 1. The new server is not
     * pinged before the upload uses it.
     */
    public void fileUpload(MultipartBody.Part file) {
        Utils.pingURL(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer(), check -> {
            if (!check) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
                }
            }
            // The stored value is read again here, so the use case gets the server after any
            // switch.
            fileUploadAudioUseCase.setDefaultserver(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer());
            fileUploadAudioUseCase.setFile(file);
            compositeDisposable.add(fileUploadAudioUseCase.onThread().subscribe(
                    fileUploadResponse -> {
                        // Plain uploads pass null as the second argument; only
                        // fileUploadForMixClient passes a URL.
                        getView().fileUploadAudioSuccess(fileUploadResponse, null);
                    },
                    throwable -> {
                        // The view is first told the upload failed, then shown the error.
                        getView().fileUploadFailed();
                        getView().showMessage(throwable);
                    }
            ));
        });
    }

    /**
     * Same flow as fileUpload, but it reads and switches the separate VIP server preference, so a
     * failover here leaves the normal server choice unchanged.
     */
    public void fileUploadForVip(MultipartBody.Part file) {
        Utils.pingURL(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer(), check -> {
            if (!check) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer() == 1) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(3);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(1);
                }
            }
            fileUploadForVipAudioUseCase.setDefaultserver(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer());
            fileUploadForVipAudioUseCase.setFile(file);
            compositeDisposable.add(fileUploadForVipAudioUseCase.onThread().subscribe(
                    fileUploadResponse -> {
                        getView().fileUploadAudioSuccess(fileUploadResponse, null);
                    },
                    throwable -> {
                        getView().fileUploadFailed();
                        getView().showMessage(throwable);
                    }
            ));
        });

    }

    /**
     * Video counterpart of fileUpload: same server preference and failover, with the result
     * delivered through fileUploadVideoSuccess.
     */
    public void fileUploadForMp4(MultipartBody.Part file) {
        Utils.pingURL(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer(), check -> {
            if (!check) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
                }
            }
            fileUploadVideoUseCase.setDefaultserver(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer());
            fileUploadVideoUseCase.setFile(file);
            compositeDisposable.add(fileUploadVideoUseCase.onThread().subscribe(
                    fileUploadResponse -> {
                        getView().fileUploadVideoSuccess(fileUploadResponse);
                    },
                    throwable -> {
                        getView().fileUploadFailed();
                        getView().showMessage(throwable);
                    }
            ));
        });
    }

    /**
     * VIP video upload, package-private, using the VIP server preference with the same 1/3
     * failover.
     */
    void fileUploadForMp4ForVip(MultipartBody.Part file) {
        Utils.pingURL(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer(), check -> {
            if (!check) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer() == 1) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(3);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(1);
                }
            }
            fileUploadForVipVideoUseCase.setDefaultserver(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer());
            fileUploadForVipVideoUseCase.setFile(file);
            compositeDisposable.add(fileUploadForVipVideoUseCase.onThread().subscribe(
                    fileUploadResponse -> {
                        getView().fileUploadVideoSuccess(fileUploadResponse);
                    },
                    throwable -> {
                        getView().fileUploadFailed();
                        getView().showMessage(throwable);
                    }
            ));
        });
    }

    /**
     * Builds and sends the recording's metadata. recording.song must be non-null because its _id
     * is copied into recording.songId; that assignment and any generated selectedLyric change the
     * caller's object.
     */
    public void uploadRecording(Context context, String yourName, String message, long hardwareLatency, boolean newRecordTech, Recording recording) {
        UploadRecordingRequest request = new UploadRecordingRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.yourName = yourName;
        request.message = message;
        request.hardwareLatency = hardwareLatency;
        request.newRecordTech = newRecordTech;
        recording.songId = recording.song._id;
        request.recording = recording;
        // request.recording refers to the same object, so a UUID set here after that assignment
        // still appears in the serialized request.
        if (recording.selectedLyric == null) {
            recording.selectedLyric = UUID.randomUUID().toString();
        }
        // The request is serialized to JSON and passed through DigitalSignature2.encryption; the
        // use case receives only that result.
        uploadRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(uploadRecordingUseCase.onThread().subscribe(
                uploadRecordingResponse -> {
                    getView().uploadRecordingSuccess(uploadRecordingResponse);
                },
                throwable -> {
                    // Failure notifies the view twice: uploadRecordingFailed, then showMessage
                    // with the error.
                    getView().uploadRecordingFailed();
                    getView().showMessage(throwable);
                }
        ));
    }

    /**
     * Audio upload for a client-side mix: uses the normal server preference and failover, and
     * hands url back unchanged with the upload response.
     */
    public void fileUploadForMixClient(MultipartBody.Part file, String url) {
        Utils.pingURL(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer(), check -> {
            if (!check) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
                }
            }
            fileUploadAudioMixClientUseCase.setDefaultserver(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer());
            fileUploadAudioMixClientUseCase.setFile(file);
            compositeDisposable.add(fileUploadAudioMixClientUseCase.onThread().subscribe(
                    fileUploadResponse -> {
                        getView().fileUploadAudioSuccess(fileUploadResponse, url);
                    },
                    throwable -> {
                        getView().fileUploadFailed();
                        getView().showMessage(throwable);
                    }
            ));
        });
    }

    /**
     * Sends edited recording metadata along the same encryption path as uploadRecording but leaves
     * songId untouched; a missing selectedLyric is filled with a random UUID on the caller's
     * object.
     */
    public void updateRecording(Context context, Recording recording) {
        UpdateRecordingRequest request = new UpdateRecordingRequest();
        request.userId = Utils.getUserId(context);
        request.recording = recording;
        if (recording.selectedLyric == null) {
            recording.selectedLyric = UUID.randomUUID().toString();
        }
        updateRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(updateRecordingUseCase.onThread().subscribe(
                updateRecordingResponse -> {
                    // On error only showMessage is called; there is no separate failure callback
                    // as in uploadRecording.
                    getView().updateRecordingSuccess(updateRecordingResponse);
                },
                throwable -> getView().showMessage(throwable)
        ));
    }

    /**
     * Calls the v5-SetOwnerUserId callable with a map whose only key is parameters, holding the
     * request JSON passed through encryptForFirebase. The returned Task is not tracked by
     * compositeDisposable.
     */
    Task<FirebaseFuntionResponse> setOwnerUserId(Long recordingId) {
        SetOwnerUserIdRequest request = new SetOwnerUserIdRequest();
        request.recordingId = recordingId;
        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-SetOwnerUserId")
                .call(data)
                .continueWith(task -> {
                    // getResult rethrows when the callable failed, so the returned Task fails too;
                    // on success the response data is converted to a string and parsed as
                    // FirebaseFuntionResponse.
                    String result = task.getResult().getData().toString();
                    return GsonUtils.deserialize(result, FirebaseFuntionResponse.class);
                });
    }
}

/*
 * Builds signed requests for a user's notifications and for a single recording, runs them through
 * the injected use cases, and reports each result to the attached NotificationView. Each request
 * is serialized with Gson and passed through DigitalSignature2.encryption. The result is set as
 * the use case's parameters before onThread() is subscribed, and the subscription is added to
 * compositeDisposable. The only state kept between calls is the paging cursor in
 * notificationResponse.
 */
package zalroria.zalrirex.app.view.notification;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetNotificationsRequest;
import zalroria.zalrirex.data.session.request.GetRecordingRequest;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;

public class NotificationPresenter extends Presenter<NotificationView> {
    private GetNotificationUseCase getNotificationUseCase;
    private GetRecordingUseCase getRecordingUseCase;
    /**
     * Holds only the cursor from the latest notifications response; requests for later pages read
     * it back.
     */
    public GetNotificationsResponse notificationResponse = new GetNotificationsResponse();

    @Inject
    public NotificationPresenter(GetNotificationUseCase getNotificationUseCase,
                                 GetRecordingUseCase getRecordingUseCase) {
        this.getNotificationUseCase = getNotificationUseCase;
        this.getRecordingUseCase = getRecordingUseCase;
    }

    public void getNotifications(Context context, int page) {
        GetNotificationsRequest request = new GetNotificationsRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        // Page 0 sends no cursor and so asks for the first page. Any positive page reuses the
        // stored cursor, so pages must be requested in order, each after the previous one loaded.
        if (page > 0) {
            request.cursor = notificationResponse.cursor;
        }
        getNotificationUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getNotificationUseCase.onThread()
                .subscribe(response -> {
                    // The cursor is stored before the view is told, so a page requested from
                    // inside getNotificationsSuccess already sees it.
                    notificationResponse.cursor = response.cursor;
                    getView().getNotificationsSuccess(response);
                }, throwable -> {
                    getView().getNotificationsFailed();
                    getView().showMessage(throwable);
                }));
    }

    /**
     * Unlike getNotifications, this request sets no platform and keeps no state between calls.
     */
    public void getRecording(Context context, String recordingId) {
        GetRecordingRequest request = new GetRecordingRequest();
        request.userId = Utils.getUserId(context);
        request.recordingId = recordingId;
        request.language = "en.yokara";
        getRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getRecordingUseCase.onThread()
                .subscribe(response -> {
                    getView().getRecordingSuccess(response);
                }, throwable -> {
                    getView().getRecordingFailed();
                    getView().showMessage(throwable);
                }));
    }
}

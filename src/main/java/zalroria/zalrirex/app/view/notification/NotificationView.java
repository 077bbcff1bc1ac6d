/*
 * Callbacks the notification presenter calls: a success and a failure method for each of its two
 * requests. On errors the presenter also calls showMessage.
 */
package zalroria.zalrirex.app.view.notification;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;

public interface NotificationView extends IBaseView {
    void getNotificationsSuccess(GetNotificationsResponse response);
    void getNotificationsFailed();
    void getRecordingSuccess(GetRecordingResponse response);
    void getRecordingFailed();
}

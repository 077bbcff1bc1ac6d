/*
 * Callbacks a screen implements to receive the results of session work: sign-in through Google,
 * Facebook or Zalo, song and recording fetches, deletion, token retrieval, issue reports and video
 * creation. Success methods carry the response object. Failure methods take no arguments.
 */
package zalroria.zalrirex.app.view.base;

import android.content.Context;

import zalroria.zalrirex.data.session.response.ConfirmConnectUsingFacebookResponse;
import zalroria.zalrirex.data.session.response.ConnectUsingFacebookResponse;
import zalroria.zalrirex.data.session.response.ConnectUsingZaloResponse;
import zalroria.zalrirex.data.session.response.CreateVideoResponse;
import zalroria.zalrirex.data.session.response.DeleteRecordingResponse;
import zalroria.zalrirex.data.session.response.GetFirebaseTokenResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.ReportIssueResponse;

/**
 * Extends IBaseView, so an implementer must also handle showMessage for errors passed as a
 * Throwable.
 */
public interface BaseView extends IBaseView {
    /**
     * Takes the same response type as the Zalo success callback, not a Google-specific one.
     */
    void connectUsingGoogleSuccess(ConnectUsingZaloResponse response);
    void connectUsingFacebookSuccess(ConnectUsingFacebookResponse response);
    void connectUsingZaloSuccess(ConnectUsingZaloResponse response);
    void connectUsingZaloFailed();
    void getSongSuccess(GetSongResponse response);
    void connectUsingGoogleFailed();
    void connectUsingFacebookFailed();
    void getSongFailed();
    /**
     * Unlike the other success callbacks, it is also handed a Context along with the response.
     */
    void getRecordingSuccess(Context context, GetRecordingResponse response);
    void deleteRecordingSuccess(DeleteRecordingResponse response);
    void deleteRecordingFailed();
    void getFirebaseTokenSuccess(GetFirebaseTokenResponse response);
    void confirmConnectUsingFacebookSuccess(ConfirmConnectUsingFacebookResponse response);
    void reportIssueSuccess(ReportIssueResponse response);
    /**
     * Gets both the server response and the Recording the video came from, so the view does not
     * have to track which recording was sent.
     */
    void createVideoSuccess(CreateVideoResponse response, Recording recording);
    void createVideoFailed();
}

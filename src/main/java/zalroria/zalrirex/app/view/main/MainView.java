/*
 * Lists the callbacks a main view receives as operations finish, in addition to whatever IBaseView
 * declares. Most callbacks carry one decoded response object for their operation.
 */
package zalroria.zalrirex.app.view.main;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.CheckPairingCodeResponse;
import zalroria.zalrirex.data.session.response.DisconnectFacebookAccountResponse;
import zalroria.zalrirex.data.session.response.GetAccountInfoResponse;
import zalroria.zalrirex.data.session.response.GetAllFollowingUsersResponse;
import zalroria.zalrirex.data.session.response.GetAndroidLatencyResponse;
import zalroria.zalrirex.data.session.response.GetBackgroundUrlsResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;
import zalroria.zalrirex.data.session.response.GetRickestUsersResponse;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.UpdateLocationResponse;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;

public interface MainView extends IBaseView {
    void getAndroidLatencySuccess(GetAndroidLatencyResponse getAndroidLatencyResponse);

    /**
     * Receives a raw OkHttp ResponseBody instead of a decoded type, as relatedToVideoIdSuccess
     * also does. Such a body is a one-shot stream that can be read once and must be closed.
     */
    void getProductFromAcademySuccess(ResponseBody response);

    void getNewFeedSuccess(GetNewFeedResponse getNewFeedResponse);

    void getSuggestedUsersSuccess(GetRickestUsersResponse getRickestUsersResponse);

    void relatedToVideoIdSuccess(ResponseBody responseBody);

    void updateLocationSuccess(UpdateLocationResponse updateLocationResponse);

    void getTopLiveRoomsSuccess(GetTopLiveRoomsResponse getTopLiveRoomsResponse);

    /**
     * The only failure callback here. It takes no argument, so the cause of the failure never
     * reaches the view.
     */
    void getTopLiveRoomsFailed();

    void disconnectFacebookAccountSuccess(DisconnectFacebookAccountResponse disconnectFacebookAccountResponse);

    void getAllFollowingUsersSuccess(GetAllFollowingUsersResponse getAllFollowingUsersResponse);

    void getPairingCodeSuccess(CheckPairingCodeResponse checkPairingCodeResponse);

    void updateRecordingSuccess(UpdateRecordingResponse updateRecordingResponse);

    void getLyricSuccess(GetLyricResponse getLyricResponse);

    /**
     * Delivers a separate list of background source strings alongside the decoded response, so the
     * implementation gets both in one call.
     */
    void getBackgroundSuccess(GetBackgroundUrlsResponse getBackgroundUrlsResponse, ArrayList<String> srcBgList);

    void getAccountInfoSuccess(GetAccountInfoResponse getAccountInfoResponse);

    /**
     * Takes no arguments, so it signals only that the step has completed.
     */
    void setProcessRecordingSuccess();

    /**
     * Overloads the one-argument getLyricSuccess. This variant also passes the Song, so the
     * implementation can tell which song the lyric belongs to.
     */
    void getLyricSuccess(GetLyricResponse getLyricResponse, Song song);
}

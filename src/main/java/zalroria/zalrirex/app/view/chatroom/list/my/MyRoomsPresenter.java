/*
 * Sends the two requests behind the my-rooms screen: one fetches the user's own and recent rooms,
 * the other restores a room. Each method fills a request with the user id from Utils and fixed
 * language, platform and package strings. It serializes the request to JSON, passes it through
 * DigitalSignature2.encryption into its use case, then subscribes and routes the result to the
 * matching MyRoomsView success or failure callback. Subscriptions go into the inherited
 * compositeDisposable. Unlike the hot-rooms presenter, it keeps no response.
 */
package zalroria.zalrirex.app.view.chatroom.list.my;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetMyAndRecentLiveRoomsRequest;
import zalroria.zalrirex.data.session.request.RestoreLiveRoomRequest;
import zalroria.zalrirex.data.session.response.GetMyAndRecentLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.JoinLiveRoomContestResponse;
import zalroria.zalrirex.domain.session.GetMyAndRecentLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.RestoreLiveRoomContestUseCase;

public class MyRoomsPresenter extends Presenter<MyRoomsView> {
    private GetMyAndRecentLiveRoomsUseCase getMyAndRecentLiveRoomsUseCase;
    private RestoreLiveRoomContestUseCase restoreLiveRoomContestUseCase;

    @Inject
    public MyRoomsPresenter(GetMyAndRecentLiveRoomsUseCase getMyAndRecentLiveRoomsUseCase,RestoreLiveRoomContestUseCase restoreLiveRoomContestUseCase) {
        this.getMyAndRecentLiveRoomsUseCase = getMyAndRecentLiveRoomsUseCase;
        this.restoreLiveRoomContestUseCase=restoreLiveRoomContestUseCase;
    }

    /**
     * The given ids are sent as they are; MyRoomFragment passes the list stored in preferences.
     */
    public void getMyAndRecentLiveRooms(Context context, ArrayList<Long> recentLiveRoom) {
        GetMyAndRecentLiveRoomsRequest getMyAndRecentLiveRoomsRequest = new GetMyAndRecentLiveRoomsRequest();
        getMyAndRecentLiveRoomsRequest.userId = Utils.getUserId(context);
        getMyAndRecentLiveRoomsRequest.language = "en.yokara";
        getMyAndRecentLiveRoomsRequest.platform = "ANDROID";
        getMyAndRecentLiveRoomsRequest.packageName = "com.yokara.v2";
        getMyAndRecentLiveRoomsRequest.recentLiveRooms = recentLiveRoom;
        // Parameters are set before subscribing, and each call overwrites those left by the
        // previous call on this injected use case.
        getMyAndRecentLiveRoomsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getMyAndRecentLiveRoomsRequest)));

        compositeDisposable.add(getMyAndRecentLiveRoomsUseCase.onThread().subscribe(response -> {
            getView().getMyAndRecentLiveRoomsSuccess(response);
        }, throwable -> {
            // On error the failure callback runs first, and then the throwable is shown.
            getView().getMyAndRecentLiveRoomsFailed();
            getView().showMessage(throwable);
        }));
    }

    public void restoreLiveRoom(Context context, Long liveRoomId) {
        RestoreLiveRoomRequest restoreLiveRoomRequest = new RestoreLiveRoomRequest();
        restoreLiveRoomRequest.userId = Utils.getUserId(context);
        restoreLiveRoomRequest.language = "en.yokara";
        restoreLiveRoomRequest.platform = "ANDROID";
        restoreLiveRoomRequest.packageName = "com.yokara.v2";
        // Only the room id is specific to this request; the other fields match the list request.
        restoreLiveRoomRequest.liveRoomId = liveRoomId;
        restoreLiveRoomContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(restoreLiveRoomRequest)));

        compositeDisposable.add(restoreLiveRoomContestUseCase.onThread().subscribe(response -> {
            // The response is passed on whatever its status, and MyRoomFragment checks for OK.
            getView().restoreLiveRoomSuccess(response);
        }, throwable -> {
            getView().restoreLiveRoomFailed();
            getView().showMessage(throwable);
        }));
    }
}

/*
 * Builds the hot-rooms request, runs it through GetHotLiveRoomsUseCase and reports the result to
 * the HotRoomsView. The last response is kept so that a request for a page above 0 can carry its
 * cursor. The page number itself is never sent. Each subscription is added to the inherited
 * compositeDisposable.
 */
package zalroria.zalrirex.app.view.chatroom.list.hot;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetHotLiveRoomsRequest;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.domain.session.GetHotLiveRoomsUseCase;

public class HotRoomsPresenter extends Presenter<HotRoomsView> {
    private GetHotLiveRoomsUseCase getHotLiveRoomsUseCase;

    @Inject
    public HotRoomsPresenter(GetHotLiveRoomsUseCase getHotLiveRoomsUseCase) {
        this.getHotLiveRoomsUseCase = getHotLiveRoomsUseCase;
    }

    /**
     * Last successful response. It is stored before the view callback runs, so the page increment
     * in the fragment always follows a stored cursor.
     */
    GetTopLiveRoomsResponse getTopLiveRooms;

    public void getHotLiveRooms(Context context, int currentPage) {
        GetHotLiveRoomsRequest getHotLiveRoomsRequest = new GetHotLiveRoomsRequest();
        getHotLiveRoomsRequest.userId = Utils.getUserId(context);
        getHotLiveRoomsRequest.language = "en.yokara";
        getHotLiveRoomsRequest.platform = "ANDROID";
        getHotLiveRoomsRequest.packageName = "com.yokara.v2";
        // Page 0 sends no cursor, so the server list starts over; later pages continue from the
        // previous response's cursor.
        if (currentPage > 0) {
            getHotLiveRoomsRequest.cursor = getTopLiveRooms.cursor;
        }
        // The request is serialized to JSON and passed through DigitalSignature2.encryption. The
        // result overwrites the parameters held by this single use case instance before it is
        // subscribed.
        getHotLiveRoomsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getHotLiveRoomsRequest)));

        compositeDisposable.add(getHotLiveRoomsUseCase.onThread().subscribe(response -> {
            getTopLiveRooms = response;
            getView().getHotLiveRoomsSuccess(response);
        }, throwable -> {
            // On error the view first resets its flags through the failure callback, and then the
            // throwable is shown.
            getView().getHotLiveRoomsFailed();
            getView().showMessage(throwable);
        }));
    }
}

/*
 * Fetches one page of top live rooms for the fragment. Each call builds a request with the user id
 * and fixed client fields, serializes it to JSON, passes it through DigitalSignature2.encryption
 * and hands the result to the use case before subscribing. Success stores the reply and forwards
 * it to the view; failure reports to the view and shows the error. The stored reply supplies the
 * cursor for the next page, so any page above 0 needs an earlier success.
 */
package zalroria.zalrirex.app.view.chatroom.list.top;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetTopLiveRoomsRequest;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.domain.session.GetTopLiveRoomsUseCase;

public class TopRoomsPresenter extends Presenter<TopRoomsView> {
    private GetTopLiveRoomsUseCase getTopLiveRoomsUseCase;

    @Inject
    public TopRoomsPresenter(GetTopLiveRoomsUseCase getTopLiveRoomsUseCase) {
        this.getTopLiveRoomsUseCase = getTopLiveRoomsUseCase;
    }

    /**
     * Last successful reply; null until the first success and read only for its cursor when
     * currentPage is above 0.
     */
    GetTopLiveRoomsResponse getTopLiveRooms;
    public void getTopLiveRooms(Context context,  int currentPage) {
        GetTopLiveRoomsRequest getTopLiveRoomsRequest = new GetTopLiveRoomsRequest();

        getTopLiveRoomsRequest.userId = Utils.getUserId(context);
        getTopLiveRoomsRequest.language = "en.yokara";
        getTopLiveRoomsRequest.platform = "ANDROID";
        getTopLiveRoomsRequest.packageName = "com.yokara.v2";
        getTopLiveRoomsRequest.type = 0;

        // Page 0 sends no cursor, so the listing starts over.
        if (currentPage>0) {
            getTopLiveRoomsRequest.cursor = getTopLiveRooms.cursor;
        }

        // Sets the parameters on the shared use case instance, so each call replaces the previous
        // call's parameters.
        getTopLiveRoomsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getTopLiveRoomsRequest)));

        // The subscription is kept in compositeDisposable along with the presenter's other
        // subscriptions.
        compositeDisposable.add(getTopLiveRoomsUseCase.onThread().subscribe(
                getTopLiveRoomsResponse -> {
                    getTopLiveRooms = getTopLiveRoomsResponse;
                    getView().getTopLiveRoomsSuccess(getTopLiveRoomsResponse);
                },
                error -> {
                    getView().getTopLiveRoomsFailed();
                    getView().showMessage(error);
                }
        ));
    }

}

package zalroria.zalrirex.app.view.nearby;

import android.content.Context;
import android.location.Location;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetNearbyUsersRequest;
import zalroria.zalrirex.data.session.response.GetNearbyUsersResponse;
import zalroria.zalrirex.domain.session.NearByUserUseCase;

/**
 * Builds the nearby-users request (the device location when known, the paging cursor and level of
 * the last reply), signs it with DigitalSignature2 and reports the reply to the view.
 */
public class NearByUserPresenter extends Presenter<NearByUserView> {

    private NearByUserUseCase nearByUserUseCase;
    /**
     * Only its cursor and level are used. They keep the last successful reply's values across calls on
     * this presenter.
     */
    public GetNearbyUsersResponse getNearbyUsers = new GetNearbyUsersResponse();

    @Inject
    public NearByUserPresenter(NearByUserUseCase nearByUserUseCase) {
        this.nearByUserUseCase = nearByUserUseCase;
    }

    public void getNearbyUsers(Context context, Location location, int page){
        GetNearbyUsersRequest getNearbyUsersRequest = new GetNearbyUsersRequest();
        getNearbyUsersRequest.userId = Utils.getUserId(context);
        getNearbyUsersRequest.platform = "ANDROID";
        getNearbyUsersRequest.language = "en.yokara";
        getNearbyUsersRequest.packageName = "com.yokara.v2";
        // Without a known location the server answers by level alone.
        if (location != null) {
            getNearbyUsersRequest.latitude = (float) location.getLatitude();
            getNearbyUsersRequest.longitude = (float) location.getLongitude();
        }
        if (page > 0) {
            getNearbyUsersRequest.level = getNearbyUsers.level;
        }
        // The first page sends no cursor. Later pages reuse the last reply's cursor, which a
        // failure leaves unchanged, so a retry asks for the same page.
        if(page > 0) {
            getNearbyUsersRequest.cursor = getNearbyUsers.cursor;
        }
        String jsonString = GsonUtils.serialize(getNearbyUsersRequest);
        String endCodeJson = DigitalSignature2.encryption(jsonString);
        nearByUserUseCase.setParameters(endCodeJson);
        compositeDisposable.add(nearByUserUseCase.onThread()
                .subscribe(response -> {
                            // The cursor is stored before the view is notified. A load started
                            // from that callback then already uses the new cursor.
                            getNearbyUsers.cursor = response.cursor;
                            getNearbyUsers.level = response.level;
                            getView().getNearbyUsersSuccess(response);
                        },
                        throwable -> {
                            // The failure callback runs before the message so the view clears its
                            // loading state first.
                            getView().getNearbyUsersFailed();
                            getView().showMessage(throwable);
                        }
                ));
    }
}

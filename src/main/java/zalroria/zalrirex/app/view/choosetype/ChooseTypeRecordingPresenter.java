/*
 * Requests one song for the current user and reports the outcome to the view. getSong builds a
 * request with the song id and the user id from the context, serializes it, passes it through
 * DigitalSignature.encryption and sets the result as the use case's parameters. It then subscribes
 * to the use case, forwarding a response to getSongSuccess and any error to getSongFailed. The
 * subscription is added to compositeDisposable.
 */
package zalroria.zalrirex.app.view.choosetype;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetSongRequest;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.domain.session.GetSongUseCase;

public class ChooseTypeRecordingPresenter extends Presenter<ChooseTypeRecordingView> {

    private GetSongUseCase getSongUseCase;

    @Inject
    public ChooseTypeRecordingPresenter(GetSongUseCase getSongUseCase) {
        this.getSongUseCase = getSongUseCase;
    }

    void getSong(Context context, long songId) {
        GetSongRequest request = new GetSongRequest();
        request.songId = songId;
        request.userId = Utils.getUserId(context);
        getSongUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getSongUseCase.onThread()
                .subscribe((GetSongResponse getSongResponse) -> getView().getSongSuccess(getSongResponse), e -> getView().getSongFailed()));
    }
}

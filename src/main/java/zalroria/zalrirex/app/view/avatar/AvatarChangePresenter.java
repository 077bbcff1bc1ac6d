/*
 * Turns the screen's two actions into server requests and sends each result back to the attached
 * view. Each method fills a request object with the user id from Utils and a language tag. It
 * serializes the object to JSON with GsonUtils, passes the JSON through
 * DigitalSignature2.encryption and hands the result to a use case as its parameters. It then
 * subscribes to the use case's onThread() stream, with one success callback and one failure
 * callback per request.
 */
package zalroria.zalrirex.app.view.avatar;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAllAvatarFramesRequest;
import zalroria.zalrirex.data.session.request.SetAvatarFrameRequest;
import zalroria.zalrirex.data.session.response.GetAllAvatarFramesResponse;
import zalroria.zalrirex.data.session.response.SetAvatarFrameResponse;
import zalroria.zalrirex.domain.session.AvatarFrameUseCase;
import zalroria.zalrirex.domain.session.SetAvatarFrameUseCase;

public class AvatarChangePresenter extends Presenter<AvatarChangeView> {
    private AvatarFrameUseCase avatarFrameUseCase;
    private SetAvatarFrameUseCase setAvatarFrameUseCase;

    @Inject
    public AvatarChangePresenter(AvatarFrameUseCase avatarFrameUseCase, SetAvatarFrameUseCase setAvatarFrameUseCase) {
        this.avatarFrameUseCase = avatarFrameUseCase;
        this.setAvatarFrameUseCase = setAvatarFrameUseCase;
    }

    public void getAllAvatarFrames(Context context) {
        // Unlike setAvatarFrame, this request also carries a platform field.
        GetAllAvatarFramesRequest gaa = new GetAllAvatarFramesRequest();
        gaa.userId = Utils.getUserId(context);
        gaa.platform = "ANDROID";
        gaa.language = "en.yokara";
        String body = GsonUtils.serialize(gaa);
        String encrypt = DigitalSignature2.encryption(body);
        // Parameters are set on the injected use case before onThread() is called. Two requests
        // started close together on the same use case share that parameter slot.
        avatarFrameUseCase.setParameters(encrypt);
        // The subscription is kept in the inherited compositeDisposable so it can be disposed
        // together with the presenter's other work.
        compositeDisposable.add(
                avatarFrameUseCase.onThread()
                        .subscribe(gaar -> {
                                    getView().getAllAvatarFramesSuccess(gaar);
                                },
                                e -> {
                                    getView().getAllAvatarFramesFailed();
                                    getView().showMessage(e);
                                })
        );
    }

    public void setAvatarFrame(Context context, String url) {
        SetAvatarFrameRequest gaa = new SetAvatarFrameRequest();
        gaa.userId = Utils.getUserId(context);
        gaa.language = "en.yokara";
        // The URL is sent exactly as given by the activity, including the value set by the "None"
        // entry.
        gaa.frameUrl = url;
        String body = GsonUtils.serialize(gaa);
        String encrypt = DigitalSignature2.encryption(body);
        setAvatarFrameUseCase.setParameters(encrypt);
        compositeDisposable.add(
                setAvatarFrameUseCase.onThread()
                        .subscribe(gaar -> {
                                    getView().setAvatarFrameSuccess(gaar);
                                },
                                e -> {
                                    getView().setAvatarFrameFailed();
                                    getView().showMessage(e);
                                })
        );
    }
}

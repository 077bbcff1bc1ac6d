/*
 * Builds a CreateLiveRoomRequest around the given LiveRoom, passes its JSON through
 * DigitalSignature2.encryption into CreateLiveRoomUseCase, and subscribes. The reply goes to
 * createRoomSuccess, and a failure goes to createRoomFailed and then showMessage.
 */
package zalroria.zalrirex.app.view.chatroom.creatroom;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.data.session.request.CreateLiveRoomRequest;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.domain.session.CreateLiveRoomUseCase;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;

/**
 * Creates a live room on the server (/v29.CreateLiveRoom) and hands the answer to the view.
 */
public class CreateRoomsPresenter extends Presenter<CreateRoomsView> {
    private CreateLiveRoomUseCase createLiveRoomUseCase;

    @Inject
    public CreateRoomsPresenter(CreateLiveRoomUseCase createLiveRoomUseCase) {
        this.createLiveRoomUseCase = createLiveRoomUseCase;
    }

    public void createLiveRoom(Context context, LiveRoom liveRoom) {
        CreateLiveRoomRequest request = new CreateLiveRoomRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        // Language and package name are fixed strings here, while the other presenters shown take
        // the language from Utils.setBuildConfigLanguage.
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.liveRoom = liveRoom;
        createLiveRoomUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // The subscription is added to the presenter's compositeDisposable, which holds it
        // alongside the presenter's other subscriptions.
        compositeDisposable.add(createLiveRoomUseCase.onThread().subscribe(
                response -> getView().createRoomSuccess(response),
                e -> {
                    // The view gets its failure callback before the error message is shown.
                    getView().createRoomFailed();
                    getView().showMessage(e);
                }));
    }
}

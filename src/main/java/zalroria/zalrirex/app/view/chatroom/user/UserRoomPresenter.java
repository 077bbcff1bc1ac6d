/*
 * Presenter for the online-user panel. Its injected constructor receives and stores the all-gifts
 * and send-gift-in-recording use cases, and the fragment attaches itself through setView.
 */
package zalroria.zalrirex.app.view.chatroom.user;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;

public class UserRoomPresenter extends Presenter<UserRoomView> {
    private AllGiftUseCase allGiftUseCase;
    private SendGiftInRecordingUseCase sendGiftInRecordingUseCase;

    @Inject
    public UserRoomPresenter(AllGiftUseCase allGiftUseCase, SendGiftInRecordingUseCase sendGiftInRecordingUseCase) {
        this.allGiftUseCase = allGiftUseCase;
        this.sendGiftInRecordingUseCase = sendGiftInRecordingUseCase;
    }
}

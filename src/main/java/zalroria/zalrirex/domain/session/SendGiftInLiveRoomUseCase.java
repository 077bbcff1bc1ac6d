/*
 * Sends a gift inside a live room as a single-result use case: the request string set through
 * setParameters goes to the session repository's sendGiftInLiveRoom, and the result type is the
 * same response class used for recording gifts.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SendGiftInLiveRoomUseCase extends SingleUseCase<SendGiftInRecordingResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SendGiftInLiveRoomUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SendGiftInRecordingResponse> build() {
        // Reads parameters at call time; if setParameters never ran, null is passed on.
        return sessionRepository.sendGiftInLiveRoom(parameters);
    }
}

/*
 * Sends a gift in a PK room as a single-result use case: setParameters stores the request string,
 * and build forwards it to the session repository's sendGiftInPKRoom, returning its Single of the
 * recording-gift response type.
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
public class SendGiftInPKRoomUseCase extends SingleUseCase<SendGiftInRecordingResponse> {

    /**
     * Null until set; the singleton shares one value among all callers.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SendGiftInPKRoomUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SendGiftInRecordingResponse> build() {
        return sessionRepository.sendGiftInPKRoom(parameters);
    }
}

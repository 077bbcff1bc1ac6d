/*
 * Sends a gift during a recording as a single-result use case: setParameters stores the request
 * string and build hands it to the session repository's sendGiftInRecording, returning that
 * Single. The constructor's executor and thread go only to the superclass.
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
public class SendGiftInRecordingUseCase extends SingleUseCase<SendGiftInRecordingResponse> {

    /**
     * Stays null until set, and keeps its value across builds until replaced.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SendGiftInRecordingUseCase(ThreadExecutor executor, PostExecutionThread thread, SessionRepository repository) {
        super(executor, thread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SendGiftInRecordingResponse> build() {
        return sessionRepository.sendGiftInRecording(parameters);
    }
}

/*
 * Loads top recordings by forwarding a stored string to SessionRepository.getTopRecordings and
 * returning the reply as a Single. setParameters must supply the string before build() reads it.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class TopRecordingUseCase extends SingleUseCase<TopRecordingsResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected TopRecordingUseCase(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<TopRecordingsResponse> build() {
        return sessionRepository.getTopRecordings(parameters);
    }
}

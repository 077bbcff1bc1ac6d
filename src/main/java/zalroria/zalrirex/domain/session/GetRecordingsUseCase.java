/*
 * Requests a list of recordings from the session repository and returns it as a single RxJava
 * result. The query string is stored through setParameters and read only when build creates the
 * Single, so it must be set beforehand.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetRecordingsUseCase extends SingleUseCase<GetRecordingsResponse> {
    private SessionRepository sessionRepository;

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetRecordingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }


    @Override
    protected Single<GetRecordingsResponse> build() {
        return sessionRepository.getRecordings(parameters);
    }
}

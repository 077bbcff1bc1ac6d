/*
 * Fetches the recordings response from the session repository's getAsk4DuetRecordings as an RxJava
 * Single, keyed by a string given to setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetAsk4DuetUseCase extends SingleUseCase<GetAsk4DuetRecordingsResponse> {

    /**
     * build reads this at call time, so setParameters has to come first. If it is never set, it is
     * null.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected GetAsk4DuetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Returns the repository's Single as is, with no added mapping or error handling.
     */
    @Override
    protected Single<GetAsk4DuetRecordingsResponse> build() {
        return this.sessionRepository.getAsk4DuetRecordings(parameters);
    }
}

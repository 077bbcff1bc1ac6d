/*
 * Requests trend recordings as an RxJava Single by forwarding a stored parameter string to the
 * session repository's getTrendRecordings call.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class TrendRecordingUseCase extends SingleUseCase<TrendRecordingsResponse> {

    private SessionRepository sessionRepository;
    /**
     * Holds the request string passed to the repository. It starts null and keeps its last value
     * between runs, so build reuses it unless setParameters is called again. Every holder of the
     * singleton shares it.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected TrendRecordingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<TrendRecordingsResponse> build() {
        return sessionRepository.getTrendRecordings(parameters);
    }

}

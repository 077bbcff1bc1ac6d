/*
 * Requests Android latency data from the session repository as an RxJava Single, using a parameter
 * string supplied earlier through setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAndroidLatencyResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetAndroidLatencyUseCase extends SingleUseCase<GetAndroidLatencyResponse> {

    /**
     * Null by default, in which case build forwards null. The string is passed on unchanged, with
     * no checks here.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    /**
     * The executor and post-execution thread go to SingleUseCase, and only the repository is kept
     * in this class.
     */
    @Inject
    protected GetAndroidLatencyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetAndroidLatencyResponse> build() {
        return this.sessionRepository.getAndroidLatency(parameters);
    }
}

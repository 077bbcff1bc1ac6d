/*
 * Gets a contest response from the session repository as an RxJava Single, passing the string last
 * given to setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetContestUseCase extends SingleUseCase<GetContestResponse> {

    /**
     * Null until set. The repository receives exactly this string when build runs.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    /**
     * The injected constructor passes the two thread objects to SingleUseCase and keeps the
     * repository here.
     */
    @Inject
    protected GetContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetContestResponse> build() {
        return this.sessionRepository.getContest(parameters);
    }
}

/*
 * Fetches a top-users result as an RxJava Single by handing a stored parameter string to the
 * session repository's topUsers call.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class TopUserUseCase extends SingleUseCase<TopUsersResponse> {

    private SessionRepository sessionRepository;
    /**
     * Set through setParameters and read only when build runs; since the class is a singleton, all
     * callers share this field, so build sees the last value set, or null if none was set.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected TopUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<TopUsersResponse> build() {
        return sessionRepository.topUsers(parameters);
    }

}

/*
 * Asks the session repository for the friends' status response and returns it from the build step
 * as an RxJava Single. The query string is stored through setParameters, which must run before
 * build. Because the scope is @Singleton, every holder of this instance shares that one stored
 * string.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetFriendsStatusUseCase extends SingleUseCase<GetFriendsStatusResponse> {

    /**
     * Starts as null; the last value set is what build uses.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetFriendsStatusUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetFriendsStatusResponse> build() {
        // The repository call is made when build runs, with whatever parameters holds at that
        // moment.
        return sessionRepository.getFriendsStatus(parameters);
    }
}

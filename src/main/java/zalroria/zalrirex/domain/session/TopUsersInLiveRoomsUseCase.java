/*
 * Fetches top users in live rooms as an RxJava Single, passing a caller-set parameter string to
 * the session repository's topUsersInLiveRoom call.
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
public class TopUsersInLiveRoomsUseCase extends SingleUseCase<TopUsersResponse> {

    private SessionRepository sessionRepository;
    /**
     * Read by build when it runs, not at construction, so setParameters must run first; the
     * singleton scope means every holder of this instance shares and overwrites the one value.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected TopUsersInLiveRoomsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<TopUsersResponse> build() {
        return sessionRepository.topUsersInLiveRoom(parameters);
    }

}

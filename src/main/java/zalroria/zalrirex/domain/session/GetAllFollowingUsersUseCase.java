/*
 * Requests a GetAllFollowingUsersResponse from the repository's getAllFollowingUsers, passing the
 * string stored by setParameters, and returns it as a Single. build reads the field when it
 * executes, so the setter must run first. As a Singleton, the instance carries the last parameters
 * value over to whichever caller uses it next.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAllFollowingUsersResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetAllFollowingUsersUseCase extends SingleUseCase<GetAllFollowingUsersResponse> {

    private SessionRepository sessionRepository;
    /**
     * This is null until setParameters is called; build passes it to the repository unchanged,
     * with no check of its own.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetAllFollowingUsersUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetAllFollowingUsersResponse> build() {
        return this.sessionRepository.getAllFollowingUsers(parameters);
    }
}

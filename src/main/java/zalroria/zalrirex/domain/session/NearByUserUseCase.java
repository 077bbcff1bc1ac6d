/*
 * Adapts SessionRepository.getNearbyUsers into a SingleUseCase that returns a
 * GetNearbyUsersResponse. State flows through one field: setParameters records a string, and build
 * hands that string to the repository when it is invoked.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetNearbyUsersResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class NearByUserUseCase extends SingleUseCase<GetNearbyUsersResponse> {

    /**
     * Must be set before build is reached. Otherwise null goes to getNearbyUsers, and the
     * repository decides what that means.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected NearByUserUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetNearbyUsersResponse> build() {
        return sessionRepository.getNearbyUsers(parameters);
    }
}

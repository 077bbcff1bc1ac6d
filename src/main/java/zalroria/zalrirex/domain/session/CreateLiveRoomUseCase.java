/*
 * Turns SessionRepository.createLiveRoom into a single-result use case: setParameters stores a
 * string, and build() hands it to the repository, returning that Single unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.CreateLiveRoomResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class CreateLiveRoomUseCase extends SingleUseCase<CreateLiveRoomResponse> {

    private SessionRepository sessionRepository;
    /**
     * build() reads this at call time, so set it first. Otherwise the singleton-scoped instance
     * reuses the previous value, or null.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * Protected, but reached by the factory in this package.
     */
    @Inject
    protected CreateLiveRoomUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<CreateLiveRoomResponse> build() {
        return sessionRepository.createLiveRoom(parameters);
    }
}

/*
 * Retrieves the user's own and recent live rooms from the session repository as an RxJava Single
 * from the build step. The request string is stored by setParameters and read only when build
 * runs, so the setter must come first. Under @Singleton scope that string is shared by all holders
 * and stays until overwritten.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetMyAndRecentLiveRoomsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetMyAndRecentLiveRoomsUseCase extends SingleUseCase<GetMyAndRecentLiveRoomsResponse> {

    /**
     * Null until setParameters runs; build would then pass null to the repository.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetMyAndRecentLiveRoomsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetMyAndRecentLiveRoomsResponse> build() {
        // Whatever parameters holds at this moment is what the repository receives; later setter
        // calls affect only later builds.
        return sessionRepository.getMyAndRecentLiveRooms(parameters);
    }

}

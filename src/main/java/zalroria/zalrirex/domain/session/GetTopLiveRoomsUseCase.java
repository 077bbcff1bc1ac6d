/*
 * Loads the top live rooms from the session repository as a Single. The query string comes from
 * setParameters, which has to be called before build. build forwards whatever is stored, including
 * null when nothing was set, to getTopLiveRooms.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetTopLiveRoomsUseCase extends SingleUseCase<GetTopLiveRoomsResponse> {
    private SessionRepository sessionRepository;
    /**
     * The value persists on the shared singleton, so a build that does not set it first reuses the
     * previous caller's value.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetTopLiveRoomsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetTopLiveRoomsResponse> build() {
        return this.sessionRepository.getTopLiveRooms(parameters);
    }

}

/*
 * Loads hot live rooms from the session repository and returns them as an RxJava Single of
 * GetTopLiveRoomsResponse from the build step. A parameters string is stored first with
 * setParameters and then forwarded unchanged. Under @Singleton scope one stored value serves every
 * caller until it is replaced.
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
public class GetHotLiveRoomsUseCase extends SingleUseCase<GetTopLiveRoomsResponse> {

    /**
     * Null until set, in which case build forwards null.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetHotLiveRoomsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetTopLiveRoomsResponse> build() {
        // The response type is named for top live rooms, while the repository method is
        // getHotLiveRooms.
        return sessionRepository.getHotLiveRooms(parameters);
    }


}

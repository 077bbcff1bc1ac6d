/*
 * Renews a live room through SessionRepository.renewLiveRoom and emits the RenewLiveRoomResponse
 * as a Single. Its one argument comes from setParameters, which should be called before the use
 * case runs.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class RenewLiveRoomUseCase extends SingleUseCase<RenewLiveRoomResponse> {

    private SessionRepository sessionRepository;
    /**
     * Kept across runs of this instance and read only in build. It is null until setParameters
     * assigns it.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected RenewLiveRoomUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<RenewLiveRoomResponse> build() {
        // Creating the request inside build means a value changed after construction but before
        // execution is still picked up.
        return sessionRepository.renewLiveRoom(parameters);
    }
}

/*
 * Exposes SessionRepository.createLiveRoomContest as a single-result use case. The string saved
 * through setParameters is passed to that call when build() runs, and the resulting Single is
 * returned directly.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.CreateLiveRoomContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class CreateLiveRoomContestUseCase extends SingleUseCase<CreateLiveRoomContestResponse> {

    private SessionRepository sessionRepository;
    /**
     * Null until setParameters is called. build() forwards the current value, and the shared
     * singleton instance keeps it for later builds.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected CreateLiveRoomContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<CreateLiveRoomContestResponse> build() {
        return sessionRepository.createLiveRoomContest(parameters);
    }
}

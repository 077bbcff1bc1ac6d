/*
 * Takes a recording out of a contest through SessionRepository.removeRecordingFromContest and
 * emits the RemoveRecordingFromContestResponse as a Single. The one string argument must be set
 * through setParameters before the use case runs.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.RemoveRecordingFromContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class RemoveRecordingFromContestUseCase extends SingleUseCase<RemoveRecordingFromContestResponse> {

    private SessionRepository sessionRepository;
    /**
     * Read only inside build, so the value current when build runs is the one sent. It stays null
     * if setParameters was never called on this instance.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected RemoveRecordingFromContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        // The two executors go up to SingleUseCase, and only the repository stays in this
        // subclass.
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<RemoveRecordingFromContestResponse> build() {
        return sessionRepository.removeRecordingFromContest(parameters);
    }
}

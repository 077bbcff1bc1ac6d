/*
 * Hands a prebuilt parameters string to the repository's addRecordingToContest call and emits the
 * AddRecordingToContestResponse with the threading set up in SingleUseCase.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.AddRecordingToContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class AddRecordingToContestUseCase extends SingleUseCase<AddRecordingToContestResponse> {

    /**
     * Per-instance input, shared by all users of the singleton. It is null until first set and is
     * not cleared after a call.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected AddRecordingToContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * onThread() calls this method at once, so the current field value is passed to the repository
     * then. Call setParameters first, because later updates do not alter a Single already
     * returned.
     */
    @Override
    protected Single<AddRecordingToContestResponse> build() {
        return this.sessionRepository.addRecordingToContest(parameters);
    }
}

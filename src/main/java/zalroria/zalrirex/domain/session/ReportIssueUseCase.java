/*
 * Sends an issue report through SessionRepository.reportIssue and emits the ReportIssueResponse as
 * a Single. The one request argument is supplied through setParameters before the use case is run.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.ReportIssueResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class ReportIssueUseCase extends SingleUseCase<ReportIssueResponse> {

    private SessionRepository sessionRepository;
    /**
     * Read only when build runs, so the last value set before that point is the one sent. It is
     * null if setParameters was never called.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected ReportIssueUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ReportIssueResponse> build() {
        // The repository call is made in build rather than in the constructor, so it always sees
        // the current parameters value.
        return sessionRepository.reportIssue(parameters);
    }
}

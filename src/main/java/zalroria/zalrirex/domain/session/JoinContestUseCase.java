/*
 * Joins a contest by handing the stored parameter string to the session repository and returning
 * its Single. The two threading objects are passed to the SingleUseCase base.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.JoinToContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class JoinContestUseCase extends SingleUseCase<JoinToContestResponse> {
    private SessionRepository sessionRepository;
    private String parameters;

    /**
     * All callers share this single instance's field, so the last value set is the one used.
     * build() reads it when invoked, so it must be set earlier, or null reaches the repository.
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected JoinContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                        SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<JoinToContestResponse> build() {
        return this.sessionRepository.joinToContest(parameters);
    }
}

/*
 * Wraps SessionRepository.getLastestVersion as a SingleUseCase that yields a
 * GetLastestVersionResponse. A caller first stores a string with setParameters. build then passes
 * that string to the repository unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetLastestVersionResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class LastestVersionUseCase extends SingleUseCase<GetLastestVersionResponse> {
    /**
     * build reads this at the moment it runs, so setParameters has to come first. If it was never
     * set, null is what the repository receives.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected LastestVersionUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetLastestVersionResponse> build() {
        return sessionRepository.getLastestVersion(parameters);
    }
}

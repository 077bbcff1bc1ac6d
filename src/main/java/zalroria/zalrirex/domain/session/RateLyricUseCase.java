/*
 * Wraps the repository's rateLyric call as a SingleUseCase that emits a String. Its one argument
 * is set through setParameters before the use case runs.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class RateLyricUseCase extends SingleUseCase<String> {

    private SessionRepository sessionRepository;
    /**
     * Stays null until setParameters is called. build forwards whatever value was set last.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected RateLyricUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<String> build() {
        // The field is read at build time, not at construction, so a later setParameters call
        // changes what the next build sends.
        return sessionRepository.rateLyric(parameters);
    }
}

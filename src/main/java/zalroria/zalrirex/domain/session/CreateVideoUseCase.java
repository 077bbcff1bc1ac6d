/*
 * Wraps SessionRepository.createVideo as a single-result use case. The string stored by
 * setParameters is passed to that call when build() runs, and its Single is returned unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.CreateVideoResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class CreateVideoUseCase extends SingleUseCase<CreateVideoResponse> {

    private SessionRepository sessionRepository;
    /**
     * Starts as null, and build() sends whatever value is current. Because the instance is
     * singleton-scoped, that value outlives a single request.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected CreateVideoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Each build() calls the repository again with the current parameters.
     */
    @Override
    protected Single<CreateVideoResponse> build() {
        return sessionRepository.createVideo(parameters);
    }
}

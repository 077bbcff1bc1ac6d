/*
 * Gets a lyric response from the session repository as an RxJava Single, built in the build step
 * from a stored parameters string. The string must be set through setParameters before running.
 * Since the scope is @Singleton, the stored value persists until the next setter call.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetLyricUseCase extends SingleUseCase<GetLyricResponse> {

    /**
     * Null before the first setParameters call.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetLyricUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetLyricResponse> build() {
        // Reads the field at build time, so the latest setter call decides the request.
        return sessionRepository.getLyric(parameters);
    }

}

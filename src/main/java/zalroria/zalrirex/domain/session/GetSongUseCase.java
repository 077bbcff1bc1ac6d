/*
 * Requests a song from the session repository as a Single, keyed by a string the caller stores
 * first. setParameters has to run before build, because build passes the stored value straight to
 * getSong; if it was never set, null is passed.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetSongUseCase extends SingleUseCase<GetSongResponse> {
    private SessionRepository sessionRepository;
    /**
     * The value is kept between calls, so later builds of this shared singleton reuse the last
     * value set until it is replaced.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetSongUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetSongResponse> build() {
        return this.sessionRepository.getSong(parameters);
    }

}

/*
 * Sends a like as a single-result use case: a request string stored by setParameters is passed by
 * build to the session repository's sendLike, whose Single is returned unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SendLikeResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SendLikeUseCase extends SingleUseCase<SendLikeResponse> {

    /**
     * Null by default; as a singleton field it holds the last value set for every holder, and
     * build reads it only when it runs.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SendLikeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SendLikeResponse> build() {
        return sessionRepository.sendLike(parameters);
    }
}

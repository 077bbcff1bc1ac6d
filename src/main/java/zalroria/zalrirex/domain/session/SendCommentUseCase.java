/*
 * Posts a comment as a single-result use case: the comment data is stored as a string with
 * setParameters, and build passes it to the session repository's sendComment, returning the
 * repository's Single.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SendCommentResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SendCommentUseCase extends SingleUseCase<SendCommentResponse> {

    /**
     * Shared by all holders of this singleton; a second setParameters before build replaces the
     * first value, and an unset field stays null.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SendCommentUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 SessionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SendCommentResponse> build() {
        return sessionRepository.sendComment(parameters);
    }
}

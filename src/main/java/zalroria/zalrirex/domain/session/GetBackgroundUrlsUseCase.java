/*
 * Loads background URLs from the session repository as an RxJava Single, forwarding the string
 * last stored by setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetBackgroundUrlsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetBackgroundUrlsUseCase extends SingleUseCase<GetBackgroundUrlsResponse> {

    private String parameters;
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected GetBackgroundUrlsUseCase(ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread,
                                          SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Reads the field now rather than at construction, which lets the same object be reused with
     * different strings.
     */
    @Override
    protected Single<GetBackgroundUrlsResponse> build() {
        return this.sessionRepository.getBackgroundUrls(parameters);
    }
}

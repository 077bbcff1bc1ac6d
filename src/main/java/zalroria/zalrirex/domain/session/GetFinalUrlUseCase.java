/*
 * Fetches the response body for a URL from the session repository as an RxJava Single, through the
 * build step that SingleUseCase defines. setUrl must be called first. Under @Singleton scope the
 * URL stays stored for later runs until it is replaced.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetFinalUrlUseCase extends SingleUseCase<ResponseBody> {

    /**
     * Stays null until setUrl runs; build would then pass null on to the repository.
     */
    private String url;
    private SessionRepository sessionRepository;

    public void setUrl(String url) {
        this.url = url;
    }

    @Inject
    protected GetFinalUrlUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ResponseBody> build() {
        return sessionRepository.getFinalUrl(url);
    }
}

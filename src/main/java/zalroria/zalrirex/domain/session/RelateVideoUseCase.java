/*
 * Requests videos related to a given video through SessionRepository.relatedToVideoId and returns
 * the raw OkHttp ResponseBody, so parsing is left to the caller. Five string fields make up the
 * request, each with its own setter. Any setter that is not called leaves its field null.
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
public class RelateVideoUseCase extends SingleUseCase<ResponseBody> {

    private SessionRepository sessionRepository;
    /**
     * All five values are strings, maxResults included. build reads them at that moment and
     * forwards them in the order part, relatedToVideoId, type, key, maxResults.
     */
    private String part, relatedToVideoId, type, key, maxResults;

    public void setPart(String part) {
        this.part = part;
    }

    public void setRelatedToVideoId(String relatedToVideoId) {
        this.relatedToVideoId = relatedToVideoId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxResults(String maxResults) {
        this.maxResults = maxResults;
    }

    @Inject
    protected RelateVideoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ResponseBody> build() {
        // The argument order here must match the repository method's parameter order, because
        // every argument is a String and a swap would still compile.
        return sessionRepository.relatedToVideoId(part, relatedToVideoId, type, key, maxResults);
    }
}

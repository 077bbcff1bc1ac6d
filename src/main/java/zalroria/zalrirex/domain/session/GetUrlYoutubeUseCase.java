/*
 * Gets a YoutubeMp4Respone from the session repository through the one-argument getYoutubeMp4Url,
 * keyed by a string the caller stores first. build passes the stored value through unchanged, so a
 * missing setParameters call sends null.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetUrlYoutubeUseCase extends SingleUseCase<YoutubeMp4Respone> {
    private SessionRepository sessionRepository;
    /**
     * Kept on the singleton between calls, so callers that share it also share this value until it
     * is overwritten.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetUrlYoutubeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<YoutubeMp4Respone> build() {
        return this.sessionRepository.getYoutubeMp4Url(parameters);
    }


}

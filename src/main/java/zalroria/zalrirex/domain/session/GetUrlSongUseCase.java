/*
 * Asks the session repository, through getSongMp3Url, for a GetYoutubeMp3LinkResponse wrapped in a
 * Single. The request key is the string stored by setParameters. That call must come before build,
 * because build reads the field at that moment and passes null if nothing was ever set.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetUrlSongUseCase extends SingleUseCase<GetYoutubeMp3LinkResponse> {
    private SessionRepository sessionRepository;
    /**
     * Shared state on a singleton: the value stays until the next setParameters call replaces it.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetUrlSongUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetYoutubeMp3LinkResponse> build() {
        return this.sessionRepository.getSongMp3Url(parameters);
    }


}

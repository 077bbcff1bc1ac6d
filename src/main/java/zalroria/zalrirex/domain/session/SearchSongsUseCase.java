/*
 * Keeps one search string and, when build runs, hands it to the session repository's searchSongs,
 * returning the Single of GetSongsResponse unchanged. The field is read at build time, so
 * setParameters has to precede build.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SearchSongsUseCase extends SingleUseCase<GetSongsResponse>{

    private SessionRepository sessionRepository;
    /**
     * Null until set; an unset value goes to the repository as null.
     */
    private String  parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected SearchSongsUseCase(ThreadExecutor threadExecutor,
                                                PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository=sessionRepository;
    }

    @Override
    protected Single<GetSongsResponse> build() {
        return sessionRepository.searchSongs(parameters);
    }
}

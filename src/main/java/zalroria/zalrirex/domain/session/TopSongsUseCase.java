/*
 * Retrieves top songs by handing a stored string to SessionRepository.getTopSongs and exposing the
 * result as a Single. setParameters sets the string and build() reads it.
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
public class TopSongsUseCase extends SingleUseCase<GetSongsResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected TopSongsUseCase(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetSongsResponse> build() {
        return sessionRepository.getTopSongs(parameters);
    }
}

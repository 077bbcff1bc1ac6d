/*
 * Keeps one search string and, when build runs, forwards it to the session repository's
 * searchLiveRooms, returning the resulting Single of SearchLiveRoomsResponse unchanged. The field
 * is read at build time, so setParameters must be called beforehand.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SearchLiveRoomsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SearchLiveRoomsUseCase extends SingleUseCase<SearchLiveRoomsResponse>{

    private SessionRepository sessionRepository;
    /**
     * Null until set; a missing setParameters call sends null to the repository.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected SearchLiveRoomsUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository=sessionRepository;
    }

    @Override
    protected Single<SearchLiveRoomsResponse> build() {
        return sessionRepository.searchLiveRooms(parameters);
    }
}

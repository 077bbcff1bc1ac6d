/*
 * Runs a user search as a single-result use case: the caller first stores a query string with
 * setParameters, then build passes it to the session repository's searchUsers and returns that
 * Single as is.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SearchUsersResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SearchUserUseCase extends SingleUseCase<SearchUsersResponse> {

    /**
     * Null until setParameters is called; as the class is a singleton, one stored value is seen by
     * every holder until the next set.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SearchUserUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                SessionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SearchUsersResponse> build() {
        return sessionRepository.searchUsers(parameters);
    }
}

/*
 * Requests suggested users from the session repository as a single-result reactive call. A string
 * is stored with setParameters, and build() forwards it unchanged to getSuggestedUsers.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetSuggestedUsersResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SuggestUsersUseCase extends SingleUseCase<GetSuggestedUsersResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SuggestUsersUseCase(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetSuggestedUsersResponse> build() {
        return sessionRepository.getSuggestedUsers(parameters);
    }
}

/*
 * Fetches users through the session repository's getRickestUsers call and returns them as a single
 * RxJava result. The argument string is stored by setParameters and read when build runs, so it
 * must be set before the Single is built.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetRickestUsersResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetRickestUsersUseCase extends SingleUseCase<GetRickestUsersResponse> {
    private SessionRepository sessionRepository;

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetRickestUsersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }


    @Override
    protected Single<GetRickestUsersResponse> build() {
        return sessionRepository.getRickestUsers(parameters);
    }
}

/*
 * Removes a friend through SessionRepository.removeFriend and emits the RemoveFriendResponse as a
 * Single. The single request argument is supplied through setParameters before execution.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class RemoveFriendUseCase extends SingleUseCase<RemoveFriendResponse> {

    private SessionRepository sessionRepository;
    /**
     * This field is shared by every run of this instance and read only when build runs. It is null
     * until setParameters sets it.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected RemoveFriendUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<RemoveFriendResponse> build() {
        // The repository call is created inside build, so it uses the parameters value current at
        // that moment, not the one present at construction.
        return sessionRepository.removeFriend(parameters);
    }
}

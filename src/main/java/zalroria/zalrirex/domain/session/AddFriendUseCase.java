/*
 * Passes a caller-prepared parameters string to the repository's addFriend call and emits the
 * AddFriendResponse using SingleUseCase's threading.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class AddFriendUseCase extends SingleUseCase<AddFriendResponse> {
    /**
     * Lives on the shared singleton, so it stays null until setParameters runs and then holds the
     * last value set by any caller.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters){
        this.parameters = parameters;
    }

    @Inject
    protected AddFriendUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * The field is read when onThread() invokes this method. Set it beforehand, because the string
     * passed to the repository is fixed at that moment.
     */
    @Override
    protected Single<AddFriendResponse> build() {
        return this.sessionRepository.addFriend(parameters);
    }
}

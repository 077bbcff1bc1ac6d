/*
 * Sends a prebuilt parameters string to the repository's connectUsingAccountKit call and emits the
 * typed response through SingleUseCase's scheduling.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.ConnectUsingAccountKitResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class AccountKitSigninUseCase extends SingleUseCase<ConnectUsingAccountKitResponse> {
    /**
     * Input held on the shared singleton. It is null until setParameters is called and afterwards
     * keeps its last value for later calls.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters){
        this.parameters = parameters;
    }

    @Inject
    protected AccountKitSigninUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Reads the field when onThread() calls build(), so setParameters must come first. Changing it
     * later does not affect a Single that has already been returned.
     */
    @Override
    protected Single<ConnectUsingAccountKitResponse> build() {
        return this.sessionRepository.connectUsingAccountKit(parameters);
    }
}

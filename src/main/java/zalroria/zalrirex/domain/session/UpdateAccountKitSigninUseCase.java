/*
 * Runs the session repository's updateAccountKitInfo call with a previously set parameter string
 * and returns its RxJava Single.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.UpdateAccountKitInfoResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class UpdateAccountKitSigninUseCase extends SingleUseCase<UpdateAccountKitInfoResponse> {

    private SessionRepository sessionRepository;
    /**
     * Set by setParameters and read by build. Because the instance is a singleton, this value is
     * shared and persists between runs.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * Passes the executors to the superclass and keeps the repository for build.
     */
    @Inject
    protected UpdateAccountKitSigninUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<UpdateAccountKitInfoResponse> build() {
        return sessionRepository.updateAccountKitInfo(parameters);
    }

}

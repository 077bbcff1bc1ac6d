/*
 * Submits an account-info update through the session repository's updateAccountInfo call and
 * returns the reply as an RxJava Single. The request is a string that must be set before
 * execution.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.UpdateAccountInfoResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class UpdateAccountInfoUseCase extends SingleUseCase<UpdateAccountInfoResponse> {

    private SessionRepository sessionRepository;
    /**
     * Null until setParameters runs. The shared singleton keeps it across executions, and each
     * build reads it again.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * Forwards the executors to the superclass and keeps the repository for build.
     */
    @Inject
    protected UpdateAccountInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<UpdateAccountInfoResponse> build() {
        return sessionRepository.updateAccountInfo(parameters);
    }

}

/*
 * Fetches hot apps as a Single by passing one parameter string to the session repository. The two
 * executors are handed to the SingleUseCase base.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetHotAppsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class HotAppUseCase extends SingleUseCase<GetHotAppsResponse> {
    private SessionRepository sessionRepository;
    private String parameters;

    /**
     * This is a singleton, so every user shares this one field. Set it before build() runs,
     * because build() reads it at that moment, and an unset value reaches the repository as null.
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected HotAppUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                        SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetHotAppsResponse> build() {
        return this.sessionRepository.getHotApps(parameters);
    }
}

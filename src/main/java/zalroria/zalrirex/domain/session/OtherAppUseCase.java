/*
 * Wraps SessionRepository.getOtherApps as a SingleUseCase whose value is a GetHotAppsResponse. A
 * parameter string is first saved with setParameters. build then passes it to the repository with
 * no changes or checks.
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
public class OtherAppUseCase extends SingleUseCase<GetHotAppsResponse> {
    /**
     * Read only by build, at the moment build is called. It is null unless setParameters has
     * already stored a value.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected OtherAppUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetHotAppsResponse> build() {
        return sessionRepository.getOtherApps(parameters);
    }
}

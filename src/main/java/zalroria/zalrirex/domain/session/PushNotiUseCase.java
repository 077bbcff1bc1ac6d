/*
 * Turns SessionRepository.pushNotification into a SingleUseCase that produces a
 * PushNotificationResponse. A caller records a string with setParameters. build then forwards that
 * string to the repository unchanged, so the order must be set first, then build.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.PushNotificationResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class PushNotiUseCase extends SingleUseCase<PushNotificationResponse> {
    /**
     * Null until setParameters is called. build reads whatever value is present when it runs.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected PushNotiUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Adds no logic of its own; the Single returned is exactly the repository's, including any
     * error it signals.
     */
    @Override
    protected Single<PushNotificationResponse> build() {
        return sessionRepository.pushNotification(parameters);
    }
}

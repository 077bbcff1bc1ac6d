/*
 * Exposes SessionRepository.confirmConnectUsingFacebook as a single-result use case. The string
 * stored by setParameters goes to that call when build() is invoked, and the resulting Single is
 * returned unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.ConfirmConnectUsingFacebookResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class ConfirmConnectUsingFaceBookUseCase extends SingleUseCase<ConfirmConnectUsingFacebookResponse> {

    private SessionRepository sessionRepository;
    /**
     * Must be set before build(), which reads the value at that moment. With one shared instance
     * per scope, a later setParameters changes what the next build() sends.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected ConfirmConnectUsingFaceBookUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ConfirmConnectUsingFacebookResponse> build() {
        return sessionRepository.confirmConnectUsingFacebook(parameters);
    }
}

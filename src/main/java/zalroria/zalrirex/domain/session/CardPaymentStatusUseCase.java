/*
 * Wraps the repository's card payment status query as a single-result use case. The string saved
 * by setParameters is handed to SessionRepository.cardPaymentStatus when build() runs, and that
 * Single is returned directly.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.CardPaymentStatusResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class CardPaymentStatusUseCase extends SingleUseCase<CardPaymentStatusResponse> {

    private SessionRepository sessionRepository;
    /**
     * Read only inside build(), so it must be set first. The instance is singleton-scoped, so a
     * value left from an earlier call is reused if it is not replaced.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected CardPaymentStatusUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<CardPaymentStatusResponse> build() {
        return sessionRepository.cardPaymentStatus(parameters);
    }
}

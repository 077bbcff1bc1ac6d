/*
 * Turns the repository's card payment call into a single-result use case: setParameters keeps a
 * string, and build() forwards it to SessionRepository.cardPayment, returning the resulting
 * Single.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.CardPaymentResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class CardPaymentUseCase extends SingleUseCase<CardPaymentResponse> {

    private SessionRepository sessionRepository;
    /**
     * Starts as null and changes only through setParameters. build() reads the current value, so
     * set it before each payment request.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * Protected, yet the factory in the same package can call it.
     */
    @Inject
    protected CardPaymentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<CardPaymentResponse> build() {
        return sessionRepository.cardPayment(parameters);
    }
}

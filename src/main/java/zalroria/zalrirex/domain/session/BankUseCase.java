/*
 * Sends a bank payment request through the session repository and returns its response as a
 * one-shot RxJava Single; the request string is set beforehand with setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.BankPaymentResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class BankUseCase extends SingleUseCase<BankPaymentResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }


    private SessionRepository sessionRepository;

    @Inject
    protected BankUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<BankPaymentResponse> build() {
        return sessionRepository.bankPayment(parameters);
    }
}

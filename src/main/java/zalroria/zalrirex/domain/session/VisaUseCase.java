/*
 * Wraps one SessionRepository call, visaPayment, as a SingleUseCase that gives a
 * BankPaymentResponse. The caller stores a request string with setParameters, and build() later
 * passes that string to the repository.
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
public class VisaUseCase extends SingleUseCase<BankPaymentResponse>  {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected VisaUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<BankPaymentResponse> build() {
        // The field is read when build() runs, not when setParameters is called, so a later set
        // before build() changes the request.
        return this.sessionRepository.visaPayment(parameters);
    }
}

/*
 * Sends a referral-code string through the session repository as a single-result reactive request.
 * Callers store the string with setParameters, and build() hands it unchanged to setReferralCode.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SetReferralCodeResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SetReferralCodeUseCase extends SingleUseCase<SetReferralCodeResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SetReferralCodeUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<SetReferralCodeResponse> build() {
        return sessionRepository.setReferralCode(parameters);
    }
}

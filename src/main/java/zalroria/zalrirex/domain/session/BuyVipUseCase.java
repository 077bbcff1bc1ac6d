/*
 * Turns the session repository's VIP purchase request into a single-result use case: setParameters
 * stores a string, and build() passes that string to SessionRepository.buyVip and returns its
 * Single without change.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.BuyVipResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class BuyVipUseCase extends SingleUseCase<BuyVipResponse> {

    private SessionRepository sessionRepository;
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected BuyVipUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<BuyVipResponse> build() {
        return sessionRepository.buyVip(parameters);
    }
}

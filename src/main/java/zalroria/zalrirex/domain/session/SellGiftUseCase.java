/*
 * Sends a gift-sale request as a single-result use case: setParameters stores the request string
 * and build forwards it to the session repository's sellGift, returning that Single without
 * change.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SellGiftResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SellGiftUseCase extends SingleUseCase<SellGiftResponse> {

    /**
     * Starts null; build reads whatever is stored when it runs, so setParameters has to come first
     * for each request.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SellGiftUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SellGiftResponse> build() {
        return sessionRepository.sellGift(parameters);
    }
}

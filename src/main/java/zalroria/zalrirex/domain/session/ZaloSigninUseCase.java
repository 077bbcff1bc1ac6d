/*
 * Wraps SessionRepository.connectUsingZalo as a SingleUseCase that gives a
 * ConnectUsingZaloResponse. Callers store the request string first with setParameters; build()
 * forwards that string when the base class asks it for the Single.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.ConnectUsingZaloResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class ZaloSigninUseCase extends SingleUseCase<ConnectUsingZaloResponse>  {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected ZaloSigninUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ConnectUsingZaloResponse> build() {
        // The field is read at build time, so a value set after this Single is built does not
        // change it.
        return this.sessionRepository.connectUsingZalo(parameters);
    }
}

/*
 * Signs in through the session repository's connectUsingGoogle, returning a
 * ConnectUsingZaloResponse in a Single. The request string has to be stored with setParameters
 * before build runs. build hands over whatever is stored at that moment, or null if nothing was
 * set.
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
public class GoogleSigninUseCase extends SingleUseCase<ConnectUsingZaloResponse> {
    private SessionRepository sessionRepository;
    /**
     * Shared by every user of this singleton, so the last value set is the one the next build
     * sends.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GoogleSigninUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ConnectUsingZaloResponse> build() {
        return this.sessionRepository.connectUsingGoogle(parameters);
    }


}

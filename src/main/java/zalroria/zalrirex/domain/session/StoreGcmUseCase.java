/*
 * Forwards a stored string to SessionRepository.storeGcmId and exposes the reply as a Single.
 * setParameters supplies the string, and build() reads it and passes it on.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.StoreGcmIdResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class StoreGcmUseCase extends SingleUseCase<StoreGcmIdResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected StoreGcmUseCase(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<StoreGcmIdResponse> build() {
        return sessionRepository.storeGcmId(parameters);
    }
}

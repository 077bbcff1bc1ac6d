/*
 * Obtains a pairing code result from the session repository as a single RxJava value of type
 * CheckPairingCodeResponse. The string argument comes from a field set by setParameters, and build
 * reads it when the Single is created, so the setter must be called first.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.CheckPairingCodeResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetPairingCodeUseCase extends SingleUseCase<CheckPairingCodeResponse> {
    private SessionRepository sessionRepository;

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetPairingCodeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }


    @Override
    protected Single<CheckPairingCodeResponse> build() {
        return sessionRepository.getPairingCode(parameters);
    }
}

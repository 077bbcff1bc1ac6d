/*
 * Passes a stored string to SessionRepository.subcribeIAPVipAccount and returns the reply as a
 * Single. The value comes from setParameters and is handed over unchanged when build() runs.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SubcribeIAPVipAccountResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SubcribeIAPVipUseCase extends SingleUseCase<SubcribeIAPVipAccountResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SubcribeIAPVipUseCase(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<SubcribeIAPVipAccountResponse> build() {
        return sessionRepository.subcribeIAPVipAccount(parameters);
    }
}

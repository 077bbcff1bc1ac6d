/*
 * Sends a contacts update through the session repository's updateContacts call, using a stored
 * parameter string, and returns the reply as an RxJava Single.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.UpdateContactsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class UpdateContactsUseCase extends SingleUseCase<UpdateContactsResponse> {

    private SessionRepository sessionRepository;
    /**
     * Read at build time, so the value must be set first. Every holder of the singleton shares it,
     * and it is kept after each run until replaced.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected UpdateContactsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<UpdateContactsResponse> build() {
        return sessionRepository.updateContacts(parameters);
    }

}

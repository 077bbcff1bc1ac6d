/*
 * Wraps the session repository's getBpmAndKeySong call as an RxJava Single, sending the string set
 * through setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetBpmAndKeyUseCase extends SingleUseCase<GetBpmAndKeySongResponse> {

    /**
     * Defaults to null. Nothing here checks or trims the value before it reaches the repository.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    /**
     * Thread handling is passed to the SingleUseCase constructor, and this class keeps only the
     * repository reference.
     */
    @Inject
    protected GetBpmAndKeyUseCase(ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread,
                                         SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetBpmAndKeySongResponse> build() {
        return this.sessionRepository.getBpmAndKeySong(parameters);
    }
}

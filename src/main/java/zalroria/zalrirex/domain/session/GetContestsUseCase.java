/*
 * Fetches the contests response from the session repository's getContests as an RxJava Single,
 * using the string set through setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetContestsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetContestsUseCase extends SingleUseCase<GetContestsResponse> {

    private String parameters;
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
    private SessionRepository sessionRepository;

    @Inject
    protected GetContestsUseCase(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * No transformation is applied to the repository's Single.
     */
    @Override
    protected Single<GetContestsResponse> build() {
        return this.sessionRepository.getContests(parameters);
    }
}

/*
 * Wraps SessionRepository.getRecordingsForContest as a single-result use case: setParameters keeps
 * a string, and build() passes it to that call, returning its Single unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetRecordingsForContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class ContestRecordingUseCase extends SingleUseCase<GetRecordingsForContestResponse> {

    private SessionRepository sessionRepository;
    /**
     * Read when build() runs. The class is singleton-scoped, so the value persists between
     * requests, and stale parameters are sent unless they are replaced first.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected ContestRecordingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * Calls the repository afresh on every build(), using whatever parameters holds at that
     * moment.
     */
    @Override
    protected Single<GetRecordingsForContestResponse> build() {
        return sessionRepository.getRecordingsForContest(parameters);
    }
}

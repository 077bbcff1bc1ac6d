/*
 * Exposes SessionRepository.myRecordingsForContest as a SingleUseCase that produces a
 * MyRecordingsForContestResponse. Callers set a parameter string first with setParameters. build
 * reads that field and forwards it unchanged, with no checking or transformation of its own.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.MyRecordingsForContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class MyRecordingsForContestUseCase extends SingleUseCase<MyRecordingsForContestResponse> {

    /**
     * Null until setParameters runs. build sends whatever is here at call time, so a later set
     * changes what the next build sends.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected MyRecordingsForContestUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<MyRecordingsForContestResponse> build() {
        return sessionRepository.myRecordingsForContest(parameters);
    }
}

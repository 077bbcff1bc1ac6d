/*
 * Issues the session repository's unjoinLiveRoomContest call with a stored parameter string and
 * returns its RxJava Single.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.JoinLiveRoomContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class UnjoinLiveRoomContestUseCase extends SingleUseCase<JoinLiveRoomContestResponse> {

    private SessionRepository sessionRepository;
    /**
     * Must be set before build runs; the singleton shares this single value among all users of the
     * instance.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * Passes both executors to the superclass and keeps the repository for build.
     */
    @Inject
    protected UnjoinLiveRoomContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * The result type is JoinLiveRoomContestResponse, the same type named for joining, so callers
     * handle both replies with one type.
     */
    @Override
    protected Single<JoinLiveRoomContestResponse> build() {
        return sessionRepository.unjoinLiveRoomContest(parameters);
    }
}

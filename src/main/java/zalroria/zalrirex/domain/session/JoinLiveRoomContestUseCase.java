/*
 * Wraps the session repository's join-live-room-contest call as a single-result use case. A caller
 * stores the request string with setParameters, and build later passes that string to
 * SessionRepository.joinLiveRoomContest and returns its Single.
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
public class JoinLiveRoomContestUseCase extends SingleUseCase<JoinLiveRoomContestResponse> {
    private SessionRepository sessionRepository;
    /**
     * Read only when build runs, so setParameters must come first. Because the class is a
     * singleton, every caller shares this field and the last value set wins.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected JoinLiveRoomContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                        SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<JoinLiveRoomContestResponse> build() {
        // A parameters value of null, or one never set, is passed to the repository unchanged.
        return this.sessionRepository.joinLiveRoomContest(parameters);
    }
}

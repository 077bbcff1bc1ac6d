/*
 * Wraps the session repository's getAllLiveRoomContests call as an RxJava Single, passing along a
 * string stored through setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAllLiveRoomContestsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetAllLiveRoomContestsUseCase extends SingleUseCase<GetAllLiveRoomContestsResponse> {

    /**
     * Stays null until setParameters runs. build reads it only when called, so the value set last
     * before that call is the one sent.
     */
    private String parameters;
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
    private SessionRepository sessionRepository;

    @Inject
    protected GetAllLiveRoomContestsUseCase(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetAllLiveRoomContestsResponse> build() {
        return this.sessionRepository.getAllLiveRoomContests(parameters);
    }
}

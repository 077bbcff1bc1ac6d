/*
 * Requests every gift that belongs to a user from the session repository, as a one-shot RxJava
 * Single built from a string supplied earlier through setParameters.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAllUserGiftsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class AllUserGiftUseCase extends SingleUseCase<GetAllUserGiftsResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }


    private SessionRepository sessionRepository;

    @Inject
    protected AllUserGiftUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetAllUserGiftsResponse> build() {
        return sessionRepository.getAllUserGifts(parameters);
    }
}

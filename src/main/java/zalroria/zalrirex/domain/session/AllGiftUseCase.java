/*
 * Fetches all gifts as a one-shot RxJava Single from the session repository, passing on a string
 * set beforehand with setParameters; the executors go to SingleUseCase.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class AllGiftUseCase extends SingleUseCase<GetAllGiftsResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }


    private SessionRepository sessionRepository;

    @Inject
    protected AllGiftUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetAllGiftsResponse> build() {
        return sessionRepository.getAllGifts(parameters);
    }
}

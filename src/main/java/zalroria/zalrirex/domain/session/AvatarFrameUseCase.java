/*
 * Loads all avatar frames from the session repository as a one-shot RxJava Single, using a string
 * that callers set through setParameters before running it.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAllAvatarFramesResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class AvatarFrameUseCase extends SingleUseCase<GetAllAvatarFramesResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }


    private SessionRepository sessionRepository;

    @Inject
    protected AvatarFrameUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetAllAvatarFramesResponse> build() {
        return sessionRepository.getAllAvatarFrames(parameters);
    }
}

/*
 * Applies an avatar frame as a single-result use case: setParameters stores the request string and
 * build passes it to the session repository's setAvatarFrame, returning that Single. The input
 * lives in a field, so all holders of this singleton share it.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SetAvatarFrameResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SetAvatarFrameUseCase extends SingleUseCase<SetAvatarFrameResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected SetAvatarFrameUseCase(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    SessionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    @Override
    protected Single<SetAvatarFrameResponse> build() {
        // Forwards the stored value as is; null if setParameters was never called.
        return sessionRepository.setAvatarFrame(parameters);
    }
}

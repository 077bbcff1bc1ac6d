/*
 * Adapts SessionRepository.getPitchShiftedSongLink into a SingleUseCase that yields a
 * GetPitchShiftedSongLinkResponse. The request string travels through the instance: setParameters
 * stores it and build forwards it. A build before any set therefore sends null.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetPitchShiftedSongLinkResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class PitchShiftUseCase extends SingleUseCase<GetPitchShiftedSongLinkResponse> {
    /**
     * One field per instance, read at build time. Changing it between builds changes what the next
     * request carries.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected PitchShiftUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetPitchShiftedSongLinkResponse> build() {
        return sessionRepository.getPitchShiftedSongLink(parameters);
    }
}

/*
 * Fetches hot duet recordings for a recording as an RxJava Single, calling the repository's
 * getHotDuetRecordingsOfRecording from the build step. The request string comes from a field set
 * by setParameters, so the setter must run first. With @Singleton scope that value is kept across
 * runs and shared by all holders.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetHotDuetRecordingsOfRecordingResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetHotDuetUseCase extends SingleUseCase<GetHotDuetRecordingsOfRecordingResponse> {

    /**
     * Null until setParameters is called, and overwritten by each later call.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetHotDuetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetHotDuetRecordingsOfRecordingResponse> build() {
        // The class name says hot duet, but the repository method and response type are both for
        // duet recordings of a recording.
        return sessionRepository.getHotDuetRecordingsOfRecording(parameters);
    }

}

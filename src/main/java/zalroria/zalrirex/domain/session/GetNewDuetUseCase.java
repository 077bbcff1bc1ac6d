/*
 * Asks the session repository for new duet recordings of a recording and exposes the answer as a
 * single RxJava result. The argument string is kept in a field that build reads when it runs, so
 * callers set it with setParameters beforehand. On each build, the latest value is passed to the
 * repository unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetNewDuetRecordingsOfRecordingResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetNewDuetUseCase extends SingleUseCase<GetNewDuetRecordingsOfRecordingResponse> {
    private SessionRepository sessionRepository;

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetNewDuetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }


    @Override
    protected Single<GetNewDuetRecordingsOfRecordingResponse> build() {
        return sessionRepository.getNewDuetRecordingsOfRecording(parameters);
    }
}

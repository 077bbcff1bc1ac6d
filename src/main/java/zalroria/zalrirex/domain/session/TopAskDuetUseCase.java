/*
 * Fetches top duet-request recordings through SessionRepository.topAsk4DuetRecordings and exposes
 * them as a Single. The request string is set via setParameters and read when build() runs.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class TopAskDuetUseCase extends SingleUseCase<TopAsk4DuetRecordingsResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected TopAskDuetUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<TopAsk4DuetRecordingsResponse> build() {
        return sessionRepository.topAsk4DuetRecordings(parameters);
    }
}

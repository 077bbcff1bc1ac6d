/*
 * Fetches the user's Ask4Duet recordings as a single RxJava result by passing a stored string to
 * the session repository. setParameters must run before the Single is built, because build reads
 * the field at that moment rather than when the use case is created.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetMyAsk4DuetRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetMyAsk4DuetUseCase extends SingleUseCase<GetMyAsk4DuetRecordingsResponse> {
    private SessionRepository sessionRepository;

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetMyAsk4DuetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }


    @Override
    protected Single<GetMyAsk4DuetRecordingsResponse> build() {
        return sessionRepository.getMyAsk4DuetRecordings(parameters);
    }
}

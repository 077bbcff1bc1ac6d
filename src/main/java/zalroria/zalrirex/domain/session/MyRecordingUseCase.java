/*
 * Turns SessionRepository.getMyRecordings into a SingleUseCase that emits a GetRecordingsResponse.
 * The string given to setParameters stays on the instance and goes to the repository when build
 * runs, so the setter call must come before build.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class MyRecordingUseCase extends SingleUseCase<GetRecordingsResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected MyRecordingUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetRecordingsResponse> build() {
        return sessionRepository.getMyRecordings(parameters);
    }
}

/*
 * Retrieves a song's duet recordings as a one-shot RxJava Single from the session repository. The
 * request string comes from setParameters, which has to be called before the use case runs.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsOfSongResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class Ask4DuetRecordingOfSongUseCase extends SingleUseCase<GetAsk4DuetRecordingsOfSongResponse> {

    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }


    private SessionRepository sessionRepository;

    @Inject
    protected Ask4DuetRecordingOfSongUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetAsk4DuetRecordingsOfSongResponse> build() {
        return sessionRepository.getAsk4DuetRecordingsOfSong(parameters);
    }
}

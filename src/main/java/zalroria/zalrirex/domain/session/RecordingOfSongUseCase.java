/*
 * Fetches the recordings of a song through SessionRepository.getRecordingsOfSong and exposes the
 * result as a Single of GetRecordingsOfSongResponse. The request argument is set through
 * setParameters before the use case runs.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetRecordingsOfSongResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class RecordingOfSongUseCase extends SingleUseCase<GetRecordingsOfSongResponse> {

    private SessionRepository sessionRepository;
    /**
     * Kept on this one instance between runs and read only inside build, so the last value set
     * before build is the one sent. It is null if setParameters was never called.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected RecordingOfSongUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        // The executors go to SingleUseCase, and only the repository is kept in this class.
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetRecordingsOfSongResponse> build() {
        return sessionRepository.getRecordingsOfSong(parameters);
    }
}

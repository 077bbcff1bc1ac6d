/*
 * Fetches suggested songs from the session repository as a Single, using one string the caller
 * stores beforehand. build reads the parameters field at the moment it runs and passes it
 * unchanged to getSuggestedSongs. If setParameters was never called, that value is null.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetSuggestedSongsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetSuggestedSongUseCase extends SingleUseCase<GetSuggestedSongsResponse> {
    private SessionRepository sessionRepository;
    /**
     * Because the class is a singleton, this field is shared by every holder of the instance, and
     * the last value set wins.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetSuggestedSongUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                      SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetSuggestedSongsResponse> build() {
        return this.sessionRepository.getSuggestedSongs(parameters);
    }

}

/*
 * Stores one request string and, when build is called, passes it to the session repository's
 * searchSongsFromChannels, returning that Single of SearchSongsFromChannelsResponse as it is.
 * Because build reads the field only when it runs, setParameters must be called first.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SearchSongsFromChannelsUseCase extends SingleUseCase<SearchSongsFromChannelsResponse>{

    private SessionRepository sessionRepository;
    /**
     * Null by default, and build passes that null to the repository if setParameters was skipped.
     */
    private String  parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected SearchSongsFromChannelsUseCase(ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository=sessionRepository;
    }

    @Override
    protected Single<SearchSongsFromChannelsResponse> build() {
        return sessionRepository.searchSongsFromChannels(parameters);
    }
}

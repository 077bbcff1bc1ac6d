/*
 * Exposes SessionRepository.getNewFeeds as a SingleUseCase that emits a GetNewFeedResponse. A
 * caller supplies a string through setParameters. build forwards it to the repository as is, so
 * the setter must be called first.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class NewFeedUseCase extends SingleUseCase<GetNewFeedResponse> {

    /**
     * Holds the latest value given to setParameters, or null if none was given. Every build reads
     * it afresh.
     */
    private String parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected NewFeedUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(executor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetNewFeedResponse> build() {
        return sessionRepository.getNewFeeds(parameters);
    }
}

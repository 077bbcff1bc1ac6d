/*
 * Holds one search string and, when build is called, passes it to the session repository's
 * searchAsk4DuetRecordings, returning that Single of SearchAsk4DuetRecordingsResponse as it is.
 * Since the field is read only inside build, setParameters must come first for the query to take
 * effect.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SearchAsk4DuetRecordingsUseCase extends SingleUseCase<SearchAsk4DuetRecordingsResponse>{

    private SessionRepository sessionRepository;
    /**
     * Null until setParameters runs; build forwards null to the repository unchanged.
     */
    private String  parameters;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected SearchAsk4DuetRecordingsUseCase(ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository=sessionRepository;
    }

    @Override
    protected Single<SearchAsk4DuetRecordingsResponse> build() {
        return sessionRepository.searchAsk4DuetRecordings(parameters);
    }
}

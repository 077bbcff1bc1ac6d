/*
 * Collects four fields through setters and, when build is called, passes them to the session
 * repository's searchSuggest, returning a Single of a raw OkHttp ResponseBody that is not parsed
 * here. Fields are read only inside build, so the needed setters must run first; any left unset
 * are sent as null.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class SearchSuggestUseCase extends SingleUseCase<ResponseBody>{

    private SessionRepository sessionRepository;

    /**
     * Declared in the order client, ds, query, hl, but build passes them as query, client, ds, hl.
     */
    private String client;

    private String ds;

    private String query;

    private String hl;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public void setHl(String hl) {
        this.hl = hl;
    }

    @Inject
    protected SearchSuggestUseCase(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository=sessionRepository;
    }

    @Override
    protected Single<ResponseBody> build() {
        // All four arguments are Strings, so a reordering would still compile; any change to the
        // repository signature must keep query first, then client, ds and hl.
        return sessionRepository.searchSuggest(query,client,ds,hl);
    }
}

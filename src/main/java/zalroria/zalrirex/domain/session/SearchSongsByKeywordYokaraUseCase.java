/*
 * Collects five search fields through setters and, when build is called, passes them to the
 * session repository's searchSongsByKeywordYokara, returning its Single of a raw OkHttp
 * ResponseBody without parsing it. Each field is read only inside build, so all the setters a
 * request needs must run before build; any left unset keep their defaults, null for the Strings
 * and 0 for page.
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
public class SearchSongsByKeywordYokaraUseCase extends SingleUseCase<ResponseBody>{

    private SessionRepository sessionRepository;
    private String app;
    private String q;
    private String sp;
    /**
     * An int, so it is 0 rather than null when setPage is never called, and 0 is what reaches the
     * repository.
     */
    private int page;
    private String hl;

    public void setApp(String app) {
        this.app = app;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setHl(String hl) {
        this.hl = hl;
    }

    public void setQ(String q) {
        this.q = q;
    }

    @Inject
    protected SearchSongsByKeywordYokaraUseCase(ThreadExecutor threadExecutor,
                                                PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository=sessionRepository;
    }

    @Override
    protected Single<ResponseBody> build() {
        // Arguments go in the order app, q, sp, page, hl, which differs from the order of the
        // setters; four are Strings, so a swap would still compile, and any repository signature
        // change must keep this positional match.
        return sessionRepository.searchSongsByKeywordYokara(app,q,sp,page,hl);
    }
}

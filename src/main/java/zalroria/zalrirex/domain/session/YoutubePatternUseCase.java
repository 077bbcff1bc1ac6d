/*
 * Sends an HTTP-style request through SessionRepository and returns the raw ResponseBody as a
 * Single. The caller sets url, method, params and, if wanted, headers. build() then picks one of
 * four repository calls: the method string decides GET or POST, and whether headers is null
 * decides which overload is used.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class YoutubePatternUseCase extends SingleUseCase<ResponseBody>  {

    private String url;
    /**
     * This must be set before build(); if it is null, method.equals throws a NullPointerException.
     */
    private String method ;
    private Map<String, String> headers; // optional
    private Map<String, String> params;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    private SessionRepository sessionRepository;

    @Inject
    protected YoutubePatternUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ResponseBody> build() {
        // The match is exact and case-sensitive, so "get", "PUT" or any other value takes the POST
        // branch.
        if (method.equals("GET")) {
            // Only null selects the overload without headers; an empty map still goes to the
            // overload that takes headers.
            if (headers != null) {
                return this.sessionRepository.youtubePatternGet(url, headers, params);
            }
            return this.sessionRepository.youtubePatternGet(url, params);
        } else {
            // The POST branch uses the same headers rule as the GET branch.
            if (headers != null) {
                return this.sessionRepository.youtubePatternPost(url, headers, params);
            }
            return this.sessionRepository.youtubePatternPost(url, params);
        }
    }
}

/*
 * Passes four caller-set strings (defaultserver, part, id and key) to the repository's
 * addStatisticInfo call and emits its raw response body through SingleUseCase's scheduling.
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
public class AddStatisticYoutubeUseCase extends SingleUseCase<ResponseBody> {
    /**
     * Each of the four inputs lives on the shared singleton, starts as null and keeps its last set
     * value across calls until a setter replaces it.
     */
    private String defaultserver;

    private String part;
    private String id;
    private String key;
    private SessionRepository sessionRepository;

    /**
     * Here the server value is a String, unlike the int path value taken by the upload endpoints.
     */
    public void setDefaultserver(String defaultserver) {
        this.defaultserver = defaultserver;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }


    @Inject
    protected AddStatisticYoutubeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    /**
     * The arguments go to the repository in the order defaultserver, part, id, key. All four
     * setters must run before onThread(), because that is when this method reads the fields; any
     * field never set is passed as null.
     */
    @Override
    protected Single<ResponseBody> build() {
        return this.sessionRepository.addStatisticInfo(defaultserver, part, id, key);
    }
}

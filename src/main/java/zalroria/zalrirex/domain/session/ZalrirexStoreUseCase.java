/*
 * Wraps the session repository's store product lookup as a single-result use case that yields the
 * raw ResponseBody. setParameters stores a platform and an item special type ID, and build passes
 * both to SessionRepository.getProductFromStore when the use case runs.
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
public class ZalrirexStoreUseCase extends SingleUseCase<ResponseBody> {
    private SessionRepository sessionRepository;
    private String platform;
    /**
     * Both fields are shared by every caller of this singleton. Whatever pair was set last is the
     * one build reads.
     */
    private String itemSpecialTypeID;

    /**
     * Both values are replaced together, so one call can never leave a platform paired with an
     * earlier ID.
     */
    public void setParameters(String platform, String itemSpecialTypeID) {
        this.platform = platform;
        this.itemSpecialTypeID = itemSpecialTypeID;
    }

    @Inject
    protected ZalrirexStoreUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<ResponseBody> build() {
        // Arguments are passed in the order platform then item ID. Any value that was never set
        // goes through as null.
        return this.sessionRepository.getProductFromStore(platform, itemSpecialTypeID);
    }
}

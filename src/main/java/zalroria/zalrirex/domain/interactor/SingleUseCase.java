/*
 * Base class for the session use cases that produce one value or an error. Subclasses implement
 * build(), and onThread() subscribes the result on a scheduler wrapping the injected
 * ThreadExecutor and observes it on the PostExecutionThread scheduler.
 */
package zalroria.zalrirex.domain.interactor;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public abstract class SingleUseCase<T> {
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    protected SingleUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Unlike the other bases, this subscribes on the injected executor rather than an RxJava pool.
     * build() runs immediately on the caller's thread.
     */
    public Single<T> onThread() {
        return this.build()
                .subscribeOn(Schedulers.from(this.threadExecutor))
                .observeOn(this.postExecutionThread.getScheduler());
    }

    protected abstract Single<T> build();
}

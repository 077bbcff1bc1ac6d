/*
 * Base class for use cases that yield zero or one value. execute() takes the Maybe from build(),
 * subscribes it on the io scheduler and hands the value, the completion or the error to the
 * PostExecutionThread scheduler.
 */
package zalroria.zalrirex.domain.interactor;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

@SuppressWarnings("unused")
public abstract class MaybeUseCase<T> {
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    protected MaybeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * build() runs synchronously here, on each call; the scheduling operators only affect
     * subscription and delivery.
     */
    public Maybe<T> execute() {
        return this.build()
                .subscribeOn(Schedulers.io())
                .observeOn(this.postExecutionThread.getScheduler());
    }

    protected abstract Maybe<T> build();
}

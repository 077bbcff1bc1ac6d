/*
 * Base class for use cases that only signal completion or error. Subclasses supply build(), and
 * execute() subscribes the result on RxJava's computation pool and delivers the outcome on the
 * PostExecutionThread scheduler.
 */
package zalroria.zalrirex.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

@SuppressWarnings("unused")
public abstract class CompletableUseCase {
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    protected CompletableUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * build() is invoked on the caller's thread, once for each execute() call; only the
     * subscription moves to the computation scheduler.
     */
    public Completable execute() {
        return this.build()
                .subscribeOn(Schedulers.computation())
                .observeOn(this.postExecutionThread.getScheduler());
    }

    protected abstract Completable build();
}

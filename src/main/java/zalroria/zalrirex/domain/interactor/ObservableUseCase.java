/*
 * Base class for use cases that emit a sequence without backpressure. Subclasses implement
 * build(), and execute() moves the subscription to the io pool and the emissions to the
 * PostExecutionThread scheduler.
 */
package zalroria.zalrirex.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

@SuppressWarnings("unused")
public abstract class ObservableUseCase<T> {
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    protected ObservableUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Each call invokes build() again on the calling thread, so any state the subclass reads is
     * captured at that moment.
     */
    public Observable<T> execute() {
        return this.build()
                .subscribeOn(Schedulers.io())
                .observeOn(this.postExecutionThread.getScheduler());
    }

    protected abstract Observable<T> build();
}

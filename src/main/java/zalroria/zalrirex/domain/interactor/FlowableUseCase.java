/*
 * Base class for use cases that stream many values with backpressure. execute() wraps the
 * subclass's build() so that it subscribes on RxJava's io pool and is observed on the
 * PostExecutionThread scheduler.
 */
package zalroria.zalrirex.domain.interactor;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

@SuppressWarnings("unused")
public abstract class FlowableUseCase<T> {
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    protected FlowableUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * A new Flowable is built on every call, on the calling thread; nothing runs until it is
     * subscribed.
     */
    public Flowable<T> execute() {
        return this.build()
                .subscribeOn(Schedulers.io())
                .observeOn(this.postExecutionThread.getScheduler());
    }

    protected abstract Flowable<T> build();
}

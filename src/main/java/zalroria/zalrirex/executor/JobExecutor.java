/*
 * Runs submitted Runnables on a ThreadPoolExecutor with three core threads, a maximum of five, a
 * 10-second keep-alive and an unbounded LinkedBlockingQueue. ThreadPoolExecutor adds threads above
 * the core count only when the queue refuses a task. This queue never refuses, so the pool stays
 * at three threads and any extra work waits in line.
 */
package zalroria.zalrirex.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.domain.executor.ThreadExecutor;

/**
 * Thread pool backed implementation of {@link ThreadExecutor}.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    /**
     * The time unit for the pool's keep-alive time is seconds.
     */
    static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Package-private and not final, so code in this package can reach the pool directly.
     */
    ThreadPoolExecutor threadPoolExecutor;

    @Inject
    JobExecutor() {
        final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

        // With an unbounded queue, the maximum of five and the 10-second keep-alive never take
        // effect, because no thread above the core count is created.
        threadPoolExecutor = new ThreadPoolExecutor(
                3,
                5,
                10,
                KEEP_ALIVE_TIME_UNIT,
                workQueue,
                new JobThreadFactory()
        );
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        // While all three threads are busy, new tasks wait in the queue in FIFO order instead of
        // being rejected.
        threadPoolExecutor.execute(runnable);
    }

    static class JobThreadFactory implements ThreadFactory {
        /**
         * Used for thread names: the postfix increment gives the current number before raising it,
         * so threads are named android_0, android_1 and so on.
         */
        private int counter = 0;

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "android_" + counter++);
        }
    }
}

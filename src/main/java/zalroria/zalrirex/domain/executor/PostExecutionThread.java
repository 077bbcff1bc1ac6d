/*
 * Supplies the Scheduler on which every use-case base class here delivers its results via
 * observeOn.
 */
package zalroria.zalrirex.domain.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}

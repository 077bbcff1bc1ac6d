/*
 * Marks the Executor that SingleUseCase wraps with Schedulers.from to run subscriptions.
 */
package zalroria.zalrirex.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}

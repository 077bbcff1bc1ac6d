/*
 * Asks the session repository to increase a sample view counter, passing the stored parameter
 * string and returning its Single. The thread executor and post-execution thread go to the
 * SingleUseCase base.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.IncreaseSimpleViewCounterResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class IncreaseSampleViewCounterUseCase extends SingleUseCase<IncreaseSimpleViewCounterResponse> {
    private SessionRepository sessionRepository;
    private String parameters;

    /**
     * This one singleton instance is shared by all callers, so a later call overwrites an earlier
     * value. build() reads the field when it runs, so set it beforehand, or null is passed on.
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected IncreaseSampleViewCounterUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                        SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<IncreaseSimpleViewCounterResponse> build() {
        // The repository call is made each time build() runs, using whatever parameter value is
        // current.
        return this.sessionRepository.increaseSampleViewCounter(parameters);
    }
}

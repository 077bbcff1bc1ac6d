/*
 * Exposes the repository's deleteRecording call as a single-result use case whose reply type is
 * DeleteRecordingResponse. A string is set through setParameters beforehand, and build() passes it
 * to the repository and returns the Single it gets back.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.DeleteRecordingResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class DeleteRecordingUseCase extends SingleUseCase<DeleteRecordingResponse> {
  private SessionRepository sessionRepository;
  /**
   * Remains null until setParameters runs, and in that case build() sends null to the repository.
   * The last value set on this shared instance is the one used.
   */
  private String parameters;

  @Inject
  protected DeleteRecordingUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    super(threadExecutor, postExecutionThread);
    this.sessionRepository = sessionRepository;
  }

  public void setParameters(String parameters) {
    this.parameters = parameters;
  }

  /**
   * Evaluates the field when build() is invoked, so a later setParameters call cannot affect a
   * Single that has already been built.
   */
  @Override
  protected Single<DeleteRecordingResponse> build() {
    return sessionRepository.deleteRecording(parameters);
  }
}

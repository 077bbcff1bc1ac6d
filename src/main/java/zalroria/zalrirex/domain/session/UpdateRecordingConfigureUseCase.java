/*
 * Wraps a session repository call as a single-result use case of SpecialDevice. setParameters
 * stores a string, and build() forwards it to the repository's getRecordingConfigure and returns
 * that Single as is.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.SpecialDevice;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton public class UpdateRecordingConfigureUseCase extends SingleUseCase<SpecialDevice> {
  private SessionRepository sessionRepository;

  /**
   * Shared across all holders of this singleton; the value last set is the one build() sends, or
   * null if it was never set.
   */
  private String parameters;

  public void setParameters(String parameters) {
    this.parameters = parameters;
  }

  @Inject protected UpdateRecordingConfigureUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    super(threadExecutor, postExecutionThread);
    this.sessionRepository = sessionRepository;
  }

  @Override
  protected Single<SpecialDevice> build() {
    return this.sessionRepository.getRecordingConfigure(parameters);
  }
}

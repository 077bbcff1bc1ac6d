/*
 * Turns the session repository's live-room property update into a single-result use case. A caller
 * first stores a parameter string with setParameters; build() then forwards the stored string to
 * updateLiveRoomProperty and returns that Single as is.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.UpdateLiveRoomPropertyResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton public class UpdateLiveRoomPropertyUseCase extends
        SingleUseCase<UpdateLiveRoomPropertyResponse> {
  private SessionRepository sessionRepository;

  /**
   * This field is shared by all users of the singleton, so build() sends the last value set, or
   * null if none was set.
   */
  private String parameters;

  public void setParameters(String parameters) {
    this.parameters = parameters;
  }

  @Inject protected UpdateLiveRoomPropertyUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    super(threadExecutor, postExecutionThread);
    this.sessionRepository = sessionRepository;
  }

  @Override
  protected Single<UpdateLiveRoomPropertyResponse> build() {
    return this.sessionRepository.updateLiveRoomProperty(parameters);
  }
}

/*
 * Turns the repository's deleteLiveRoom call into a single-result use case whose reply type is
 * DeleteLiveRoomResponse. A string is stored by setParameters, and build() later hands that string
 * to the repository and returns its Single as is.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.DeleteLiveRoomResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class DeleteLiveRoomUseCase extends SingleUseCase<DeleteLiveRoomResponse> {
  private SessionRepository sessionRepository;
  /**
   * Starts as null and stays null if setParameters is never called, and build() then forwards
   * null. On this shared instance, the last value set wins.
   */
  private String parameters;

  @Inject
  protected DeleteLiveRoomUseCase(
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
   * The field's value is captured when build() is called; changing it afterwards leaves an
   * already-returned Single untouched.
   */
  @Override
  protected Single<DeleteLiveRoomResponse> build() {
    return sessionRepository.deleteLiveRoom(parameters);
  }
}

/*
 * Wraps the repository's deleteLiveRoomContest call as a single-result use case whose reply type
 * is JoinLiveRoomContestResponse. The caller sets a string through setParameters, and build() then
 * passes that string to the repository and returns its Single unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.JoinLiveRoomContestResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class DeleteLiveRoomContestUseCase extends SingleUseCase<JoinLiveRoomContestResponse> {
  private SessionRepository sessionRepository;
  /**
   * Null until setParameters is called; if it is never set, build() passes null on. It holds
   * whatever value the last caller set on this shared instance.
   */
  private String parameters;

  @Inject
  protected DeleteLiveRoomContestUseCase(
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
   * Reads the field at the moment build() runs, so a later setParameters call does not change a
   * Single that has already been returned.
   */
  @Override
  protected Single<JoinLiveRoomContestResponse> build() {
    return sessionRepository.deleteLiveRoomContest(parameters);
  }
}

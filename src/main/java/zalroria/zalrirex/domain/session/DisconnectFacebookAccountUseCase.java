/*
 * Wraps the repository's disconnectFacebookAccount call as a single-result use case whose reply
 * type is DisconnectFacebookAccountResponse. The caller stores a string with setParameters, and
 * build() forwards that string to the repository and returns the Single it produces.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.DisconnectFacebookAccountResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class DisconnectFacebookAccountUseCase
    extends SingleUseCase<DisconnectFacebookAccountResponse> {
  private SessionRepository sessionRepository;
  /**
   * Null by default; if setParameters is never called, build() passes null to the repository.
   * Because the instance is shared, it holds whatever the most recent caller set.
   */
  private String parameters;

  @Inject
  protected DisconnectFacebookAccountUseCase(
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
   * The current field value is read when build() is called, so a Single that has already been
   * returned keeps that value.
   */
  @Override
  protected Single<DisconnectFacebookAccountResponse> build() {
    return sessionRepository.disconnectFacebookAccount(parameters);
  }
}

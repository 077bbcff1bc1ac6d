/*
 * Exposes the repository's connectUsingFacebook call as a single-result use case whose reply type
 * is ConnectUsingFacebookResponse. A string is set through setParameters, and build() hands it to
 * the repository and returns the Single from that call unchanged.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.ConnectUsingFacebookResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class FacebookSigninUseCase extends SingleUseCase<ConnectUsingFacebookResponse> {
  private SessionRepository sessionRepository;
  /**
   * Stays null if setParameters is never called, and build() then forwards null. On this shared
   * instance, the most recent value set is the one used.
   */
  private String parameters;

  @Inject
  protected FacebookSigninUseCase(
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
   * The field's value is taken when build() executes, so changing it afterwards does not reach a
   * Single that was already returned.
   */
  @Override
  protected Single<ConnectUsingFacebookResponse> build() {
    return sessionRepository.connectUsingFacebook(parameters);
  }
}

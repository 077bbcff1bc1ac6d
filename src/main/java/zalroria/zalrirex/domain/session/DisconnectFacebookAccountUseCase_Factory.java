/*
 * Provides DisconnectFacebookAccountUseCase instances to Dagger from three providers: a thread
 * executor, a post-execution thread and a session repository. get() gives the stored providers to
 * provideInstance, which resolves each one and invokes the constructor. The static create() wraps
 * providers in a factory, and newDisconnectFacebookAccountUseCase() constructs directly from
 * values the caller supplies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class DisconnectFacebookAccountUseCase_Factory
    implements Factory<DisconnectFacebookAccountUseCase> {
  /**
   * The providers are final, set in the constructor, and queried again on every get().
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DisconnectFacebookAccountUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call constructs a new use case; the factory keeps no instance between calls.
   */
  @Override
  public DisconnectFacebookAccountUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls get() once on each provider, matching the constructor's argument order.
   */
  public static DisconnectFacebookAccountUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DisconnectFacebookAccountUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static DisconnectFacebookAccountUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DisconnectFacebookAccountUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the instance uses exactly the executor, thread and repository
   * passed in.
   */
  public static DisconnectFacebookAccountUseCase newDisconnectFacebookAccountUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new DisconnectFacebookAccountUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}

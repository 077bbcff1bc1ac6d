/*
 * Builds ConfirmConnectUsingFaceBookUseCase instances for dependency injection. get() delegates to
 * provideInstance with the stored providers. That method resolves the thread executor, the
 * post-execution thread and the session repository and passes them to the constructor in that
 * order. create() makes a factory from providers, and newConfirmConnectUsingFaceBookUseCase
 * constructs from objects already at hand. No instance is remembered, so each get() produces a
 * separate object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class ConfirmConnectUsingFaceBookUseCase_Factory implements Factory<ConfirmConnectUsingFaceBookUseCase> {
  /**
   * Held as providers, so lookup is deferred to every get(). The fields never change after
   * construction.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ConfirmConnectUsingFaceBookUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ConfirmConnectUsingFaceBookUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves each provider once per call. The returned use case has no parameters yet, so
   * setParameters is still needed before build().
   */
  public static ConfirmConnectUsingFaceBookUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ConfirmConnectUsingFaceBookUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static ConfirmConnectUsingFaceBookUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ConfirmConnectUsingFaceBookUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes resolved dependencies directly, skipping providers.
   */
  public static ConfirmConnectUsingFaceBookUseCase newConfirmConnectUsingFaceBookUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new ConfirmConnectUsingFaceBookUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

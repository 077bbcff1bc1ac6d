/*
 * Builds RateLyricUseCase instances for Dagger from three Providers and defers every lookup until
 * an instance is requested. The constructor and create only keep the providers. get passes them to
 * the static provideInstance, which calls each provider once and feeds the results to the
 * RateLyricUseCase constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class RateLyricUseCase_Factory implements Factory<RateLyricUseCase> {
  /**
   * Held as providers rather than values, so nothing is resolved when this factory is made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RateLyricUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No caching happens in this factory: each get creates a separate RateLyricUseCase with newly
   * resolved dependencies.
   */
  @Override
  public RateLyricUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * The arguments are evaluated left to right: executor, then post-execution thread, then
   * repository.
   */
  public static RateLyricUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RateLyricUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static RateLyricUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RateLyricUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs the use case directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static RateLyricUseCase newRateLyricUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new RateLyricUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

/*
 * Creates RelateVideoUseCase instances for Dagger from three Providers and postpones all lookups
 * until one is needed. The constructor and create store the providers only. get forwards them to
 * the static provideInstance, which resolves each provider once and calls the RelateVideoUseCase
 * constructor with the results.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class RelateVideoUseCase_Factory implements Factory<RelateVideoUseCase> {
  /**
   * Providers, not resolved values, are stored, so creating the factory triggers no lookups.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RelateVideoUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call yields a new RelateVideoUseCase, because this factory keeps no reference to earlier
   * results.
   */
  @Override
  public RelateVideoUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * The arguments are evaluated left to right, so the executor provider is read before the thread
   * and repository providers.
   */
  public static RelateVideoUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RelateVideoUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static RelateVideoUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RelateVideoUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the use case from already resolved dependencies without touching any provider.
   */
  public static RelateVideoUseCase newRelateVideoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new RelateVideoUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

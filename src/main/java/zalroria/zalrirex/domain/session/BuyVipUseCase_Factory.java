/*
 * Supplies BuyVipUseCase objects to dependency injection. get() hands the three stored providers
 * to provideInstance, which resolves a thread executor, a post-execution thread and a session
 * repository and calls the constructor. create() wraps providers in a new factory, while
 * newBuyVipUseCase builds from objects the caller already holds. Nothing is cached here, so every
 * get() returns a new instance.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class BuyVipUseCase_Factory implements Factory<BuyVipUseCase> {
  /**
   * Providers are held rather than their values, so dependencies are resolved on each get(), not
   * when the factory is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public BuyVipUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public BuyVipUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls each provider's get() exactly once, in constructor argument order, then returns a fresh
   * use case.
   */
  public static BuyVipUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new BuyVipUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static BuyVipUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new BuyVipUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses providers for callers that already have all three dependencies.
   */
  public static BuyVipUseCase newBuyVipUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new BuyVipUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

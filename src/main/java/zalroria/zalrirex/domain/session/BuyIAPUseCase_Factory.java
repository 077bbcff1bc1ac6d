/*
 * Creates BuyIAPUseCase objects from three providers fixed at construction. get() passes them to
 * provideInstance, which resolves each once and calls the protected constructor; that constructor
 * is visible because the factory sits in the same package. create() yields a factory without
 * resolving anything, and newBuyIAPUseCase builds from already-resolved dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class BuyIAPUseCase_Factory implements Factory<BuyIAPUseCase> {
  /**
   * Not resolved when stored; the executor is first requested inside provideInstance.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public BuyIAPUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                               Provider<PostExecutionThread> postExecutionThreadProvider,
                               Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call produces a new BuyIAPUseCase, since the factory holds no instance.
   */
  @Override
  public BuyIAPUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static BuyIAPUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                              Provider<PostExecutionThread> postExecutionThreadProvider,
                                              Provider<SessionRepository> sessionRepositoryProvider) {
    // One get() per provider, passed in constructor order: executor, post-execution thread,
    // repository.
    return new BuyIAPUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Wraps the providers only; resolution happens on later get() calls.
   */
  public static BuyIAPUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                             Provider<PostExecutionThread> postExecutionThreadProvider,
                                             Provider<SessionRepository> sessionRepositoryProvider) {
    return new BuyIAPUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds directly from the supplied dependencies, with no provider in the path.
   */
  public static BuyIAPUseCase newBuyIAPUseCase(ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new BuyIAPUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

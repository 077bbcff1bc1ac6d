/*
 * Makes BankUseCase objects from a thread executor provider, a post-execution thread provider and
 * a session repository provider. get() sends the stored providers to provideInstance, which
 * resolves each one and constructs the use case through its package-visible constructor. create()
 * wraps providers for later use, and newBankUseCase builds directly from dependencies that are
 * already resolved.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class BankUseCase_Factory implements Factory<BankUseCase> {
  /**
   * Kept as a provider so that nothing is resolved while the factory is being set up.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public BankUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                             Provider<PostExecutionThread> postExecutionThreadProvider,
                             Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * A fresh BankUseCase on every call; this factory keeps nothing between calls.
   */
  @Override
  public BankUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static BankUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                            Provider<PostExecutionThread> postExecutionThreadProvider,
                                            Provider<SessionRepository> sessionRepositoryProvider) {
    // Each provider is resolved once and passed in constructor order.
    return new BankUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Stores the providers only; the first resolution waits for get().
   */
  public static BankUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                           Provider<PostExecutionThread> postExecutionThreadProvider,
                                           Provider<SessionRepository> sessionRepositoryProvider) {
    return new BankUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Uses the supplied objects as they are and does no provider lookup.
   */
  public static BankUseCase newBankUseCase(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new BankUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

/*
 * Supplies AllGiftUseCase objects from three providers that it holds for its whole life. get()
 * passes them to provideInstance, which resolves each provider once and calls the protected
 * constructor; that constructor is reachable because the factory sits in the same package.
 * create() is how a caller obtains the factory itself, and newAllGiftUseCase is the route to take
 * when the dependencies are already in hand.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class AllGiftUseCase_Factory implements Factory<AllGiftUseCase> {
  /**
   * Kept as a provider rather than a resolved executor, so nothing is built until an instance is
   * requested.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AllGiftUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                Provider<PostExecutionThread> postExecutionThreadProvider,
                                Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new use case, because this factory
   * keeps no instance between calls.
   */
  @Override
  public AllGiftUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static AllGiftUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                               Provider<PostExecutionThread> postExecutionThreadProvider,
                                               Provider<SessionRepository> sessionRepositoryProvider) {
    // The arguments follow the constructor's order: executor, post-execution thread, repository.
    return new AllGiftUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; resolving them waits for the first get().
   */
  public static AllGiftUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                              Provider<PostExecutionThread> postExecutionThreadProvider,
                                              Provider<SessionRepository> sessionRepositoryProvider) {
    return new AllGiftUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely and forwards the given objects straight to the constructor.
   */
  public static AllGiftUseCase newAllGiftUseCase(ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new AllGiftUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

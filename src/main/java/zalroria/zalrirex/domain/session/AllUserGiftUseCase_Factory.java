/*
 * Creates AllUserGiftUseCase objects on demand from a thread executor provider, a post-execution
 * thread provider and a session repository provider. Control runs from get() into provideInstance,
 * which pulls one value from each provider and calls the use case constructor in the same package.
 * create() builds the factory around unresolved providers, and newAllUserGiftUseCase serves
 * callers that already have the three dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class AllUserGiftUseCase_Factory implements Factory<AllUserGiftUseCase> {
  /**
   * Stays a provider, so resolving the executor is put off until provideInstance asks for it.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AllUserGiftUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                    Provider<PostExecutionThread> postExecutionThreadProvider,
                                    Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Holds no cache, so two calls return two distinct use case objects, each with freshly resolved
   * dependencies.
   */
  @Override
  public AllUserGiftUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static AllUserGiftUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                                   Provider<PostExecutionThread> postExecutionThreadProvider,
                                                   Provider<SessionRepository> sessionRepositoryProvider) {
    // One get() on each provider, passed in constructor order: executor, post-execution thread,
    // repository.
    return new AllUserGiftUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Resolves nothing; it only stores the three providers in a new factory.
   */
  public static AllUserGiftUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                  Provider<PostExecutionThread> postExecutionThreadProvider,
                                                  Provider<SessionRepository> sessionRepositoryProvider) {
    return new AllUserGiftUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes resolved dependencies, so neither this factory nor its providers are involved.
   */
  public static AllUserGiftUseCase newAllUserGiftUseCase(ThreadExecutor threadExecutor,
                                                         PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new AllUserGiftUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

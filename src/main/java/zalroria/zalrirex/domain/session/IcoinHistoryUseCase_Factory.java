/*
 * Dagger factory for IcoinHistoryUseCase. It holds three providers, for the thread executor, the
 * post-execution thread and the session repository, which are stored by either the constructor or
 * create(). get() forwards them to provideInstance(), which takes one value from each and passes
 * them to the protected constructor, allowed because the factory is in the same package.
 * newIcoinHistoryUseCase() skips providers and constructs from given values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class IcoinHistoryUseCase_Factory implements Factory<IcoinHistoryUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IcoinHistoryUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IcoinHistoryUseCase get() {
    // Holds no cached result, so every call yields a new IcoinHistoryUseCase.
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static IcoinHistoryUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Java evaluates these arguments left to right, so the executor provider is asked first and
    // the repository provider last.
    return new IcoinHistoryUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static IcoinHistoryUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IcoinHistoryUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds from values the caller already has, with no provider lookup.
   */
  public static IcoinHistoryUseCase newIcoinHistoryUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new IcoinHistoryUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

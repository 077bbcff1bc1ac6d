/*
 * Dagger Factory for UnblockNickUseCase. It stores three providers at construction. Each time get
 * is called, it resolves them through provideInstance and invokes the use case's protected
 * constructor, which it can reach from the same package. newUnblockNickUseCase offers the same
 * construction from already resolved values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class UnblockNickUseCase_Factory implements Factory<UnblockNickUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UnblockNickUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Two calls give two distinct use case objects, because the factory caches nothing.
   */
  @Override
  public UnblockNickUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Dependency order here matches the constructor: thread executor, post-execution thread,
   * repository. Reordering the get calls would change only the order in which providers are
   * resolved.
   */
  public static UnblockNickUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UnblockNickUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Stores providers without resolving them, so dependencies are created only at get time.
   */
  public static UnblockNickUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UnblockNickUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static UnblockNickUseCase newUnblockNickUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new UnblockNickUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

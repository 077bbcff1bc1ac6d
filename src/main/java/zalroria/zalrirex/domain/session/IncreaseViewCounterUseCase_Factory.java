/*
 * Dagger factory producing IncreaseViewCounterUseCase. The constructor and create() store three
 * providers: thread executor, post-execution thread and session repository. get() forwards them to
 * provideInstance(), which resolves each provider once and passes the values to the protected
 * constructor, reachable here through the shared package. newIncreaseViewCounterUseCase() takes
 * the three values directly and uses no provider.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class IncreaseViewCounterUseCase_Factory implements Factory<IncreaseViewCounterUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IncreaseViewCounterUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IncreaseViewCounterUseCase get() {
    // The factory caches nothing, so repeated calls return distinct objects.
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static IncreaseViewCounterUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Because arguments are evaluated left to right, the executor provider is resolved before the
    // other two.
    return new IncreaseViewCounterUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static IncreaseViewCounterUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IncreaseViewCounterUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds from dependencies the caller already holds, with no provider calls.
   */
  public static IncreaseViewCounterUseCase newIncreaseViewCounterUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new IncreaseViewCounterUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

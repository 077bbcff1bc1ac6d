/*
 * Supplies GetNewDuetUseCase objects to Dagger from three providers, covering the thread executor,
 * the post-execution thread and the session repository. get() hands the stored providers to the
 * static provideInstance, which calls get() on each one and constructs the use case. create makes
 * a factory around given providers. newGetNewDuetUseCase constructs from plain values without
 * providers.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetNewDuetUseCase_Factory implements Factory<GetNewDuetUseCase> {
  /**
   * Each provider is asked for a value only inside provideInstance, never when the factory is
   * built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetNewDuetUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetNewDuetUseCase get() {
    // A new use case is returned on each call; any sharing of one instance must come from outside
    // this factory.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetNewDuetUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // Resolution order follows the argument list: executor first, repository last.
    return new GetNewDuetUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetNewDuetUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetNewDuetUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Same constructor call as provideInstance, but with values the caller has already resolved.
   */
  public static GetNewDuetUseCase newGetNewDuetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetNewDuetUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

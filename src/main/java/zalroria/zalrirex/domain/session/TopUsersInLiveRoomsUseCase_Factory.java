/*
 * Dagger Factory for TopUsersInLiveRoomsUseCase that keeps providers for the thread executor,
 * post-execution thread and session repository, and resolves them only when an instance is
 * requested. get delegates to the static provideInstance, which pulls one value from each provider
 * and calls the protected constructor from within the same package.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class TopUsersInLiveRoomsUseCase_Factory implements Factory<TopUsersInLiveRoomsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TopUsersInLiveRoomsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call yields a fresh instance; nothing is cached here.
   */
  @Override
  public TopUsersInLiveRoomsUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Pulls the three dependencies in parameter order and hands them straight to the constructor; a
   * provider that throws stops construction before any use case exists.
   */
  public static TopUsersInLiveRoomsUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TopUsersInLiveRoomsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Only stores the providers, so none of them is called until get runs.
   */
  public static TopUsersInLiveRoomsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TopUsersInLiveRoomsUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs directly from resolved dependencies with no provider lookups.
   */
  public static TopUsersInLiveRoomsUseCase newTopUsersInLiveRoomsUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new TopUsersInLiveRoomsUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}

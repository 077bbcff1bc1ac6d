/*
 * Dagger Factory that builds UnjoinLiveRoomContestUseCase on demand. Providers for the thread
 * executor, post-execution thread and session repository are stored at construction. get passes
 * them to provideInstance, which resolves each one and calls the use case's protected constructor,
 * reachable because both classes sit in one package.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class UnjoinLiveRoomContestUseCase_Factory implements Factory<UnjoinLiveRoomContestUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UnjoinLiveRoomContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a newly constructed use case on each call, never a stored one.
   */
  @Override
  public UnjoinLiveRoomContestUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves each provider exactly once for the instance being built, in the order the constructor
   * takes them.
   */
  public static UnjoinLiveRoomContestUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UnjoinLiveRoomContestUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does not call the providers.
   */
  public static UnjoinLiveRoomContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UnjoinLiveRoomContestUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs directly from concrete dependencies, for callers that do not use providers.
   */
  public static UnjoinLiveRoomContestUseCase newUnjoinLiveRoomContestUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new UnjoinLiveRoomContestUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}

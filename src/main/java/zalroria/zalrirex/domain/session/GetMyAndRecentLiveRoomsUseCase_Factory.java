/*
 * Builds GetMyAndRecentLiveRoomsUseCase instances for Dagger from three providers: a thread
 * executor, a post-execution thread and a session repository. get() delegates to the static
 * provideInstance, which takes one value from each provider and passes them to the use case
 * constructor in that order. create wraps the providers in a new factory.
 * newGetMyAndRecentLiveRoomsUseCase builds directly from values the caller already holds.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetMyAndRecentLiveRoomsUseCase_Factory implements Factory<GetMyAndRecentLiveRoomsUseCase> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetMyAndRecentLiveRoomsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetMyAndRecentLiveRoomsUseCase get() {
    // Every call resolves all three providers again and returns a new use case; this factory
    // caches nothing itself.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetMyAndRecentLiveRoomsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // Java evaluates arguments left to right, so the thread executor provider is asked first and
    // the repository provider last.
    return new GetMyAndRecentLiveRoomsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetMyAndRecentLiveRoomsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetMyAndRecentLiveRoomsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already have all three dependencies.
   */
  public static GetMyAndRecentLiveRoomsUseCase newGetMyAndRecentLiveRoomsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetMyAndRecentLiveRoomsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

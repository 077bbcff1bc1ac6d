/*
 * Makes GetHotLiveRoomsUseCase objects under Dagger's Factory interface. The constructor and
 * create both just store providers for the thread executor, post-execution thread and session
 * repository. Resolution happens only in provideInstance, which get calls. It takes one value from
 * each provider and passes them to the protected constructor, reachable here because the factory
 * shares its package.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetHotLiveRoomsUseCase_Factory implements Factory<GetHotLiveRoomsUseCase> {
  /**
   * Providers, not values, so each get call can receive whatever the provider hands out at that
   * time.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetHotLiveRoomsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetHotLiveRoomsUseCase get() {
    // Each call returns a separate GetHotLiveRoomsUseCase; this class stores none of them.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetHotLiveRoomsUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are queried in order: executor, post-execution thread, repository; a failure stops
    // the rest.
    return new GetHotLiveRoomsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetHotLiveRoomsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetHotLiveRoomsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetHotLiveRoomsUseCase newGetHotLiveRoomsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // For callers with the three dependencies already in hand, with no provider lookup.
    return new GetHotLiveRoomsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

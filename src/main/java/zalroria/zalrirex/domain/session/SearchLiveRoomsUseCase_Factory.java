/*
 * Dagger factory for SearchLiveRoomsUseCase, taking providers for the thread executor, the
 * post-execution thread and the session repository. get passes those providers to provideInstance,
 * which resolves each once and calls the protected constructor, accessible because the factory
 * shares the use case's package. create returns a factory over given providers, and
 * newSearchLiveRoomsUseCase builds the use case straight from supplied values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SearchLiveRoomsUseCase_Factory implements Factory<SearchLiveRoomsUseCase> {
  /**
   * Final provider fields set only by the constructor, so a factory never switches its dependency
   * sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SearchLiveRoomsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SearchLiveRoomsUseCase get() {
    // Each call yields a new instance; this factory does no caching of its own.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves executor, post-execution thread and repository once each, in the constructor's
   * parameter order.
   */
  public static SearchLiveRoomsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SearchLiveRoomsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SearchLiveRoomsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    // No provider is consulted here; resolution waits until get is called.
    return new SearchLiveRoomsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs the use case from ready dependencies, skipping the provider layer.
   */
  public static SearchLiveRoomsUseCase newSearchLiveRoomsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new SearchLiveRoomsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

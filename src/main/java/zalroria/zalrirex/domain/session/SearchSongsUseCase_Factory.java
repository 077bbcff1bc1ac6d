/*
 * Dagger factory that creates SearchSongsUseCase from providers for the thread executor, the
 * post-execution thread and the session repository. get passes the providers to provideInstance,
 * which resolves each once and calls the use case's protected constructor, visible because both
 * classes are in the same package. create wraps providers in a factory, and newSearchSongsUseCase
 * constructs directly from given values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SearchSongsUseCase_Factory implements Factory<SearchSongsUseCase> {
  /**
   * Set once by the constructor and final, so the same three providers serve every get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SearchSongsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SearchSongsUseCase get() {
    // Returns a new use case per call; this factory keeps no instance of its own.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves the three providers once each, in the constructor's parameter order.
   */
  public static SearchSongsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SearchSongsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SearchSongsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Defers all resolution to get; no provider is called here.
    return new SearchSongsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds from ready dependencies without going through providers.
   */
  public static SearchSongsUseCase newSearchSongsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new SearchSongsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

/*
 * Dagger factory that builds SearchSuggestUseCase from providers for the thread executor, the
 * post-execution thread and the session repository. get forwards the stored providers to
 * provideInstance, which resolves one value from each and calls the protected constructor,
 * reachable because both classes share a package. create makes a factory over given providers,
 * while newSearchSuggestUseCase constructs the use case from values already held.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SearchSuggestUseCase_Factory implements Factory<SearchSuggestUseCase> {
  /**
   * Final provider fields fixed at construction, so every get resolves through the same sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SearchSuggestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SearchSuggestUseCase get() {
    // Each call yields a fresh use case whose four fields start as null.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls get once on each provider, executor first, then post-execution thread, then repository,
   * in constructor order.
   */
  public static SearchSuggestUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SearchSuggestUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SearchSuggestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Stores the providers unresolved; values are pulled only when get runs.
    return new SearchSuggestUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs the use case from supplied instances, without any provider.
   */
  public static SearchSuggestUseCase newSearchSuggestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new SearchSuggestUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

/*
 * Dagger factory that makes SearchSongsByKeywordYokaraUseCase from providers for the thread
 * executor, the post-execution thread and the session repository. get hands the stored providers
 * to provideInstance, which resolves each once and calls the use case's protected constructor,
 * reachable because both classes are in the same package. create wraps providers in a new factory,
 * and newSearchSongsByKeywordYokaraUseCase builds the use case from values already in hand.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SearchSongsByKeywordYokaraUseCase_Factory implements Factory<SearchSongsByKeywordYokaraUseCase> {
  /**
   * Providers are final and set once, so the factory always resolves through the same three
   * sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SearchSongsByKeywordYokaraUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SearchSongsByKeywordYokaraUseCase get() {
    // Returns a newly constructed use case each time, with all five search fields at their
    // defaults until their setters are called.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Pulls one value from each provider in the order executor, post-execution thread, repository
   * and passes them to the constructor in that order.
   */
  public static SearchSongsByKeywordYokaraUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SearchSongsByKeywordYokaraUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SearchSongsByKeywordYokaraUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Keeps the providers without resolving them; resolution happens only inside get.
    return new SearchSongsByKeywordYokaraUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the use case directly from supplied instances, with no provider involved.
   */
  public static SearchSongsByKeywordYokaraUseCase newSearchSongsByKeywordYokaraUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new SearchSongsByKeywordYokaraUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

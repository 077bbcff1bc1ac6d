/*
 * Dagger factory that builds SearchSongsFromChannelsUseCase from providers for the thread
 * executor, the post-execution thread and the session repository. get forwards its stored
 * providers to provideInstance, which takes one value from each and calls the protected
 * constructor, allowed because both classes share a package. create returns a factory around given
 * providers, while newSearchSongsFromChannelsUseCase builds the use case from ready values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SearchSongsFromChannelsUseCase_Factory implements Factory<SearchSongsFromChannelsUseCase> {
  /**
   * Final fields assigned only in the constructor, so a factory's dependency sources never change
   * after creation.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SearchSongsFromChannelsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SearchSongsFromChannelsUseCase get() {
    // Creates a separate instance on every call; nothing is cached in this class.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Each provider is asked once, in executor, post-execution thread, repository order, matching
   * the constructor's parameters.
   */
  public static SearchSongsFromChannelsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SearchSongsFromChannelsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SearchSongsFromChannelsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Only stores the providers; their values are first requested when get runs.
    return new SearchSongsFromChannelsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips providers and constructs the use case from instances the caller supplies.
   */
  public static SearchSongsFromChannelsUseCase newSearchSongsFromChannelsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new SearchSongsFromChannelsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}

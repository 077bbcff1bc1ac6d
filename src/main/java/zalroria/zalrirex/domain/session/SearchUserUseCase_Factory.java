/*
 * Supplies SearchUserUseCase objects for Dagger from three providers, one per constructor
 * argument. get goes through provideInstance, which takes a value from each provider and calls the
 * protected constructor, reachable because both classes live in the same package. Each get call
 * builds a new object; the factory keeps no instance of its own.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SearchUserUseCase_Factory implements Factory<SearchUserUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SearchUserUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SearchUserUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SearchUserUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are resolved in constructor order, executor, post-execution thread, then
    // repository, at the moment of this call.
    return new SearchUserUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SearchUserUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new SearchUserUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips providers entirely for callers that already hold the three dependencies.
   */
  public static SearchUserUseCase newSearchUserUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository repository) {
    return new SearchUserUseCase(threadExecutor, postExecutionThread, repository);
  }
}
